package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class StringValuesFunction implements Function {

    public static final StringValuesFunction INSTANCE = new StringValuesFunction();

    public StringValuesFunction() {}

    @Override
    public final Object apply(Object value) {
        String text = (String) value;
        return ProtectionBridge.afterEquals(text);
    }
}
