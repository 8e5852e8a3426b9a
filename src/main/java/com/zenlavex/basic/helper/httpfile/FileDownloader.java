package com.zenlavex.basic.helper.httpfile;

import android.content.Context;

import java.io.File;

/**
 * 下载到应用自己的目录
 */
public class FileDownloader {

    /**
     * @param dirType  Environment.DIRECTORY_*
     * @param callback 回调在主线程
     */
    public static void downFileToLocalCacheDir(Context context, String url, String fileName, String dirType, DownloadCallback callback) {
        HttpFileHelper helper = HttpFileHelper.getInstance();
        helper.download(url, new File(helper.getLocalDir(context, dirType), fileName), callback);
    }
}
