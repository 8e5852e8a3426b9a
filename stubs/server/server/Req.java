// Stand-in for the app's API server: one parsed request (query, form, JSON or multipart body,
// path variables) and the caller's identity from the COMMON_ACCESS_TOKEN pair.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** One part of a multipart body. */
    record Part(String name, String filename, String type, byte[] data) {
    }

    final String method;
    final String path;
    final Store st;
    final Map<String, String> headers = new HashMap<>();
    final List<Part> parts = new ArrayList<>();
    private final Map<String, String> params = new HashMap<>();
    private JsonElement body;

    private Req(String method, String path, Store st) {
        this.method = method;
        this.path = path;
        this.st = st;
    }

    static Req parse(HttpExchange ex, Store st) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Req r = new Req(ex.getRequestMethod().toUpperCase(), path, st);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        r.form(ex.getRequestURI().getRawQuery());
        byte[] data = ex.getRequestBody().readAllBytes();
        String type = r.headers.getOrDefault("content-type", "").toLowerCase();
        if (data.length > 0) {
            if (type.startsWith("multipart/")) {
                r.multipart(data, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (!type.contains("form-urlencoded") && (type.contains("json") || data[0] == '{' || data[0] == '[')) {
                r.json(new String(data, StandardCharsets.UTF_8));
            } else {
                r.form(new String(data, StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(k, v);
        }
    }

    private void json(String text) {
        try {
            body = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            form(text);
            return;
        }
        if (body.isJsonObject()) {
            body.getAsJsonObject().entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) {
                    params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            });
        }
    }

    private void multipart(byte[] data, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(data, boundary, start);
            if (next < 0 || start >= data.length) {
                break;
            }
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerAttr(head, "name");
            String filename = headerAttr(head, "filename");
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (filename == null && name != null) {
                params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            } else {
                parts.add(new Part(name, filename, type, content));
            }
            pos = next;
        }
    }

    private static String headerAttr(String head, String attr) {
        int i = head.indexOf(" " + attr + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + attr + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + attr.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    void var(String name, String value) {
        params.put(name, value);
    }

    boolean has(String k) {
        String v = params.get(k);
        return v != null && !v.isEmpty();
    }

    String s(String k) {
        return params.get(k);
    }

    String s(String k, String def) {
        String v = params.get(k);
        return v == null || v.isEmpty() ? def : v;
    }

    int i(String k) {
        return i(k, 0);
    }

    int i(String k, int def) {
        return (int) l(k, def);
    }

    long l(String k, long def) {
        String v = params.get(k);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An id that may come plain or encoded with the app's EncryptDecryptUtils.encodeId scheme. */
    int id(String k) {
        String v = s(k, "").trim();
        if (v.matches("-?\\d+")) {
            return Integer.parseInt(v);
        }
        return (int) J.decodeId(v);
    }

    /** Page number, 1-based, from the first of the given names present. */
    int page(String... names) {
        for (String n : names) {
            if (has(n)) {
                return Math.max(1, i(n));
            }
        }
        return 1;
    }

    /** Page size from the first of the given names present, or the default. */
    int size(int def, String... names) {
        for (String n : names) {
            if (has(n) && i(n) > 0) {
                return Math.min(100, i(n));
            }
        }
        return def;
    }

    JsonElement body() {
        return body;
    }

    JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The logged-in caller, or 0 when there is no valid token pair. */
    int uid() {
        String token = headers.getOrDefault("common_access_token", s("COMMON_ACCESS_TOKEN"));
        String secret = headers.getOrDefault("common_access_token_secret", s("COMMON_ACCESS_TOKEN_SECRET"));
        return st.session(token, secret);
    }

    /** The logged-in caller; CODE 401 (which makes the app's TokenInterceptor log out) when there is none. */
    int me() {
        int uid = uid();
        if (uid == 0) {
            throw new ApiServer.Fail(401, "登录已失效，请重新登录");
        }
        return uid;
    }
}
