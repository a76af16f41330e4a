package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the servers the SDKs call: a small HTTP server on 127.0.0.1. Each SDK's paths have
 * their own handler (one createContext line each). Other requests: the ad SDK's config requests
 * (whose paths are hidden) are told by their module code (AdConfigAnswers); anything else is
 * answered with a plain JSON object built from the request's own fields (method, path, query,
 * headers with lower-case names, body).
 */
public class StandInServer {

    /** Each request that the plain answer below got, as its method and path with query. */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port. */
    public static StandInServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", StandInServer::echo);
        server.createContext("/yd3/", new YdPaths());
        server.createContext("/img/", new YdPaths());
        server.createContext("/config/", new GameParams());
        server.createContext("/v2", new OwnAdPaths());
        server.createContext("/yd/", new YdVideoPaths());
        for (String prefix : DormeLorPaths.PREFIXES) server.createContext(prefix, DormeLorPaths::handle);
        server.start();
        return new StandInServer(server);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A loopback port that nothing listens on, for requests that must be refused. */
    public static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Answers a request with the given body. */
    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void echo(HttpExchange exchange) throws IOException {
        byte[] answer;
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] config = AdConfigAnswers.answer(body, "http://" + exchange.getRequestHeaders().getFirst("Host"));
        if (config != null) {
            send(exchange, 200, "application/json;charset=utf-8", config);
            return;
        }
        received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            JSONObject headers = new JSONObject();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            answer = new JSONObject()
                    .put("method", exchange.getRequestMethod())
                    .put("path", exchange.getRequestURI().getPath())
                    .put("query", exchange.getRequestURI().getRawQuery())
                    .put("headers", headers)
                    .put("body", body)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, "application/json;charset=utf-8", answer);
    }
}
