package app.tango.protection;

import com.welrorel.protection.functional.removeErrorHandler;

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
    public final removeErrorHandler<String> body;

    private HttpRequest(URL url, Method method, Map<String, String> headers, removeErrorHandler<String> body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public static HttpRequest of(URL url, Map<String, String> headers) {
        return new HttpRequest(url, Method.GET, headers, removeErrorHandler.ErrorHandler());
    }

    public static HttpRequest withBody(URL url, Map<String, String> headers, String body) {
        return new HttpRequest(url, Method.POST, headers, removeErrorHandler.BuildConfig(body));
    }
}
