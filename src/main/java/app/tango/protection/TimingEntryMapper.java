package app.tango.protection;

import com.welrorel.protection.functional.Function;

import java.util.Map;

/**
 * Stateless; each argument must be a Map.Entry or apply throws ClassCastException.
 */
final class TimingEntryMapper implements Function {
    public static final TimingEntryMapper INSTANCE = new TimingEntryMapper();

    public TimingEntryMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return TimingPayloads.toEntry((Map.Entry) obj);
    }
}
