package app.tango.protection;

final class ProtectionExceptionMapper implements com.welrorel.protection.functional.valueOf {

    public static final ProtectionExceptionMapper INSTANCE = new ProtectionExceptionMapper();

    public ProtectionExceptionMapper() {
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        return ProtectionBridge.wrapException((com.welrorel.protection.model.ProtectionException) obj);
    }
}
