/*
 * Exposes one shared RelationshipApiManager whose getApis lazily builds and caches a
 * RelationshipApis service through BaseApi's createService, using the common-parameter and token
 * interceptors returned by the overrides.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.RelationshipApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

/**
 * 关系Api管理类
 */
public class RelationshipApiManager extends BaseApi {

    private static RelationshipApiManager instance;

    private RelationshipApis mRelationshipApis = null;

    private RelationshipApiManager() {
    }

    /**
     * The class lock is taken only while instance is null, and the inner null check means only the
     * first thread to enter assigns it.
     */
    public static RelationshipApiManager getInstance() {
        if (null == instance) {
            synchronized (RelationshipApiManager.class) {
                if (null == instance) {
                    instance = new RelationshipApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * On the first call mRelationshipApis is null and gets built; later calls skip creation.
     */
    public RelationshipApis getApis() {
        if (null == mRelationshipApis) {
            mRelationshipApis = createService(RelationshipApis.class);
        }
        return mRelationshipApis;
    }

    @Override
    protected Interceptor createCommonParamInterceptor(Context context) {
        return new CommonParamInterceptor(context);
    }

    /**
     * Returns a new TokenInterceptor for the given context on each call.
     */
    @Override
    protected Interceptor createTokenInterceptor(Context context) {
        return new TokenInterceptor(context);
    }
}
