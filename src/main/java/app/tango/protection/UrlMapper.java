package app.tango.protection;

import java.net.URL;

final class UrlMapper implements com.welrorel.protection.functional.valueOf {
    public static final UrlMapper INSTANCE = new UrlMapper();

    public UrlMapper() {
    }

    @Override
    public final Object getToken(Object url) {
        return ProtectionBridge.requestFor((URL) url);
    }
}
