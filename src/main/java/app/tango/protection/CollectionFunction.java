package app.tango.protection;

import java.util.Collection;

final class CollectionFunction implements com.welrorel.protection.functional.valueOf {
    public static final CollectionFunction INSTANCE = new CollectionFunction();

    public CollectionFunction() {
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        return ProtectionEncoder.access$34400((Collection) obj);
    }
}
