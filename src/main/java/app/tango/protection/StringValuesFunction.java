package app.tango.protection;

final class StringValuesFunction implements com.welrorel.protection.functional.valueOf {

    public static final StringValuesFunction INSTANCE = new StringValuesFunction();

    public StringValuesFunction() {}

    @Override
    public final Object getToken(Object value) {
        String text = (String) value;
        return ProtectionBridge.afterEquals(text);
    }
}
