package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (config.cipherSuite) to its bytes, through
 * ProtectionEncoder.encodeText. A non-String argument throws ClassCastException.
 */
final class CipherSuiteEncoder implements Function {
    /**
     * One shared instance is enough, because apply holds no state between calls.
     */
    public static final CipherSuiteEncoder INSTANCE = new CipherSuiteEncoder();

    public CipherSuiteEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.encodeText((String) obj);
    }
}
