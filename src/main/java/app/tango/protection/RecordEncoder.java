package app.tango.protection;

/**
 * Stateless adapter of ProtectionEncoder: a String (the fields of a model.valueOf record) to its bytes, through
 * ProtectionEncoder.encodeEntry. A non-String argument throws ClassCastException.
 */
final class RecordEncoder implements com.welrorel.protection.functional.valueOf {
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    public RecordEncoder() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ProtectionEncoder.encodeEntry((String) obj);
    }
}
