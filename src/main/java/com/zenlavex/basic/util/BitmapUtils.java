package com.zenlavex.basic.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具：加载、缩放、保存、视图截图
 */
public class BitmapUtils {
    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * 加载图片：http(s) 地址从网络下载，其它按本地文件路径读取，失败返回 null。需在子线程调用
     */
    public static Bitmap getBitmapByUri(String uri) {
        if (uri == null) {
            return null;
        }
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            // A sample size of 1 decodes at full resolution.
            return getUrlBitmap(uri, 1);
        }
        String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 下载网络图片，按 sampleSize 缩小（如 5 即宽高各为原图的 1/5），失败返回 null。需在子线程调用
     */
    public static Bitmap getUrlBitmap(String url, int sampleSize) {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Values below 1 are raised to 1, so a zero or negative sampleSize decodes at full
                // size.
                options.inSampleSize = Math.max(1, sampleSize);
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block disconnects on every path, including the successful return inside
            // the try.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** 缩放到指定宽高，filter 为 true 时平滑缩放；原图不回收 */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height, boolean filter) {
        // Invalid input returns the same object, so callers cannot assume they received a new
        // bitmap.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    public static void releaseBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** 以最高质量写入 path（自动建目录），成功返回 true */
    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest setting; the result is whatever compress reports, and the
            // stream is closed afterwards.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 存为外部缓存目录下的 JPEG，fileName 为 null 时按时间命名
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        // Example default name: "IMG_" plus the current epoch millis plus ".jpg"; a null return
        // means save failed.
        String name = fileName != null ? fileName : "IMG_" + System.currentTimeMillis() + ".jpg";
        File file = new File(FileUtils.getExternalCachePath(context), name);
        return save(bitmap, file.getAbsolutePath(), Bitmap.CompressFormat.JPEG) ? file : null;
    }

    /** 把视图画成图片；尚未布局的视图先按内容测量布局 */
    public static Bitmap convertViewToBitmap(View view) {
        // A zero size means the view has not been laid out yet, so it is measured unconstrained at
        // its content size and laid out at the origin.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max(1, ...) keeps createBitmap from receiving zero when the content measures empty.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 给图片着色 */
    public static void setImageColor(Context context, ImageView imageView, @ColorRes int colorRes) {
        // A single-color list gives every drawable state the same tint.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }
}
