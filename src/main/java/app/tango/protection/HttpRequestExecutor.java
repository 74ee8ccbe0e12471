/*
 * Sends an HttpRequest through an HttpURLConnection and turns the reply into an HttpResponse.
 * apply casts its argument and calls execute, which gets a connection for request.url from
 * connectionOpener and passes it to performRequest. performRequest sets 75-second timeouts, the
 * method and the headers, and streams any body in fixed-length mode. It then reads the input
 * stream, or the error stream as a fallback, records the cipher suite and certificates for HTTPS,
 * builds the response, and closes the stream and the connection. The static counters flowIndex and
 * flowCounter are shared by every method; each call updates them, and their parity picks which
 * branch runs.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;

import com.welrorel.protection.functional.Optional;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public final class HttpRequestExecutor implements com.welrorel.protection.functional.ThrowingFunction {
    // Counters that drive the opaque branch predicates of decryptString.
    private static int stateIndex;
    private static int stateCounter = 1;
    // Counters that drive the opaque branch predicates of the request code.
    static int flowIndex;
    /**
     * Set by initKeys; decryptString XORs this, keyInt and keyChar with one fixed 64-bit constant
     * before mixing them into each output char.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    /**
     * Shared executor built in the static block with ConnectionOpener.INSTANCE and handed out by
     * getInstance.
     */
    private static final com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> INSTANCE;
    /**
     * Both timeouts are 75 seconds, which is 75000 ms and fits easily in an int.
     */
    private static final int READ_TIMEOUT_MS;
    private static final int CONNECT_TIMEOUT_MS;
    static int flowCounter;
    /**
     * Maps a URL to an unconnected HttpURLConnection; execute calls it once per request.
     */
    private final com.welrorel.protection.functional.ThrowingFunction<URL, HttpURLConnection, IOException>
            connectionOpener;

    static {
        flowCounter = 1;
        // initKeys runs before INSTANCE is built, so the keys are set before any request can call
        // decryptString.
        initKeys();
        INSTANCE = new HttpRequestExecutor(ConnectionOpener.INSTANCE);
        READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75L);
        CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75L);
        // With flowIndex still at its default 0, this leaves flowCounter at 53.
        flowCounter = (flowIndex + 53) % 128;
    }

    @Override // com.welrorel.protection.functional.ThrowingFunction
    public final Object apply(Object any) throws Exception {
        flowCounter = (flowIndex + 51) % 128;
        HttpResponse response = execute((HttpRequest) any);
        flowIndex = (flowCounter + 15) % 128;
        return response;
    }

    /**
     * Opens the connection with URL.openConnection and casts it; the connection is returned only
     * when flowIndex + 87 is odd.
     */
    private static HttpURLConnection openConnection(URL url) throws IOException {
        int i = flowIndex + 87;
        flowCounter = i % 128;
        boolean trap = i % 2 == 0;
        HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
        if (!trap) {
            return httpUrlConnection;
        }
        ((Object) null).hashCode();
        throw null;
    }

    public static com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException>
    getInstance() {
        int i = flowCounter + 117;
        int next = i % 128;
        flowIndex = next;
        if (i % 2 == 0) {
            com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> instance = INSTANCE;
            next += 31;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                return instance;
            }
            int trap = 38 / 0;
            return instance;
        }
        ((Object) null).hashCode();
        throw null;
    }

    private HttpRequestExecutor(com.welrorel.protection.functional.ThrowingFunction<URL, HttpURLConnection, IOException> connectionOpener) {
        this.connectionOpener = connectionOpener;
    }

    /**
     * Example: with flowIndex at 42, i is 109, which is odd, so the result of performRequest is
     * returned.
     */
    private HttpResponse execute(HttpRequest request)
            throws IOException {
        int i = flowIndex + 67;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            return performRequest(
                    this.connectionOpener.apply(request.url),
                    request);
        }
        performRequest(this.connectionOpener.apply(request.url), request);
        throw null;
    }

    private static HttpResponse
    performRequest(HttpURLConnection httpURLConnection, HttpRequest request)
            throws IOException {
        flowCounter = (flowIndex + 3) % 128;
        // Timeouts must be set before the connection is made, because later calls such as
        // getOutputStream or getInputStream connect implicitly.
        httpURLConnection.setReadTimeout(READ_TIMEOUT_MS);
        httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        try {
            // Uses request.method.name() as the HTTP verb; HttpURLConnection rejects verbs it does
            // not support with a ProtocolException.
            httpURLConnection.setRequestMethod(request.method.name());
            Iterator<Map.Entry<String, String>> it =
                    request.headers.entrySet().iterator();
            // setRequestProperty replaces any earlier value for the same key, so with duplicate
            // keys the last entry wins.
            while (it.hasNext()) {
                int i = flowCounter + 121;
                flowIndex = i % 128;
                Map.Entry<String, String> next = it.next();
                httpURLConnection.setRequestProperty(next.getKey(), next.getValue());
                if (i % 2 != 0) {
                    int trap = 60 / 0;
                }
            }
            Optional<String> body = request.body;
            if (body.isPresent()) {
                // setDoOutput must come before getOutputStream, and it is set only when a body is
                // present.
                httpURLConnection.setDoOutput(true);
                byte[] bytes = body.get().getBytes(TextEncoding.CHARSET);
                // The length is the count of encoded bytes in TextEncoding.CHARSET, not
                // String.length(), so multi-byte characters are counted correctly in
                // Content-Length.
                httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                try {
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        outputStream.write(bytes);
                    } catch (Throwable th) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    if (outputStream != null) {
                        outputStream.close();
                        flowCounter = (flowIndex + 125) % 128;
                    }
                } catch (NullPointerException e) {
                    String message = e.toString();
                    int offset = View.MeasureSpec.getSize(0);
                    char mask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] result = new Object[1];
                    decryptString("",
                            "", offset, mask,
                            "\0\0\0\0", result);
                    if (!message.contains(((String) result[0]).intern())) {
                        throw e;
                    }
                    int offset2 = View.getDefaultSize(0, 0) + 1598866754;
                    char mask2 = (char) ((android.os.Process.myTid() >> 22) + 20050);
                    Object[] result2 = new Object[1];
                    decryptString("",
                            "",
                            offset2, mask2, "\0\0\0\0", result2);
                    String intern = ((String) result2[0]).intern();
                    throw new IOException(intern, e);
                }
            }
            InputStream inputStream;
            try {
                inputStream = httpURLConnection.getInputStream();
            } catch (IOException e3) {
                inputStream = httpURLConnection.getErrorStream();
                // getErrorStream returns null when there is no error body, and that case becomes
                // an IOException.
                if (inputStream == null) {
                    int offset = ImageFormat.getBitsPerPixel(0) + 1;
                    char mask = (char) (59673 - TextUtils.indexOf("", "", 0, 0));
                    Object[] result = new Object[1];
                    decryptString("",
                            "",
                            offset, mask, "\0\0\0\0", result);
                    String intern2 = ((String) result[0]).intern();
                    throw new IOException(intern2);
                }
            } catch (SecurityException e2) {
                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) - 1824857228;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char mask = (char) (47501 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                Object[] result = new Object[1];
                decryptString("",
                        "",
                        offset, mask, "\0\0\0\0", result);
                String intern = ((String) result[0]).intern();
                throw new IOException(intern, e2);
            } catch (RuntimeException e4) {
                // Only RuntimeExceptions caused by an SSLException are turned into IOException;
                // the SSLException becomes the cause, and every other RuntimeException propagates
                // unchanged.
                if (!(e4.getCause() instanceof SSLException)) {
                    throw e4;
                }
                int offset = TextUtils.indexOf("", "", 0) - 1394129499;
                char mask = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 32152);
                Object[] result = new Object[1];
                decryptString("",
                        "",
                        offset, mask, "\0\0\0\0", result);
                String intern = ((String) result[0]).intern();
                Throwable cause = e4.getCause();
                throw new IOException(intern, cause);
            }
            HttpResponse response;
            try {
                // Read after the stream has been obtained, so the request has already been sent
                // and the status is available.
                int responseCode = httpURLConnection.getResponseCode();
                Optional tlsInfo;
                // TLS details exist only for HTTPS; a null cipher suite becomes an empty Optional
                // rather than null.
                if (httpURLConnection instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) httpURLConnection;
                    Optional cipherSuite =
                            Optional.ofNullable(httpsConnection.getCipherSuite());
                    Certificate[] serverCertificates = httpsConnection.getServerCertificates();
                    tlsInfo = Optional.of(new TlsInfo(cipherSuite,
                            serverCertificates));
                } else {
                    tlsInfo = Optional.empty();
                }
                boolean successful = false;
                // successful can be true only for status codes 200 through 299, because
                // HTTP_MULT_CHOICE is 300.
                if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                    int i = flowCounter + 67;
                    flowIndex = i % 128;
                    if (i % 2 == 0) {
                        successful = true;
                    }
                }
                response = HttpResponse.create(
                        responseCode, successful,
                        httpURLConnection.getHeaderFields(),
                        tlsInfo,
                        StreamUtils.readFully(inputStream));
            } finally {
                // inputStream is never null here, since a null error stream threw above; it is
                // closed even when building the response fails.
                inputStream.close();
            }
            return response;
        } finally {
            // Disconnects on every path once performRequest has the connection, including paths
            // where an exception is thrown.
            httpURLConnection.disconnect();
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(String key, String data, int offset, char mask, String seed, Object[] out) {
        try {
            // Works on copies of key and seed so the caller's strings are not changed. Every char
            // of data yields one char of output, so empty data gives an empty string.
            stateIndex = (stateCounter + 87) % 128;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            char[] dataChars;
            if (data != null) {
                int i = stateCounter + 11;
                stateIndex = i % 128;
                if (i % 2 != 0) {
                    data.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                dataChars = data.toCharArray();
                stateIndex = (stateCounter + 27) % 128;
            } else {
                dataChars = null;
            }
            char[] keyChars;
            if (key != null) {
                int i = stateIndex + 95;
                stateCounter = i % 128;
                if (i % 2 == 0) {
                    key.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                keyChars = key.toCharArray();
            } else {
                keyChars = null;
            }
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            // Folds the caller's mask into the first key char and offset into the third seed char,
            // so the seed needs at least three chars; every call here passes four.
            keyCopy[0] ^= mask;
            seedCopy[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            // For each position, two reflective helpers derive the indices first and second from
            // state. A third helper updates state using a key product and a seed char, and a
            // fourth mixes another pair into one char that is written back into the seed.
            while (state.index < dataLength) {
                int first;
                try {
                    Object[] args = {state};
                    // Methods are looked up by fixed cache keys in ReflectionCache.methodCache, so
                    // each class is loaded and each method resolved once, then reused.
                    Object method = ReflectionCache.methodCache.get(-1120536249);
                    if (method == null) {
                        int classId = (ViewConfiguration.getTapTimeout() >> 16) + 1450;
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(classId,
                                (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)
                                + 50, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-1120536249, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(-352993390);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 1518,
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 36, (char) (Color.red(0) + 64987)))
                                .getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-352993390, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // state.index % 4 cycles through the first four key chars only; for example, index
                // 5 reads keyCopy[1].
                int keyProduct = keyCopy[state.index % 4] * 32718;
                char seedChar = seedCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) seedChar;
                    args[1] = keyProduct;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-341237708);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 871,
                                45 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-341237708, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyProduct2 = keyCopy[second] * 32718;
                char seedChar2 = seedCopy[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) seedChar2;
                    args[0] = keyProduct2;
                    Object method = ReflectionCache.methodCache.get(-1962818190);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(1079 - TextUtils.indexOf("", "", 0),
                                TextUtils.lastIndexOf("", '0', 0) + 51, (char) KeyEvent.getDeadChar(0, 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-1962818190, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                seedCopy[second] = mixed;
                // The key slot at second takes state.current, set by the helpers above, so later
                // positions depend on earlier ones and must be decoded in order.
                keyCopy[second] = state.current;
                int position = state.index;
                char dataChar = dataChars[state.index];
                // Each output char is keyCopy[second] XOR the data char XOR the three unmasked
                // keys, truncated to 16 bits.
                long value = keyCopy[second] ^ dataChar ^ (keyLong ^ 0xeaf23af90756cb48L);
                decoded[position] = (char) (int) ((int) (keyInt ^ 0xeaf23af90756cb48L) ^ value
                        ^ (char) (int) (keyChar ^ 0xeaf23af90756cb48L));
                state.index++;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // decryptString declares no checked exceptions, so any failure, including a checked
            // one from a helper, is rethrown through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static bridge to openConnection that rethrows an IOException without declaring it; it
     * returns the connection when flowCounter + 101 is even.
     */
    static HttpURLConnection open(URL url) {
        try {
            int i = flowCounter + 101;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                return openConnection(url);
            }
            openConnection(url);
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the static block; the values only matter as the inputs decryptString unmasks.
     */
    static void initKeys() {
        keyChar = '\u5e86';
        keyLong = -1517085283226039480L;
        keyInt = 123128648;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
