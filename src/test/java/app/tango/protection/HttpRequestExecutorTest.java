package app.tango.protection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The executor's request path touches no android.* class at run time, so no Robolectric runner.
public class HttpRequestExecutorTest {
    private HttpServer server;
    /**
     * These fields are volatile because they are set on the server's handler thread and read on
     * the test thread.
     */
    private volatile String method;
    private volatile String header;
    private volatile byte[] received;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void stopServer() {
        // Stopping with no delay frees the port before the next test.
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        header = exchange.getRequestHeaders().getFirst("X-Sent");
        try (InputStream in = exchange.getRequestBody()) {
            // The whole body is read before answering, so a POST is fully received first.
            received = in.readAllBytes();
        }
        boolean missing = exchange.getRequestURI().getPath().equals("/missing");
        // The é checks that non-ASCII text round-trips through TextEncoding.CHARSET.
        byte[] reply = (missing ? "no such thing" : "hello é").getBytes(TextEncoding.CHARSET);
        exchange.getResponseHeaders().add("Reply", "yes");
        // The length is given up front, so the reply is sent with a fixed length.
        exchange.sendResponseHeaders(missing ? 404 : 200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private HttpResponse execute(HttpRequest request) throws IOException {
        return HttpRequestExecutor.getInstance().apply(request);
    }

    private URL url(String path) throws IOException {
        return new URL("http", "127.0.0.1", server.getAddress().getPort(), path);
    }

    @Test
    public void getSendsHeadersAndReadsAnswer() throws IOException {
        HttpResponse response = execute(HttpRequest.of(url("/ok"), Collections.singletonMap("X-Sent", "a b")));

        assertEquals("GET", method);
        assertEquals("a b", header);
        // A GET sends no body.
        assertEquals(0, received.length);
        assertEquals(200, response.code);
        assertTrue(response.successful);
        assertEquals("hello é", response.body);
        assertEquals(Collections.singletonList("yes"), response.headers.get("Reply"));
        // Plain http carries no TLS details.
        assertFalse(response.tls.isPresent());
    }

    @Test
    public void postSendsBody() throws IOException {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Sent", "b");
        headers.put("Content-Type", "text/plain; charset=utf-8");
        HttpResponse response = execute(HttpRequest.withBody(url("/ok"), headers, "{\"k\":\"é\"}"));

        assertEquals("POST", method);
        assertEquals("b", header);
        // The body must arrive as the exact UTF-8 bytes, é included.
        assertArrayEquals("{\"k\":\"é\"}".getBytes(TextEncoding.CHARSET), received);
        assertTrue(response.successful);
    }

    @Test
    public void errorStatusIsReadFromErrorStream() throws IOException {
        HttpResponse response = execute(HttpRequest.of(url("/missing"), Collections.<String, String>emptyMap()));

        assertEquals(404, response.code);
        assertFalse(response.successful);
        // On 404 the body is still read, from the error stream, rather than left empty.
        assertEquals("no such thing", response.body);
        // An error answer over http carries no TLS details either.
        assertFalse(response.tls.isPresent());
    }
}
