package app.tango.protection;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.TokenMessage;

final class MessagePutReceiver implements Receiver {
    private final PayloadBuilder builder;

    public MessagePutReceiver(PayloadBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void receive(Object obj) {
        TokenEncoder.forwardMessage(builder, (TokenMessage) obj);
    }
}
