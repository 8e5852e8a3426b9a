/*
 * Crash handler installed once through init, which places it in front of whatever default handler
 * was set before. On a crash it builds one text report from device info, package, thread name, the
 * configured description and the stack trace, then hands it to SaveCrashLogImpl. It blocks up to
 * exitWaitTime ms for the write to finish, then passes the same throwable to the previous handler
 * so normal crash handling still runs.
 */
package com.zenlavex.common.helper.crashlog;

import android.content.Context;

import com.zenlavex.common.helper.crashlog.data.DeviceCollectInfo;
import com.zenlavex.common.helper.crashlog.data.ReportData;
import com.zenlavex.common.helper.crashlog.log.CrashLogBean;
import com.zenlavex.common.helper.crashlog.log.SaveCrashLogImpl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 未捕获异常处理：收集设备信息与异常堆栈，保存到本地崩溃日志后交回系统默认处理器。
 * 只在本地保存，不以邮件或网络上传（CrashConfig 的发送开关在此不生效）。
 */
public class CrashCatchHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Process-wide singleton: only the first getCrashCatchHandler call creates it, and later calls
     * return it and ignore their arguments.
     */
    private static CrashCatchHandler sInstance;

    private final String mPackageName;
    private final CrashConfig mConfig;
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashCatchHandler(String packageName, CrashConfig config) {
        mPackageName = packageName;
        mConfig = config;
    }

    public static synchronized CrashCatchHandler getCrashCatchHandler(String packageName, CrashConfig config) {
        if (sInstance == null) {
            sInstance = new CrashCatchHandler(packageName, config);
        }
        return sInstance;
    }

    /**
     * Keeps the application context rather than the one passed in, so no Activity is held for the
     * life of the process.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        // The previous default is captured before replacement so uncaughtException can delegate to
        // it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        String message = new ReportData(new DeviceCollectInfo()).collectInfo(mContext)
                + "Package            : " + mPackageName + "\n"
                + "Thread             : " + thread.getName() + "\n"
                + mConfig.crashDescription + "\n"
                + stackTrace;

        // The latch lets the crashing thread wait for the background write; the listener counts it
        // down after the write, or at once when logging is off.
        CountDownLatch latch = new CountDownLatch(1);
        CrashLogBean bean = new CrashLogBean();
        bean.setMessage(message);
        bean.setIFileCloseListener(latch::countDown);
        new SaveCrashLogImpl(mContext).save(bean);
        try {
            // The wait is bounded, so a slow write cannot hold the dying thread past exitWaitTime
            // ms; an interrupt also ends it early.
            latch.await(mConfig.exitWaitTime, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }

        // With no earlier handler the method simply returns once the log attempt is done.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
