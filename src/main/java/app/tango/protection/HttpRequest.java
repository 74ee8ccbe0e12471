package app.tango.protection;

import com.welrorel.protection.functional.Optional;

import java.net.URL;
import java.util.Map;

/**
 * An HTTP request for HttpRequestExecutor: a GET without a body or a POST with a text body.
 */
public final class HttpRequest {
    public enum Method {
        GET,
        POST
    }

    public final URL url;
    public final Method method;
    public final Map<String, String> headers;
    public final Optional<String> body;

    private HttpRequest(URL url, Method method, Map<String, String> headers, Optional<String> body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public static HttpRequest of(URL url, Map<String, String> headers) {
        return new HttpRequest(url, Method.GET, headers, Optional.empty());
    }

    public static HttpRequest withBody(URL url, Map<String, String> headers, String body) {
        return new HttpRequest(url, Method.POST, headers, Optional.of(body));
    }
}
