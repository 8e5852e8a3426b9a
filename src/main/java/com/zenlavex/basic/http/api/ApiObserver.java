package com.zenlavex.basic.http.api;

/**
 * 请求回调（同 HttpCallback）
 */
public abstract class ApiObserver<T> extends HttpCallback<T> {
}
