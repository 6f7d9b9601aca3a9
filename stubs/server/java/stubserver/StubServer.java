// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers the app's API from in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every API call is a form POST to {@code <base><versionPath><path>}; the answer is
 * {@code {"code":1,"msg":"","data":...}}, or a non-1 code with a message. Leading path segments
 * before a known API path (a version or host segment) are ignored. Files: GET /files/NAME serves
 * stubs/server/media/NAME or an upload; PUT /files/upload/KEY stores an upload.
 */
public class StubServer {
    /** One API endpoint: returns the "data" of the answer, or throws {@link ApiError}. */
    public interface Api {
        Object handle(Call call);
    }

    /** An error answer: a non-1 code with its message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What a kept server writes when it stops and reads back at its next start: the store and the uploaded files. */
    private static class Kept {
        Store store;
        Map<String, byte[]> uploads;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int requestedPort;
    private final Path media;
    private Store store;
    private Path kept;
    private final Map<String, Api> routes = new HashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private HttpServer http;

    /** Seeds from stubs/server (or the system property stubserver.root); port 0 takes any free port. */
    public StubServer(int port) throws IOException {
        this(port, Paths.get(System.getProperty("stubserver.root", "stubs/server")));
    }

    public StubServer(int port, Path root) throws IOException {
        this.requestedPort = port;
        this.media = root.resolve("media");
        this.store = Store.load(root.resolve("data/seed.json"));
        AppApi.register(this);
        UserApi.register(this);
        FeedApi.register(this);
        QuestionApi.register(this);
        CommentApi.register(this);
        SearchApi.register(this);
        MessageApi.register(this);
        StatsApi.register(this);
        VideoApi.register(this);
        MineApi.register(this);
        ShareApi.register(this);
        RecordApi.register(this);
        SettingsApi.register(this, media);
        TeenagerApi.register(this);
        PersonListApi.register(this);
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    /** Keeps the state in the file (null: none): read back from it now if it exists, written to it on stop. */
    public StubServer keepIn(Path file) throws IOException {
        kept = file;
        if (file != null && Files.exists(file)) {
            Kept last = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), Kept.class);
            store = last.store;
            uploads.putAll(last.uploads);
        }
        return this;
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.createContext("/", this::serve);
        http.start();
        log("stand-in server listening on " + baseUrl());
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (kept != null) {
            Kept k = new Kept();
            k.store = store;
            k.uploads = uploads;
            try {
                Files.createDirectories(kept.toAbsolutePath().getParent());
                synchronized (store) {
                    Files.writeString(kept, GSON.toJson(k), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The in-memory state, for tests that seed or read it (lock on it while doing so). */
    public Store store() {
        return store;
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
        System.out.flush();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            // "//files/upload/..." (an OSS path-style PUT) parses as authority "files" + path "/upload/...".
            String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/files/") && ("GET".equals(method) || "HEAD".equals(method))) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/files/upload/") && ("PUT".equals(method) || "POST".equals(method))) {
                uploads.put(path.substring("/files/".length()), ex.getRequestBody().readAllBytes());
                log(method + " " + path + " stored");
                ex.getResponseHeaders().set("ETag", "\"" + path.hashCode() + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", "stub-" + path.hashCode());
                send(ex, 200, "text/plain", new byte[0]);
            } else if ("GET".equals(method) && SettingsApi.page(media, path) != null) {
                serveFile(ex, SettingsApi.page(media, path).getFileName().toString());
            } else {
                serveApi(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        // Drop leading segments (a version or host) until a known API path is left.
        String key = path;
        while (!routes.containsKey(key) && key.indexOf('/', 1) > 0) {
            key = key.substring(key.indexOf('/', 1));
        }
        Api api = routes.get(key);
        Map<String, Object> answer = new java.util.LinkedHashMap<>();
        int status = 200;
        if (api == null) {
            status = 404;
            answer.put("code", 404);
            answer.put("msg", "no such api: " + path);
        } else {
            Call call = new Call(ex, store);
            try {
                Object data;
                synchronized (store) {
                    data = api.handle(call);
                }
                answer.put("code", 1);
                answer.put("msg", "");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
            }
            answer.put("rt", 0);
        }
        log(ex.getRequestMethod() + " " + path + " -> " + answer.get("code")
                + (answer.get("code").equals(1) ? "" : " " + answer.get("msg")));
        String json = GSON.toJson(answer);
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] body = uploads.get(name);
        Path file = media.resolve(name).normalize();
        if (body == null && file.startsWith(media) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        }
        if (body == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".jpg") ? "image/jpeg"
                : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "none");
        send(ex, 200, type, "HEAD".equals(ex.getRequestMethod()) ? null : body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * Starts the server until killed, on the port given as the first argument, else by the system
     * property stubserver.port (as "mvn exec:java" passes it), else 8080.
     */
    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8080");
        new StubServer(Integer.parseInt(port)).start();
        Thread.currentThread().join();
    }
}
