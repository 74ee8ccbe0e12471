package app.tango.protection;

final class ModelValueFunction implements com.welrorel.protection.functional.valueOf {
    public static final ModelValueFunction INSTANCE = new ModelValueFunction();

    public ModelValueFunction() {
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        return ProtectionEncoder.access$40300((com.welrorel.protection.model.valueOf) obj);
    }
}
