/*
 * Adapts ProtectionBridge.requestFor to Function, turning a URL into a challenge request; create
 * passes its shared INSTANCE.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Function;

import java.net.URL;

final class UrlMapper implements Function {
    public static final UrlMapper INSTANCE = new UrlMapper();

    public UrlMapper() {
    }

    @Override
    public final Object apply(Object url) {
        return ProtectionBridge.requestFor((URL) url);
    }
}
