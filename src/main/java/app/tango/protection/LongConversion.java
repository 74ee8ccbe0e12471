package app.tango.protection;

final class LongConversion implements com.welrorel.protection.functional.valueOf {
    public static final LongConversion INSTANCE = new LongConversion();

    public LongConversion() {
    }

    @Override
    public final Object getToken(Object input) {
        return ProtectionEncoder.access$30800((Long) input);
    }
}
