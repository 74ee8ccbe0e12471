package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter that passes an Iterable to ConfigBuilder.idTextsOf.
 */
final class IdTextsMapper implements Function {
    public static final IdTextsMapper INSTANCE = new IdTextsMapper();

    public IdTextsMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigBuilder.idTextsOf((Iterable) obj);
    }
}
