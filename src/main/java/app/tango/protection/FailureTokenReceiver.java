package app.tango.protection;

import com.welrorel.protection.model.Salt;

/**
 * Receiver that hands each failure token to setAnimationMatrix, writing into the builder given at
 * construction.
 */
final class FailureTokenReceiver implements com.welrorel.protection.functional.Receiver {
    private final PayloadBuilder builder;

    public FailureTokenReceiver(PayloadBuilder heading) {
        this.builder = heading;
    }

    @Override
    public final void receive(Object obj) {
        setAnimationMatrix.access$18300(builder, (Salt) obj);
    }
}
