package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter, so the shared INSTANCE can be reused; it passes its input to
 * ConfigBuilder.idText.
 */
final class IdTextFunction implements Function {
    public static final IdTextFunction INSTANCE = new IdTextFunction();

    public IdTextFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigBuilder.idText((com.welrorel.protection.model.ChallengeId) obj);
    }
}
