package app.tango.protection;

import com.welrorel.protection.model.Token;

final class EvidenceValuesReceiver implements com.welrorel.protection.functional.Receiver {
    private final PayloadBuilder builder;

    public EvidenceValuesReceiver(PayloadBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void receive(Object obj) {
        EvidencePayloads.forwardToken(this.builder, (Token) obj);
    }
}
