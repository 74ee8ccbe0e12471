package app.tango.protection;

final class StringErrorHandler implements com.welrorel.protection.functional.valueOf {

    public static final StringErrorHandler INSTANCE = new StringErrorHandler();

    public StringErrorHandler() {
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        return ProtectionBridge.hasPrefix((String) obj);
    }
}
