package com.zenlavex.basic.http;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 同步 HTTP 请求（极验验证的 StartCaptchaServlet / VerifyLoginServlet），须在子线程调用，失败时返回 null
 */
public class HttpUtils {
    private static final int TIME_OUT = 15;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build();

    private HttpUtils() {
    }

    /**
     * GET 请求
     *
     * @param url 完整地址
     * @return 响应内容
     */
    public static String requestGet(String url) {
        return execute(new Request.Builder().url(url).get().build());
    }

    /**
     * 表单 POST：极验二次验证的结果（json 的各字段）连同手机号与验证码类型
     *
     * @param url      完整地址
     * @param json     极验返回的 json
     * @param phone    手机号，为空时不传
     * @param codeType 验证码类型（0 短信，1 语音）
     * @return 响应内容
     */
    public static String requestPost(String url, String json, String phone, int codeType) {
        FormBody.Builder form = new FormBody.Builder();
        try {
            JSONObject params = new JSONObject(json);
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                form.add(key, params.optString(key));
            }
        } catch (Exception e) {
            return null;
        }
        if (phone != null && !phone.isEmpty()) {
            form.add("phone", phone);
        }
        form.add("codeType", String.valueOf(codeType));
        return execute(new Request.Builder().url(url).post(form.build()).build());
    }

    private static String execute(Request request) {
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
