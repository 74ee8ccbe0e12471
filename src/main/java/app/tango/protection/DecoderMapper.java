package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class DecoderMapper implements Function {
    public static final DecoderMapper INSTANCE = new DecoderMapper();

    public DecoderMapper() {
    }

    @Override
    public final Object apply(Object config) {
        return ProtectionBridge.decoderFor((Config) config);
    }
}
