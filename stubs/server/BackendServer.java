// Stand-in for the app's backend: serves the settings, server list, country lookup and images beside this file; stores contact posts.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.concurrent.Executors;

/**
 * Usage: {@code java stubs/server/BackendServer.java [PORT]} (default 18080), or {@code BackendServer.start(port)}
 * from a test. GET answers with the file of that path under the data folder (404 when there is none); POST /contact
 * appends the body to contact-messages.txt there. The data folder is -Dbackend.dir, else stubs/server or the
 * current folder, whichever holds settings.json.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18080;

    private BackendServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dir = dataDir();
        start(port, dir);
        System.out.println("[backend] serving " + dir.getAbsolutePath() + " at http://127.0.0.1:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        return start(port, dataDir());
    }

    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Path root = dir.toPath().toAbsolutePath().normalize();
        server.createContext("/", exchange -> handle(exchange, root));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    static File dataDir() {
        String given = System.getProperty("backend.dir");
        if (given != null) {
            return new File(given);
        }
        File inRepo = new File("stubs/server");
        return new File(inRepo, "settings.json").exists() ? inRepo : new File(".");
    }

    private static void handle(HttpExchange exchange, Path root) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            int status;
            if (method.equals("POST") && path.equals("/contact")) {
                byte[] body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = in.readAllBytes();
                }
                String entry = "--- " + Instant.now() + "\n" + new String(body, StandardCharsets.UTF_8) + "\n";
                synchronized (BackendServer.class) {
                    Files.writeString(root.resolve("contact-messages.txt"), entry, StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                status = send(exchange, 200, "application/json",
                        "{\"status\":\"ok\",\"message\":\"Message received.\"}".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") || method.equals("HEAD")) {
                Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
                if (file.startsWith(root) && Files.isRegularFile(file)) {
                    status = send(exchange, 200, contentType(file), Files.readAllBytes(file));
                } else {
                    status = send(exchange, 404, "application/json",
                            "{\"status\":\"error\",\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                status = send(exchange, 405, "text/plain", "Method not allowed".getBytes(StandardCharsets.UTF_8));
            }
            System.out.println("[backend] " + method + " " + path + " " + status);
        }
    }

    private static int send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        return status;
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }
}
