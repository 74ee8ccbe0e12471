package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class StringValueFunction implements Function {
    public static final StringValueFunction INSTANCE = new StringValueFunction();

    public StringValueFunction() {}

    @Override
    public final Object apply(Object value) {
        String text = (String) value;
        return ProtectionBridge.parseLongValue(text);
    }
}
