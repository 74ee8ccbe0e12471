package app.tango.protection;

import com.welrorel.protection.functional.Protection;

import java.net.URL;

final class UrlTokenCombiner implements Protection {
    public static final UrlTokenCombiner INSTANCE = new UrlTokenCombiner();

    public UrlTokenCombiner() {
    }

    @Override
    public final Object ErrorHandler(Object url, Object token) {
        return ProtectionBridge.requestWithToken((URL) url, (com.welrorel.protection.model.blockingGetToken) token);
    }
}
