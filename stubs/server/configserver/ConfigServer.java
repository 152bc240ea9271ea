// Stand-in for the app's config server, which can't be had here. POST /api/v1/hello?pkg=&cc= answers
// a served package with {"cookie": the request's Cookie, or a new session}, any other package with a
// "message"; other paths get 404. Run alone: java ConfigServer.java [port] [served package]
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ConfigServer {

    public static HttpServer start(int port, String servedPackage) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> hello(exchange, servedPackage));
        server.start();
        return server;
    }

    static void hello(HttpExchange exchange, String servedPackage) throws IOException {
        int status = 404;
        String body = "";
        if ("POST".equals(exchange.getRequestMethod())
                && "/api/v1/hello".equals(exchange.getRequestURI().getPath())) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String pkg = query.get("pkg");
            if (servedPackage.equals(pkg)) {
                String cookie = exchange.getRequestHeaders().getFirst("Cookie");
                body = "{\"cookie\": \"" + escape(cookie != null ? cookie : "session=" + UUID.randomUUID()) + "\"}";
            } else {
                body = "{\"message\": \"" + escape("This app (" + pkg + ") is not served in country "
                        + query.get("cc") + ".") + "\"}";
            }
            status = 200;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, args.length > 1 ? args[1] : "com.Live.City");
        System.out.println("config server on 127.0.0.1:" + port);
    }
}
