package app.tango.protection;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.TokenMessage;

/**
 * Builds the keyed payload for a Token, looking up each key string at run time through
 * decryptString.
 */
public final class TokenEncoder {
    /**
     * Modulo-128 counters that decryptString advances on each path it takes.
     */
    private static int callCounterA = 0;
    private static int callCounterB = 1;

    static int flowCounter = 1;
    static int flowSeed;

    /**
     * No initializer, so this stays null until it is assigned; decryptString reads it when
     * byteTable is null.
     */
    private static short[] shortTable;

    /**
     * The table paths use keyFirst and keySecond XORed with 0xedc0c4dd313231b7L, while the count
     * lookup passes keyFirst to C as it is.
     */
    private static int keyFirst = 825373151;

    private static int keySecond = 716299143;

    /**
     * decryptString only reads this array; every pass over it writes into a fresh copy.
     */
    private static byte[] byteTable = new byte[]{58, -87, -105, -88, -79, -68, -102, -72, -93, -67, -83, -82, 67, -70, -29, -80, -42, -79, -66, -26, -20, -67, -32, -17, -67, -73, -42, -72, -28, -73, -73, -73};

    /**
     * Passed unchanged as the hash argument of method I.
     */
    private static int hashSeed = 1713816331;

    // Builds a payload from the given values under two decoded keys.
    public static Payload encode(Token token) {
        PayloadBuilder builder = PayloadBuilder.create();
        // Each put returns the builder used by the next one, which fixes the order of the entries.
        PayloadBuilder withToken = builder.put(tokenKey(), token.text);
        PayloadBuilder withTtl = withToken.put(ttlKey(), Integer.valueOf(token.ttlSeconds));
        // The token receiver adds further entries to withTtl before the payload is built on the
        // next line.
        token.message.ifPresent(new MessagePutReceiver(withTtl));
        Payload payload = withTtl.build();
        // Only the parity of flowSeed + 17 decides the exit: an odd sum returns the payload, while
        // an even sum throws a NullPointerException.
        int counter = flowSeed + 17;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            return payload;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Adds the message text to builder under a key decoded at run time, and returns normally only
     * when flowCounter + 69 is even.
     */
    static void putMessage(final PayloadBuilder builder, final TokenMessage message) {
        flowCounter = (flowSeed + 29) % 128;

        builder.put(messageKey(), message.text);

        int counter = flowCounter + 69;
        flowSeed = counter % 128;
        if (counter % 2 == 0) {
            return;
        }
        // This is reached when the counter is odd, and throw null raises a NullPointerException.
        throw null;
    }

    // Decodes the key encode puts the token under.
    static String tokenKey() {
        long timeMillis = SystemClock.currentThreadTimeMillis();
        // The sign of the thread time is -1, 0 or 1, so this yields -97, -98 or -99; the usual
        // non-negative time gives -99.
        int firstSeed = -98 - (timeMillis < -1L ? -1 : (timeMillis == -1L ? 0 : 1));
        // The fade duration shifted right by 16 is 0 for any value below 65536, leaving the
        // constant unchanged.
        int firstIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + (-461630000);
        float pathLen = PointF.length(0, 0);
        // PointF.length(0, 0) is 0, so the mask is always -72.
        byte firstMask = (byte) (-72 - (pathLen > 0 ? 1 : (pathLen == 0 ? 0 : -1)));
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // A positive CPU time gives 36, zero gives 35 and a negative one gives 34.
        short firstAddend = (short) ((cpuTime < 0 ? -1 : (cpuTime == 0 ? 0 : 1)) + 35);
        // getKeyRepeatDelay() >> 16 is 0 for delays below 65536 ms, so firstSalt is -1460990536.
        int firstSalt = (ViewConfiguration.getKeyRepeatDelay() >> 16) + (-1460990536);
        Object[] objArr = new Object[1];
        decryptString(firstSeed, firstIndex, firstMask, firstAddend, firstSalt, objArr);
        // intern() returns the canonical instance, so repeated calls share one key string.
        return ((String) objArr[0]).intern();
    }

    // Decodes the key encode puts the token's lifetime under.
    static String ttlKey() {
        // The shift gives 0 for delays below 65536 ms, so secondSeed is -94.
        int secondSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + (-94);
        // MeasureSpec.getSize(0) is 0, giving -461629996, which is four above tokenKey's
        // firstIndex.
        int secondIndex = -461629996 - View.MeasureSpec.getSize(0);
        // resolveSizeAndState(0, 0, 0) is 0, so the mask is -16.
        byte secondMask = (byte) (View.resolveSizeAndState(0, 0, 0) + (-16));
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // A child packed position sets the top bit, so the packed value is negative and the addend
        // is -17.
        short secondAddend = (short) ((packedPosition < 0 ? -1 : (packedPosition == 0 ? 0 : 1)) + (-16));
        // resolveOpacity(0, 0) returns 0 for equal inputs, so the salt is -1460990551.
        int secondSalt = (Drawable.resolveOpacity(0, 0) + (-1460990551));
        Object[] objArr2 = new Object[1];
        decryptString(secondSeed, secondIndex, secondMask, secondAddend, secondSalt, objArr2);
        return ((String) objArr2[0]).intern();
    }

    // Decodes the key putMessage puts the message under.
    static String messageKey() {
        int digit = (KeyEvent.getDeadChar(0, 0) + (-87));
        // A packed position of 0 is a group, so getPackedPositionChild returns -1 and this becomes
        // -461629987.
        int parentPosition = (-461629988 - ExpandableListView.getPackedPositionChild(0));
        // Any pid below 2^22 shifts to 0, keeping the mask at 34.
        byte mask = (byte) (34 - (((android.os.Process.myPid()) >> 22)));
        // getOffsetAfter on an empty string at offset 0 returns 0, so the addend is -48.
        short charAt = (short) (TextUtils.getOffsetAfter("", 0) + (-48));
        // Color.rgb(0, 0, 0) is opaque black, which is -16777216, and that is added to the
        // constant.
        int color = Color.rgb(0, 0, 0) + (-1444213336);
        Object[] objArr = new Object[1];
        decryptString(digit, parentPosition, mask, charAt, color, objArr);
        return ((String) objArr[0]).intern();
    }

    // Decodes one obfuscated string into out[0]; helper methods are resolved reflectively and cached.
    private static void decryptString(int seed, int index, byte xorMask, short addend, int salt, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int first = keyFirst;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = first;
                args[0] = seed;
                // Each Method is cached under a fixed int key, so reflection lookup runs only the
                // first time.
                Object method = ReflectionCache.methodCache.get(1706950614);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(566 - Drawable.resolveOpacity(0, 0),
                            33 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                            .getMethod("C", int.class, int.class);
                    ReflectionCache.methodCache.put(1706950614, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                // Unwraps InvocationTargetException so callers see the exception the invoked
                // method actually threw.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            boolean useTable;
            // A count of -1 selects the table-driven path, and any other value is used directly as
            // the character count.
            if (count == -1) {
                callCounterA = (callCounterB + 41) % 128;
                useTable = true;
            } else {
                callCounterB = (callCounterA + 105) % 128;
                useTable = false;
            }
            if (useTable) {
                byte[] table = byteTable;
                if (table != null) {
                    byte[] decoded = new byte[table.length];
                    for (int i = 0; i < table.length; i++) {
                        byte value;
                        try {
                            Object[] args = {(int) table[i]};
                            Object method = ReflectionCache.methodCache.get(-529138802);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 655,
                                        View.combineMeasuredStates(0, 0) + 34,
                                        (char) (-1 - TextUtils.indexOf("", '0')))).getMethod("D", int.class);
                                ReflectionCache.methodCache.put(-529138802, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decoded[i] = value;
                    }
                    table = decoded;
                }
                // byteTable is a static field with an initializer, so table is non-null here
                // unless byteTable has been cleared.
                if (table == null) {
                    count = (short) ((short) (int) (shortTable[index + (int) (keySecond ^ 0xedc0c4dd313231b7L)]
                            ^ 0xedc0c4dd313231b7L) + (int) (keyFirst ^ 0xedc0c4dd313231b7L));
                } else {
                    callCounterB = (callCounterA + 109) % 128;
                    byte[] source = byteTable;
                    int second = keySecond;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = second;
                        args[0] = index;
                        // Same cache key and method C as the count lookup, called this time with
                        // index and keySecond to get a table position.
                        Object method = ReflectionCache.methodCache.get(1706950614);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.alpha(0) + 566,
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 33,
                                    (char) TextUtils.indexOf("", "", 0))).getMethod("C", int.class, int.class);
                            ReflectionCache.methodCache.put(1706950614, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The byte cast limits count to -128..127, so any result above 127 wraps
                    // negative and nothing is decoded.
                    count = (byte) ((byte) (int) (source[position] ^ 0xedc0c4dd313231b7L)
                            + (int) (keyFirst ^ 0xedc0c4dd313231b7L));
                }
            }
            // Zero or a negative count skips decoding, so out[0] becomes the empty string.
            if (count > 0) {
                // The starting position is derived from index, count, keySecond and the path flag.
                // The loop below then reads the table backwards from it.
                state.position = index + count - 2 + (int) (keySecond ^ 0xedc0c4dd313231b7L) + (useTable ? 1 : 0);
                int hash = hashSeed;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = hash;
                    args[1] = salt;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1416058521);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0) + 61,
                                29 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (TextUtils.lastIndexOf("", '0') + 29480)))
                                .getMethod("I", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(1416058521, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ((StringBuilder) result).append(state.current);
                // previous must hold the first char before the loop, since every later step
                // derives from it.
                state.previous = state.current;
                byte[] table = byteTable;
                if (table != null) {
                    byte[] decoded = new byte[table.length];
                    int i = 0;
                    while (i < table.length) {
                        callCounterB = (callCounterA + 51) % 128;
                        decoded[i] = (byte) (int) (table[i] ^ 0xedc0c4dd313231b7L);
                        i++;
                        callCounterA = (callCounterB + 21) % 128;
                    }
                    table = decoded;
                }
                // This decoded copy is only checked for null; the loop still reads byteTable
                // itself.
                boolean useBytes = table != null;
                state.step = 1;
                // Step 0 was produced by the reflective call, and each later step derives its
                // character from the previous one.
                while (state.step < count) {
                    if (useBytes) {
                        int counter = callCounterA + 21;
                        callCounterB = counter % 128;
                        int next;
                        // The odd branch moves position down by one per step, while the even
                        // branch leaves position unchanged.
                        if (counter % 2 != 0) {
                            // value + addend is narrowed to a byte before the XOR. For example,
                            // value 10 with addend -48 gives -38, and -38 ^ 34 is -8, so previous
                            // 97 gives 89.
                            byte value = (byte) (int) (byteTable[state.position--] ^ 0xedc0c4dd313231b7L);
                            next = state.previous + ((byte) (value + addend) ^ xorMask);
                        } else {
                            byte[] source = byteTable;
                            int position = state.position;
                            state.position = position >> 0;
                            byte value = (byte) (int) (source[position] - -1314834636899995209L);
                            next = state.previous / ((byte) (value >> addend) | xorMask);
                        }
                        // Only the low 16 bits of next survive the char cast.
                        state.current = (char) next;
                    } else {
                        // Reached only when byteTable is null, and shortTable must then be
                        // non-null and hold the position.
                        short value = (short) (int) (shortTable[state.position--] ^ 0xedc0c4dd313231b7L);
                        state.current = (char) (state.previous + ((short) (value + addend) ^ xorMask));
                    }
                    sb.append(state.current);
                    state.previous = state.current;
                    state.step++;
                }
            }
            String sb2 = sb.toString();
            callCounterA = (callCounterB + 27) % 128;
            out[0] = sb2;
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    /**
     * Delegates to putMessage; like encode, it throws NullPointerException when flowSeed + 33 is
     * even.
     */
    static void forwardMessage(PayloadBuilder builder, TokenMessage message) {
        flowCounter = (flowSeed + 65) % 128;
        putMessage(builder, message);
        int counter = flowSeed + 33;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Generic erasure allows a checked Throwable to be thrown without declaring it. The return
     * type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

}
