package com.zenlavex.basic.http.exception;

import android.content.Context;

/**
 * 请求异常转提示文字（同 ErrorMessages）
 */
public class ExceptionHandler {

    public static String error(Context context, Throwable e) {
        return ErrorMessages.error(context, e);
    }
}
