package app.tango.protection;

import com.welrorel.protection.functional.Receiver;

final class EncoderPutReceiver implements Receiver {
    private final PayloadBuilder builder;

    public EncoderPutReceiver(PayloadBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void receive(Object obj) {
        SubmissionPayloads.addEncoder(builder, (Encoder) obj);
    }
}
