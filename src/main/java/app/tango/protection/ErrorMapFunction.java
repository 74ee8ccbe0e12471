package app.tango.protection;

final class ErrorMapFunction implements com.welrorel.protection.functional.valueOf {

    public static final ErrorMapFunction INSTANCE = new ErrorMapFunction();

    public ErrorMapFunction() {
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        return ProtectionBridge.urlFrom((com.welrorel.protection.model.createDefaultErrorHandlerMap) obj);
    }
}
