package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class DrawableMapper implements Function {
    public static final DrawableMapper INSTANCE = new DrawableMapper();

    public DrawableMapper() {
    }

    @Override
    public final Object apply(Object config) {
        return ProtectionBridge.encoderFor((Config) config);
    }
}
