package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.TokenMessage;

final class ErrorMapFunction implements Function {

    public static final ErrorMapFunction INSTANCE = new ErrorMapFunction();

    public ErrorMapFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionBridge.urlFrom((TokenMessage) obj);
    }
}
