// Stand-in for the app's API server (no real backend can be reached here): one HTTP server on
// 127.0.0.1 that answers every endpoint the app's Retrofit interfaces call, whatever the host key,
// in the app's envelope {"CODE","MESSAGE","RESULT"}, computed from the request and in-memory state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Start with {@link #start(int)} (0 = any free port), point the app at {@link #url()} through the
 * system property zenlavex.api.host, and {@link #stop()} when done. main(port) runs it on its own.
 */
public final class ApiServer {

    /** One endpoint: returns RESULT (JsonElement, any Gson-serialisable object or null for {}), or a {@link Raw} body. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business error: answered as {"CODE":code,"MESSAGE":message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A body sent as it is (files, the captcha servlets). */
    record Raw(String type, byte[] bytes) {
        static Raw json(JsonElement e) {
            return new Raw("application/json;charset=UTF-8", J.OUT.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Route> patterns = new ArrayList<>();
    private Handler fallback = r -> null;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final boolean log;
    private final AtomicInteger inFlight = new AtomicInteger();
    final Store store;

    private ApiServer(int port, boolean log) throws IOException {
        this.log = log;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = Store.load("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        AccountRoutes.register(this);
        ArticleRoutes.register(this);
        QuestionRoutes.register(this);
        SocialRoutes.register(this);
        CourseRoutes.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, Boolean.getBoolean("zenlavex.server.log"));
    }

    /** Base URL ending in "/", e.g. http://127.0.0.1:8080/ */
    public String url() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Requests received and not yet fully answered. */
    public int inFlight() {
        return inFlight.get();
    }

    /** The last verification code issued to a phone number or e-mail address (null if none). */
    public String lastCode(String account) {
        synchronized (store) {
            return store.codes.get(account);
        }
    }

    /**
     * What the payment side would report for an order (payments are stand-ins: nothing is paid until a test says so):
     * a reward to an author is credited, a reward question opens, and pay/ispay answers paid.
     */
    public void pay(String orderNo) {
        synchronized (store) {
            store.paid.add(orderNo);
            for (JsonObject p : store.t("payments")) {
                if (orderNo.equals(J.s(p, "orderNo")) && !J.b(p, "paid")) {
                    ArticleRoutes.rewardPaid(store, p);
                }
            }
            for (JsonObject q : store.t("questions")) {
                if (orderNo.equals(J.s(q, "orderNo")) && J.i(q, "rewardState") == 0) {
                    q.addProperty("rewardState", 1);
                }
            }
        }
    }

    /** Order numbers of the reward payments made so far that nobody has paid. */
    public List<String> unpaidRewardOrders() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject p : store.t("payments")) {
                if (!J.b(p, "paid")) {
                    out.add(J.s(p, "orderNo"));
                }
            }
            return out;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = new ApiServer(port, true);
        System.out.println(server.url());
    }

    void get(String path, Handler h) {
        on("GET", path, h);
    }

    void post(String path, Handler h) {
        on("POST", path, h);
    }

    void put(String path, Handler h) {
        on("PUT", path, h);
    }

    void delete(String path, Handler h) {
        on("DELETE", path, h);
    }

    /** Asked when no route matches; returning null answers 404. */
    void fallback(Handler h) {
        fallback = h;
    }

    private void on(String method, String path, Handler h) {
        if (path.contains("{")) {
            patterns.add(new Route(method, path.split("/"), h));
        } else {
            exact.put(method + " " + path, h);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int status = 200;
        Raw out;
        String code = "200";
        try {
            Req r = Req.parse(ex, store);
            Handler h = exact.get(r.method + " " + r.path);
            if (h == null) {
                h = match(r);
            }
            Object page = h == null ? fallback.handle(r) : null;
            if (page != null) {
                out = (Raw) page;
            } else if (h == null) {
                status = 404;
                code = "404";
                out = Raw.json(envelope(404, "no such endpoint: " + r.method + " /" + r.path, null));
            } else {
                Object result;
                synchronized (store) {
                    result = h.handle(r);
                }
                out = result instanceof Raw raw ? raw : Raw.json(envelope(200, "", result));
            }
        } catch (Fail f) {
            code = String.valueOf(f.code);
            out = Raw.json(envelope(f.code, f.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            code = "500";
            out = Raw.json(envelope(500, "stand-in server error: " + e, null));
        }
        if (log) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code);
        }
        ex.getResponseHeaders().set("Content-Type", out.type());
        ex.sendResponseHeaders(status, out.bytes().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.bytes());
        }
    }

    /** The pattern route that matches with the most literal segments (flash-news/{id}/praise beats {articleId}/{commentId}/praise). */
    private Handler match(Req r) {
        String[] parts = r.path.split("/");
        Route best = null;
        int bestLiterals = -1;
        for (Route route : patterns) {
            if (!route.method.equals(r.method) || route.parts.length != parts.length) {
                continue;
            }
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                boolean variable = route.parts[i].startsWith("{");
                ok = variable || route.parts[i].equals(parts[i]);
                literals += variable ? 0 : 1;
            }
            if (ok && literals > bestLiterals) {
                best = route;
                bestLiterals = literals;
            }
        }
        if (best != null) {
            for (int i = 0; i < parts.length; i++) {
                if (best.parts[i].startsWith("{")) {
                    r.var(best.parts[i].substring(1, best.parts[i].length() - 1), parts[i]);
                }
            }
        }
        return best == null ? null : best.handler;
    }

    private static JsonObject envelope(int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("CODE", code);
        o.addProperty("MESSAGE", message == null ? "" : message);
        if (code == 200) {
            o.add("RESULT", result == null ? new JsonObject() : J.tree(result));
        }
        return o;
    }
}
