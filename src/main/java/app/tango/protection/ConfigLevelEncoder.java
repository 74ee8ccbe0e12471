package app.tango.protection;

/**
 * Stateless adapter of ProtectionEncoder: a String (config.lambda$protection$2) to its bytes, through
 * ProtectionEncoder.encodeName. A non-String argument throws ClassCastException.
 */
final class ConfigLevelEncoder implements com.welrorel.protection.functional.valueOf {
    public static final ConfigLevelEncoder INSTANCE = new ConfigLevelEncoder();

    public ConfigLevelEncoder() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ProtectionEncoder.encodeName((String) obj);
    }
}
