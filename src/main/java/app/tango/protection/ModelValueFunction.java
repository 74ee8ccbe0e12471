package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class ModelValueFunction implements Function {
    public static final ModelValueFunction INSTANCE = new ModelValueFunction();

    public ModelValueFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionEncoder.access$40300((com.welrorel.protection.model.valueOf) obj);
    }
}
