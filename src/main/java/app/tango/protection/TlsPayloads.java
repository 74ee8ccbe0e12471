package app.tango.protection;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.welrorel.protection.functional.Concat;
import com.welrorel.protection.functional.Mapping;
import com.welrorel.protection.functional.Optional;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

public final class TlsPayloads {
    /**
     * These three are used only after an XOR with 0xeaf23af90756cb48L, never on their own.
     */
    private static long keyLong = -1517085283226039480L;
    private static int keyInt = 123128648;
    private static char keyChar = '\uC52A';

    /**
     * stateA/stateB and counterA/counterB are modulo-128 counters that each call advances.
     */
    private static int stateA;
    private static int stateB = 1;

    static int counterA;
    static int counterB = 1;

    public static Payload build(TlsInfo request) {
        // Each certificate becomes an iterable through CertificateConverterFunction, and flatten
        // joins these into one sequence.
        Iterable certificates = Concat.flatten(Mapping.map(CertificateConverterFunction.INSTANCE,
                request.certificates));
        PayloadBuilder builder = PayloadBuilder.create();
        // getScrollBarSize() >> 8 is 0 for sizes below 256, which leaves offset at -505848838.
        int offset = (ViewConfiguration.getScrollBarSize() >> 8) - 505848838;
        // indexOf finds no '0' in the empty string and returns -1, so mask is 63928.
        char mask = (char) (TextUtils.indexOf("", '0', 0) + 63929);
        Object[] result = new Object[1];
        decodeString("",
                "",
                offset, mask, "\0\0\0\0", result);
        PayloadBuilder filled = builder.put(((String) result[0]).intern(),
                ArrayBuilder.create().addAll(certificates).build());
        // Runs on filled before build(), so a cipher suite entry is part of the token.
        request.cipherSuite.ifPresent(new StringPutReceiver(filled));
        Payload token = filled.build();
        int next = counterA + 57;
        counterB = next % 128;
        int parity = next % 2;
        return token;
    }

    static Iterable encodeCertificate(Certificate certificate) {
        Optional handler = com.welrorel.protection.functional.Results.fromProvider(new CertificateEncoder(certificate),
                CertificateEncodingException.class).get().toOptional()
                .map(BytesTransform.function).map(IterableTransform.function);
        int next = counterB + 79;
        counterA = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return handler;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches decode a field name and put value under it; only the parity of counterA + 71
     * changes the decode arguments.
     */
    static void addField(PayloadBuilder builder, String value) {
        int next = counterA + 71;
        counterB = next % 128;
        Object name;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            // Thread priority lies in -20..19, so priority + 20 is 0..39, and >> 6 turns that into
            // 0.
            int offset = android.os.Process.getThreadPriority(0) + 20 >> 6;
            // combineMeasuredStates(0, 0) is 0 | 0, so mask is 0.
            char mask = (char) View.combineMeasuredStates(0, 0);
            Object[] result = new Object[1];
            decodeString("", "",
                    offset, mask, "\0\0\0\0", result);
            name = result[0];
        } else {
            // Java masks int shift counts to five bits, so >>> 106 shifts by 10.
            int offset = (android.os.Process.getThreadPriority(1) >>> 106) % 31;
            // combineMeasuredStates(1, 1) is 1 | 1, so mask is 1.
            char mask = (char) View.combineMeasuredStates(1, 1);
            Object[] result = new Object[1];
            decodeString("", "",
                    offset, mask, "\0\0\0\0", result);
            name = result[0];
        }
        builder.put(((String) name).intern(), value);
    }

