package app.tango.protection;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.welrorel.protection.functional.Optional;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Records sensor readings on a background thread and exposes the collected result.
 */
public final class SensorDataCollector implements DataCollector {
    static int flowCounterA = 1;
    static int flowCounterB = 0;
    private static int sessionSeedA;
    private static int sessionSeedB = 1;
    private static int seedValue;

    /**
     * Set once by create and never cleared here, so only the first successful create in a process
     * yields a collector.
     */
    private static Optional<SensorDataCollector> instance;

    private final SensorManager sensorManager;
    private final List<SensorRecorder> recorders = new ArrayList();
    private Optional<CollectedData> collected = Optional.empty();
    private Optional<Future<CollectedData>> scheduledTask = Optional.empty();
    /**
     * A single thread runs the delayed collection, apart from the handler thread that receives
     * sensor events.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private ContextDataProvider contextDataProvider;
    private TokenProviderImpl tokenProvider;

    static {
        initSeedValue();
        instance = Optional.empty();
        int i = flowCounterA + 107;
        flowCounterB = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Registers the gyroscope first, then the rotation vector. That order is kept in the readings
     * that collect returns.
     */
    private SensorDataCollector(Context context) {
        int i = 196 - Color.red(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i2 = 2 - (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeStrings(i, "", i2, ExpandableListView.getPackedPositionType(0) + 6, true, objArr);
        this.sensorManager = (SensorManager) context.getSystemService(((String) objArr[0]).intern());
        addRecorder(Sensor.TYPE_GYROSCOPE);
        addRecorder(Sensor.TYPE_ROTATION_VECTOR);
        this.tokenProvider = new TokenProviderImpl();
        this.contextDataProvider = new ContextDataProvider(context);
    }

    /**
     * A second or later call does not throw. It returns a failure carrying IllegalStateException
     * and keeps the first instance.
     */
    public static com.welrorel.protection.functional.Result<SensorDataCollector, IllegalStateException> create(Context context) {
        int i = flowCounterB + 55;
        flowCounterA = i % 128;
        int i2 = i % 2;
        if (instance.isPresent()) {
            int i3 = ExpandableListView.getPackedPositionType(0) + 181;
            int i4 = Color.alpha(0) + 24;
            int i5 = TextUtils.lastIndexOf("", '0', 0) + 62;
            Object[] objArr = new Object[1];
            decodeStrings(i3, "", i4, i5, false, objArr);
            com.welrorel.protection.functional.Result errorHandler = com.welrorel.protection.functional.Result.failure(new IllegalStateException(((String) objArr[0]).intern()));
            int i6 = flowCounterA + 1;
            flowCounterB = i6 % 128;
            int i7 = i6 % 2;
            return errorHandler;
        }
        SensorDataCollector collector = new SensorDataCollector(context);
        // Recorded only after the constructor returns, so an exception thrown during construction
        // leaves create callable again.
        instance = Optional.of(collector);
        return com.welrorel.protection.functional.Result.success(collector);
    }

    private void addRecorder(int i) {
        this.recorders.add(new SensorRecorder(i));
        int i2 = flowCounterB + 43;
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Each call starts a new HandlerThread and schedules another task. scheduledTask then holds
     * only the latest future.
     */
    @Override // app.tango.protection.DataCollector
    public final void start() {
        int i = ExpandableListView.getPackedPositionChild(0) + 187;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i2 = 15 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeStrings(i, "", i2, 17 - Gravity.getAbsoluteGravity(0, 0), true, objArr);
        HandlerThread handlerThread = new HandlerThread(((String) objArr[0]).intern());
        handlerThread.start();
        // Sensor callbacks arrive on this thread's looper, not on the caller's thread.
        Handler handler = new Handler(handlerThread.getLooper());
        Iterator<SensorRecorder> it = this.recorders.iterator();
        while (true) {
            if ((it.hasNext() ? '7' : 'P') == 'P') {
                // Scheduled only after every recorder is registered. The 1000 ms delay is how long
                // sensors record before collect stops them.
                this.scheduledTask = Optional.of(this.scheduler.schedule(new CollectionTask(this, handlerThread), 1000, TimeUnit.MILLISECONDS));
                return;
            }
            int i3 = flowCounterB + 85;
            flowCounterA = i3 % 128;
            if (i3 % 2 == 0) {
                it.next().register(this.sensorManager, handler);
                int i4 = 46 / 0;
            } else {
                it.next().register(this.sensorManager, handler);
            }
            int i5 = flowCounterB + 11;
            flowCounterA = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    /**
     * Recorders are stopped before readings are built, so no sample arrives while the readings are
     * built. If the token or context provider throws, collected stays empty.
     */
    final CollectedData collect(HandlerThread handlerThread) throws Exception {
        stopRecorders(handlerThread);
        CollectedData collectedData = new CollectedData(readings(), this.tokenProvider.getTokens(), this.contextDataProvider.collect());
        // Stored so that getResult afterwards returns this data rather than the scheduled future.
        this.collected = Optional.of(collectedData);
        int i = flowCounterB + 55;
        flowCounterA = i % 128;
        if (i % 2 != 0) {
            return collectedData;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return collectedData;
    }

    /**
     * Unregisters every recorder before quitting the thread. quit drops any messages still queued
     * on the looper.
     */
    private void stopRecorders(HandlerThread handlerThread) {
        Iterator<SensorRecorder> it = this.recorders.iterator();
        while (true) {
            if ((it.hasNext() ? ')' : 'G') == 'G') {
                handlerThread.quit();
                return;
            } else {
                int i = flowCounterB + 69;
                flowCounterA = i % 128;
                int i2 = i % 2;
                it.next().unregister(this.sensorManager);
                int i3 = flowCounterB + 89;
                flowCounterA = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * One reading per recorder, in registration order. Collectors.toList keeps the order of a
     * sequential stream.
     */
    private List<SensorReading> readings() {
        int i = flowCounterB + 15;
        flowCounterA = i % 128;
        int i2 = i % 2;
        List list = this.recorders.stream().map(ReadingMapper.INSTANCE).collect(Collectors.toList());
        int i3 = flowCounterB + 41;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        return list;
    }

    @Override // app.tango.protection.DataCollector
    public final Optional<Future<CollectedData>> getResult() {
        int i = flowCounterB + 121;
        flowCounterA = i % 128;
        int i2 = i % 2;
        if (!this.collected.isPresent()) {
            return this.scheduledTask;
        }
        int i3 = flowCounterB + 121;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        return this.collected.map(FutureMapper.INSTANCE);
    }

    /**
     * Decodes an encoded string and stores the result in {@code objArr[0]}.
     */
    private static void decodeStrings(int i, String str, int i2, int i3, boolean z, Object[] objArr) {
        try {
            Object obj;
            if (str != null) {
                int i4 = sessionSeedA + 31;
                sessionSeedB = i4 % 128;
                int i5 = i4 % 2;
                obj = str.toCharArray();
            } else {
                obj = str;
            }
            char[] charArray = (char[]) obj;
            DecodeState state = new DecodeState();
            char[] cArr = new char[i3];
            state.index = 0;
            while (state.index < i3) {
                state.value = charArray[state.index];
                cArr[state.index] = (char) (i + state.value);
                int i6 = state.index;
                char c = cArr[i6];
                int i7 = seedValue;
                char charValue;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = Integer.valueOf(i7);
                    objArr2[0] = Integer.valueOf(c);
                    // Each helper method is resolved once and cached under its id. Only a miss
                    // goes through ReflectionCache.loadClass.
                    Object obj2 = ReflectionCache.methodCache.get(-1778885613);
                    if (obj2 == null) {
                        obj2 = ((Class) ReflectionCache.loadClass(916 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0, 0) + 53, (char) (55633 - TextUtils.lastIndexOf("", '0')))).getMethod("", Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methodCache.put(-1778885613, obj2);
                    }
                    charValue = ((Character) ((Method) obj2).invoke(null, objArr2)).charValue();
                } catch (Throwable th) {
                    // Unwraps the invocation wrapper so the caller sees the helper's own
                    // exception, not InvocationTargetException.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                cArr[i6] = charValue;
                try {
                    Object[] objArr3 = new Object[2];
                    objArr3[1] = state;
                    objArr3[0] = state;
                    Object obj3 = ReflectionCache.methodCache.get(29843126);
                    if (obj3 == null) {
                        obj3 = ((Class) ReflectionCache.loadClass(472 - (android.os.Process.myPid() >> 22), 48 - TextUtils.indexOf("", "", 0, 0), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(29843126, obj3);
                    }
                    ((Method) obj3).invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            if (i2 > 0) {
                state.shift = i2;
                char[] cArr2 = new char[i3];
                System.arraycopy(cArr, 0, cArr2, 0, i3);
                // With the two copies below, this is a left rotation by shift: for example "abcde"
                // with shift 2 becomes "cdeab".
                System.arraycopy(cArr2, 0, cArr, i3 - state.shift, state.shift);
                System.arraycopy(cArr2, state.shift, cArr, 0, i3 - state.shift);
            }
            if (z) {
                char[] cArr3 = new char[i3];
                state.index = 0;
                while (true) {
                    if ((state.index < i3 ? 'D' : ')') != 'D') {
                        cArr = cArr3;
                        break;
                    }
                    int i8 = sessionSeedA + 33;
                    sessionSeedB = i8 % 128;
                    if (i8 % 2 == 0) {
                        cArr3[state.index] = cArr[state.index * i3 + 1];
                        try {
                            Object[] objArr4 = new Object[2];
                            objArr4[1] = state;
                            objArr4[0] = state;
                            Object obj4 = ReflectionCache.methodCache.get(29843126);
                            if (obj4 == null) {
                                obj4 = ((Class) ReflectionCache.loadClass(472 - Color.blue(0), (ViewConfiguration.getEdgeSlop() >> 16) + 48, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(29843126, obj4);
                            }
                            ((Method) obj4).invoke(null, objArr4);
                            continue;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    // Fills the new array back to front, so the result is the reverse of cArr.
                    cArr3[state.index] = cArr[i3 - state.index - 1];
                    try {
                        Object[] objArr5 = new Object[2];
                        objArr5[1] = state;
                        objArr5[0] = state;
                        Object obj5 = ReflectionCache.methodCache.get(29843126);
                        if (obj5 == null) {
                            obj5 = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 472, TextUtils.indexOf("", '0', 0) + 49, (char) TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(29843126, obj5);
                        }
                        ((Method) obj5).invoke(null, objArr5);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            objArr[0] = new String(cArr);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Runs the collection for the scheduled task.
     */
    static CollectedData runCollection(SensorDataCollector collector, HandlerThread handlerThread) {
        try {
            int i = flowCounterB + 125;
            flowCounterA = i % 128;
            if (i % 2 != 0) {
                return collector.collect(handlerThread);
            }
            collector.collect(handlerThread);
            throw null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static void initSeedValue() {
        seedValue = 1676901817;
    }

    /**
     * The cast to T is erased at run time, so a checked Throwable leaves without a throws clause.
     * The return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
