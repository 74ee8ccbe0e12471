package app.tango.protection;

final class HandlerModelFunction implements com.welrorel.protection.functional.valueOf {
    public static final HandlerModelFunction INSTANCE = new HandlerModelFunction();

    public HandlerModelFunction() {
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        return ProtectionEncoder.access$21800((com.welrorel.protection.model.removeErrorHandler) obj);
    }
}
