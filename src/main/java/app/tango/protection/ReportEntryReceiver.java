package app.tango.protection;

/**
 * Receiver that forwards each ReportEntry to ReportWriter.writeEntry using the held builder.
 */
final class ReportEntryReceiver implements com.welrorel.protection.functional.Receiver {
    private final PayloadBuilder builder;

    public ReportEntryReceiver(PayloadBuilder heading) {
        this.builder = heading;
    }

    @Override
    public final void BuildConfig(Object obj) {
        ReportWriter.writeEntry(builder, (ReportEntry) obj);
    }
}
