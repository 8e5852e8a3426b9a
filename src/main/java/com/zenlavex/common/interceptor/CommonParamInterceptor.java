/*
 * Adds shared client parameters and the cached user token to outgoing OkHttp requests, choosing
 * where they go by HTTP method and body type. intercept sends GET, DELETE and non-form POST
 * requests through processQueryParameter, form POSTs through processFormParameter, and other
 * methods straight to addCommonHeader. The first two also call addCommonHeader, so those requests
 * carry the values both as headers and as query or form fields. A request with a noCookie header
 * gets no token anywhere.
 */
package com.zenlavex.common.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;

import java.io.IOException;

import androidx.annotation.NonNull;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 获取公共参数，区分不同 method 的请求形式
 */
public class CommonParamInterceptor implements Interceptor {

    private Context mContext;

    public CommonParamInterceptor(Context context) {
        mContext = context;
    }

    /**
     * Maps null to "" so these values are never null; a non-empty string is returned as is.
     */
    private String strIsEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Starts from the original request; addHeader adds alongside any existing header of the same
     * name rather than replacing it.
     */
    private Request.Builder addCommonHeader(Request request) {
        Request.Builder requestBuilder = request.newBuilder();
        String deviceInfo = EventTrackingHelper.newInstance(mContext).getDeviceInfoStr();
        requestBuilder.addHeader("CONSUMER-APP-NAME", "zenlavex-app-android-" + strIsEmpty(AppUtils.getAppVersionName(mContext)))
                .addHeader("device_info", deviceInfo)
                .addHeader("_cT", "Android")
                .addHeader("_cV", strIsEmpty(AppUtils.getAppVersionName(mContext)))
                .addHeader("_cP", strIsEmpty(DeviceInfo.getResolution(mContext)))
                .addHeader("_cFlavorChannel", CommonConfigCheckHelper.getInstance().getFlavorChannel(mContext))
                .addHeader("_cA", "PM");
        // noCookie is only a local marker: it is removed so it never reaches the server, and its
        // presence skips the token headers.
        if (request.headers("noCookie").size() > 0) {
            requestBuilder.removeHeader("noCookie");
        } else {
            LoginEntity.PMCookieBean cookie = PmCacheHelper.getInstance().getUserCookie();
            // Token headers are added only when a cookie is cached and its token is non-empty.
            if (cookie != null && !TextUtils.isEmpty(cookie.getToken())) {
                requestBuilder.addHeader("COMMON_ACCESS_TOKEN", cookie.getToken());
                requestBuilder.addHeader("COMMON_ACCESS_TOKEN_SECRET", cookie.getTokenSecret());
            }
        }
        return requestBuilder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        // A POST whose body is null matches neither inner branch and is sent unchanged, without
        // even the common headers.
        if ("GET".equals(method) || "DELETE".equals(method)) {
            request = processQueryParameter(request);
        } else if ("POST".equals(method)) {
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody) {
                request = processFormParameter(request);
            } else if (requestBody instanceof RequestBody) {
                request = processQueryParameter(request);
            }
        } else {
            // Methods such as PUT or PATCH get headers only; their URL and body are untouched.
            request = addCommonHeader(request).build();
        }
        return chain.proceed(request);
    }

    /**
     * 针对GET、DELETE请求的公共参数添加
     *
     * @param request 初始请求对象
     * @return 添加公共参数后的请求对象
     */
    @NonNull
    private Request processQueryParameter(Request request) {
        // Scheme and host are set to their current values, so only the parameters are appended;
        // existing ones stay, and a repeated name yields a second entry.
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder()
                .scheme(request.url().scheme())
                .host(request.url().host())
                .addQueryParameter("_cT", "Android")
                .addQueryParameter("_cV", strIsEmpty(AppUtils.getAppVersionName(mContext)))
                .addQueryParameter("_cP", strIsEmpty(DeviceInfo.getResolution(mContext)))
                .addQueryParameter("_cA", "PM");
        if (request.headers("noCookie").size() == 0) {
            LoginEntity.PMCookieBean cookie = PmCacheHelper.getInstance().getUserCookie();
            if (cookie != null && !TextUtils.isEmpty(cookie.getToken())) {
                httpUrlBuilder.addQueryParameter("COMMON_ACCESS_TOKEN", cookie.getToken());
                httpUrlBuilder.addQueryParameter("COMMON_ACCESS_TOKEN_SECRET", cookie.getTokenSecret());
            }
        }

        // Keeps the original method and body and swaps in the rebuilt URL, with the headers from
        // addCommonHeader on top.
        return addCommonHeader(request).method(request.method(), request.body())
                .url(httpUrlBuilder.build())
                .build();
    }

    /**
     * 針對 POST 請求的公共參數处理
     *
     * @param request 初始請求對象
     * @return 添加公共參數後的請求對象
     */
    @NonNull
    private Request processFormParameter(Request request) {
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        FormBody oldFormBody = (FormBody) request.body();

        if (oldFormBody != null) {
            for (int i = 0; i < oldFormBody.size(); i++) {
                // Old fields are copied with their already-encoded names and values, so nothing is
                // encoded a second time.
                builder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
            }
        }
        // These fields follow the original ones and go in through addEncoded, so their values are
        // not encoded further.
        builder.addEncoded("_cT", "Android")
                .addEncoded("_cV", strIsEmpty(AppUtils.getAppVersionName(mContext)))
                .addEncoded("_cP", strIsEmpty(DeviceInfo.getResolution(mContext)))
                .addEncoded("_cA", "PM");
        if (request.headers("noCookie").size() == 0) {
            LoginEntity.PMCookieBean cookie = PmCacheHelper.getInstance().getUserCookie();
            if (cookie != null && !TextUtils.isEmpty(cookie.getToken())) {
                // Token fields use add, which encodes them, unlike the addEncoded calls above.
                builder.add("COMMON_ACCESS_TOKEN", cookie.getToken());
                builder.add("COMMON_ACCESS_TOKEN_SECRET", cookie.getTokenSecret());
            }
        }

        FormBody newFormBody = builder.build();
        JsonObject jsonObject = new JsonObject();
        for (int i = 0; i < newFormBody.size(); i++) {
            jsonObject.addProperty(newFormBody.name(i), newFormBody.value(i));
        }

        return addCommonHeader(request).post(newFormBody)
                .build();
    }

}
