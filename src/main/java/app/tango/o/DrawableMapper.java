package app.tango.o;

final class DrawableMapper implements com.welrorel.protection.functional.valueOf {
    public static final DrawableMapper INSTANCE = new DrawableMapper();

    public DrawableMapper() {
    }

    @Override
    public final Object getToken(Object config) {
        return ProtectionBridge.encoderFor((Config) config);
    }
}
