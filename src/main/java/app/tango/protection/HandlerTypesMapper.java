package app.tango.protection;

/**
 * Stateless adapter that passes an Iterable to ConfigBuilder.access$18300.
 */
final class HandlerTypesMapper implements com.welrorel.protection.functional.valueOf {
    public static final HandlerTypesMapper INSTANCE = new HandlerTypesMapper();

    public HandlerTypesMapper() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ConfigBuilder.access$18300((Iterable) obj);
    }
}
