package app.tango.protection;

import android.os.SystemClock;

// Milliseconds since boot: a clock that does not jump when the wall clock is set, for measuring spans.
final class ClockSupplier implements com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> {
    public static final ClockSupplier INSTANCE = new ClockSupplier();

    @Override
    public Long protection() {
        return SystemClock.elapsedRealtime();
    }
}
