package app.tango.protection;

/**
 * Stateless adapter of ProtectionEncoder: a String (the elements of encodeIterable's iterable) to its bytes, through
 * ProtectionEncoder.encodeLabel. A non-String argument throws ClassCastException.
 */
final class IterableEncoder implements com.welrorel.protection.functional.valueOf {
    public static final IterableEncoder INSTANCE = new IterableEncoder();

    public IterableEncoder() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ProtectionEncoder.encodeLabel((String) obj);
    }
}
