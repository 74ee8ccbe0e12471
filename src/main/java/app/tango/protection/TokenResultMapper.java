package app.tango.protection;

import com.welrorel.protection.functional.Protection;

import java.net.URL;

final class TokenResultMapper implements com.welrorel.protection.functional.valueOf {

    private final Protection protection;

    private final URL url;

    public TokenResultMapper(Protection protection, URL url) {
        this.protection = protection;
        this.url = url;
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        URL url = this.url;
        Protection protection = this.protection;
        return ProtectionBridge.requestVia(protection, url, (com.welrorel.protection.model.blockingGetToken) obj);
    }
}
