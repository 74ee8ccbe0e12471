/*
 * Builds a Payload that carries an evidence tag's text and, when the request holds a previous
 * token, that token's text, under map keys produced at run time by decodeText rather than written
 * as literals. decodeText turns each input character into a long through a reflectively looked-up
 * method, masks it and narrows it back to a char; both reflective methods are resolved once and
 * kept in ReflectionCache.methodCache. Most methods read and rewrite the static step counters, so
 * the branch a call takes depends on the calls that ran before it in the same process.
 */
package app.tango.protection;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.welrorel.protection.model.EvidenceTag;
import com.welrorel.protection.model.Token;

public final class EvidencePayloads {
    // Opaque counters that steer the guard branches below.
    private static int stepA = 0;
    private static int stepB = 1;
    static int stepC = 0;
    /**
     * XORed with a fixed constant in decodeText to form the mask applied to every decoded value,
     * so changing either number changes every decoded key.
     */
    private static long decodeMask = 6586842122109509442L;
    static int stepD = 1;

    // Decodes an encoded string into decoded[0], one character per reflective call.
    private static void decodeText(String encoded, int key, Object[] decoded) {
        try {
            // The counter sum picks the branch: starting from stepB = 1, i is 52, stepA becomes 52
            // and the even path is taken.
            int i = stepB + 51;
            stepA = i % 128;
            Object source;
            convert: {
                if (i % 2 != 0) {
                    try {
                        int guard = 11 / 0;
                    } catch (Throwable error) {
                        throw error;
                    }
                    if (encoded == null) {
                        source = encoded;
                        break convert;
                    }
                } else if ((encoded != null ? 21 : 46) == 46) {
                    source = encoded;
                    break convert;
                }
                // For non-null input the characters are copied into a new array and the counters
                // advance again, e.g. stepA 52 gives 161 and stepB 33.
                source = encoded.toCharArray();
                int i1 = stepA + 109;
                stepB = i1 % 128;
                int i2 = i1 % 2;
            }
            char[] chars = (char[]) source;
            // The same DecodeState goes to both reflective calls, and nothing in this method
            // increments state.index, so each loop ends only when an invoked method advances it or
            // throws.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while ((state.index < chars.length ? 0 : 1) != 1) {
                int i1 = stepA + 39;
                stepB = i1 % 128;
                int i2 = i1 % 2;
                // The index is captured before the calls because they receive state, and the
                // result must land at the position of the character that was read.
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The per-character method is resolved once and cached under a fixed key, so
                    // later calls skip the class load and getMethod lookup.
                    Object method = ReflectionCache.methodCache.get(-1486444686);
                    if (method == null) {
                        int i3 = ExpandableListView.getPackedPositionChild(0L) + 1419;
                        int i4 = 32 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(i3, i4,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1486444686, method);
                    }
                    // invoke is given null as receiver, so the target must be static; its boxed
                    // Long result is unboxed here.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Method.invoke wraps the target's exceptions in InvocationTargetException;
                    // rethrowing the cause surfaces the target's own exception instead of the
                    // wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                values[index] = longValue ^ (decodeMask ^ 0xbf290c02770ade0bL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The second method gets state as both arguments and is the only step in this
                    // loop that can move state.index forward.
                    Object method = ReflectionCache.methodCache.get(1589780561);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(2237 - TextUtils.getOffsetBefore("", 0),
                                TextUtils.getOffsetAfter("", 0) + 44,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 57401)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1589780561, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            char[] cArr = new char[length];
            // The index is reset so the same advancing call walks the stored values a second time.
            state.index = 0;
            while (state.index < chars.length) {
                // The cast to char keeps only the low 16 bits of each masked long, so higher bits
                // of the mask never reach the output.
                cArr[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1589780561);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 2237,
                                44 - TextUtils.indexOf("", "", 0, 0), (char) (57401 - TextUtils.getOffsetBefore("", 0))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1589780561, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The result goes out through the one-element array because the method returns
            // nothing.
            decoded[0] = new String(cArr);
        } catch (Throwable thrown) {
            // Checked exceptions from reflection escape as they are, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static Payload build(EvidenceTag config,
            com.welrorel.protection.model.TokenRequest evidenceBuilder) {
        PayloadBuilder builder = PayloadBuilder.create();
        String str = "";
        Object[] name = new Object[1];
        decodeText(str, View.combineMeasuredStates(0, 0) + 12689, name);
        // The decoded key is interned and the tag text stored under it before any token is
        // considered.
        PayloadBuilder receiver = builder.put(((String) name[0]).intern(), config.text);
        // ifPresent runs the receiver only when a previous token exists, and the receiver holds
        // the same builder that already has the tag entry.
        evidenceBuilder.previousToken.ifPresent(new EvidenceTokenReceiver(receiver));
        Payload token = receiver.build();
        // With stepD at 1, i is 44, stepC becomes 44, the value is even and the token is returned.
        int i = stepD + 43;
        stepC = i % 128;
        if ((i % 2 != 0 ? 46 : 81) == 81) {
            return token;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void putToken(PayloadBuilder builder, Token token) {
        int i = stepC + 39;
        stepD = i % 128;
        int i1 = i % 2;
        String str = "";
        Object[] name = new Object[1];
        // This key number differs from the one build uses, so the token text goes under its own
        // decoded key.
        decodeText(str, 33601 - View.MeasureSpec.getMode(0), name);
        builder.put(((String) name[0]).intern(), token.text);
        // Advances stepC from stepD; the parity result is not used.
        int i2 = stepD + 95;
        stepC = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * putToken runs before any counter check, so the token entry is added even on paths that then
     * throw; the method returns normally only when both sums are odd, e.g. stepC 44 gives 115 and
     * then 131.
     */
    static void forwardToken(PayloadBuilder builder, Token token) {
        int i = stepC + 71;
        stepD = i % 128;
        int i1 = i % 2 == 0 ? 1 : 38;
        putToken(builder, token);
        if (i1 == 38) {
            int i2 = stepC + 87;
            stepD = i2 % 128;
            if ((i2 % 2 == 0 ? 29 : 26) != 29) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so the
        // compiler treats the statement as ending the method.
        throw (T) thrown;
    }
}
