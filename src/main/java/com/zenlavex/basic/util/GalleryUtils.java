/*
 * Writes a Bitmap as a full-quality JPEG into the shared Pictures collection and returns whether
 * it succeeded. On Android 10 and later it inserts a MediaStore row and streams the compressed
 * image into the content URI that comes back. On older releases it writes a file into the public
 * Pictures directory and then asks the media scanner to index it, so that gallery apps can see it.
 */
package com.zenlavex.basic.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到系统相册
 */
public class GalleryUtils {

    /** 以 JPEG 存入相册的 Pictures 目录，成功返回 true */
    public static boolean saveBitmap2Gallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // insert returns null when the provider refuses the row; nothing has been written at
            // that point, so returning false leaves no stream behind.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // openOutputStream may return null. Try-with-resources closes the stream before
                // the result of compress is returned. Quality 100 is the JPEG maximum.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is tried only when the directory is missing; if it fails, the file cannot be
        // created.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Reached only after compress succeeds. Without the scan the file exists on disk but may
        // not show in the gallery. The null callback means indexing is not awaited, so true is
        // returned before it finishes.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
