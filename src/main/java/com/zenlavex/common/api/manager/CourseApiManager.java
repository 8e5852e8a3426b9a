/*
 * Gives callers one shared CourseApiManager whose getApis builds the CourseApis service once
 * through BaseApi's createService, with interceptors supplied by the overrides below.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.common.api.apis.CourseApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;

import okhttp3.Interceptor;

public class CourseApiManager extends BaseApi {

    private static CourseApiManager instance;
    private CourseApis mCourseApis;

    /**
     * The second null check inside the class lock covers threads that passed the first check
     * together, so only one instance gets assigned.
     */
    public static CourseApiManager getInstance() {
        if (instance == null) {
            synchronized (CourseApiManager.class) {
                if (instance == null) {
                    instance = new CourseApiManager();
                }
            }
        }

        return instance;
    }

    /**
     * Later calls reuse the cached mCourseApis instead of building a new service.
     */
    public CourseApis getApis() {
        if (mCourseApis == null) {
            mCourseApis = createService(CourseApis.class);
        }
        return mCourseApis;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private CourseApiManager() {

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
