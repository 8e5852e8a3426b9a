/*
 * Keeps one shared ArticlesApiManager and hands out a lazily built ArticlesApis service from
 * BaseApi's createService, supplying the common-parameter and token interceptors through the two
 * overrides.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.ArticlesApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

/**
 * 文章相关接口管理类
 */
public class ArticlesApiManager extends BaseApi {

    private static ArticlesApiManager mInstance;

    private ArticlesApis mReadApis = null;

    private ArticlesApiManager() {
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each building one.
     */
    public static ArticlesApiManager getInstance() {
        if (null == mInstance) {
            synchronized (ArticlesApiManager.class) {
                if (null == mInstance) {
                    mInstance = new ArticlesApiManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Built on the first call and cached, so later calls return the same service object.
     */
    public ArticlesApis getApis() {
        if (null == mReadApis) {
            mReadApis = createService(ArticlesApis.class);
        }

        return mReadApis;
    }

    @Override
    protected Interceptor createCommonParamInterceptor(Context context) {
        return new CommonParamInterceptor(context);
    }

    @Override
    protected Interceptor createTokenInterceptor(Context context) {
        return new TokenInterceptor(context);
    }
}