    // Decodes an obfuscated string and stores it in out[0]; the mixing steps are looked up by reflection.
    private static void decodeString(String key, String data, int offset, char mask, String seed, Object[] out) {
        try {
            int next = stateB + 65;
            stateA = next % 128;
            if (next % 2 == 0) {
                // key, data and seed must be non-null, since their lengths are read below; the
                // output has as many chars as data.
                char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
                Object dataValue;
                if ((data != null ? 1 : 0) != 1) {
                    dataValue = data;
                } else {
                    int step = stateA + 103;
                    stateB = step % 128;
                    if (step % 2 == 0) {
                        dataValue = data.toCharArray();
                        try {
                            int unused = 33 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        dataValue = data.toCharArray();
                    }
                }
                char[] dataChars = (char[]) dataValue;
                Object keyValue;
                if ((key != null ? 1 : 0) != 0) {
                    int step = stateA + 23;
                    stateB = step % 128;
                    int parity = step % 2;
                    keyValue = key.toCharArray();
                } else {
                    keyValue = key;
                }
                char[] keyChars = (char[]) keyValue;
                CipherState state = new CipherState();
                int keyLength = keyChars.length;
                // The loop modifies these copies, so the caller's key and seed stay unchanged.
                char[] keyCopy = new char[keyLength];
                int seedLength = seedChars.length;
                char[] seedCopy = new char[seedLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
                // Only the first key char takes the mask and only seed char 2 takes the offset, so
                // seed needs at least three chars.
                keyCopy[0] ^= mask;
                seedCopy[2] += (char) offset;
                int dataLength = dataChars.length;
                char[] decoded = new char[dataLength];
                state.index = 0;
                while (true) {
                    if ((state.index < dataLength ? 4 : 67) != 4) {
                        out[0] = new String(decoded);
                        return;
                    }
                    int seedIndex;
                    try {
                        // The helpers' results index seedCopy and keyCopy, so they must fall
                        // within those arrays.
                        Object[] args = {state};
                        Object method = ReflectionCache.methodCache.get(-1120536249);
                        if (method == null) {
                            int classId = TextUtils.getTrimmedLength("") + 1450;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 49,
                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                    .getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-1120536249, method);
                        }
                        seedIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methodCache.get(-352993390);
                        if (method == null) {
                            int classId = (ViewConfiguration.getEdgeSlop() >> 16) + 1518;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 36,
                                    (char) (64987 - ExpandableListView.getPackedPositionType(0L))))
                                    .getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-352993390, method);
                        }
                        keyIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The key must have at least four chars. A char times 32718 is at most 65535 *
                    // 32718 = 2,144,174,130, which is still below Integer.MAX_VALUE.
                    int product = keyCopy[state.index % 4] * 32718;
                    char seedChar = seedCopy[seedIndex];
                    // state.value, which is read after the next call, is set only by these
                    // reflective calls.
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seedChar;
                        args[1] = product;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-341237708);
                        if (method == null) {
                            int classId = 919 - AndroidCharacter.getMirror('0');
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    46 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) Color.red(0))).getMethod("", Object.class, int.class, int.class);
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
                    int keyProduct = keyCopy[keyIndex] * 32718;
                    char nextSeedChar = seedCopy[seedIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextSeedChar;
                        args[0] = keyProduct;
                        Object method = ReflectionCache.methodCache.get(-1962818190);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 1079, 98 - AndroidCharacter.getMirror('0'),
                                    (char) View.getDefaultSize(0, 0))).getMethod("", int.class, int.class);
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
                    // seedCopy and keyCopy change on every step, so each output char depends on
                    // all the steps before it.
                    seedCopy[keyIndex] = mixed;
                    keyCopy[keyIndex] = state.value;
                    int index = state.index;
                    long mixedBits = dataChars[state.index] ^ keyCopy[keyIndex] ^ (keyLong ^ 0xeaf23af90756cb48L);
                    decoded[index] = (char) (int) ((int) (keyInt ^ 0xeaf23af90756cb48L) ^ mixedBits
                            ^ (char) (int) (keyChar ^ 0xeaf23af90756cb48L));
                    // Advancing the index is what ends the loop once it reaches dataLength.
                    state.index++;
                }
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked throwables from the reflective calls leave here without being declared.
            throw sneakyThrow(thrown);
        }
    }

    static void addFieldTo(PayloadBuilder builder, String value) {
        int next = counterA + 55;
        counterB = next % 128;
        int marker = next % 2 == 0 ? 80 : 50;
        addField(builder, value);
        if (marker == 50) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Iterable certificateParts(Certificate certificate) {
        int next = counterA + 57;
        counterB = next % 128;
        if ((next % 2 == 0 ? 38 : 70) == 70) {
            return encodeCertificate(certificate);
        }
        encodeCertificate(certificate);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
