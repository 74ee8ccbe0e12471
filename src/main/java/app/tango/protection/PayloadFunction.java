package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.welrorel.protection.functional.Function;

public final class PayloadFunction implements Function {
    // Rolling counters driving the opaque branch checks
    private static int pendingSlot;
    private static int pendingIndex = 1;
    private static int index = 1;
    // Seeds mixed into every decoded character
    private static long keyLong = -1517085283226039480L;
    private static int keyInt = -90873853;
    private static char keyChar = '\ucb48';
    private static int savedIndex;

    @Override
    public final Object apply(Object obj) {
        int i = index + 21;
        savedIndex = i % 128;
        PayloadSource source = (PayloadSource) obj;
        if (i % 2 == 0) {
            Payload payload = toPayload(source);
            int i4 = index + 61;
            savedIndex = i4 % 128;
            if (i4 % 2 == 0) {
                return payload;
            }
            int i5 = 45 / 0;
            return payload;
        }
        toPayload(source);
        throw null;
    }

    public static Payload toPayload(PayloadSource source) {
        PayloadStatus status = source.status();
        PayloadIdentity identity = source.identity();
        PayloadBuilder builder = PayloadBuilder.create();
        String[] strArr = new String[1];
        decryptLookup("", "", Color.green(0), (char) ExpandableListView.getPackedPositionGroup(0L), "\u0000\u0000\u0000\u0000", strArr);
        builder.put(strArr[0].intern(), identity.primaryValue());
        String[] strArr2 = new String[1];
        decryptLookup("", "", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2059899724, (char) TextUtils.getOffsetAfter("", 0), "\u0000\u0000\u0000\u0000", strArr2);
        builder.put(strArr2[0].intern(), identity.secondaryValue());
        float maxVolume = AudioTrack.getMaxVolume();
        String[] strArr3 = new String[1];
        decryptLookup("", "", -1567384640 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) (4379 - TextUtils.lastIndexOf("", '0', 0)), "\u0000\u0000\u0000\u0000", strArr3);
        builder.put(strArr3[0].intern(), Integer.valueOf(status.code()));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        String[] strArr4 = new String[1];
        decryptLookup("", "", 878782809 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (char) (android.os.Process.myTid() >> 22), "\u0000\u0000\u0000\u0000", strArr4);
        builder.putBoolean(strArr4[0].intern(), Boolean.valueOf(status.isActive()));
        Payload payload = builder.build();
        int i = index + 33;
        savedIndex = i % 128;
        if (i % 2 == 0) {
            return payload;
        }
        throw null;
    }

    // Builds a string from the given seeds into objArr[0]
    private static void decryptLookup(String str, String str2, int i, char c, String str3, Object[] objArr) {
        try {
            Object source;
            if (str3 != null) {
                int i1 = pendingIndex + 25;
                pendingSlot = i1 % 128;
                if (i1 % 2 == 0) {
                    source = str3.toCharArray();
                } else {
                    source = str3.toCharArray();
                    int i2 = 63 / 0;
                }
            } else {
                source = str3;
            }
            char[] cArr = (char[]) source;
            char[] cArr2 = str2 != null ? str2.toCharArray() : null;
            char[] cArr3 = str != null ? str.toCharArray() : null;
            CipherState state = new CipherState();
            char[] cArr4 = new char[cArr3.length];
            char[] cArr5 = new char[cArr.length];
            System.arraycopy(cArr3, 0, cArr4, 0, cArr3.length);
            System.arraycopy(cArr, 0, cArr5, 0, cArr.length);
            cArr4[0] = (char) (cArr4[0] ^ c);
            cArr5[2] = (char) (cArr5[2] + i);
            char[] cArr6 = new char[cArr2.length];
            state.position = 0;
            while (state.position < cArr2.length) {
                int i1 = pendingSlot + 73;
                pendingIndex = i1 % 128;
                int i2 = i1 % 2;
                int keyIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(-1120536249);
                    if (method == null) {
                        int i3 = 1450 - (android.os.Process.myTid() >> 22);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(i3,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1))).getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-1120536249, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(-352993390);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(1518
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 37,
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 64987)))
                                .getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-352993390, method);
                    }
                    mixIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i3 = cArr4[state.position % 4] * 32718;
                char c1 = cArr5[keyIndex];
                try {
                    Object[] args = {state, i3, (int) c1};
                    Object method = ReflectionCache.methodCache.get(-341237708);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16)
                                + 871, (ViewConfiguration.getScrollBarSize() >> 8) + 45,
                                (char) (-1 - ImageFormat.getBitsPerPixel(0))))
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
                int i4 = cArr4[mixIndex] * 32718;
                char c2 = cArr5[keyIndex];
                char charValue;
                try {
                    Object[] args = {i4, (int) c2};
                    Object method = ReflectionCache.methodCache.get(-1962818190);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass((complexToFraction > 0.0F ? 1
                                : complexToFraction == 0.0F ? 0 : -1) + 1079,
                                49 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (android.os.Process.myTid() >> 22))).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-1962818190, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArr5[mixIndex] = charValue;
                cArr4[mixIndex] = state.value;
                int position = state.position;
                char c3 = cArr2[state.position];
                cArr6[position] = (char) (int) (cArr4[mixIndex] ^ c3 ^ (keyLong ^ 0xeaf23af90756cb48L)
                        ^ (int) (keyInt ^ 0xeaf23af90756cb48L) ^ (char) (int) (keyChar ^ 0xeaf23af90756cb48L));
                state.position++;
            }
            objArr[0] = new String(cArr6);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
