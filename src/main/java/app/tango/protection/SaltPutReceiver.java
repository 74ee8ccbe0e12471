package app.tango.protection;

import com.welrorel.protection.model.Salt;

/**
 * Receiver that hands each salt to SubmissionPayloads, writing into the builder given at
 * construction.
 */
final class SaltPutReceiver implements com.welrorel.protection.functional.Receiver {
    private final PayloadBuilder builder;

    public SaltPutReceiver(PayloadBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void receive(Object obj) {
        // Every salt goes into the one builder given at construction. A non-Salt argument throws
        // ClassCastException.
        SubmissionPayloads.addSalt(builder, (Salt) obj);
    }
}
