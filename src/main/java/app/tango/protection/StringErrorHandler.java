package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class StringErrorHandler implements Function {

    public static final StringErrorHandler INSTANCE = new StringErrorHandler();

    public StringErrorHandler() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionBridge.hasPrefix((String) obj);
    }
}
