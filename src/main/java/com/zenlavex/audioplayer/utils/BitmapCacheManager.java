/*
 * Singleton that keeps decoded cover bitmaps in a memory LruCache, keyed by the path string it was
 * given. getCachedBitmap only reads the cache. loadBitmap never looks in the cache: it decodes
 * from disk with downsampling each time and stores the result, replacing any earlier entry for
 * that path.
 */
package com.zenlavex.audioplayer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

/**
 * 本地封面图缓存：内存 LruCache，未命中时从文件解码
 */
public class BitmapCacheManager {

    private static volatile BitmapCacheManager mInstance;
    /**
     * 最大边长，解码时按此缩小
     */
    private static final int MAX_SIZE = 300;
    private final LruCache<String, Bitmap> cache;

    private BitmapCacheManager() {
        // The budget is one sixteenth of the heap limit, in kilobytes; for example, a 256 MB heap
        // gives 16,384 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 16);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Measured in kilobytes to match the budget unit, so a bitmap under 1 KB counts as
                // 0.
                return value.getByteCount() / 1024;
            }
        };
    }

    public static BitmapCacheManager getInstance() {
        if (mInstance == null) {
            synchronized (BitmapCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new BitmapCacheManager();
                }
            }
        }
        return mInstance;
    }

    public Bitmap getCachedBitmap(String path) {
        return TextUtils.isEmpty(path) ? null : cache.get(path);
    }

    /**
     * 从本地文件（路径或 file:// 地址）解码并放入缓存，失败返回 null
     */
    public Bitmap loadBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The cache key stays the original path, while decoding uses the file path taken from a
        // file: URI.
        String file = path.startsWith("file:") ? Uri.parse(path).getPath() : path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels. If the
        // file cannot be decoded, the loop below does not run and sample stays 1.
        BitmapFactory.decodeFile(file, options);
        int sample = 1;
        // Doubles the sample while both sides would still be at least MAX_SIZE after halving
        // again. For example, 1200x900 gives sample 2 (600x450), because sample 4 would give
        // 300x225. A 1200x500 image stays at sample 1.
        while (options.outWidth / (sample * 2) >= MAX_SIZE && options.outHeight / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        if (bitmap != null) {
            cache.put(path, bitmap);
        }
        return bitmap;
    }
}
