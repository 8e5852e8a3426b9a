package com.zenlavex.basic.helper.httpfile;

/**
 * 文件下载回调（在主线程回调）
 */
public interface DownloadCallback {
    /**
     * 开始下载
     *
     * @param data 正在写入的文件（File）或公共目录的 Uri
     */
    default void onStart(Object data) {
        DownloadCallbacks.defaultOnStart(this, data);
    }

    /**
     * 下载进度
     *
     * @param progress 已下载字节数
     * @param max      总字节数
     */
    void onProgress(long progress, long max);

    /**
     * 下载完成
     *
     * @param data 下载好的文件（File）或公共目录的 Uri
     */
    void onSuccess(Object data);

    /**
     * 下载失败
     */
    default void onFailure(Exception e) {
        DownloadCallbacks.defaultOnFailure(this, e);
    }
}
