/*
 * Background WorkManager job, enqueued by PmAppInitializer, that sets up third-party SDKs after
 * startup. In order, it installs the crash catcher, configures the Polyv SDK, sets RichText's
 * image cache directory, installs a global RxJava error handler, starts the audio player, reports
 * pending tracking events and enables Huawei AGConnect crash collection. doWork returns success
 * once every step has run. An exception thrown by any step ends the work before the later steps
 * run.
 */
package com.zenlavex.news.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.common.network.AccessNetworkManager;
import com.huawei.agconnect.crash.AGConnectCrash;
import com.zenlavex.article.ui.act.ArticleAudioPlaybackActivity;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.audioplayer.model.PlayConfig;
import com.zenlavex.basic.helper.AppLifecycleMonitor;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.CrashCatchHandler;
import com.zenlavex.common.helper.crashlog.CrashConfig;
import com.zenlavex.common.helper.crashlog.send.email.EmailConfigBean;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zzhoujay.richtext.RichText;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.HttpException;

public class InitSdkWork extends Worker {

    public InitSdkWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // crash日志
        initCrashReporter();
        // 保利威sdk
        initPolyvSdk(getApplicationContext());
        // 初始化文章上图片本地缓存目录
        RichText.initCacheDir(getApplicationContext());
        // rx错误处理
        initRxErrorHandler();
        // 播放器
        initAudioPlayer();
        // 事件上报
        EventTrackingHelper.newInstance(getApplicationContext()).checkTempAndReport();
        //华为集团服务
        AccessNetworkManager.getInstance().setAccessNetwork(true);
        // AGConnect is initialized only when no instance exists yet, so running this work again
        // does not initialize it twice. Network access is enabled before this check, and crash
        // collection is switched on after an instance is guaranteed.
        if (AGConnectInstance.getInstance() == null) {
            AGConnectInstance.initialize(getApplicationContext());
        }
        AGConnectCrash.getInstance().enableCrashCollection(true);
        return Result.success();
    }

    /**
     * The SDK client receives its configuration string, key and IV before initSetting applies them
     * with the given context.
     */
    public void initPolyvSdk(Context context) {
        PolyvSDKClient.getInstance().settingsWithConfigString("YOUR_POLYV_CONFIG_STRING", "YOUR_POLYV_AES_KEY", "YOUR_POLYV_IV");
        PolyvSDKClient.getInstance().initSetting(context);
    }

    /**
     * 音频播放器初始化信息
     */
    private void initAudioPlayer() {
        // The config carries play mode 4; after start returns, the manager's mode is set to 0 as a
        // separate step.
        PlayConfig config = PlayConfig.Build().setPlayMode(4);
        AudioPlayerManager.getInstance().withContext(getApplicationContext())
                .withConfig(config)
                .enableBackgroundPlay(true)
                .enableNotification(true)
                .setActivityClass(ArticleAudioPlaybackActivity.class.getCanonicalName())
                .setNotificationIntent(null)
                .setListener((info, update) -> {
                })
                .start(getApplicationContext(), () -> {
                    // When start invokes this callback, the manager singleton is released. The
                    // listener above ignores every update.
                    AudioPlayerManager.getInstance().release();
                });
        AudioPlayerManager.getInstance().setMode(0);
    }

    /**
     * 初始化错误收集器
     */
    private void initCrashReporter() {
        // Email配置（用于接收App的闪退信息）
        EmailConfigBean emailConfig = new EmailConfigBean("", "", "");
        // Records the logged-in account, or "No Login" when no user info is cached, plus the
        // current activity name. The string is built once here at init time, not when a crash
        // happens.
        String extra = "\nUserAccount        : " + (PmCacheHelper.getInstance().getUserInfo() != null ? PmCacheHelper.getInstance().getUserInfo().getLoginUser() : "No Login")
                +"\nCurActivity        : " + AppLifecycleMonitor.getInstance().getCurrentActivityName();
        // Email sending and network sending are both turned off in this config, so nothing here
        // sends crash logs out.
        CrashConfig config = CrashConfig.getInstance()
                .setEmailConfig(emailConfig)
                .setSendWithEmail(false)
                .setSendEmailWithFile(false)
                .setCrashServerUrl("")//异常日志信息提交的服务器url
                .setSendWithNet(false) //不将崩溃信息发送到服务器
                .setCrashDescription(extra)
                .setExitWaitTime(2000); //闪退时退出App前等待的延迟时间
        // The handler is obtained with the package name as its key and initialized with the
        // application context.
        CrashCatchHandler.getCrashCatchHandler(getApplicationContext().getPackageName(), config).init(getApplicationContext());
    }

    private void initRxErrorHandler(){
        // Installs a process-wide RxJava fallback for errors that could not reach a subscriber. It
        // first logs the cause, or the throwable itself when there is no cause. For an
        // UndeliverableException, every branch prints the cause's stack trace, and an unrecognized
        // cause type also gets an extra log line. For any other throwable, IOException and
        // InterruptedException are ignored. NullPointerException, IllegalArgumentException and
        // IllegalStateException are passed to the current thread's uncaught-exception handler, and
        // any other type is only logged.
        RxJavaPlugins.setErrorHandler(throwable -> {
            LogUtils.logE("accept: Throwable:" + (throwable.getCause() != null ? throwable.getCause().toString() : throwable.toString()));
            if (throwable instanceof UndeliverableException) {
                Throwable e = throwable.getCause();   // 获取到底层的异常本体
                if (e instanceof ConnectException) {
                    e.printStackTrace();
                } else if (e instanceof UnknownHostException) {
                    e.printStackTrace();
                } else if (e instanceof SocketTimeoutException) {
                    e.printStackTrace();
                } else if (e instanceof HttpException) {
                    e.printStackTrace();
                } else if (e instanceof InterruptedIOException) {
                    e.printStackTrace();
                } else {
                    LogUtils.logE("accept: throw new Exception1");
                    e.printStackTrace();
                }
            } else {    // RxJava 可接受的警告级别提示
                LogUtils.logE("accept: throw new Exception2");
                if (throwable instanceof IOException || throwable instanceof InterruptedException) {
                    // fine, irrelevant network problem or API that throws on cancellation
                    // 网络中断或取消订阅时会抛出
                } else if (throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException) {
                    // 程序代码出错，交给线程的未捕获异常处理器
                    Objects.requireNonNull(Thread.currentThread().getUncaughtExceptionHandler()).uncaughtException(Thread.currentThread(), throwable);
                } else if (throwable instanceof IllegalStateException) {
                    // 这个也是程序错误引发的
                    Objects.requireNonNull(Thread.currentThread().getUncaughtExceptionHandler()).uncaughtException(Thread.currentThread(), throwable);
                }
            }
            // Logged after every branch, including the forwarding branches when the
            // uncaught-exception handler returns.
            LogUtils.logE("Undeliverable exception");
        });
    }

}
