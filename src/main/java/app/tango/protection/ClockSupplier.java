package app.tango.protection;

import android.os.SystemClock;

import com.welrorel.protection.functional.Supplier;

// Milliseconds since boot: a clock that does not jump when the wall clock is set, for measuring spans.
final class ClockSupplier implements Supplier<Long> {
    public static final ClockSupplier INSTANCE = new ClockSupplier();

    @Override
    public Long get() {
        return SystemClock.elapsedRealtime();
    }
}
