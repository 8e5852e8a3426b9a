/*
 * Holds one shared SearchApiManager and builds its SearchApis service once through BaseApi's
 * createService, with common-parameter and token interceptors supplied by the overrides.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.SearchApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

public class SearchApiManager extends BaseApi {

    private static SearchApiManager instance;
    private SearchApis searchApis;

    /**
     * Concurrent first callers that both pass the outer check are serialized on the class lock,
     * where the inner check keeps the first-built instance.
     */
    public static SearchApiManager getInstance() {
        if (instance == null) {
            synchronized (SearchApiManager.class) {
                if (instance == null) {
                    instance = new SearchApiManager();
                }
            }

        }
        return instance;
    }

    /**
     * searchApis is filled on the first call and returned as is from then on.
     */
    public SearchApis getApis() {
        if (searchApis == null) {
            searchApis = createService(SearchApis.class);
        }
        return searchApis;
    }

    /**
     * Private, leaving getInstance as the only source of instances.
     */
    private SearchApiManager() {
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
