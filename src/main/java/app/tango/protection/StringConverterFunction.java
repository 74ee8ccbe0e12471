package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter that casts its input to String and applies UrlCodec.invokeParsePair.
 */
final class StringConverterFunction implements Function {
    /**
     * apply reads no fields, so this single instance can be shared by all callers.
     */
    public static final StringConverterFunction INSTANCE = new StringConverterFunction();

    public StringConverterFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return UrlCodec.invokeParsePair((String) obj);
    }
}
