package app.tango.protection;

/**
 * Stateless adapter of ProtectionEncoder: a String (handler.blockingGetToken) to its bytes, through
 * ProtectionEncoder.encodeValue. A non-String argument throws ClassCastException.
 */
final class HandlerTokenEncoder implements com.welrorel.protection.functional.valueOf {
    public static final HandlerTokenEncoder INSTANCE = new HandlerTokenEncoder();

    public HandlerTokenEncoder() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ProtectionEncoder.encodeValue((String) obj);
    }
}
