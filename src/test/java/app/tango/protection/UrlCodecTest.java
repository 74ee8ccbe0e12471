package app.tango.protection;

import static org.junit.Assert.assertEquals;

import java.net.URL;

import org.junit.Test;

// UrlCodec.appendPath on a URL without a path.
public class UrlCodecTest {
    @Test
    public void appendPathGivesDefaultPathToUrlWithoutPath() throws Exception {
        // User info and fragment are dropped, the query is kept, and the path is added after the
        // port.
        assertEquals(new URL("https://example.com:8443/v1/token?a=1&b=2"),
                UrlCodec.appendPath(new URL("https://user@example.com:8443?a=1&b=2#top"), "v1/token"));
    }
}
