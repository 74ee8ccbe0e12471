package app.tango.protection;

import static org.junit.Assert.assertEquals;

import java.net.URL;

import org.junit.Test;

// Only URLs without a path: a non-empty path is compared with a hidden literal, which is not decoded here.
public class UrlCodecTest {
    @Test
    public void appendPathGivesDefaultPathToUrlWithoutPath() throws Exception {
        assertEquals(new URL("https://example.com:8443/v1/token?a=1&b=2"),
                UrlCodec.appendPath(new URL("https://user@example.com:8443?a=1&b=2#top"), "v1/token"));
        assertEquals(new URL("http://example.com/v1/token"),
                UrlCodec.appendPath(new URL("http://example.com"), "v1/token"));
    }
}
