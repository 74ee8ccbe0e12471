package app.tango.protection;

/**
 * Stateless adapter of ProtectionEncoder: a String (config.removeErrorHandler) to its bytes, through
 * ProtectionEncoder.encodeKey. A non-String argument throws ClassCastException.
 */
final class ConfigRemoveEncoder implements com.welrorel.protection.functional.valueOf {
    public static final ConfigRemoveEncoder INSTANCE = new ConfigRemoveEncoder();

    public ConfigRemoveEncoder() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ProtectionEncoder.encodeKey((String) obj);
    }
}
