package com.zenlavex.basic.http.api;

import io.reactivex.disposables.Disposable;

/**
 * 统一处理请求回调对象
 */
public abstract class HttpCallback<T> {
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * 执行成功回调
     *
     * @param t       数据对象
     * @param isCache  是否是缓存数据
     */
    public abstract void onNext(T t, boolean isCache);

    /**
     * 服务器通知错误
     *
     * @param code  错误码
     * @param error 错误消息
     */
    public void onErrorMessage(int code, String error) {

    }

    /**
     * 服务器通知错误后结果处理
     *
     * @param code  错误码
     * @param error 错误消息
     * @param t    数据对象
     */
    public void onErrorMessage(int code, String error, T t) {

    }

    /**
     * 请求错误回调
     *
     * @param e 错误对象
     */
    public void onError(Throwable e) {
    }

    /**
     * 完成
     */
    public void onComplete() {
    }
}
