package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class IterableFunction implements Function {
    public static final IterableFunction INSTANCE = new IterableFunction();

    public IterableFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionEncoder.iterableBytes((Iterable) obj);
    }
}
