package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class EncoderMapper implements Function {
    public static final EncoderMapper INSTANCE = new EncoderMapper();

    public EncoderMapper() {
    }

    @Override
    public final Object apply(Object config) {
        return ProtectionBridge.encoderFor((Config) config);
    }
}
