/*
 * Inspects each response body after the request has been sent and, when the server's JSON result
 * code is 400 or 401, logs the user out. intercept buffers the body, parses it into HttpResult,
 * picks a message from the result or from string resources, and hands it to reSetLoginOut. That
 * method posts token-invalid and user-status events while the cache still reports a login, then
 * calls PmAppUtils.reSetLoginOut. The response itself is returned unchanged on every path.
 */
package com.zenlavex.common.interceptor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.TokenInvalidEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.PmAppUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Token验证是否失效的拦截器
 */
public class TokenInterceptor implements Interceptor {
    /**
     * Lazily created by getInstance with double-checked locking; the Context from the first call
     * is kept and later ones are ignored.
     */
    private static TokenInterceptor sInstance;
    private Context mContext;

    public static TokenInterceptor getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TokenInterceptor.class) {
                if (sInstance == null) {
                    sInstance = new TokenInterceptor(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Public, so instances can also be made without getInstance and do not share the cached one.
     */
    public TokenInterceptor(Context context) {
        mContext = context;
    }

    /**
     * StandardCharsets, used below, needs API 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        // 只记录方法和路径，避免把令牌参数和请求头写进日志
        LogUtils.logD("TokenInterceptor：校验请求---------" + originRequest.method() + " " + originRequest.url().encodedPath());

        // The request goes out unmodified; all checks here act on the response only.
        Response originResponse = chain.proceed(originRequest);

        ResponseBody body = originResponse.body();
        //从中取出BufferedSource, 2^63 - 1bytes
        BufferedSource source = body.source();
        // Asks for the whole body to be loaded into the source's buffer; the cap is effectively
        // unlimited, so a large body is read fully into memory.
        source.request(Long.MAX_VALUE);
        //取缓冲区,然后克隆副本
        Buffer buffer = source.buffer();
        //设置编码格式
        Charset charset = StandardCharsets.UTF_8;
        //获取MediaType
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            // A charset in Content-Type overrides the UTF-8 default.
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        //解析
        String bodyStr = buffer.clone().readString(charset);

        HttpResult result = JsonUtils.parseToObject(bodyStr, HttpResult.class);
        // When parsing yields null, the response passes through with no logout check.
        if (result == null) {
            return originResponse;
        }
        // Same monitor as reSetLoginOut; Java locks are reentrant, so calling it from inside this
        // block does not deadlock, and concurrent 400/401 responses are handled one at a time.
        synchronized (this) {
            if (result.getCode() == 400 || result.getCode() == 401) {
                LogUtils.logD("TokenInterceptor：退出登录---------" + JsonUtils.parseToJson(result));
                String method = originRequest.method();
                if ("GET".equals(method) || "DELETE".equals(method)) {
                    HttpUrl.Builder httpUrlBuilder = originRequest.url().newBuilder();

                    httpUrlBuilder.removeAllQueryParameters("COMMON_ACCESS_TOKEN")
                            .removeAllQueryParameters("COMMON_ACCESS_TOKEN_SECRET");
                } else if ("POST".equals(method)) {
                    RequestBody requestBody = originRequest.body();
                    if (requestBody instanceof FormBody) {
                        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
                        FormBody oldFormBody = (FormBody) originRequest.body();
                        if (oldFormBody != null) {
                            for (int i = 0; i < oldFormBody.size(); i++) {
                                builder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                            }
                        }
                        builder.addEncoded("COMMON_ACCESS_TOKEN", "");
                        builder.addEncoded("COMMON_ACCESS_TOKEN_SECRET", "");
                    } else if (requestBody instanceof RequestBody) {
                        HttpUrl.Builder httpUrlBuilder = originRequest.url().newBuilder();

                        httpUrlBuilder.removeAllQueryParameters("COMMON_ACCESS_TOKEN")
                                .removeAllQueryParameters("COMMON_ACCESS_TOKEN_SECRET");
                    }
                }

                // A server message takes precedence; only an empty one is replaced, with the 400
                // or 401 resource text.
                String tips = result.getMESSAGE();
                if (TextUtils.isEmpty(tips)) {
                    switch (result.getCode()) {
                        case 400:
                            tips = mContext.getString(R.string.dialog_token_invalid_tips1);
                            break;
                        case 401:
                        case 50106:
                            tips = mContext.getString(R.string.dialog_token_invalid_tips2);
                            break;
                    }
                }
                // The code and message travel with the TokenInvalidEvent posted there.
                reSetLoginOut(result.getCode(), tips);
            }
        }

        return originResponse;
    }

    private String strIsEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    private void reSetLoginOut(int code, String tips) {
        synchronized (this) {
            // Events are posted only if the cache still reports a logged-in user;
            // PmAppUtils.reSetLoginOut below runs in every case and outside the lock.
            if (PmCacheHelper.getInstance().isUserLogin()) {
                //发送Token失效通知
                EventBusHelper.getInstance().post(new TokenInvalidEvent(code, tips));
                //发送用户状态变更通知
                EventBusHelper.getInstance().post(new UserStatusChangedEvent(false));
            }
        }
        PmAppUtils.reSetLoginOut(mContext);
    }

}
