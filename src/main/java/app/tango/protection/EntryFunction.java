package app.tango.protection;

import com.welrorel.protection.functional.Function;

import java.util.Map;

final class EntryFunction implements Function {
    public static final EntryFunction INSTANCE = new EntryFunction();

    public EntryFunction() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return UrlCodec.invokeEncodeEntry((Map.Entry) obj);
    }
}
