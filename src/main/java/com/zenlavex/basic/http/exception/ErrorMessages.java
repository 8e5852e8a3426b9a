/*
 * Turns a failed request into text for the user. With a context and no available network, it shows
 * a toast and returns a fixed network-error text without classifying the throwable. Otherwise it
 * delegates to HttpExceptionHandler, logs any non-empty message and returns it.
 */
package com.zenlavex.basic.http.exception;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.widget.ToastUtils;

public class ErrorMessages {

    public static String error(Context context, Throwable e) {
        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShort("网络异常，请检查网络后重试");
            return "网络异常";
        }
    	HttpExceptionHandler.HttpError httpError = HttpExceptionHandler.handleException(e);
        if (context != null && !TextUtils.isEmpty(httpError.message))
            LogUtils.logD(httpError.message);
        return httpError.message;
    }
}
