package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (the elements of encodeIterable's iterable) to its bytes, through
 * ProtectionEncoder.encodeLabel. A non-String argument throws ClassCastException.
 */
final class IterableEncoder implements Function {
    public static final IterableEncoder INSTANCE = new IterableEncoder();

    public IterableEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.encodeLabel((String) obj);
    }
}
