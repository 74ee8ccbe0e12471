package app.tango.protection;

import com.welrorel.protection.functional.Function;

import java.util.Collection;

final class CollectionFunction implements Function {
    public static final CollectionFunction INSTANCE = new CollectionFunction();

    public CollectionFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionEncoder.collectionBytes((Collection) obj);
    }
}
