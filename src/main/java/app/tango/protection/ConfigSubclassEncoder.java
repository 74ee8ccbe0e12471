package app.tango.protection;

/**
 * Stateless adapter of ProtectionEncoder: a String (config.isSubclassErrorHandlingOn) to its bytes, through
 * ProtectionEncoder.encodeText. A non-String argument throws ClassCastException.
 */
final class ConfigSubclassEncoder implements com.welrorel.protection.functional.valueOf {
    public static final ConfigSubclassEncoder INSTANCE = new ConfigSubclassEncoder();

    public ConfigSubclassEncoder() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ProtectionEncoder.encodeText((String) obj);
    }
}
