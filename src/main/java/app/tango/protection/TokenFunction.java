/*
 * Adapts ProtectionBridge.wrapResult to the Function interface; apply casts its argument to
 * Expiring, so any other type throws ClassCastException.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Expiring;

final class TokenFunction implements Function {
    public static final TokenFunction INSTANCE = new TokenFunction();

    public TokenFunction() {
    }

    @Override
    public final Object apply(Object value) {
        return ProtectionBridge.wrapResult((Expiring) value);
    }
}
