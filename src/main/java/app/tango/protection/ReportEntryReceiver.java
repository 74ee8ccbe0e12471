package app.tango.protection;

/**
 * Receiver that forwards each Decoder to setAnimationMatrix.access$16900 using the held builder.
 */
final class ReportEntryReceiver implements com.welrorel.protection.functional.Receiver {
    private final PayloadBuilder builder;

    public ReportEntryReceiver(PayloadBuilder heading) {
        this.builder = heading;
    }

    @Override
    public final void receive(Object obj) {
        setAnimationMatrix.access$16900(builder, (Decoder) obj);
    }
}
