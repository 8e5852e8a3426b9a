/*
 * Exposes a single DynamicApiManager and a cached DynamicApis service built by BaseApi's
 * createService; the overrides give BaseApi a fresh common-parameter or token interceptor bound to
 * the passed context.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.DynamicApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

/**
 * 动态相关接口管理类
 */
public class DynamicApiManager extends BaseApi {

    private static DynamicApiManager mInstance;

    private DynamicApis mDynamicApis = null;

    private DynamicApiManager() {
    }

    /**
     * Checked twice, outside and inside the class lock, so the lock is taken only while mInstance
     * is still null.
     */
    public static DynamicApiManager getInstance() {
        if (null == mInstance) {
            synchronized (DynamicApiManager.class) {
                if (null == mInstance) {
                    mInstance = new DynamicApiManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * mDynamicApis stays null until this first call creates it.
     */
    public DynamicApis getApis() {
        if (null == mDynamicApis) {
            mDynamicApis = createService(DynamicApis.class);
        }

        return mDynamicApis;
    }

    /**
     * A new interceptor object is returned on each call.
     */
    @Override
    protected Interceptor createCommonParamInterceptor(Context context) {
        return new CommonParamInterceptor(context);
    }

    @Override
    protected Interceptor createTokenInterceptor(Context context) {
        return new TokenInterceptor(context);
    }
}
