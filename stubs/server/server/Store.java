// Stand-in for the app's API server: the in-memory state (tables of JSON records seeded from
// seed.json, marks such as praises/follows/favourites, sessions, issued codes, uploaded files).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    final String base;
    final JsonObject config;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, ApiServer.Raw> files = new HashMap<>();
    final Random random = new Random();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private final Map<String, Set<Integer>> marks = new HashMap<>();
    /** Order numbers a test reported paid (ApiServer.pay); every other order stays unpaid. */
    final Set<String> paid = new HashSet<>();
    private final Map<String, String[]> sessions = new HashMap<>();

    private Store(String base, JsonObject seed) {
        this.base = base;
        this.config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray() || e.getKey().equals("follows")) {
                continue;
            }
            List<JsonObject> rows = t(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonObject row = x.getAsJsonObject();
                long ago = row.has("ago") ? J.l(row, "ago") : J.l(row, "id") * 97;
                row.remove("ago");
                row.addProperty("time", now - ago * 60000);
                if (row.has("days")) {
                    row.addProperty("endTime", now - ago * 60000 + J.l(row, "days") * 86400000L);
                }
                if (row.has("startsIn")) {
                    row.addProperty("startTime", now + J.l(row, "startsIn") * 86400000L);
                }
                rows.add(row);
                seq.merge(e.getKey(), J.i(row, "id"), Math::max);
            }
        }
        if (seed.has("follows")) {
            for (JsonElement pair : seed.getAsJsonArray("follows")) {
                set("follow:" + pair.getAsJsonArray().get(1).getAsInt(), pair.getAsJsonArray().get(0).getAsInt(), true);
            }
        }
    }

    /** Loads seed.json ("{base}" in it becomes the server URL) from -Dzenlavex.server.seed, the class path (server/seed.json) or stubs/server/server/seed.json. */
    static Store load(String base) throws IOException {
        String text = null;
        String prop = System.getProperty("zenlavex.server.seed");
        if (prop != null) {
            text = Files.readString(Path.of(prop));
        }
        if (text == null) {
            try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
                if (in != null) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        if (text == null) {
            for (String p : new String[]{"stubs/server/server/seed.json", "../main/stubs/server/server/seed.json"}) {
                if (Files.exists(Path.of(p))) {
                    text = Files.readString(Path.of(p));
                    break;
                }
            }
        }
        if (text == null) {
            System.err.println("[stand-in server] seed.json not found: starting empty");
        }
        return new Store(base, text == null ? new JsonObject() : JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject());
    }

    long now() {
        return System.currentTimeMillis();
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Rows of a table that match, newest first. */
    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : t(table)) {
            if (p.test(x)) {
                out.add(x);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject x) -> J.l(x, "time")).thenComparingInt(x -> J.i(x, "id")).reversed());
        return out;
    }

    List<JsonObject> all(String table) {
        return where(table, x -> true);
    }

    JsonObject get(String table, int id) {
        for (JsonObject x : t(table)) {
            if (J.i(x, "id") == id) {
                return x;
            }
        }
        return null;
    }

    /** The row, or CODE 404 when there is none. */
    JsonObject need(String table, int id) {
        JsonObject x = get(table, id);
        if (x == null) {
            throw new ApiServer.Fail(404, "内容不存在或已被删除");
        }
        return x;
    }

    JsonObject add(String table, JsonObject row) {
        int id = seq.merge(table, 1, Integer::sum);
        row.addProperty("id", id);
        if (!row.has("time")) {
            row.addProperty("time", now());
        }
        t(table).add(row);
        return row;
    }

    boolean remove(String table, int id) {
        return t(table).removeIf(x -> J.i(x, "id") == id);
    }

    /** Marks: who praised/followed/favourited what, keyed like "praise:article:12". */
    boolean has(String key, int uid) {
        return uid != 0 && marks.getOrDefault(key, Set.of()).contains(uid);
    }

    /** Sets or clears a mark; returns whether it changed. */
    boolean set(String key, int uid, boolean on) {
        Set<Integer> s = marks.computeIfAbsent(key, k -> new LinkedHashSet<>());
        return on ? s.add(uid) : s.remove(uid);
    }

    Set<Integer> who(String key) {
        return marks.getOrDefault(key, Set.of());
    }

    int n(String key) {
        return who(key).size();
    }

    /** Keys of the marks the user holds under a prefix, e.g. ("follow:", uid) gives the followed ids. */
    List<Integer> targets(String prefix, int uid) {
        List<Integer> out = new ArrayList<>();
        marks.forEach((k, v) -> {
            if (k.startsWith(prefix) && v.contains(uid) && k.substring(prefix.length()).matches("\\d+")) {
                out.add(Integer.parseInt(k.substring(prefix.length())));
            }
        });
        return out;
    }

    /** A new token pair for the user: {token, secret}. */
    String[] login(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String secret = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new String[]{secret, String.valueOf(uid)});
        return new String[]{token, secret};
    }

    int session(String token, String secret) {
        String[] s = token == null ? null : sessions.get(token);
        return s != null && s[0].equals(secret) && get("users", Integer.parseInt(s[1])) != null ? Integer.parseInt(s[1]) : 0;
    }

    void logoutAll(int uid) {
        sessions.values().removeIf(s -> s[1].equals(String.valueOf(uid)));
    }

    /** Issues a 6-digit verification code to a phone number or e-mail address. */
    String issue(String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        System.out.println("[stand-in server] verification code for " + account + ": " + code);
        return code;
    }

    boolean codeOk(String account, String code) {
        return account != null && code != null && code.equals(codes.get(account));
    }

    JsonObject user(int uid) {
        return get("users", uid);
    }

    /** The user with this phone, e-mail, login name or nickname. */
    JsonObject account(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (JsonObject u : t("users")) {
            for (String k : new String[]{"phone", "email", "loginUser", "nickName"}) {
                if (account.equalsIgnoreCase(J.s(u, k))) {
                    return u;
                }
            }
        }
        return null;
    }

    /** Keeps an uploaded file and returns its URL under files/. */
    String saveFile(byte[] data, String type, String ext) {
        String name = "u" + (files.size() + 1) + "-" + Integer.toHexString(random.nextInt()) + "." + ext;
        files.put(name, new ApiServer.Raw(type, data));
        return base + "files/" + name;
    }

    /** A generated picture URL (served by files/{name}) for seeded content without one. */
    String img(String kind, int id) {
        return base + "files/" + kind + "-" + id + ".png";
    }

    /** Adds a notification for a user (MessageApis.getInforms, unread counts); type 1 互动, 2 关注, 3 邀请. */
    JsonObject inform(int to, int type, String content, String pageUrl) {
        return to == 0 ? new JsonObject() : add("informs", J.o("uid", to, "type", type, "content", content, "pageUrl", pageUrl, "read", false));
    }

    JsonArray cfg(String key) {
        return config.has(key) && config.get(key).isJsonArray() ? config.getAsJsonArray(key) : new JsonArray();
    }
}
