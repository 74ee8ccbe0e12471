package app.tango.protection;

import java.util.Map;

final class EntryFunction implements com.welrorel.protection.functional.valueOf {
    public static final EntryFunction INSTANCE = new EntryFunction();

    public EntryFunction() {
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        return UrlCodec.invokeEncodeEntry((Map.Entry) obj);
    }
}
