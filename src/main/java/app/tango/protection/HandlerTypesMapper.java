package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter that passes an Iterable to ConfigBuilder.idTextsOf.
 */
final class HandlerTypesMapper implements Function {
    public static final HandlerTypesMapper INSTANCE = new HandlerTypesMapper();

    public HandlerTypesMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigBuilder.idTextsOf((Iterable) obj);
    }
}
