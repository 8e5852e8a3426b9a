// Stand-in for the app's API server: JSON, paging and formatting helpers shared by the handlers.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

final class J {
    static final Gson GSON = new Gson();
    /** Writes responses: null members left out, no HTML escaping. */
    static final Gson OUT = new GsonBuilder().disableHtmlEscaping().create();
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private J() {
    }

    /** An object from name/value pairs; null values are left out when written. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        return v instanceof JsonElement e ? e : GSON.toJsonTree(v);
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(tree(i)));
        return a;
    }

    static <T> JsonArray map(Collection<T> items, Function<T, ?> view) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(tree(view.apply(i))));
        return a;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : (long) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    /** The array under k, created (and attached) when missing. */
    static JsonArray list(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(k, e);
        }
        return e.getAsJsonArray();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsInt()));
        }
        return out;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        }
        return out;
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean more(List<?> all, int page, int size) {
        return (long) Math.max(1, page) * size < all.size();
    }

    /** ListResult {total,totalCount,pageSize,pageNow,records,hasMore} over one page of all. */
    static <T> JsonObject page(List<T> all, int page, int size, Function<T, ?> view) {
        return o("total", (all.size() + size - 1) / size, "totalCount", all.size(), "pageSize", size,
                "pageNow", page, "records", map(slice(all, page, size), view), "hasMore", more(all, page, size));
    }

    /** Items older than the cursor time (0 = newest first), at most size of them. */
    static List<JsonObject> before(List<JsonObject> newestFirst, long cursor, int size) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : newestFirst) {
            if ((cursor <= 0 || l(x, "time") < cursor) && out.size() < size) {
                out.add(x);
            }
        }
        return out;
    }

    static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String time(long ms) {
        return date(ms, "yyyy-MM-dd HH:mm");
    }

    /** Relative time as the app shows it: 刚刚, n分钟前, n小时前, n天前, or the date. */
    static String ago(long ms) {
        long d = (System.currentTimeMillis() - ms) / 60000;
        if (d < 1) {
            return "刚刚";
        } else if (d < 60) {
            return d + "分钟前";
        } else if (d < 24 * 60) {
            return d / 60 + "小时前";
        } else if (d < 30 * 24 * 60) {
            return d / 60 / 24 + "天前";
        }
        return date(ms, "yyyy-MM-dd");
    }

    static String count(long n) {
        return n >= 10000 ? String.format("%.1fw", n / 10000.0) : String.valueOf(n);
    }

    /** Reverse of the app's EncryptDecryptUtils.encodeId: Base32 (RFC 4648, no padding) of the decimal id. */
    static long decodeId(String text) {
        StringBuilder digits = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            if (c == '=') {
                break;
            }
            int v = BASE32.indexOf(Character.toUpperCase(c));
            if (v < 0) {
                return 0;
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                digits.append((char) ((buffer >> (bits - 8)) & 0xFF));
                bits -= 8;
            }
        }
        String n = new String(digits.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.US_ASCII);
        return n.matches("-?\\d{1,18}") ? Long.parseLong(n) : 0;
    }
}
