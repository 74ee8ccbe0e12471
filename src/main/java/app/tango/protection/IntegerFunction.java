package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class IntegerFunction implements Function {
    public static final IntegerFunction INSTANCE = new IntegerFunction();

    public IntegerFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionEncoder.integerBytes((Integer) obj);
    }
}
