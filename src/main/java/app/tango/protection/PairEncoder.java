package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (the elements of a model.AccountGroup pair) to its bytes, through
 * ProtectionEncoder.encodeField. A non-String argument throws ClassCastException.
 */
final class PairEncoder implements Function {
    /**
     * Shared instance: the class has no fields, so one object can serve every caller.
     */
    public static final PairEncoder INSTANCE = new PairEncoder();

    public PairEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        // Only the cast can fail here.
        return ProtectionEncoder.encodeField((String) obj);
    }
}
