package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter, so the shared INSTANCE can be reused; it passes its input to
 * ConfigBuilder.access$16900.
 */
final class ModelConverterFunction implements Function {
    public static final ModelConverterFunction INSTANCE = new ModelConverterFunction();

    public ModelConverterFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigBuilder.access$16900((com.welrorel.protection.model.ChallengeId) obj);
    }
}
