/*
 * Provides one shared MessageApiManager whose getApis lazily creates and caches a MessageApis
 * service via BaseApi's createService, using the two overridden interceptor hooks.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.MessageApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

public class MessageApiManager extends BaseApi {

    private static MessageApiManager instance;
    private MessageApis mMessageApis = null;

    private MessageApiManager() {
    }

    /**
     * If two threads both find instance null, the repeated check under the lock makes the second
     * one reuse the first one's object.
     */
    public static MessageApiManager getInstance() {
        if (instance == null) {
            synchronized (MessageApiManager.class) {
                if (instance == null) {
                    instance = new MessageApiManager();
                }
            }
        }

        return instance;
    }

    /**
     * The first call creates the service; each later call returns that same object.
     */
    public MessageApis getApis() {
        if (mMessageApis == null) {
            mMessageApis = createService(MessageApis.class);
        }

        return mMessageApis;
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
