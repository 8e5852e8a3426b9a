/*
 * Resolves the app's cache directory path, turns path strings into File objects, reads whole files
 * into byte arrays either by stream or by memory mapping, and GZIP-compresses byte arrays in
 * memory. Both read methods accept only existing regular files and return null on I/O failure,
 * while compress returns its input unchanged if writing fails.
 */
package com.zenlavex.basic.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.zip.GZIPOutputStream;

/**
 * 文件读写工具
 */
public class FileUtils {

    /** 应用外部缓存目录，不可用时为内部缓存目录 */
    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, hence the internal
        // fallback; BitmapUtils writes its JPEG files under this path.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static File getFileByPath(String filePath) {
        // Null and empty strings both return null.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    /** 以流方式读出文件全部字节，失败返回 null */
    public static byte[] readFile2BytesByStream(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KB chunks until read returns -1 at end of file; an empty file yields a
            // zero-length array.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 以内存映射方式读出文件全部字节，失败返回 null */
    public static byte[] readFile2BytesByMap(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            // Copying the mapped region into a heap array gives the caller bytes that stay valid
            // after the channel closes.
            byte[] bytes = new byte[(int) channel.size()];
            buffer.get(bytes);
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** GZIP 压缩（上传图片、音频前使用），null 原样返回 */
    public static byte[] compress(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the GZIP stream at the end of try-with-resources writes the trailer, so out is
        // read only after the block; reading it inside would miss the final bytes.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            return data;
        }
        return out.toByteArray();
    }
}
