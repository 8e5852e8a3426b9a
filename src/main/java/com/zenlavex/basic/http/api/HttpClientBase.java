/*
 * Builds the one static Retrofit shared by all API objects: an OkHttp client with a disk cache,
 * fixed timeouts, a chain of interceptors and allowed connection specs, plus a Gson converter with
 * tolerant number and result adapters. Subclasses supply the Context and the common-parameter and
 * token interceptors. initRetrofit is the entry point and replaces the static field each time it
 * runs, so the most recent build is what every caller's createService uses. The Context must be
 * available before initRetrofit, because both the cache directory and the network checks in the
 * cache interceptor read it.
 */
package com.zenlavex.basic.http.api;

import android.content.Context;
import android.text.TextUtils;

import app.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenlavex.basic.http.converter.DoubleTypeAdapter;
import com.zenlavex.basic.http.converter.GsonConverterFactory;
import com.zenlavex.basic.http.converter.HttpResultDeserializer;
import com.zenlavex.basic.http.converter.IntegerTypeAdapter;
import com.zenlavex.basic.http.converter.LongTypeAdapter;
import com.zenlavex.basic.http.converter.SafeTypeAdapterFactory;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;

import java.io.File;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retry.ApiConfig;
import retry.RetryInterceptor;

/**
 * 网络请求配置
 */
/* package */ abstract class HttpClientBase {
    /**
     * The three timeouts are in seconds, applied through TimeUnit.SECONDS in createClient.
     */
    private static final int CONNECT_TIME_OUT = 15;
    private static final int WRITE_TIME_OUT = 15;
    private static final int READ_TIME_OUT = 15;

    /**
     * 100 * 1024 * 1024 = 104857600 bytes of HTTP cache on disk.
     */
    private static final long CACHE_FILE_SIZE = 100 * 1024 * 1024;
    /**
     * 60 * 60 * 48 = 172800 seconds, the two days an offline response may be served stale.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 48;

    /* package */ static Retrofit retrofit;

    protected abstract Context getContext();

    //Convert自定义转换器，实现了okhttp的Call转Bean
    private static Gson buildGson() {
        // SafeTypeAdapterFactory is registered last, and Gson consults later registrations first,
        // so it wraps the adapters above and turns a failed field parse into null instead of an
        // exception; serializeNulls keeps null fields in written JSON.
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(HttpResult.class, new HttpResultDeserializer())
                .registerTypeAdapterFactory(new SafeTypeAdapterFactory())
                .serializeNulls()
                .create();
    }

    protected abstract Interceptor createCommonParamInterceptor(Context context);

    protected abstract Interceptor createTokenInterceptor(Context context);

    /**
     * Adds the form-encoded Content-Type header to every request passing through the chain.
     */
    protected Interceptor createHeaderInterceptor() {
        return chain -> {
            Request original = chain.request();
            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");

            Request request = requestBuilder.build();
            return chain.proceed(request);
        };
    }

    protected Interceptor createLogInterceptor() {
        // The logger is built in every build but prints only when AppConfig.IS_DEV is true; level
        // BODY includes headers and full bodies.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(message -> {
            if (AppConfig.IS_DEV)
                LogUtils.printJson(message, 65281);
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logInterceptor;
    }

    //缓存控制
    protected Interceptor createRewriteCacheControlInterceptor() {
        return chain -> {
            Request request = chain.request();
            // The request's own Cache-Control text decides both the offline request policy and the
            // Cache-Control written onto the response.
            String cacheControl = request.cacheControl().toString();
            // Offline, a request with no Cache-Control is forced to the network and any other is
            // forced to the cache; before proceeding, an empty value, or one that is a substring
            // of "no-store", becomes "no-store" for the response.
            if (!NetworkUtils.isConnected(getContext())) {
                request = request.newBuilder()
                        .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }

            //设置响应
            if (TextUtils.isEmpty(cacheControl) || "no-store".contains(cacheControl))
                cacheControl = "no-store";
            Response response = chain.proceed(request);
            if (NetworkUtils.isConnected(getContext())) {
                //有网络时，沿用请求的缓存策略
                response = response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();

            } else {
                //断网环境下设置 接口缓存保存两天
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build();
            }

            // Offline the header becomes only-if-cached with max-stale=172800, letting a cached
            // copy up to two days old be reused.
            return response;
        };
    }

    private SSLSocketFactory getSSLSocketFactory() {

        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new TrustAllCertsManager()}, new SecureRandom());

            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    private OkHttpClient createClient() {
        // The cache lives in a "cache" subdirectory of the app cache dir, which is why getContext
        // must already return a Context here.
        File fCache = new File(getContext().getCacheDir(), "cache");
        Cache cache = new Cache(fCache, CACHE_FILE_SIZE);
        //兼容的TLS版本
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .build();

        //ConnectionSpec.CLEARTEXT 允许访问http
        ConnectionSpec spec2 = new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
                .build();

        // Application interceptors run in the order added, so the logger is last and sees the
        // request after the parameter, token and cache rewrites; TLS 1.0 to 1.2 with all ciphers
        // plus the cleartext spec allow both https and plain http, and NO_PROXY ignores any system
        // proxy.
        return new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new ApiConfig())
                .addInterceptor(createCommonParamInterceptor(getContext()))
                .addInterceptor(createTokenInterceptor(getContext()))
                .addInterceptor(createRewriteCacheControlInterceptor())
                .addInterceptor(new RetryInterceptor(1))
                .addInterceptor(createLogInterceptor())
                .connectionSpecs(Arrays.asList(spec, spec2))//SSL安全协议
                .proxy(Proxy.NO_PROXY)//不走代理
                .build();
    }

    /* package */ void initRetrofit() {
        // The base URL is fixed from ApiConfig.ApiHostEnv.API_HOST; Retrofit calls can return
        // RxJava2 types, and bodies go through the package's own Gson converter factory.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.ApiHostEnv.API_HOST)
                .client(createClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .build();
    }
}
