/*
 * Default bodies for the two optional WebViewLoadCallBack methods: each only writes a debug log
 * line with the callback's class name and the value received from the page.
 */
package com.zenlavex.common.utils;

import com.zenlavex.basic.util.LogUtils;

/**
 * WebViewUtils.Builder.WebViewLoadCallBack 中页面状态和内容高度回调的默认处理：只记录日志
 */
public final class PageLoadDispatcher {

    public static void dispatchReadyStateChange(WebViewUtils.Builder.WebViewLoadCallBack callBack, String state) {
        LogUtils.logD("WebView:----" + callBack.getClass().getSimpleName() + " onReadyStateChange>>" + state);
    }

    /**
     * size is the evaluateJavascript result, a JSON-encoded string, so it includes the quotes.
     */
    public static void dispatchFetchBodySize(WebViewUtils.Builder.WebViewLoadCallBack callBack, String size) {
        LogUtils.logD("WebView:----" + callBack.getClass().getSimpleName() + " fetchBodySize>>" + size);
    }
}
