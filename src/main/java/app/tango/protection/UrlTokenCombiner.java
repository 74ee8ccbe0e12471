/*
 * Adapts ProtectionBridge.requestWithToken to BiFunction: a URL and an encoded TextForm yield a
 * submission request, and create hands its shared INSTANCE to build.
 */
package app.tango.protection;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.model.TextForm;

import java.net.URL;

final class UrlTokenCombiner implements BiFunction {
    public static final UrlTokenCombiner INSTANCE = new UrlTokenCombiner();

    public UrlTokenCombiner() {
    }

    @Override
    public final Object apply(Object url, Object token) {
        return ProtectionBridge.requestWithToken((URL) url, (TextForm) token);
    }
}
