package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.AccountGroup;

final class HandlerModelFunction implements Function {
    public static final HandlerModelFunction INSTANCE = new HandlerModelFunction();

    public HandlerModelFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionEncoder.accountGroupBytes((AccountGroup) obj);
    }
}
