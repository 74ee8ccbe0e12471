/*
 * Measures how long named steps take: start reads the clock into a new Measurement, and that
 * Measurement's close reads it again and stores the difference in the recorder's map under its
 * Step. Because Measurement is AutoCloseable, a try-with-resources block around the step records
 * it when the block exits. getTimings exposes the stored durations read-only to code such as
 * TimingPayloads, while timingsOf and clockOf hand the raw map and clock to Measurement.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Step;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TimingRecorder {
    /**
     * One duration per Step; a second close for the same Step replaces the earlier value.
     */
    private final HashMap<Step, Long> timings = new HashMap<>();
    // Opaque counters that steer the guard branches below.
    private static int stepG = 1;
    private static int stepH = 0;
    /**
     * Read at start and at close; stored durations are in whatever unit this supplier returns.
     */
    private final Supplier<Long> clock;

    static HashMap timingsOf(TimingRecorder recorder) {
        int counter = stepH;
        int i = counter & 0x73;
        int i1 = -(-(counter ^ 0x73 | i));
        // i2 reduces to stepH + 115; from 0 it is 115, so stepG becomes 115, and stepH then
        // becomes 115 + 105 = 220 % 128 = 92.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        int i3 = i2 % 128;
        stepG = i3;
        int i4 = i2 % 2;
        // Returns the mutable map itself, not the read-only view, so Measurement.close can write
        // into it.
        HashMap<Step, Long> map = recorder.timings;
        int i5 = i3 ^ 0x69;
        int i6 = ((i3 & 0x69 | i5) << 1) - ~-i5 - 1;
        stepH = i6 % 128;
        int i7 = i6 % 2;
        return map;
    }

    static Supplier clockOf(TimingRecorder recorder) {
        int counter = stepH;
        int i = (counter ^ 0x13 | counter & 0x13) << 1;
        int i1 = -(counter & ~0x13 | ~counter & 0x13);
        // i2 is stepH + 19, but stepG is overwritten with stepH + 111 a few lines later.
        int i2 = (i ^ i1) + ((i & i1) << 1);
        stepG = i2 % 128;
        int i3 = i2 % 2;
        Supplier<Long> source = recorder.clock;
        int i4 = counter + 111;
        stepG = i4 % 128;
        int i5 = i4 % 2;
        return source;
    }

    // Records the clock time elapsed for a key between creation and close.
    public final class Measurement implements AutoCloseable {
        private static int stepI;
        private static int stepJ = 1;
        /**
         * The same outer recorder whose clock the constructor reads.
         */
        private TimingRecorder recorder = TimingRecorder.this;
        private final Step key;
        private final long startTime;

        /**
         * The byte argument is not read; this constructor just delegates.
         */
        Measurement(Step key, byte b) {
            this(key);
        }

        private Measurement(Step key) {
            this.key = key;
            // The start time is taken at construction, so whatever runs between start and the
            // measured work is counted too.
            this.startTime = ((Long) TimingRecorder.clockOf(TimingRecorder.this).get()).longValue();
        }

        @Override
        public final void close() {
            int i = stepI + 21;
            stepJ = i % 128;
            int i1 = i % 2;
            // The duration is the clock's current value minus startTime and is stored before the
            // counter check, so it is recorded on every path through close.
            TimingRecorder.timingsOf(this.recorder)
                    .put(this.key,
                    ((Long) TimingRecorder.clockOf(this.recorder).get()).longValue() - this.startTime);
            int i2 = stepI;
            int i3 = (i2 ^ 0x14) + ((i2 & 0x14) << 1);
            // i3 is stepI + 20 and i4 is i3 - 1, because (x | -1) << 1 is -2 and subtracting ~x
            // adds x + 1; with stepI at 0, i4 is 19, odd, and close returns.
            int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
            stepJ = i4 % 128;
            if ((i4 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int guard = 36 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    private TimingRecorder(Supplier<Long> measure) {
        this.clock = measure;
    }

    public static TimingRecorder create() {
        // The constructor is private, so create is the way to get a recorder from outside, and it
        // always supplies ClockSupplier.INSTANCE.
        TimingRecorder recorder = new TimingRecorder(ClockSupplier.INSTANCE);
        int i = stepG;
        int i1 = i & 0x45;
        // i2 is stepG + 69; from the initial 1 it is 70, even, so the recorder is returned.
        int i2 = i1 + (i ^ 0x45 | i1);
        stepH = i2 % 128;
        if ((i2 % 2 != 0 ? 79 : 0) != 79) {
            return recorder;
        }
        try {
            int guard = 83 / 0;
            return recorder;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Measurement start(Step key) {
        // The Measurement takes its start time here, before the counter check.
        Measurement measurement = new Measurement(key, (byte) 0);
        int counter = stepH;
        int i = counter & 0x5b;
        int i1 = (counter ^ 0x5b | i) << 1;
        int i2 = -((counter | 0x5b) & ~i);
        // i3 reduces to stepH + 91, and only an even result returns the measurement directly, e.g.
        // stepH 1 gives 92.
        int i3 = (i1 & i2) + (i2 | i1);
        stepG = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return measurement;
        }
        try {
            int guard = 33 / 0;
            return measurement;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Map<Step, Long> getTimings() {
        int i = stepG;
        int i1 = i & 0x41;
        // i2 is stepG + 65; an even result takes the first branch.
        int i2 = ((i | 0x41) & ~i1) - ~(i1 << 1) - 1;
        stepH = i2 % 128;
        Map unmodifiableMap;
        if ((i2 % 2 != 0 ? 66 : 38) != 66) {
            // The unmodifiable wrapper is a live view, so durations recorded after this call still
            // show through it, while callers cannot put or remove entries.
            unmodifiableMap = Collections.unmodifiableMap(this.timings);
        } else {
            unmodifiableMap = Collections.unmodifiableMap(this.timings);
            try {
                int guard = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return unmodifiableMap;
    }
}
