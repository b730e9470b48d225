package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's HTTP API (its servers are out of reach): a small server on loopback that
 * answers the endpoints the code calls, one area class per part of the API, each computing its
 * answer from the request and from what earlier requests stored in it. start() points the app's
 * base URL at it through the system property {@link #URL_PROPERTY}. See notes on adding an area in
 * README.md ("API server").
 */
public final class ApiServer {
    /** Read by the app's network code: when set, API requests go to this base URL. */
    public static final String URL_PROPERTY = "yixiaoerguo.api.url";
    /** Paths whose answers a test keeps back until it counts their latch down, as a slow network would. */
    public static final Map<String, CountDownLatch> HELD = new ConcurrentHashMap<>();

    /** The areas of the API, each in its own file. */
    private static Area[] areas() {
        return new Area[]{
                new UserArea(),
                new ClassLibArea(),
                new AppConfigArea(),
                new CourseArea(),
                new PageConfigArea(),
                new AdArea(),
                new AddressArea(),
                new OrderArea(),
                new CourseOrderArea(),
                new ScoreArea(),
                new CouponArea(),
                new SignArea(),
                new MessageArea(),
                new ExpressArea(),
                new TicketArea(),
                new ChoiceArea(),
                new TaskArea(),
                new VipArea(),
                new VersionArea(),
                new GroupArea(),
                new ReplayArea(),
                new FileArea(),
                new CollegeArea(),
                new PendantArea(),
                new JointArea(),
                new AnnouncementArea(),
                new ClockArea(),
                new CartArea(),
                new DepositArea(),
                new NoteArea(),
                new MineArea(),
                new QuestionBankArea(),
                new PaperArea(),
                new RecommendArea(),
                new SearchArea(),
                new LearnPlanArea(),
                new TeacherArea(),
                new MajorArea(),
                new AdmissionInfoArea(),
                new ShareArea(),
                new WorkOrderArea(),
                new ServiceRecordArea(),
                new CommentArea(),
                new PushArea(),
        };
    }

    /** One part of the API: registers its routes and keeps its own state. */
    public interface Area {
        void register(ApiServer server);
    }

    /** Answers one route; the returned value is sent as the envelope's data. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler to answer with a failed envelope (code other than 200). */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A body sent as it is, without the envelope. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;
        /** Headers sent with it (a media file's length, for example). */
        final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static ApiServer current;

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Class<?>, Area> byType = new HashMap<>();

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        for (Area area : areas()) {
            byType.put(area.getClass(), area);
            area.register(this);
        }
        http.start();
    }

    /** Starts a fresh server (empty state), stopping the one before, and returns its base URL. */
    public static synchronized String start() {
        stop();
        try {
            current = new ApiServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String url = "http://127.0.0.1:" + current.http.getAddress().getPort();
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
            HELD.clear();
            System.clearProperty(URL_PROPERTY);
        }
    }

    /** The running server's area of the given type, to read or set what it stored. */
    public static synchronized <T extends Area> T area(Class<T> type) {
        return type.cast(current.byType.get(type));
    }

    public void get(String pattern, Handler handler) {
        add(new Route("GET", pattern, handler));
    }

    public void post(String pattern, Handler handler) {
        add(new Route("POST", pattern, handler));
    }

    public void put(String pattern, Handler handler) {
        add(new Route("PUT", pattern, handler));
    }

    public void delete(String pattern, Handler handler) {
        add(new Route("DELETE", pattern, handler));
    }

    /** Routes without path variables come first, so "/a/{id}" never answers for "/a/list". */
    private void add(Route route) {
        routes.add(String.join("/", route.parts).contains("{") ? routes.size() : 0, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Object data;
        int code = 200;
        String message = "success";
        try {
            HELD.getOrDefault(path, new CountDownLatch(0)).await();
            Request request = null;
            for (Route route : routes) {
                Map<String, String> vars = route.match(exchange.getRequestMethod(), path);
                if (vars != null) {
                    request = new Request(exchange, vars);
                    // one request at a time: the areas keep their state in plain maps and lists
                    synchronized (this) {
                        data = route.handler.handle(request);
                    }
                    if (data instanceof Raw) {
                        ((Raw) data).headers.forEach(exchange.getResponseHeaders()::set);
                        send(exchange, 200, ((Raw) data).contentType, ((Raw) data).bytes);
                        return;
                    }
                    send(exchange, 200, "application/json; charset=utf-8", envelope(code, message, data));
                    return;
                }
            }
            send(exchange, 404, "application/json; charset=utf-8", envelope(404, "no route " + exchange.getRequestMethod() + " " + path, null));
        } catch (Fail fail) {
            send(exchange, 200, "application/json; charset=utf-8", envelope(fail.code, fail.getMessage(), null));
        } catch (Exception e) {
            send(exchange, 500, "application/json; charset=utf-8", envelope(500, String.valueOf(e), null));
        }
    }

    private static byte[] envelope(int code, String message, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", GSON.toJsonTree(data));
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String path) {
            String[] given = path.split("/", -1);
            if (!this.method.equals(method) || given.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), decode(given[i]));
                } else if (!parts[i].equals(given[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** What a handler reads: path variables, query, form or JSON fields, headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> vars;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        /** The body parsed as JSON, or null when it is not JSON. */
        public final JsonElement json;
        public final byte[] body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, Map<String, String> vars) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            this.vars = vars;
            parsePairs(exchange.getRequestURI().getRawQuery(), query);
            body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            JsonElement parsed = null;
            if (type.contains("x-www-form-urlencoded")) {
                parsePairs(text, form);
            } else if (!text.isEmpty() && !type.contains("multipart")) {
                try {
                    parsed = JsonParser.parseString(text);
                } catch (RuntimeException notJson) {
                    parsePairs(text, form);
                }
            }
            json = parsed;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The caller's token: the Authorization header as the app sends it. */
        public String token() {
            String token = header("Authorization");
            return token == null || token.isEmpty() ? null : token;
        }

        /** A value named in the path, the query, the form or the top of a JSON object body. */
        public String param(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement value = json.getAsJsonObject().get(name);
                return value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return null;
        }

        public String param(String name, String fallback) {
            String value = param(name);
            return value == null ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }

        private static void parsePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) into.put(decode(pair), "");
                else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
