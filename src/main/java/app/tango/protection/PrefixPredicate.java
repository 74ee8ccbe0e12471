package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class PrefixPredicate implements Function {

    public static final PrefixPredicate INSTANCE = new PrefixPredicate();

    public PrefixPredicate() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        // A non-String throws ClassCastException; successBody uses this to pick a header value.
        return ProtectionBridge.hasPrefix((String) obj);
    }
}
