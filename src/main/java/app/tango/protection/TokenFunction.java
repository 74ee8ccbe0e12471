package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6;

final class TokenFunction implements Function {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final TokenFunction INSTANCE = new TokenFunction();

    public TokenFunction() {
    }

    @Override
    public final Object apply(Object systemDecrypt) {
        // Throws ClassCastException if the argument is of any other type.
        lambda$createDefaultErrorHandlerMap$6 system = (lambda$createDefaultErrorHandlerMap$6) systemDecrypt;
        return ProtectionBridge.wrapResult(system);
    }
}
