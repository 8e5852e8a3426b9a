/*
 * Supplies one shared QuestionApiManager; getApis creates the QuestionApis service once via
 * BaseApi's createService, and the overrides hand BaseApi interceptors that add common parameters
 * and the token.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.QuestionApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

public class QuestionApiManager extends BaseApi {

    private static QuestionApiManager instance;
    private QuestionApis mQuestionApis;

    /**
     * The unlocked check keeps later calls cheap, and the locked recheck keeps concurrent first
     * calls from each creating an instance.
     */
    public static QuestionApiManager getInstance() {
        if (instance == null) {
            synchronized (QuestionApiManager.class) {
                if (instance == null) {
                    instance = new QuestionApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Created on the first call and reused from mQuestionApis afterwards.
     */
    public QuestionApis getApis() {
        if (mQuestionApis == null) {
            mQuestionApis = createService(QuestionApis.class);
        }
        return mQuestionApis;
    }

    /**
     * Private, so the class can only be obtained through getInstance.
     */
    private QuestionApiManager() {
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
