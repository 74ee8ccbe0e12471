package app.tango.protection;

/**
 * Receiver that forwards each Decoder to SubmissionPayloads.addDecoder using the held builder.
 */
final class DecoderPutReceiver implements com.welrorel.protection.functional.Receiver {
    private final PayloadBuilder builder;

    public DecoderPutReceiver(PayloadBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void receive(Object obj) {
        SubmissionPayloads.addDecoder(builder, (Decoder) obj);
    }
}
