package app.tango.protection;

import com.welrorel.protection.functional.Function;

import java.util.concurrent.TimeUnit;

// Converts an amount of the given unit to milliseconds.
final class UnitConverter implements Function<Long, Long> {
    private final TimeUnit unit;

    UnitConverter(TimeUnit unit) {
        this.unit = unit;
    }

    @Override
    public Long apply(Long amount) {
        // toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing. A null
        // amount throws when it is unboxed.
        return unit.toMillis(amount);
    }
}
