package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (config.appLabel) to its bytes, through
 * ProtectionEncoder.encodeName. A non-String argument throws ClassCastException.
 */
final class AppLabelEncoder implements Function {
    /**
     * A single shared instance serves every caller, because apply reads no fields.
     */
    public static final AppLabelEncoder INSTANCE = new AppLabelEncoder();

    public AppLabelEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.encodeName((String) obj);
    }
}
