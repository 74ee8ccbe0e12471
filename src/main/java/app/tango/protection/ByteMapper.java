/*
 * Wraps ProtectionEncoder.bits as a Function so boxed Byte values can be mapped through it.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class ByteMapper implements Function {
    public static final ByteMapper INSTANCE = new ByteMapper();

    public ByteMapper() {
    }

    @Override
    public final Object apply(Object b) {
        // Any argument that is not a Byte throws ClassCastException here.
        return ProtectionEncoder.bits((Byte) b);
    }
}
