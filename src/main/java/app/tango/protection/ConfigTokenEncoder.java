package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (config.androidId) to its bytes, through
 * ProtectionEncoder.encodeString. A non-String argument throws ClassCastException.
 */
final class ConfigTokenEncoder implements Function {
    public static final ConfigTokenEncoder INSTANCE = new ConfigTokenEncoder();

    public ConfigTokenEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.encodeString((String) obj);
    }
}
