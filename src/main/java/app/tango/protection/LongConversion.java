/*
 * Adapts ProtectionEncoder.longBytes to the Function interface: apply casts its input to Long and
 * returns the encoded bytes. The shared INSTANCE can serve every caller.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class LongConversion implements Function {
    public static final LongConversion INSTANCE = new LongConversion();

    public LongConversion() {
    }

    @Override
    public final Object apply(Object input) {
        return ProtectionEncoder.longBytes((Long) input);
    }
}
