package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter, so the shared INSTANCE can be reused; it passes its input to
 * ConfigBuilder.idText.
 */
final class ModelConverterFunction implements Function {
    public static final ModelConverterFunction INSTANCE = new ModelConverterFunction();

    public ModelConverterFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigBuilder.idText((com.welrorel.protection.model.ChallengeId) obj);
    }
}
