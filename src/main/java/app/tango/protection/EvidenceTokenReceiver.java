package app.tango.protection;

import com.welrorel.protection.model.Token;

final class EvidenceTokenReceiver implements com.welrorel.protection.functional.Receiver {
    private final PayloadBuilder builder;

    public EvidenceTokenReceiver(PayloadBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void receive(Object obj) {
        EvidencePayloads.forwardToken(this.builder, (Token) obj);
    }
}
