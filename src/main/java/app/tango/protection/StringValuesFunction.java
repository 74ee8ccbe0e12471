/*
 * Adapts ProtectionBridge.afterEquals to the Function interface; a non-String argument fails the
 * cast with a ClassCastException.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class StringValuesFunction implements Function {

    public static final StringValuesFunction INSTANCE = new StringValuesFunction();

    public StringValuesFunction() {}

    @Override
    public final Object apply(Object value) {
        return ProtectionBridge.afterEquals((String) value);
    }
}
