package app.tango.protection;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.TextForm;

import java.net.URL;

/**
 * Adapts a request function and one fixed URL into a Function of a TextForm.
 */
final class TokenResultMapper implements Function {

    private final BiFunction tokenRequest;

    private final URL url;

    public TokenResultMapper(BiFunction tokenRequest, URL url) {
        this.tokenRequest = tokenRequest;
        this.url = url;
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        // The argument must be a TextForm, or the cast throws ClassCastException.
        return ProtectionBridge.requestVia(this.tokenRequest, this.url, (TextForm) obj);
    }
}
