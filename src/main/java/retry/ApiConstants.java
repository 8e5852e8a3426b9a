/*
 * Maps base_url keys to host URLs through a static table filled once, when the class loads. A
 * non-empty system property overrides every key. host falls back to the default entry for a null
 * or unknown key. ApiHostEnv copies three of these hosts into constants when that nested class is
 * first initialised, and ApiConfig's nested classes inherit them.
 */
package retry;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口域名：每个 base_url 键对应一个域名。系统属性 zenlavex.api.host（如 http://127.0.0.1:8080/）设置时，所有键都指向它。
 */
public final class ApiConstants {
    /** 覆盖全部域名的系统属性 */
    public static final String HOST_PROPERTY = "zenlavex.api.host";

    private static final String KEY_DEFAULT = "default";

    private static final Map<String, String> HOSTS = new HashMap<>();

    static {
        HOSTS.put(KEY_DEFAULT, "https://api.portal.example/");
        HOSTS.put("api2", "https://api2.portal.example/");
        HOSTS.put("wen", "https://wen.portal.example/");
        HOSTS.put("wen2", "https://wen2.portal.example/");
        HOSTS.put("pass", "https://pass.portal.example/");
        HOSTS.put("vip", "https://vip.course.example/");
        HOSTS.put("qidian", "https://qidian.course.example/");
        HOSTS.put("user", "https://user.portal.example/");
        HOSTS.put("ad", "https://ad.portal.example/");
        HOSTS.put("dts", "https://dts.portal.example/");
    }

    private ApiConstants() {
    }

    /**
     * base_url 键对应的域名（以 / 结尾），null 或未知键取默认域名
     */
    public static String host(String key) {
        // The property is read on every call, so setting it later changes later host results. It
        // does not change ApiHostEnv constants that were already initialised.
        String override = System.getProperty(HOST_PROPERTY);
        if (override != null && !override.isEmpty()) {
            return override;
        }
        // Example: host("pass") returns the pass entry, while host(null) and a key missing from
        // the table both return the default entry.
        String host = key != null ? HOSTS.get(key) : null;
        return host != null ? host : HOSTS.get(KEY_DEFAULT);
    }

    public static class ApiHostEnv {
        /**
         * Fixed at class initialisation through host, so they reflect the override only if the
         * property was set before this class was first used.
         */
        public static final String API_HOST = host(KEY_DEFAULT);
        public static final String API_PASS = host("pass");
        public static final String API_WEN = host("wen");
    }
}
