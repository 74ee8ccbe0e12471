package app.tango.protection;

final class EvidenceValuesReceiver implements com.welrorel.protection.functional.Receiver {
    private final PayloadBuilder builder;

    public EvidenceValuesReceiver(PayloadBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void receive(Object obj) {
        EvidencePayloads.receiveValues(this.builder, (com.welrorel.protection.model.values) obj);
    }
}
