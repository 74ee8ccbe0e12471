package app.tango.protection;

/**
 * Stateless adapter that casts its input to String and applies UrlCodec.invokeParsePair.
 */
final class StringConverterFunction implements com.welrorel.protection.functional.valueOf {
    public static final StringConverterFunction INSTANCE = new StringConverterFunction();

    public StringConverterFunction() {
    }

    @Override
    public final Object getToken(Object obj) {
        return UrlCodec.invokeParsePair((String) obj);
    }
}
