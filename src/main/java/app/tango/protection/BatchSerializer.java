/*
 * Turns a CollectedData batch into a Payload array holding one object per sensor reading. apply
 * casts its input and calls serialize, which walks the event list with a SensorReadingConsumer
 * over one shared ArrayBuilder. appendEvent builds each entry from a type label, two float values
 * and a sample array, and appendValues adds a float array's items to an array builder. Every key
 * and label string is produced at run time by decode, which offsets characters, passes each
 * through a reflectively loaded method, and may rotate and reverse the result. The static counters
 * are rewritten modulo 128 by most methods and choose between branches.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.welrorel.protection.functional.Function;
import java.util.List;

public final class BatchSerializer implements Function {
    // Counters that drive the opaque branch predicates.
    private static int opCounter;
    private static int opIndex = 1;
    static int flowCounter;
    /**
     * Passed as the second argument, together with each offset character, to the reflectively
     * loaded method in decode; it is read on every character and never changed here.
     */
    private static int decodeKey = 1676901745;
    static int flowState = 1;

    @Override
    public final Object apply(Object input) {
        int next = flowCounter + 99;
        flowState = next % 128;
        int parity = next % 2;
        // The input must be a CollectedData; any other type fails here with a ClassCastException
        // before any serialization work starts.
        Payload batch = serialize((CollectedData) input);
        int check = flowCounter + 31;
        flowState = check % 128;
        if ((check % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 80 / 0;
                return batch;
            } catch (Throwable e) {
                throw e;
            }
        }
        return batch;
    }

    public final Payload serialize(CollectedData batch) {
        // The list's own forEach order decides the order of the entries in the resulting array.
        List events = batch.getEvents();
        ArrayBuilder builder = ArrayBuilder.create();
        events.forEach(new SensorReadingConsumer(this, builder));
        // The builder is built only after forEach has visited every event, so the payload holds
        // whatever entries appendEvent managed to add.
        Payload result = builder.build();
        int next = flowCounter + 39;
        flowState = next % 128;
        if ((next % 2 == 0 ? 57 : 1) == 1) {
            return result;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds one object for a reading and appends it to target as a single unit. The object gets
     * four fields, and each field name comes from its own decode call.
     */
    static void appendEvent(ArrayBuilder target, SensorReading event) {
        int fallback;
        try {
            // The entry and its sample array are local to this call and reach target only at the
            // final addObject. If any put or add throws BuilderException, the reading is dropped
            // entirely rather than added half-filled.
            PayloadBuilder entry = PayloadBuilder.create();
            ArrayBuilder samples = ArrayBuilder.create();
            fallback = 0;
            int tokenOffset = 265 - TextUtils.getOffsetAfter("", 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int tokenShift = 2 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int tokenLength = 2 - TextUtils.getTrimmedLength("");
            Object[] tokenKey = new Object[1];
            decode(tokenOffset, "", tokenShift, tokenLength, false, tokenKey);
            // The label value comes from labelFor, so the reading's sensor type is written as a
            // decoded string rather than as its integer code.
            entry.putString(((String) tokenKey[0]).intern(), labelFor(event.getType()));
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int primaryOffset = 271 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int primaryShift = -(packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
            int primaryLength = AndroidCharacter.getMirror('0') - 46;
            Object[] primaryKey = new Object[1];
            decode(primaryOffset, "", primaryShift, primaryLength, true, primaryKey);
            entry.putFloat(((String) primaryKey[0]).intern(), Float.valueOf(event.getPrimaryValue()));
            int secondaryOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 264;
            int secondaryShift = 2 - Drawable.resolveOpacity(0, 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            int secondaryLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2;
            Object[] secondaryKey = new Object[1];
            decode(secondaryOffset, "", secondaryShift, secondaryLength, true, secondaryKey);
            entry.putFloat(((String) secondaryKey[0]).intern(), Float.valueOf(event.getSecondaryValue()));
            // Each sample array is handed to a FloatArrayConsumer bound to samples. The samples
            // array is built only after the consumer has run, so it holds the readings' values in
            // list order.
            event.getSamples().forEach(new FloatArrayConsumer(samples));
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            int samplesOffset = 270 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
            long emptyChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int samplesShift = (emptyChild < 0L ? -1 : emptyChild == 0L ? 0 : 1) + 3;
            long threadTime = SystemClock.currentThreadTimeMillis();
            int samplesLength = 3 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] samplesKey = new Object[1];
            decode(samplesOffset, "", samplesShift, samplesLength, false, samplesKey);
            entry.putArray(((String) samplesKey[0]).intern(), samples.build());
            target.addObject(entry.build());
        } catch (BuilderException ex) {
            return;
        }
        // Unlike the code above, this update writes flowCounter from flowState, so the two shared
        // counters feed each other across calls.
        int next = flowState + 51;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 1 : fallback) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Adds every element of values to target in index order. A value that addFloat rejects with
     * BuilderException is skipped, and the loop goes on. For example, {1f, 2f, 3f} with 2f
     * rejected leaves target holding 1f and 3f.
     */
    static void appendValues(ArrayBuilder target, float[] values) {
        int next = flowCounter + 79;
        int state = flowState = next % 128;
        int parity = next % 2;
        int length = values.length;
        int check = state + 39;
        flowCounter = check % 128;
        int checkParity = check % 2;
        // The ternary only rewrites index < length as a comparison against 3, so the loop runs
        // exactly values.length times and does nothing for an empty array.
        for (int index = 0; (index < length ? 3 : 79) == 3; index++) {
            // Each primitive is boxed to Float because addFloat is called with a Float object.
            Float value = values[index];
            try {
                target.addFloat(value);
            } catch (BuilderException ex) {
                continue;
            }
            int step = flowCounter + 21;
            flowState = step % 128;
            int stepParity = step % 2;
        }
    }

    /**
     * Maps a sensor type code to a label string: TYPE_GYROSCOPE selects the block after tokenFour,
     * TYPE_ROTATION_VECTOR selects the block after tokenEleven, and any other code falls through
     * to the default label. Both arms of the parity test check the same two constants.
     */
    private static String labelFor(int token) {
        int next = flowCounter + 97;
        flowState = next % 128;
        tokenFour: {
            tokenEleven: {
                if ((next % 2 == 0 ? 73 : 37) != 37) {
                    try {
                        int trap = 76 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (token == Sensor.TYPE_GYROSCOPE) {
                        // Leaving the outer labelled block skips both the default code and the
                        // rotation-vector code, so execution resumes at the gyroscope label below.
                        break tokenFour;
                    }
                    if (token == Sensor.TYPE_ROTATION_VECTOR) {
                        // Leaving only the inner block skips the default label and lands on the
                        // rotation-vector label code.
                        break tokenEleven;
                    }
                } else {
                    if (token == Sensor.TYPE_GYROSCOPE) {
                        break tokenFour;
                    }
                    if (token == Sensor.TYPE_ROTATION_VECTOR) {
                        break tokenEleven;
                    }
                }
                // Any other token value
                int defaultOffset = android.os.Process.getGidForName("") + 270;
                float maxVolume = AudioTrack.getMaxVolume();
                int defaultShift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6;
                int defaultLength = TextUtils.getOffsetBefore("", 0) + 7;
                Object[] defaultLabel = new Object[1];
                decode(defaultOffset, "", defaultShift, defaultLength, true, defaultLabel);
                return ((String) defaultLabel[0]).intern();
            }
            // Each label branch calls decode with its own offset, shift, length and reverse flag,
            // and these four values alone decide which string comes back.
            int elevenOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 262;
            int elevenShift = 3 - (KeyEvent.getMaxKeyCode() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            int elevenLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15;
            Object[] elevenLabel = new Object[1];
            decode(elevenOffset, "", elevenShift, elevenLength, false, elevenLabel);
            String label = ((String) elevenLabel[0]).intern();
            int step = flowState + 31;
            flowCounter = step % 128;
            int stepParity = step % 2;
            return label;
        }
        int fourOffset = 263 - Color.argb(0, 0, 0, 0);
        int fourShift = ExpandableListView.getPackedPositionChild(0L) + 14;
        int fourLength = 12 - ImageFormat.getBitsPerPixel(0);
        Object[] fourLabel = new Object[1];
        decode(fourOffset, "", fourShift, fourLength, true, fourLabel);
        return ((String) fourLabel[0]).intern();
    }

    // Decodes an obfuscated string into out[0]: offsets each character, rotates by shift and optionally reverses.
    private static void decode(int offset, String encoded, int shift, int length, boolean reverse, Object[] out) {
        try {
            int next = opIndex + 125;
            int counter = opCounter = next % 128;
            int parity = next % 2;
            Object chars;
            if (encoded != null) {
                int check = counter + 1;
                opIndex = check % 128;
                if ((check % 2 == 0 ? 0 : 1) != 0) {
                    chars = encoded.toCharArray();
                } else {
                    chars = encoded.toCharArray();
                    try {
                        int trap = 23 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            } else {
                chars = encoded;
            }
            // If encoded is null, chars stays null and the first source read in the loop throws,
            // so a null input ends in an exception rather than an empty string.
            char[] source = (char[]) chars;
            // cursor carries the loop index and current character as fields, so the reflective
            // helper can read and change them. index is set to 0 here, before the loop starts.
            DecodeState cursor = new DecodeState();
            char[] result = new char[length];
            cursor.index = 0;
            int step = opIndex + 95;
            opCounter = step % 128;
            int stepParity = step % 2;
            // Nothing in this loop body changes cursor.index directly, so the loop relies on the
            // second reflective call to advance it.
            while (cursor.index < length) {
                cursor.current = source[cursor.index];
                result[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char shifted = result[position];
                int key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The reflective method is looked up under a fixed integer key. The first use
                    // loads the class, resolves the method and stores it, and later characters and
                    // later decode calls reuse the cached Method.
                    Object method = ReflectionCache.methodCache.get(-1778885613);
                    if (method == null) {
                        int classOffset = 916 - KeyEvent.normalizeMetaState(0);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(classOffset,
                                (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 51,
                                (char) (55634 - Color.argb(0, 0, 0, 0)))).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-1778885613, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    // Method.invoke wraps a failure of the called method in
                    // InvocationTargetException, so its cause is rethrown to surface the original
                    // error. A lookup or access failure has no cause and is rethrown as it is.
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                result[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(29843126);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 473,
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48,
                                (char) (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(29843126, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            // Rotates the characters left by shift, using a copy so the two arraycopy calls don't
            // overwrite each other. For example, "abcde" with shift 2: the first copy puts "ab" at
            // positions 3–4, the second puts "cde" at 0–2, giving "cdeab". shift must not exceed
            // length.
            if ((shift > 0 ? 1 : 0) != 0) {
                int rotate = opIndex + 53;
                opCounter = rotate % 128;
                int rotateParity = rotate % 2;
                cursor.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift);
            }
            // The reversal writes into a fresh array and swaps it in at the end, so result is
            // never read while it is being changed.
            if (reverse) {
                int flip = opIndex + 17;
                opCounter = flip % 128;
                char[] reversed;
                if (flip % 2 != 0) {
                    reversed = new char[length];
                    cursor.index = 1;
                } else {
                    reversed = new char[length];
                    cursor.index = 0;
                }
                while (cursor.index < length) {
                    int turn = opIndex + 87;
                    opCounter = turn % 128;
                    if ((turn % 2 != 0 ? 65 : 36) != 65) {
                        // Mirrors the array by position: index i takes the character at length − i
                        // − 1, so "abc" becomes "cba".
                        reversed[cursor.index] = result[length - cursor.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(29843126);
                            if (method == null) {
                                int classOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 472;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(classOffset,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 47,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(29843126, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The continue skips the second copy step below for this pass; the
                            // reflective call just made is what moves cursor.index on.
                            continue;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    reversed[cursor.index] = result[length % cursor.index + 0];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(29843126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 472, 48 - TextUtils.getOffsetBefore("", 0),
                                    (char) KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(29843126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                result = reversed;
            }
            // The caller reads the decoded string from out[0] and casts it to String; each caller
            // then interns it.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves decode through rethrowUnchecked, so the method
            // can rethrow it without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Forwards to appendValues unchanged, after updating the shared counters from flowState.
     */
    static void appendValuesTo(ArrayBuilder target, float[] values) {
        int next = flowState + 27;
        flowCounter = next % 128;
        int parity = next % 2;
        appendValues(target, values);
        int check = flowState + 3;
        flowCounter = check % 128;
        if ((check % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards the reading to appendEvent; the serializer argument is not used in this body.
     */
    static void appendEventTo(BatchSerializer serializer, ArrayBuilder target,
            SensorReading event) {
        int next = flowState + 107;
        flowCounter = next % 128;
        int parity = next % 2;
        int one = 1;
        int odd = parity != 0 ? 1 : 0;
        appendEvent(target, event);
        if (odd != 1) {
            int check = flowCounter + 117;
            flowState = check % 128;
            if ((check % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int trap = 82 / 0;
                return;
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
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown as it
        // is. Callers let T be inferred as RuntimeException, which lets a checked exception pass
        // without being declared. The RuntimeException return type only lets callers write throw
        // before the call.
        throw (T) thrown;
    }
}
