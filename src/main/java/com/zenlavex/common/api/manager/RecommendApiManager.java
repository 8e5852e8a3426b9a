/*
 * Keeps one shared RecommendApiManager and a RecommendApis service built lazily by BaseApi's
 * createService; the two overrides give a new common-parameter or token interceptor for the given
 * context.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.RecommendApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

public class RecommendApiManager extends BaseApi {

    private static RecommendApiManager instance;

    private RecommendApis mRecommendApis = null;

    private RecommendApiManager() {
    }

    /**
     * Both null checks are needed: the outer one avoids locking once created, and the inner one
     * stops a second thread that waited on the lock from creating another instance.
     */
    public static RecommendApiManager getInstance() {
        if (null == instance) {
            synchronized (RecommendApiManager.class) {
                if (null == instance) {
                    instance = new RecommendApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * The first call stores the created service; every later call returns it unchanged.
     */
    public RecommendApis getApis() {
        if (null == mRecommendApis) {
            mRecommendApis = createService(RecommendApis.class);
        }

        return mRecommendApis;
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
