package app.tango.protection;

/**
 * Stateless adapter of ProtectionEncoder: a String (config.handleToken) to its bytes, through
 * ProtectionEncoder.encodeString. A non-String argument throws ClassCastException.
 */
final class ConfigTokenEncoder implements com.welrorel.protection.functional.valueOf {
    public static final ConfigTokenEncoder INSTANCE = new ConfigTokenEncoder();

    public ConfigTokenEncoder() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ProtectionEncoder.encodeString((String) obj);
    }
}
