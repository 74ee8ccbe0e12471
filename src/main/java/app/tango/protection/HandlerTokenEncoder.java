package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (handler.blockingGetToken) to its bytes, through
 * ProtectionEncoder.encodeValue. A non-String argument throws ClassCastException.
 */
final class HandlerTokenEncoder implements Function {
    public static final HandlerTokenEncoder INSTANCE = new HandlerTokenEncoder();

    public HandlerTokenEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.encodeValue((String) obj);
    }
}
