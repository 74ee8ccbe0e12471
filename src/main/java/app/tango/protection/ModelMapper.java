package app.tango.protection;

/**
 * Stateless adapter used through the shared INSTANCE. It casts its argument, so any other type
 * throws ClassCastException.
 */
final class ModelMapper implements com.welrorel.protection.functional.valueOf {
    public static final ModelMapper INSTANCE = new ModelMapper();

    public ModelMapper() {
    }

    @Override
    public final Object getToken(Object obj) {
        return ProtectionEncoder.access$18300((com.welrorel.protection.model.access$100) obj);
    }
}
