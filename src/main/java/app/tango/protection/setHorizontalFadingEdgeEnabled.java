package app.tango.protection;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.TokenMessage;

final class setHorizontalFadingEdgeEnabled implements Receiver {
    private final PayloadBuilder heading;

    public setHorizontalFadingEdgeEnabled(PayloadBuilder heading) {
        this.heading = heading;
    }

    @Override
    public final void receive(Object obj) {
        ValuesEncoder.forwardMapToken(heading, (TokenMessage) obj);
    }
}
