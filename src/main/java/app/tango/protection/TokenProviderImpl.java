/*
 * Reads a text file of key and value lines once per instance and collects selected values into a
 * TokenEntries. createTokens runs as a field initializer, so constructing the class performs the
 * file read, and getTokens hands out the resulting object. Each line is split once on a decoded
 * separator, and the trimmed key is matched against four decoded names. Lines with two of these
 * names feed addToken and lines with the other two feed addEntry, while other lines are ignored.
 * Every path, file name and key comes from decode, which rebuilds text from seedKey through
 * PermuteDecodeState and reflected calls.
 */
package app.tango.protection;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public final class TokenProviderImpl {
    /**
     * Counters advanced in decode, each stored modulo 128.
     */
    private static int opIndex;
    private static int opCounter = 1;
    private static int buildState;
    /**
     * XORed with a fixed constant to seed PermuteDecodeState.permute, and passed as the key to the
     * per-character reflected call in decode.
     */
    private static long seedKey = -4440126199914329100L;
    /**
     * Rewritten modulo 128 together with buildState by getTokens and createTokens, which read the
     * parity of the sums.
     */
    private static int tokenState = 1;
    /**
     * Filled while the object is constructed, so construction performs the file read; a failed
     * read leaves it partly filled or empty, but not null.
     */
    private final TokenEntries tokens = createTokens();

    /**
     * Returns the field itself, not a copy, so changes made through it are seen by later callers.
     */
    public final TokenEntries getTokens() {
        int next = tokenState + 9;
        int state = next % 128;
        buildState = state;
        TokenEntries result;
        if (next % 2 != 0) {
            result = this.tokens;
            int unused = 57 / 0;
        } else {
            result = this.tokens;
        }
        state += 107;
        tokenState = state % 128;
        int parity = state % 2;
        return result;
    }

    // Reads "key<separator>value" lines from a file and sorts the values into the two kinds of entries.
    private static TokenEntries createTokens() {
        TokenEntries entries = new TokenEntries();
        try {
            Object[] pathOut = new Object[1];
            decode("", TextUtils.indexOf("", '0') + 1, pathOut);
            String path = ((String) pathOut[0]).intern();
            // The FileReader is closed when the BufferedReader in the resource block closes; a
            // missing file throws FileNotFoundException, an IOException handled below.
            FileReader fileReader = new FileReader(path);
            try (BufferedReader reader = new BufferedReader(fileReader)) {
                String line = reader.readLine();
                while (line != null) {
                    Object[] separatorOut = new Object[1];
                    decode("", TextUtils.getTrimmedLength(""), separatorOut);
                    // With limit 2 only the first separator splits the line, so any further
                    // separators stay in the value; a line without the separator yields one part
                    // and is skipped.
                    String[] parts = line.split(((String) separatorOut[0]).intern(), 2);
                    if (parts.length > 1) {
                        int next = tokenState + 125;
                        buildState = next % 128;
                        int parity = next % 2;
                        String key = parts[0].trim();
                        String value = parts[1].trim();
                        int kind = -1;
                        // The switch on hashCode narrows the candidates and the equals check
                        // confirms the match, since unequal strings can share a hash code.
                        switch (key.hashCode()) {
                            case -1509145992: {
                                Object[] keyOut = new Object[1];
                                decode("", ViewConfiguration.getMaximumFlingVelocity() >> 16, keyOut);
                                if (key.equals(((String) keyOut[0]).intern())) {
                                    int state = buildState + 113;
                                    tokenState = state % 128;
                                    int stateParity = state % 2;
                                    kind = 1;
                                }
                                break;
                            }
                            case -1085970574: {
                                Object[] keyOut = new Object[1];
                                decode("", ViewConfiguration.getKeyRepeatDelay() >> 16, keyOut);
                                if (key.equals(((String) keyOut[0]).intern())) {
                                    kind = 0;
                                }
                                break;
                            }
                            case 1256489867: {
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int offset = 1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                                Object[] keyOut = new Object[1];
                                decode("", offset, keyOut);
                                if (key.equals(((String) keyOut[0]).intern())) {
                                    kind = 3;
                                }
                                break;
                            }
                            case 2046689570: {
                                Object[] keyOut = new Object[1];
                                decode("", ViewConfiguration.getFadingEdgeLength() >> 16, keyOut);
                                if (key.equals(((String) keyOut[0]).intern())) {
                                    kind = 2;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        // Kinds 0 and 1 go to addToken, kinds 2 and 3 to addEntry; an unrecognized
                        // key keeps -1 and its line is ignored. Each matching line is passed on,
                        // so a key repeated in the file is passed more than once.
                        if (kind == 0 || kind == 1) {
                            entries.addToken(value);
                        } else if (kind == 2 || kind == 3) {
                            entries.addEntry(value);
                        }
                    }
                    line = reader.readLine();
                }
            }
        } catch (IOException e) {
            // A read failure is logged with a decoded prefix and the exception's message, and the
            // entries gathered before it are still returned.
            com.welrorel.protection.functional.Receiver receiver = ErrorLog.receiver;
            StringBuilder builder = new StringBuilder();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offset = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            Object[] messageOut = new Object[1];
            decode("", offset, messageOut);
            receiver.receive(builder.append(((String) messageOut[0]).intern()).append(e.getMessage()).toString());
        }
        return entries;
    }

    /**
     * Decodes text into out[0]: permute builds a working buffer from the chars, seedKey and
     * offset, its first four chars act as a key block, each later char is replaced through a
     * reflected call, and the result is the buffer without those four chars.
     */
    private static void decode(String text, int offset, Object[] out) {
        try {
            char[] chars;
            if (text != null) {
                int next = opCounter + 125;
                opIndex = next % 128;
                if (next % 2 != 0) {
                    text.toCharArray();
                    throw null;
                }
                chars = text.toCharArray();
                int after = opIndex + 97;
                opCounter = after % 128;
                int parity = after % 2;
            } else {
                // A null text passes a null array to permute.
                chars = null;
            }
            PermuteDecodeState decodeState = new PermuteDecodeState();
            char[] buffer = PermuteDecodeState.permute(seedKey ^ 0x973c7d40a7c6afc4L, chars, offset);
            decodeState.start = 4;
            while (decodeState.start < buffer.length) {
                decodeState.end = decodeState.start - 4;
                int position = decodeState.start;
                // Position 4 is XORed with buffer[0], 5 with buffer[1], 6 with buffer[2], 7 with
                // buffer[3] and 8 with buffer[0] again; the loop starts at 4, so those four chars
                // are not overwritten.
                long mixed = buffer[decodeState.start] ^ buffer[decodeState.start % 4];
                // The index handed on counts from 0 for the first char after the key block.
                long index = decodeState.end;
                long key = seedKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = index;
                    args[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(1568246386);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(1715 - Gravity.getAbsoluteGravity(0, 0),
                                19 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 15180)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(1568246386, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                buffer[position] = decoded;
                // decodeState.start is advanced by this reflected call and not by the loop, so the
                // loop depends on it to progress.
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object method = ReflectionCache.methodCache.get(270916525);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(471 - TextUtils.indexOf("", '0', 0),
                                48 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) View.resolveSize(0, 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(270916525, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // A 10-char buffer yields 6 chars; a buffer shorter than four chars makes the count
            // negative and the String constructor throws.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Throws the given throwable unchanged; the unchecked cast to T lets checked exceptions leave
     * decode without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
