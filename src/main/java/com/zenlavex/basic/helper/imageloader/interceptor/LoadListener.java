package com.zenlavex.basic.helper.imageloader.interceptor;

/**
 * 图片加载监听：下载进度与加载结果
 */
public interface LoadListener {
    /**
     * 下载进度
     *
     * @param progress 0-100
     */
    default void onProgress(int progress) {
    }

    /**
     * 加载结束
     *
     * @param success 是否成功
     */
    void onCompleted(boolean success);
}
