package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class ListenerMapper implements Function {
    public static final ListenerMapper INSTANCE = new ListenerMapper();

    public ListenerMapper() {
    }

    @Override
    public final Object apply(Object config) {
        return ProtectionBridge.decoderFor((Config) config);
    }
}
