package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (config.androidId) to its bytes, through
 * ProtectionEncoder.encodeString. A non-String argument throws ClassCastException.
 */
final class AndroidIdEncoder implements Function {
    /**
     * One shared instance is enough, since apply keeps no state between calls.
     */
    public static final AndroidIdEncoder INSTANCE = new AndroidIdEncoder();

    public AndroidIdEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.encodeString((String) obj);
    }
}
