package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (the fields of a model.TextRecord record) to its bytes, through
 * ProtectionEncoder.encodeEntry. A non-String argument throws ClassCastException.
 */
final class RecordEncoder implements Function {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    public RecordEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.encodeEntry((String) obj);
    }
}
