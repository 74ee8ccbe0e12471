package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (config.sourcePath) to its bytes, through
 * ProtectionEncoder.encodeKey. A non-String argument throws ClassCastException.
 */
final class SourcePathEncoder implements Function {
    /**
     * apply reads no fields, so this one instance can serve every caller.
     */
    public static final SourcePathEncoder INSTANCE = new SourcePathEncoder();

    public SourcePathEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.encodeKey((String) obj);
    }
}
