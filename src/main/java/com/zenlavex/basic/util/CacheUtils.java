/*
 * Keeps a process-wide in-memory key-value map behind one shared instance, and offers static
 * helpers that total and empty the app's internal and external cache directories.
 * getTotalCacheSize sums file lengths recursively with getSize and formats them with formatSize;
 * clearAllCache walks the same two directories with deleteChildren.
 */
package com.zenlavex.basic.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存缓存，以及应用缓存目录的大小统计与清理
 */
public class CacheUtils {
    private static final CacheUtils INSTANCE = new CacheUtils();
    /**
     * ConcurrentHashMap allows access from several threads without extra locking, but it rejects
     * null keys, which is why get checks the key first.
     */
    private final Map<String, Object> mCache = new ConcurrentHashMap<>();

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    /** 没有时返回 null */
    public Object get(String key) {
        return key == null ? null : mCache.get(key);
    }

    /** 内部与外部缓存目录的总大小，如 "12.35MB" */
    public static String getTotalCacheSize(Context context) {
        // getSize counts a null or missing external directory as 0.
        long size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** 清空内部与外部缓存目录 */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied before it is deleted because a directory can only be removed
            // once empty; the two root directories themselves stay.
            deleteChildren(child);
            child.delete();
        }
    }

    private static String formatSize(long size) {
        // Example: 1536 bytes is 1.5 KB and shows "1.50KB"; anything under 1024 bytes shows "0K".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.ROOT, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.ROOT, "%.2fMB", mb);
        }
        return String.format(Locale.ROOT, "%.2fGB", gb);
    }
}
