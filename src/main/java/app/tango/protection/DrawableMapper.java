package app.tango.protection;

final class DrawableMapper implements com.welrorel.protection.functional.valueOf {
    public static final DrawableMapper INSTANCE = new DrawableMapper();

    public DrawableMapper() {
    }

    @Override
    public final Object getToken(Object config) {
        return ProtectionBridge.encoderFor((Config) config);
    }
}
