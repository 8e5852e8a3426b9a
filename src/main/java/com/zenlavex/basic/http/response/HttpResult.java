/*
 * Wraps one API response as a status code, a message and a typed payload. isOk checks the code
 * against ResponseCode.OK. On any other code it passes the code and message to ErrorMessages as a
 * BusinessException, then returns false.
 */
package com.zenlavex.basic.http.response;

import android.content.Context;

import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.exception.HttpExceptionHandler;

import app.config.ResponseCode;

/**
 * @description 接口返回统一对象实体
 */
public class HttpResult<T> {

    public int CODE;

    public String MESSAGE;

    public T RESULT;

    public int getCode() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public T getResult() {
        return RESULT;
    }

    public void setCode(int code) {
        this.CODE = code;
    }

    public void setMESSAGE(String msg) {
        this.MESSAGE = msg;
    }

    public void setResult(T data) {
        this.RESULT = data;
    }

    /**
     * 处理自定义业务错误
     */
    public boolean isOk(Context context) {
        // Callers should read RESULT only after this returns true; on false, the error has already
        // gone to ErrorMessages.error.
        if (CODE == ResponseCode.OK) {
            return true;
        } else {
            ErrorMessages.error(context, new HttpExceptionHandler.BusinessException(CODE, MESSAGE));
            return false;
        }
    }

}
