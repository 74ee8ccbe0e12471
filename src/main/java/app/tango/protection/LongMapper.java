package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter that forwards a Long to a shared conversion. A non-Long argument throws
 * ClassCastException.
 */
final class LongMapper implements Function {
    public static final LongMapper INSTANCE = new LongMapper();

    public LongMapper() {
    }

    @Override
    public final Object apply(Object l) {
        return ProtectionEncoder.longValueBytes((Long) l);
    }
}
