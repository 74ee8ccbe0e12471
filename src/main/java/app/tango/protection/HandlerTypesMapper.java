package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter that passes an Iterable to ConfigBuilder.access$18300.
 */
final class HandlerTypesMapper implements Function {
    public static final HandlerTypesMapper INSTANCE = new HandlerTypesMapper();

    public HandlerTypesMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigBuilder.access$18300((Iterable) obj);
    }
}
