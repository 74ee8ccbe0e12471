package app.tango.protection;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

final class UriConverter implements com.welrorel.protection.functional.ThrowingFunction<URL, URI, URISyntaxException> {
    static final UriConverter INSTANCE = new UriConverter();

    @Override
    public URI apply(URL url) throws URISyntaxException {
        // Throws URISyntaxException when the URL text is not a valid URI, for example one holding
        // an unescaped space.
        return url.toURI();
    }
}
