package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.TextRecord;

final class ModelValueFunction implements Function {
    public static final ModelValueFunction INSTANCE = new ModelValueFunction();

    public ModelValueFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionEncoder.recordBytes((TextRecord) obj);
    }
}
