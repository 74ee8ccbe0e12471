package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class ErrorMapFunction implements Function {

    public static final ErrorMapFunction INSTANCE = new ErrorMapFunction();

    public ErrorMapFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionBridge.urlFrom((com.welrorel.protection.model.createDefaultErrorHandlerMap) obj);
    }
}
