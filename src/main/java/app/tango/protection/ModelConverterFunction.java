package app.tango.protection;

/**
 * Stateless adapter, so the shared INSTANCE can be reused; it passes its input to
 * ModelConverter.convert.
 */
final class ModelConverterFunction implements com.welrorel.protection.functional.valueOf {
    public static final ModelConverterFunction INSTANCE = new ModelConverterFunction();

    public ModelConverterFunction() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ModelConverter.convert((com.welrorel.protection.model.access$100) obj);
    }
}
