package app.tango.protection;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.createDefaultErrorHandlerMap;

final class setHorizontalFadingEdgeEnabled implements Receiver {
    private final PayloadBuilder heading;

    public setHorizontalFadingEdgeEnabled(PayloadBuilder heading) {
        this.heading = heading;
    }

    @Override
    public final void receive(Object obj) {
        ValuesEncoder.forwardMapToken(heading, (createDefaultErrorHandlerMap) obj);
    }
}
