package com.zenlavex.basic.helper.httpfile;

/**
 * 下载任务回调（同 DownloadCallback）
 */
public interface DownloadTaskCallback extends DownloadCallback {
}
