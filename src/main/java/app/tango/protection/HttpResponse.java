package app.tango.protection;

import com.welrorel.protection.functional.Optional;

import java.util.List;
import java.util.Map;

/**
 * The answer HttpRequestExecutor read: status code, whether it is a 2xx, headers, the TLS
 * details of an HTTPS connection, and the body (of the error stream when not 2xx).
 */
public final class HttpResponse {
    public final int code;
    public final boolean successful;
    public final Map<String, List<String>> headers;
    public final Optional<TlsInfo> tls;
    public final String body;

    private HttpResponse(int code, boolean successful, Map<String, List<String>> headers,
            Optional<TlsInfo> tls, String body) {
        this.code = code;
        this.successful = successful;
        this.headers = headers;
        this.tls = tls;
        this.body = body;
    }

    public static HttpResponse create(int code, boolean successful, Map<String, List<String>> headers,
            Optional<TlsInfo> tls, String body) {
        return new HttpResponse(code, successful, headers, tls, body);
    }
}
