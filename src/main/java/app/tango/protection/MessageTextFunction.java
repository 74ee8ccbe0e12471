package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.TokenMessage;

final class MessageTextFunction implements Function {

    public static final MessageTextFunction INSTANCE = new MessageTextFunction();

    public MessageTextFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionBridge.messageTextOf((TokenMessage) obj);
    }
}
