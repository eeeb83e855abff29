// Stand-in for the app's backend (the REST API behind app.network.api.*), used by tests and the start example.
// HTTP core: binding, routing by path, token check, response envelope, JSON and paging helpers, static files.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormatter.ofPattern(DATE_TIME);
    public static final Gson GSON = new GsonBuilder().serializeNulls().setDateFormat(DATE_TIME).create();
    /** bizCode of every normal answer (0 would mean "logged out" to the app). */
    public static final int OK = 200;

    /** One endpoint. Returns the envelope's data; throws {@link Fail} for success=false. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer {"success":false,"bizCode":bizCode,"msg":msg}. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int bizCode;

        public Fail(String msg) {
            this(OK, msg);
        }

        public Fail(int bizCode, String msg) {
            super(msg);
            this.bizCode = bizCode;
        }
    }

    private static final class Route {
        final String method;
        final Handler handler;

        Route(String method, Handler handler) {
            this.method = method;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final StandInState state;
    private final Path staticDir;
    private final String prefix;
    private final HttpServer http;
    private final String baseUrl;

    /**
     * Binds to the host and port of baseUrl (e.g. "http://127.0.0.1:18080/api/"; port 0 picks a free one)
     * and serves every path under its path prefix. State is loaded fresh from the seed file.
     */
    public static StandInServer start(String baseUrl) {
        try {
            return new StandInServer(URI.create(baseUrl));
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server cannot start on " + baseUrl + ": " + e, e);
        }
    }

    private StandInServer(URI uri) throws IOException {
        Path seed = Paths.get(System.getProperty("standin.seed", "stubs/server/seed.json")).toAbsolutePath();
        state = StandInState.load(seed);
        staticDir = seed.getParent().resolve("static").normalize();
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        prefix = path.endsWith("/") ? path : path + "/";

        AccountRoutes.register(this);
        MessageRoutes.register(this);
        OrderRoutes.register(this);
        SalesRoutes.register(this);
        SignUpRoutes.register(this);
        StoreRoutes.register(this);
        UploadRoutes.register(this);
        TrainingRoutes.register(this);
        ClientRoutes.register(this);
        AttendanceRoutes.register(this);
        AuditRoutes.register(this);
        PerformanceRoutes.register(this);
        SystemRoutes.register(this);
        WageRoutes.register(this);
        StockRoutes.register(this);

        int port = uri.getPort() < 0 ? 80 : uri.getPort();
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), port), 0);
        http.createContext(prefix, this::serve);
        http.start();
        baseUrl = uri.getScheme() + "://" + uri.getHost() + ":" + http.getAddress().getPort() + prefix;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL actually served (with the bound port), ending in "/". */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The live state, for tests to inspect what the server stored. */
    public StandInState state() {
        return state;
    }

    /** Forget every issued token: the next request with an old token answers bizCode 0. */
    public void revokeAllTokens() {
        state.revokeAllTokens();
    }

    /** Test hook: the SMS code the server last sent to phone and still holds (null when none). */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    // ---- route registration ----

    public void get(String path, Handler handler) {
        routes.put(path, new Route("GET", handler));
    }

    public void post(String path, Handler handler) {
        routes.put(path, new Route("POST", handler));
    }

    // ---- request handling ----

    /** Paths whose segments contain "login" go without a token, except logout (as the app's TokenInterceptor). */
    static boolean needsToken(String path) {
        List<String> segments = Arrays.asList(path.split("/"));
        return !segments.contains("login") || segments.contains("logout");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(prefix.length());
            if (path.startsWith("static/")) {
                serveStatic(ex, path.substring("static/".length()));
                return;
            }
            if (path.startsWith(UploadRoutes.FILES)) {
                serveUpload(ex, path.substring(UploadRoutes.FILES.length()));
                return;
            }
            if (path.equals(SchoolRoutes.PAGE)) {
                byte[] html;
                synchronized (state) {
                    html = SchoolRoutes.page(state, parseQuery(ex.getRequestURI().getRawQuery()).get("token"));
                }
                send(ex, 200, "text/html; charset=utf-8", html);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                sendJson(ex, 404, envelope(false, 404, "未知接口: " + path, null));
                return;
            }
            if (!route.method.equalsIgnoreCase(ex.getRequestMethod())) {
                sendJson(ex, 405, envelope(false, 405, "请求方法错误: " + ex.getRequestMethod(), null));
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, Object> reply;
            int status = 200;
            synchronized (state) {
                String token = query.get("token");
                StandInState.Employee employee = token == null ? null : state.employeeForToken(token);
                if (needsToken(path) && employee == null) {
                    reply = envelope(false, 0, "登录已失效", null);
                } else {
                    String host = ex.getRequestHeaders().getFirst("Host");
                    String publicBase = host == null ? baseUrl : "http://" + host + prefix;
                    Call call = new Call(state, employee, token, ex.getRequestMethod(), path, query, body, publicBase,
                            raw, ex.getRequestHeaders().getFirst("Content-Type"));
                    try {
                        reply = envelope(true, OK, "成功", route.handler.handle(call));
                    } catch (Fail f) {
                        reply = envelope(false, f.bizCode, f.getMessage(), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        status = 500;
                        reply = envelope(false, 500, "服务器错误: " + e, null);
                    }
                }
            }
            sendJson(ex, status, reply);
        } finally {
            ex.close();
        }
    }

    private void serveStatic(HttpExchange ex, String name) throws IOException {
        Path file = staticDir.resolve(name).normalize();
        if (!file.startsWith(staticDir) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".html") ? "text/html; charset=utf-8"
                : lower.endsWith(".mp4") ? "video/mp4"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    /** A file an upload stored, by the name in its URL. */
    private void serveUpload(HttpExchange ex, String name) throws IOException {
        StandInState.StoredFile file;
        synchronized (state) {
            file = state.files.get(name);
        }
        if (file == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, file.fileType, file.bytes);
    }

    static Map<String, Object> envelope(boolean success, int bizCode, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("bizCode", bizCode);
        m.put("msg", msg);
        m.put("state", success ? 1 : 0);
        m.put("sysDate", now());
        m.put("data", data);
        return m;
    }

    private static void sendJson(HttpExchange ex, int status, Object value) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- helpers for handlers ----

    public static String now() {
        return LocalDateTime.now().format(DATE_TIME_FORMAT);
    }

    /** A BaseListResp page of rows (pageNum from 1; pageSize below 1 means 10). records is always an array. */
    public static Map<String, Object> page(List<?> rows, int pageNum, int pageSize) {
        int size = pageSize < 1 ? 10 : pageSize;
        int current = Math.max(1, pageNum);
        int from = Math.min(rows.size(), (current - 1) * size);
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", rows.size());
        m.put("current", current);
        m.put("pages", (rows.size() + size - 1) / size);
        m.put("size", size);
        m.put("searchCount", true);
        m.put("records", new ArrayList<>(rows.subList(from, to)));
        return m;
    }

    /** One request as a handler sees it. employee is the token's owner (null on login paths without a token). */
    public static final class Call {
        public final StandInState state;
        public final StandInState.Employee employee;
        public final String token;
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        private final String publicBase;
        /** The body as sent, and its Content-Type header (for multipart uploads). */
        public final byte[] raw;
        public final String contentType;

        Call(StandInState state, StandInState.Employee employee, String token, String method, String path,
             Map<String, String> query, String body, String publicBase, byte[] raw, String contentType) {
            this.state = state;
            this.employee = employee;
            this.token = token;
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.publicBase = publicBase;
            this.raw = raw;
            this.contentType = contentType;
        }

        /** Query parameter, null when absent or empty. */
        public String param(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        public String required(String name) {
            String v = param(name);
            if (v == null) {
                throw new Fail("缺少参数: " + name);
            }
            return v;
        }

        public Long longParam(String name) {
            String v = param(name);
            try {
                return v == null ? null : Long.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数格式错误: " + name);
            }
        }

        public long longParam(String name, long fallback) {
            Long v = longParam(name);
            return v == null ? fallback : v;
        }

        public Integer intParam(String name) {
            Long v = longParam(name);
            return v == null ? null : v.intValue();
        }

        public int intParam(String name, int fallback) {
            Integer v = intParam(name);
            return v == null ? fallback : v;
        }

        /** The body as a JSON object ({} when empty). */
        public JsonObject json() {
            return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        /** Absolute URL of a path under the base, as the client reached it (e.g. url("static/entrance.png")). */
        public String url(String relative) {
            return publicBase + relative;
        }
    }
}
