package app.tango.protection;

/**
 * Stateless adapter of ProtectionEncoder: a String (the elements of a model.removeErrorHandler pair) to its bytes, through
 * ProtectionEncoder.encodeField. A non-String argument throws ClassCastException.
 */
final class PairEncoder implements com.welrorel.protection.functional.valueOf {
    public static final PairEncoder INSTANCE = new PairEncoder();

    public PairEncoder() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ProtectionEncoder.encodeField((String) obj);
    }
}
