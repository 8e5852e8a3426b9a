/*
 * Holds one shared OtherApiManager and builds its OtherApis service on first request through
 * BaseApi's createService, with common-parameter and token interceptors from the overrides.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.OtherApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

public class OtherApiManager extends BaseApi {

    private static OtherApiManager mInstance;
    private OtherApis mOtherApi = null;

    private OtherApiManager() {
    }

    /**
     * The lock is entered only while mInstance is null, and the inner check keeps a second thread
     * from replacing an instance already made.
     */
    public static OtherApiManager getInstance() {
        if (null == mInstance) {
            synchronized (OtherApiManager.class) {
                if (null == mInstance) {
                    mInstance = new OtherApiManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Cached in mOtherApi after the first call.
     */
    public OtherApis getApis() {
        if (null == mOtherApi) {
            mOtherApi = createService(OtherApis.class);
        }

        return mOtherApi;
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
