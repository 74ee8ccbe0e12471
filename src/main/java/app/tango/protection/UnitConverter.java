package app.tango.protection;

import java.util.concurrent.TimeUnit;

// Converts an amount of the given unit to milliseconds.
final class UnitConverter implements com.welrorel.protection.functional.valueOf<Long, Long> {
    private final TimeUnit unit;

    UnitConverter(TimeUnit unit) {
        this.unit = unit;
    }

    @Override
    public Long getToken(Long amount) {
        return unit.toMillis(amount);
    }
}
