package app.tango.protection;

import com.welrorel.protection.functional.Receiver;

final class setClipToOutline implements Receiver {
    private final PayloadBuilder heading;

    public setClipToOutline(PayloadBuilder heading) {
        this.heading = heading;
    }

    @Override
    public final void receive(Object obj) {
        setAnimationMatrix.access$21800(heading, (Encoder) obj);
    }
}
