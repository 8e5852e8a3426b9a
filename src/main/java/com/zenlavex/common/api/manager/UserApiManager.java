/*
 * Keeps one shared UserApiManager that lazily builds two separate services, AccountApis and
 * UserApis, through BaseApi's createService, each cached in its own field so creating one never
 * creates the other; the overrides supply the interceptors.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.AccountApis;
import com.zenlavex.common.api.apis.UserApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

public class UserApiManager extends BaseApi {

    private static UserApiManager instance;
    private UserApis userApi;
    private AccountApis accountApis;

    /**
     * The repeated null check under the class lock ensures only one thread assigns the shared
     * instance.
     */
    public static UserApiManager getInstance() {
        if (instance == null) {
            synchronized (UserApiManager.class) {
                if (instance == null) {
                    instance = new UserApiManager();
                }
            }
        }

        return instance;
    }

    /**
     * Built and cached on the first call, independently of getUserApis.
     */
    public AccountApis getAccountApis() {
        if (accountApis == null) {
            accountApis = createService(AccountApis.class);
        }
        return accountApis;
    }

    /**
     * Built and cached on the first call, independently of getAccountApis.
     */
    public UserApis getUserApis() {
        if (userApi == null) {
            userApi = createService(UserApis.class);
        }
        return userApi;
    }

    @Override
    protected Interceptor createCommonParamInterceptor(Context context) {
        return new CommonParamInterceptor(context);
    }

    @Override
    protected Interceptor createTokenInterceptor(Context context) {
        return new TokenInterceptor(context);
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private UserApiManager() {

    }
}
