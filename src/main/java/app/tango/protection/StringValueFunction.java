/*
 * Adapts ProtectionBridge.parseLongValue to the Function interface, casting each argument to
 * String; one shared INSTANCE serves all callers.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class StringValueFunction implements Function {
    public static final StringValueFunction INSTANCE = new StringValueFunction();

    public StringValueFunction() {}

    @Override
    public final Object apply(Object value) {
        return ProtectionBridge.parseLongValue((String) value);
    }
}
