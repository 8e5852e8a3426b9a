/*
 * Rewrites each outgoing request to the host that ApiConstants.host returns for the request's
 * base_url header. It keeps the request's path and query and drops the header before passing the
 * request down the chain. A request without the header gets the default host, because host(null)
 * falls back to it.
 */
package retry;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 多域名切换：按请求的 base_url 头（api2、wen、pass...，没有时为默认域名）换成对应域名，并去掉该头。
 */
public class ApiConfig implements Interceptor {
    private static final String HEADER_BASE_URL = "base_url";

    /** 接口域名 */
    public static final class ApiHostEnv extends ApiConstants.ApiHostEnv {
    }

    /** 网页域名 */
    public static final class HostEnv extends ApiConstants.ApiHostEnv {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = request.header(HEADER_BASE_URL);
        HttpUrl host = HttpUrl.get(ApiConstants.host(key));
        // Only scheme, host and port come from the configured URL, so any path on that URL is not
        // applied.
        HttpUrl url = request.url().newBuilder()
                .scheme(host.scheme())
                .host(host.host())
                .port(host.port())
                .build();
        return chain.proceed(request.newBuilder()
                .removeHeader(HEADER_BASE_URL)
                .url(url)
                .build());
    }
}
