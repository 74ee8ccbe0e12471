package app.tango.protection;

final class StringValueFunction implements com.welrorel.protection.functional.valueOf {
    public static final StringValueFunction INSTANCE = new StringValueFunction();

    public StringValueFunction() {}

    @Override
    public final Object getToken(Object value) {
        String text = (String) value;
        return ProtectionBridge.parseLongValue(text);
    }
}
