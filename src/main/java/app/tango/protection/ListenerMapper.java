package app.tango.protection;

final class ListenerMapper implements com.welrorel.protection.functional.valueOf {
    public static final ListenerMapper INSTANCE = new ListenerMapper();

    public ListenerMapper() {
    }

    @Override
    public final Object getToken(Object config) {
        return ProtectionBridge.decoderFor((Config) config);
    }
}
