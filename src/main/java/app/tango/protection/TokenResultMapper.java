package app.tango.protection;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.TextForm;

import java.net.URL;

final class TokenResultMapper implements Function {

    private final BiFunction protection;

    private final URL url;

    public TokenResultMapper(BiFunction protection, URL url) {
        this.protection = protection;
        this.url = url;
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        URL url = this.url;
        BiFunction protection = this.protection;
        return ProtectionBridge.requestVia(protection, url, (TextForm) obj);
    }
}
