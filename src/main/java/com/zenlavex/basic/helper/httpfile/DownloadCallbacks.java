package com.zenlavex.basic.helper.httpfile;

import com.zenlavex.basic.util.LogUtils;

/**
 * DownloadCallback 的默认实现：只记录日志
 */
public final class DownloadCallbacks {

    private DownloadCallbacks() {
    }

    public static void defaultOnStart(DownloadCallback callback, Object data) {
        LogUtils.logD("开始下载：" + data);
    }

    public static void defaultOnFailure(DownloadCallback callback, Exception e) {
        LogUtils.logE("下载失败：" + e);
    }
}
