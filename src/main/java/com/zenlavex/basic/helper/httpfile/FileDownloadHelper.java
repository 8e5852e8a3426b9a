package com.zenlavex.basic.helper.httpfile;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * 下载到公共目录（相册、下载）：Android 10 起经 MediaStore 写入，回调 Uri；之前写文件，回调 File
 */
public class FileDownloadHelper {

    /**
     * @param dirType  Environment.DIRECTORY_PICTURES 或 DIRECTORY_DOWNLOADS
     * @param callback 回调在主线程
     */
    public static void downFileToPublicDir(Context context, String url, String fileName, String dirType, DownloadCallback callback) {
        HttpFileHelper helper = HttpFileHelper.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dirType);
            Uri collection = Environment.DIRECTORY_PICTURES.equals(dirType)
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            Uri uri = context.getContentResolver().insert(collection, values);
            if (uri == null) {
                HttpFileHelper.post(() -> callback.onFailure(new IOException("MediaStore insert failed: " + fileName)));
                return;
            }
            helper.download(context, url, uri, callback);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            dir.mkdirs();
            helper.download(url, new File(dir, fileName), callback);
        }
    }
}
