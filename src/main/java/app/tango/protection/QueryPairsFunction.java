package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Function adapter over UrlCodec.invokeDecodePairs. The argument must be a String or the cast
 * throws.
 */
final class QueryPairsFunction implements Function {
    public static final QueryPairsFunction INSTANCE = new QueryPairsFunction();

    public QueryPairsFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return UrlCodec.invokeDecodePairs((String) obj);
    }
}
