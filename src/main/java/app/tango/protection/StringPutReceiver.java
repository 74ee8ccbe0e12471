package app.tango.protection;

/**
 * Receiver that writes each String into the held builder through TlsPayloads.addFieldTo.
 */
final class StringPutReceiver implements com.welrorel.protection.functional.Receiver {
    /**
     * Entries go into this builder; addFieldTo picks the field name and the receiver supplies only
     * the value.
     */
    private final PayloadBuilder builder;

    public StringPutReceiver(PayloadBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void receive(Object obj) {
        TlsPayloads.addFieldTo(builder, (String) obj);
    }
}
