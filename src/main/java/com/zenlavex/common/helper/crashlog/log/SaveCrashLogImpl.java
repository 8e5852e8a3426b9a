/*
 * Appends each crash report to one log file in app-specific storage. The file is truncated first
 * once it reaches MAX_BYTES. Each write runs as a task on SingleTaskPool, and the close listener
 * fires after the writer closes whether or not writing failed. When IS_RECORD is off, nothing is
 * written and the listener fires at once on the caller's thread.
 */
package com.zenlavex.common.helper.crashlog.log;

import android.content.Context;

import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 把崩溃日志追加写入应用私有目录下的 crashlog/CrashLog.txt，文件超过 MAX_BYTES 时清空重写。
 * 写入在 SingleTaskPool 的单线程中按顺序进行，写完后回调 IFileCloseListener。
 */
public class SaveCrashLogImpl {

    private final File mLogFile;

    public SaveCrashLogImpl(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        mLogFile = new File(new File(dir, CrashLogConfig.LOG_FOLDER_NAME), CrashLogConfig.LOG_FILE_NAME);
    }

    public void save(CrashLogBean bean) {
        if (!CrashLogConfig.IS_RECORD) {
            // The listener still fires when recording is off, so a caller waiting on it, such as
            // the crash handler's latch, is released at once.
            if (bean.getIFileCloseListener() != null) bean.getIFileCloseListener().onFileClose();
            return;
        }
        SingleTaskPool.execute(() -> {
            File parent = mLogFile.getParentFile();
            // Creates crashlog/ on first use; FileWriter cannot create missing parent directories.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // Example: a file already at or above MAX_BYTES gives append false, so FileWriter
            // truncates it and it holds only this report.
            boolean append = mLogFile.length() < CrashLogConfig.MAX_BYTES;
            try (FileWriter writer = new FileWriter(mLogFile, append)) {
                writer.write(bean.getMessage());
                writer.write("\n");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // In finally so the listener runs even after an IOException, which otherwise would
                // leave a waiter blocked until its timeout.
                if (bean.getIFileCloseListener() != null) {
                    bean.getIFileCloseListener().onFileClose();
                }
            }
        });
    }

    public interface IFileCloseListener {
        void onFileClose();
    }
}
