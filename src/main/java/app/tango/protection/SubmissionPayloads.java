package app.tango.protection;

import android.graphics.Color;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.welrorel.protection.model.Salt;
import com.welrorel.protection.model.Submission;

import java.lang.reflect.Method;

public final class SubmissionPayloads {
    // Rolling counters, updated on every call.
    private static int stateHigh = 1;
    private static int stateLow;
    private static char maskOne = '\u06ec';
    private static char maskTwo = '\u3b4a';
    private static char maskThree = '\uf98d';
    private static char maskFour = '\u6c56';
    /**
     * phase and cursor feed each other; every put and add method reads one and writes the other,
     * always modulo 128, so both stay in 0..127.
     */
    static int phase = 1;
    static int cursor;

    public static Payload build(Submission config) {
        PayloadBuilder builder = PayloadBuilder.create();
        Object[] firstName = new Object[1];
        // getOffsetBefore("", 0) returns 0, so the requested name length is 7.
        decodeString("", TextUtils.getOffsetBefore("", 0) + 7, firstName);
        builder = builder.put(((String) firstName[0]).intern(), config.challengeId.value);
        Object[] secondName = new Object[1];
        // myTid() >> 22 is 0 for any thread id below 2^22, giving a length of 6.
        decodeString("", 6 - (Process.myTid() >> 22), secondName);
        builder = builder.put(((String) secondName[0]).intern(),
                KeyEncoding.toText(config.key).text);
        // The receivers get builder before build() is called on it below, so their entries can
        // only land in the session because of this order.
        config.salt.ifPresent(new SaltPutReceiver(builder));
        config.encoder.ifPresent(new EncoderPutReceiver(builder));
        config.decoder.ifPresent(new DecoderPutReceiver(builder));
        Payload session = builder.build();
        cursor = (phase + 77) % 128;
        return session;
    }

    static void putSalt(PayloadBuilder builder, Salt token) {
        phase = (cursor + 113) % 128;
        Object[] name = new Object[1];
        // Color.blue(0) is 0, so the name length is 9.
        decodeString("", 9 - Color.blue(0), name);
        builder.put(((String) name[0]).intern(), token.text);
        cursor = (phase + 15) % 128;
    }

    static void putEncoder(PayloadBuilder builder, Encoder encoder) {
        phase = (cursor + 121) % 128;
        Object[] name = new Object[1];
        // '0' has no mirror character, so getMirror returns '0' (48) and the length is 51 - 48 =
        // 3.
        decodeString("", 51 - AndroidCharacter.getMirror('0'), name);
        builder.put(((String) name[0]).intern(), EncoderPayloads.build(encoder).text);
        cursor = (phase + 95) % 128;
    }

    static void putDecoder(PayloadBuilder builder, Decoder decoder) {
        int counter = phase + 89;
        cursor = counter % 128;
        Object[] name = new Object[1];
        // The parity of phase + 89 picks the branch. Zero quarter-seconds convert to 0.0, giving
        // length 6, and one converts to a positive value, giving 121 << 1 = 242.
        if (counter % 2 == 0) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            decodeString("", 6 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), name);
        } else {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            decodeString("", 121 << (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), name);
        }
        builder.put(((String) name[0]).intern(), PayloadFunction.toPayload(decoder).text);
        phase = (cursor + 117) % 128;
    }

    // Decodes the text two chars at a time; result[0] receives the first length chars.
    private static void decodeString(String text, int length, Object[] result) {
        try {
            char[] charArray = text != null ? text.toCharArray() : null;
            PairDecodeState position = new PairDecodeState();
            char[] cArr = new char[charArray.length];
            position.position = 0;
            char[] pair = new char[2];
            while (position.position < charArray.length) {
                int counter = stateHigh + 59;
                stateLow = counter % 128;
                int round;
                if (counter % 2 != 0) {
                    pair[1] = charArray[position.position];
                    pair[0] = charArray[position.position >>> 0];
                    // round starts at 1 here, so this pair order runs 15 rounds instead of 16.
                    round = 1;
                } else {
                    pair[0] = charArray[position.position];
                    pair[1] = charArray[position.position + 1];
                    round = 0;
                }
                int secondCounter = stateHigh + 5;
                stateLow = secondCounter % 128;
                // sum falls by 40503 per round in int arithmetic: 58224, 17721, -22782, and so on.
                int sum = 58224;
                for (; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Since + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
                    // maskTerm).
                    int mixed = left + sum ^ (left << 4) + (char) (int) (maskFour ^ 0x93243615c8e1ff56L);
                    int shifted = left >>> 5;
                    char key = maskThree;
                    char value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // Both mixing calls share cache key 932132337, so whichever resolves it
                        // first supplies the method for both halves.
                        Object method = ReflectionCache.methodCache.get(932132337);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(61 - TextUtils.getOffsetBefore("", 0),
                                    29 - TextUtils.getOffsetBefore("", 0),
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 29479)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(932132337, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Rethrows the invoked method's own exception rather than the reflection
                        // wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The new right half feeds the second call, so the two calls must stay in this
                    // order.
                    pair[1] = value;
                    char first = pair[0];
                    int mixedSecond = value + sum ^ (value << 4) + (char) (int) (maskOne ^ 0x93243615c8e1ff56L);
                    int shiftedSecond = value >>> 5;
                    char keySecond = maskTwo;
                    char valueSecond;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keySecond;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) first;
                        Object method = ReflectionCache.methodCache.get(932132337);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 61,
                                    28 - MotionEvent.axisFromString(""),
                                    (char) (29479 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(932132337, method);
                        }
                        valueSecond = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[0] = valueSecond;
                    sum -= 40503;
                }
                // Both chars of the pair go back at the same positions, so the output keeps the
                // input order.
                cArr[position.position] = pair[0];
                cArr[position.position + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    // Nothing else in this loop changes position.position, so the loop ends only
                    // when this call advances it.
                    Object method = ReflectionCache.methodCache.get(-587774351);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() >> 8)
                                + 1887, (KeyEvent.getMaxKeyCode() >> 16) + 19,
                                (char) (22637 - Process.getGidForName(""))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-587774351, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            result[0] = new String(cArr, 0, length);
        } catch (Throwable thrown) {
            // Checked exceptions from the reflective calls leave through rethrow without being
            // declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Advances cursor both before and after putDecoder, which itself reads phase and writes
     * cursor.
     */
    static void addDecoder(PayloadBuilder builder, Decoder decoder) {
        cursor = (phase + 73) % 128;
        putDecoder(builder, decoder);
        cursor = (phase + 29) % 128;
    }

    static void addSalt(PayloadBuilder builder, Salt token) {
        int counter = cursor + 123;
        phase = counter % 128;
        boolean even = counter % 2 == 0;
        putSalt(builder, token);
        if (!even) {
            return;
        }
        throw null;
    }

    static void addEncoder(PayloadBuilder builder, Encoder encoder) {
        cursor = (phase + 113) % 128;
        putEncoder(builder, encoder);
        cursor = (phase + 31) % 128;
    }

    /**
     * Erasure makes the cast a no-op, so any Throwable is thrown as it is; the return type only
     * allows throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
