/*
 * Stand-in for the shop's REST API (the four endpoints RestService/MapiService talk to: base, mapi,
 * gomapi and search), for tests and the start command. It is not the real backend: a small HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that keeps a shop in memory, seeded from
 * stubs/shop-api/shop-data.json (system property shop.api.data), and computes every answer from the
 * request and that state. All paths are unique across the four endpoints, so one server serves all
 * of them; a base URL may carry a path prefix (routes also match as a path suffix).
 *
 * Use: ShopApiServer s = ShopApiServer.start(0); s.baseUrl(); ...; s.stop();
 * Test hooks: setVersion, failPath, clearFailures, requests/requestsTo/lastRequestTo/clearRequests, lastOtp,
 * setLoginOtpRequired, setNow, issueUserToken, orderStatus, cartQuantities, stockNotifications,
 * shoppingListQuantities, pushNotification, pushEvents, pushToken.
 */
package com.syrira.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopApiServer {

    /** A request as it came in, kept for tests. */
    public static final class RecordedRequest {
        public final String method, path, query, body;
        public final Map<String, String> headers;
        RecordedRequest(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method; this.path = path; this.query = query; this.headers = headers; this.body = body;
        }
        public String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }
        public JsonObject json() { return Api.parseObject(body); }
        @Override public String toString() { return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body); }
    }

    /** An error answer in the documented form {status, code, error, message}. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final String code, error; final Object data;
        public ApiError(int status, String code, String error, String message) { this(status, code, error, message, null); }
        public ApiError(int status, String code, String error, String message, Object data) {
            super(message); this.status = status; this.code = code; this.error = error; this.data = data;
        }
    }

    /** A raw (non-JSON) answer: HTML pages, images, redirects. */
    static final class Raw {
        final int status; final String contentType; final byte[] bytes; final String location;
        Raw(int status, String contentType, byte[] bytes, String location) {
            this.status = status; this.contentType = contentType; this.bytes = bytes; this.location = location;
        }
        static Raw html(String html) { return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null); }
        static Raw redirect(String to) { return new Raw(302, "text/html; charset=utf-8", new byte[0], to); }
    }

    /** A JSON answer with a status other than 200. */
    static final class Status {
        final int status; final Object body;
        Status(int status, Object body) { this.status = status; this.body = body; }
    }

    interface Handler { Object handle(Api.Req r) throws Exception; }

    private static final class Route {
        final String method; final String[] parts; final Handler handler;
        Route(String method, String pattern, Handler handler) {
            this.method = method; this.parts = pattern.replaceAll("^/+", "").split("/"); this.handler = handler;
        }
        Map<String, String> match(String[] segs, int from) {
            if (segs.length - from != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i], s = segs[from + i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), s);
                else if (!p.equals(s)) return null;
            }
            return vars;
        }
    }

    private static final class Failure {
        final String method, path; final int status; final String code, message;
        Failure(String method, String path, int status, String code, String message) {
            this.method = method; this.path = path; this.status = status; this.code = code; this.message = message;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, t, c) ->
                    !d.isInfinite() && !d.isNaN() && d == Math.rint(d) && Math.abs(d) < 1e15
                            ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(Math.round(d * 1e6) / 1e6))
            .create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final List<RecordedRequest> recorded = new CopyOnWriteArrayList<>();
    private final List<Failure> failures = new CopyOnWriteArrayList<>();
    final ShopData data;
    private final byte[] secret;
    private final Set<String> revoked = Collections.synchronizedSet(new HashSet<>());
    volatile boolean loginOtpRequired;
    volatile ZonedDateTime fixedNow;

    private ShopApiServer(int port, Path dataFile) throws IOException {
        data = new ShopData(dataFile);
        data.clock = this::now;
        data.seedOrders();
        secret = ShopData.str(data.root, "tokenSecret", "shop-stand-in-secret").getBytes(StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "shop-api"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        Api ctx = new Api(this);
        new CatalogApi(ctx).register();
        new OrderApi(ctx).register();
        new AccountApi(ctx).register();
    }

    // ---- lifecycle -------------------------------------------------------------------------

    /** Starts on 127.0.0.1:port (0 = any free port) with the data file from shop.api.data. */
    public static ShopApiServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("shop.api.data", "stubs/shop-api/shop-data.json")));
    }

    public static ShopApiServer start(int port, Path dataFile) throws IOException {
        ShopApiServer s = new ShopApiServer(port, dataFile);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks ------------------------------------------------------------------------

    /** Sets the version answer: build number, version name, optional (false = forced update). */
    public void setVersion(int buildNumber, String version, boolean optional) {
        synchronized (data) {
            JsonObject v = data.root.getAsJsonObject("version");
            v.addProperty("buildNumber", buildNumber);
            v.addProperty("version", version);
            v.addProperty("optional", optional);
        }
    }

    /** Makes requests to path (any method) answer status with {status, code, error, message}. */
    public void failPath(String path, int status, String message) { failPath(null, path, status, String.valueOf(status), message); }

    /** Same, for one HTTP method (null = any) and with an app error code. The path may end in '*'. */
    public void failPath(String method, String path, int status, String code, String message) {
        failures.add(new Failure(method, path.replaceAll("^/+", ""), status, code, message));
    }

    public void clearFailures() { failures.clear(); }

    /** When on, a correct email/password login answers OTP_REQUIRED and sends an OTP to the user's phone. */
    public void setLoginOtpRequired(boolean on) { loginOtpRequired = on; }

    /** Fixes the server clock (null = real time). */
    public void setNow(ZonedDateTime now) { fixedNow = now; }

    public List<RecordedRequest> requests() { return new ArrayList<>(recorded); }

    /** Requests whose path ends with the given path (a leading '/' is ignored). */
    public List<RecordedRequest> requestsTo(String path) {
        String p = path.replaceAll("^/+", "");
        List<RecordedRequest> out = new ArrayList<>();
        for (RecordedRequest r : recorded) if (r.path.replaceAll("^/+", "").endsWith(p)) out.add(r);
        return out;
    }

    public RecordedRequest lastRequestTo(String path) {
        List<RecordedRequest> l = requestsTo(path);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    public void clearRequests() { recorded.clear(); }

    /** The last OTP code generated for a phone number (any spelling: 08.., 628.., +628..). */
    public String lastOtp(String phone) { synchronized (data) { ShopData.Otp o = data.otps.get(ShopData.normPhone(phone)); return o == null ? null : o.code; } }

    /** A valid user token for a registered email, as login would give it. */
    public String issueUserToken(String email) { return token("u", email.toLowerCase(Locale.ROOT)); }

    /** Status of an order ("pending", "processing", "complete", "expired"), null if unknown. */
    public String orderStatus(String orderNo) { synchronized (data) { ShopData.Order o = data.orders.get(orderNo); return o == null ? null : data.statusOf(o); } }

    /** productId -> quantity in the cart of a user (email or id) or a guest (the DeviceID header value). */
    public Map<Long, Integer> cartQuantities(String owner) {
        synchronized (data) {
            JsonObject u = data.user(owner);
            String key = u != null ? Api.email(u) : owner.toLowerCase(Locale.ROOT).startsWith("guest:") ? owner.toLowerCase(Locale.ROOT) : "guest:" + owner.toLowerCase(Locale.ROOT);
            ShopData.Cart c = data.carts.get(key);
            Map<Long, Integer> m = new LinkedHashMap<>();
            if (c != null) for (ShopData.Line l : c.lines.values()) m.put(l.productId, l.qty);
            return m;
        }
    }

    /** The emails asking to be told when a product is back in stock (v4/products/notify-stock), in order. */
    public List<String> stockNotifications(long productId) {
        synchronized (data) {
            List<String> out = new ArrayList<>();
            for (String[] n : data.stockNotifications) if (n[0].equals(String.valueOf(productId))) out.add(n[1]);
            return out;
        }
    }

    /** productId -> quantity on a user's shopping list with this title (empty if there is no such list). */
    public Map<Long, Integer> shoppingListQuantities(String email, String title) {
        synchronized (data) {
            Map<Long, Integer> m = new LinkedHashMap<>();
            for (ShopData.ShoppingList l : data.lists.values())
                if (l.email.equalsIgnoreCase(email) && l.title.equalsIgnoreCase(title)) for (long[] it : l.items.values()) m.put(it[0], (int) it[1]);
            return m;
        }
    }

    /**
     * Queues a push notification payload (JSON object text) for the PushAmp poll: due now, or at its scheduledDate
     * (UTC yyyy-MM-dd'T'HH:mm:ss), before which polls hand it out as scheduled.
     */
    public void pushNotification(String payloadJson) {
        synchronized (data) {
            JsonObject payload = com.google.gson.JsonParser.parseString(payloadJson).getAsJsonObject();
            String at = ShopData.str(payload, "scheduledDate", null);
            JsonObject n = new JsonObject();
            n.addProperty("dueAt", at == null ? now().toEpochSecond() : java.time.LocalDateTime.parse(at).toEpochSecond(java.time.ZoneOffset.UTC));
            n.add("payload", payload);
            CatalogApi.push(data).getAsJsonArray("notifications").add(n);
        }
    }

    /** The events the push SDK posted (app/v1/events), in order, each with its "guid" added. */
    public List<JsonObject> pushEvents() {
        synchronized (data) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : CatalogApi.push(data).getAsJsonArray("events")) out.add(e.getAsJsonObject().deepCopy());
            return out;
        }
    }

    /** The push token last registered (app/v1/token) for a device guid, null if none. */
    public String pushToken(String guid) { synchronized (data) { return ShopData.str(CatalogApi.push(data).getAsJsonObject("tokens"), guid, null); } }

    // ---- tokens ----------------------------------------------------------------------------

    ZonedDateTime now() {
        ZonedDateTime f = fixedNow;
        return f != null ? f : ZonedDateTime.now(ZoneId.of(ShopData.str(data.root, "timeZone", "Asia/Jakarta")));
    }

    /** Signed token "kind.subject.issued.mac": survives restarts of the server with the same data file. */
    String token(String kind, String subject) {
        String sub = Base64.getUrlEncoder().withoutPadding().encodeToString(subject.getBytes(StandardCharsets.UTF_8));
        String body = kind + "." + sub + "." + (now().toEpochSecond());
        return body + "." + mac(body);
    }

    /** The subject of a valid, unrevoked token of this kind, else null. */
    String checkToken(String kind, String token) {
        if (token == null) return null;
        String[] p = token.split("\\.");
        if (p.length != 4 || !p[0].equals(kind) || revoked.contains(token)) return null;
        if (!mac(p[0] + "." + p[1] + "." + p[2]).equals(p[3])) return null;
        try {
            long age = now().toEpochSecond() - Long.parseLong(p[2]);
            if (!"s".equals(kind) && age > 30L * 24 * 3600) return null;   // the app asks for a search token only at first start and login
            return new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    void revoke(String token) { if (token != null) revoked.add(token); }

    private String mac(String s) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(secret, "HmacSHA256"));
            byte[] d = m.doFinal(s.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOf(d, 18));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- routing ---------------------------------------------------------------------------

    void route(String method, String pattern, Handler h) { routes.add(new Route(method, pattern, h)); }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();   // %XX decoded; a '+' in a path is itself
        String query = ex.getRequestURI().getRawQuery();
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(",", v)));
        String ct = headers.getOrDefault("content-type", "");
        String bodyText = ct.startsWith("multipart/") ? "<multipart " + body.length + " bytes>" : new String(body, StandardCharsets.UTF_8);
        recorded.add(new RecordedRequest(method, path, query, headers, bodyText));

        String host = headers.getOrDefault("host", "127.0.0.1:" + port());
        Api.Req req = new Api.Req(method, path, query, headers, body, "http://" + host + "/");
        Object out;
        int status = 200;
        try {
            Failure f = failureFor(method, path);
            if (f != null) throw new ApiError(f.status, f.code, Api.reason(f.status), f.message);
            String[] segs = path.replaceAll("^/+", "").split("/");
            Route hit = null; Map<String, String> vars = null;
            for (int from = 0; from < segs.length && hit == null; from++) {
                for (Route r : routes) {
                    if (!r.method.equals(method)) continue;
                    Map<String, String> m = r.match(segs, from);
                    if (m != null) { hit = r; vars = m; break; }
                }
            }
            if (hit == null) throw new ApiError(404, "NOT_FOUND", "Not Found", "Alamat tidak dikenal: " + method + " " + path);
            req.vars = vars;
            synchronized (data) { out = hit.handler.handle(req); }
        } catch (ApiError e) {
            status = e.status;
            out = Api.errorBody(e, now());
        } catch (com.google.gson.JsonParseException | IllegalStateException | NumberFormatException | ClassCastException e) {
            status = 400;
            out = Api.errorBody(new ApiError(400, "BAD_REQUEST", "Bad Request", "Permintaan tidak valid: " + e.getMessage()), now());
        } catch (Exception e) {
            status = 500;
            out = Api.errorBody(new ApiError(500, "SERVER_ERROR", "Internal Server Error", String.valueOf(e)), now());
        }
        if (out instanceof Status) { status = ((Status) out).status; out = ((Status) out).body; }
        byte[] bytes; String type;
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            status = raw.status; bytes = raw.bytes; type = raw.contentType;
            if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
        } else {
            bytes = (out instanceof JsonElement ? out.toString() : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Failure failureFor(String method, String path) {
        String p = path.replaceAll("^/+", "");
        for (Failure f : failures) {
            if (f.method != null && !f.method.equalsIgnoreCase(method)) continue;
            boolean hit = f.path.endsWith("*") ? p.contains(f.path.substring(0, f.path.length() - 1)) : (p.equals(f.path) || p.endsWith("/" + f.path));
            if (hit) return f;
        }
        return null;
    }
}
