/*
 * Keeps the application Context in a static field set by init, and rebuilds the shared Retrofit on
 * each construction so subclasses can turn service interfaces into callable proxies through
 * createService.
 */
package com.zenlavex.basic.http.api;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseApi extends HttpClientBase {

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    protected BaseApi() {
        // initRetrofit reads getContext, so init must be called before any subclass is
        // constructed, or construction throws IllegalStateException.
        initRetrofit();
    }

    /**
     * 初始化Api数据
     *
     * @param context 对象
     */
    public static synchronized void init(@NonNull Context context) {
        BaseApi.mContext = context;
    }

    @Override
    protected Context getContext() {
        Context context = mContext;
        if (context == null) {
            throw new IllegalStateException("请先初始化Api");
        }
        return context;
    }

    /**
     * 获取服务对象
     *
     * @param service 服务接口类
     * @param <T>     服务类型
     * @return 调用api
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
