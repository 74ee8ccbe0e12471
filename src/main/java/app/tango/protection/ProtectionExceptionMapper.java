package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Adapts ProtectionBridge.wrapException to Function. An argument that is not a ProtectionException
 * throws ClassCastException.
 */
final class ProtectionExceptionMapper implements Function {

    public static final ProtectionExceptionMapper INSTANCE = new ProtectionExceptionMapper();

    public ProtectionExceptionMapper() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionBridge.wrapException((com.welrorel.protection.model.ProtectionException) obj);
    }
}
