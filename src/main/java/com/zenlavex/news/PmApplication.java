/*
 * Starts the app in every process: the router and cache are set up first, then work splits by
 * process name. The main process registers the activity stack, foreground/background callbacks,
 * version-change cache resets and network monitoring. It initializes third-party components
 * through AppInitializer only after privacy consent, and otherwise turns crash collection off.
 * Other processes give WebView a per-process data directory and initialize UMeng after consent.
 * Network and night-mode changes are reposted on the event bus, font scale is forced to 1, and
 * every module class named in ModuleConfig is created by reflection for module init.
 */
package com.zenlavex.news;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.startup.AppInitializer;

import com.huawei.agconnect.crash.AGConnectCrash;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.ActivityStack;
import com.zenlavex.basic.helper.AppLifecycleMonitor;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.util.network.NetworkMonitorManager;
import com.zenlavex.common.event.AppFrontBackEvent;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.UiModeChangeEvent;
import com.zenlavex.common.event.main.GetDeviceIdEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.news.task.PmAppInitializer;

import app.config.AppConfig;
import me.jessyan.autosize.AutoSizeConfig;
import me.weishu.reflection.Reflection;
import module.ModuleConfig;
import com.zenlavex.basic.util.network.NetworkMonitor;
import com.zenlavex.basic.util.network.NetworkState;

import com.zenlavex.basic.util.DebugLogger;

public class PmApplication extends BaseApp {
    /**
     * 上一个UI模式
     */
    private int lastUiMode;
    /**
     * 是否跳过首次前台
     */
    boolean skipFirstFront = true;

    /**
     * 注册网络监听
     */
    private void registerNetworkListener() {
        LogUtils.logD("Network---addNetWorkListener: 添加网络监听");
        // Registering this object lets NetworkMonitorManager call the @NetworkMonitor method
        // onNetWorkStateChange. The 1000L value is passed to init as given.
        NetworkMonitorManager.getInstance().init(this, 1000L);
        NetworkMonitorManager.getInstance().register(this);
    }

    /**
     * 注册页面生命周期
     */
    private void registerAppLifecycle() {
        // 检查是否是第一次启动新版本
        checkVersionUpdate();
        // 注册Activity栈
        ActivityStack.getInstance().register(this);
        // 字体大小不跟随系统字体缩放
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        // 注册前后台回调
        AppLifecycleMonitor.getInstance().attach(this, new AppLifecycleMonitor.FrontBackCallback() {
            @Override
            public void onFront() {
                LogUtils.logD("前台");
                mIsFront = true;
                // The first onFront after attach only clears the flag. The launch itself sends no
                // active event, device-ID request or front event, but each later return to the
                // foreground does.
                if (skipFirstFront) {
                    skipFirstFront = false;
                } else {
                    // A device ID is requested only when none is cached and a network is
                    // available, so an offline return is skipped until the next trigger.
                    if (TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())
                            && NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        // 获取用户自定义设备ID
                        EventBusHelper.getInstance().post(new GetDeviceIdEvent());
                    }
                    // app打开事件
                    EventTrackingHelper.newInstance(getApplicationContext()).addEvent("active",
                            "zenlavex", "app::life_cycle", null, null);

                    EventBusHelper.getInstance().post(new AppFrontBackEvent(true));
                    // The temp event list is cleared only when getCreatedCount is above 1.
                    if (AppLifecycleMonitor.getInstance().getCreatedCount() > 1) {
                        // 清空埋点临时事件列表
                        PmCacheHelper.getInstance().updateEventTempList(null);
                    }
                }
            }

            @Override
            public void onBack() {
                LogUtils.logD("后台");
                // mIsFront is a field of BaseApp, kept in step with these callbacks.
                mIsFront = false;
                // 发送App切换前后台事件
                EventBusHelper.getInstance().post(new AppFrontBackEvent(false));
            }
        });
    }

    /**
     * app版本更新
     */
    private void checkVersionUpdate() {
        // 默认不是深色模式切换
        PmCacheHelper.getInstance().updateThemeModeSwitching(false);

        // 判断是否是该版本第一次启动
        if (!PmCacheHelper.getInstance().getLastStartUpVersion().equals(AppUtils.getAppVersionName(getApplicationContext()))) {
            // 重置记录跳转到“添加个人感兴趣标签”的页面UID
            PmCacheHelper.getInstance().updateJumpAddInterestTagsPageUidListByMain("");
            // 更新上次启动时的版本值
            PmCacheHelper.getInstance().updateLastStartUpVersion(AppUtils.getAppVersionName(getApplicationContext()));
            // 重置检查通知权限状态间隔时间
            PmCacheHelper.getInstance().updateCheckNotificationSwitchStatusLastTime(0);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context is attached before secondary dex
        // files are installed.
        MultiDex.install(base);
        // 解决Android9及以上的版本，反射调用隐藏API的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Reflection.unseal(base);
        }
    }

    @NetworkMonitor
    public void onNetWorkStateChange(NetworkState netState) {
        // Every state is reposted before the switch. WIFI and CELLULAR also request a device ID
        // while none is cached; NONE only logs.
        EventBusHelper.getInstance().post(new NetWorkStateChangeEvent(netState));
        switch (netState) {
            case NONE:
                LogUtils.logD("Network---onNetWorkStateChange: 无网络");
                break;
            case WIFI:
                LogUtils.logD("Network---onNetWorkStateChange: WIFI");
                if (TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())) {
                    // 获取用户自定义设备ID
                    EventBusHelper.getInstance().post(new GetDeviceIdEvent());
                }
                break;
            case CELLULAR:
                LogUtils.logD("Network---onNetWorkStateChange: 蜂窝网络");
                if (TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())) {
                    // 获取用户自定义设备ID
                    EventBusHelper.getInstance().post(new GetDeviceIdEvent());
                }
                break;
        }
    }

    /**
     * 防止系统放大字体后，影响APP的UI
     */
    @Override
    public Context createConfigurationContext(Configuration config) {
        if (config != null) {
            // Any context made through this method ignores the system font size. A null config
            // goes to super unchanged.
            if (config.fontScale != 1) {
                config.fontScale = 1;
            }
        }
        return super.createConfigurationContext(config);
    }

    /**
     * 各模块初始化
     */
    @Override
    public void initModuleApp(Application application) {
        // On each call, every name in moduleApps is loaded and created with its no-argument
        // constructor. A missing class or failed creation is printed, and the loop moves on to the
        // next module.
        for (String moduleApp : ModuleConfig.moduleApps) {
            try {
                Object o = Class.forName(moduleApp).newInstance();
                ((BaseApp) o).initModuleApp(this);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 各模块数据初始化
     */
    @Override
    public void initModuleData(Application application) {
        for (String moduleApp : ModuleConfig.moduleApps) {
            try {
                // Creates new instances rather than reusing the ones made in initModuleApp, so
                // module objects must not rely on state kept between the two calls.
                Object o = Class.forName(moduleApp).newInstance();
                ((BaseApp) o).initModuleData(this);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Night-mode changes are rebroadcast only while UiModeUtils.getUiMode returns -1; any
        // other value skips the block.
        if (-1 == UiModeUtils.getUiMode()) {
            // Keeps only the night bits. For example, uiMode 0x21 masked with 0x30 gives 0x20,
            // which is UI_MODE_NIGHT_YES.
            int currentUiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Comparing with lastUiMode posts one event per real change. The value is stored even
            // for the default case, so an unknown mode is not logged twice.
            if (lastUiMode != currentUiMode) {
                switch (currentUiMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        // 白天模式
                        LogUtils.logD("uiMode-----亮色模式：Application");
                        EventBusHelper.getInstance().post(new UiModeChangeEvent(false, true));
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        // 夜间模式
                        LogUtils.logD("uiMode-----暗黑模式：Application");
                        EventBusHelper.getInstance().post(new UiModeChangeEvent(true, true));
                        break;
                    default:
                        LogUtils.logD("uiMode-----其它模式：Application" + currentUiMode);
                        break;
                }
                lastUiMode = currentUiMode;
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化RouterHelper
        RouterHelper.init(BaseApp.getInstance(), AppConfig.IS_DEV);

        // 初始化缓存
        PmCacheHelper.initialize(getApplicationContext());

        // 获取当前进程名称
        String processName = AppUtils.getCurrentProcessName();
        // A null process name is treated as a non-main process.
        if (processName != null && AppUtils.getAppPackageName(this).equals(processName)) {
            // 主进程初始化
            registerAppLifecycle();
            // Consent is read from the cache, so PmCacheHelper.initialize must run before this
            // check.
            if (PmCacheHelper.getInstance().isAgreedPrivacyAgreement()) {
                // 同意隐私协议，初始化一些第三方SDK
                AppInitializer appInitializer = AppInitializer.getInstance(getApplicationContext());
                appInitializer.initializeComponent(PmAppInitializer.class);
            } else {
                // 没有同意隐私协议，关闭异常数据采集上报
                AGConnectCrash.getInstance().enableCrashCollection(false);
            }
            // 注册网络监听
            registerNetworkListener();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && processName != null) {
                // Setting a suffix named after the process gives each non-main process its own
                // WebView data directory. This call exists only from API 28, hence the version
                // check.
                WebView.setDataDirectorySuffix(processName);
            }
            if (PmCacheHelper.getInstance().isAgreedPrivacyAgreement()) {
                // 非主进程同样初始化友盟
                DebugLogger.d("PmPush:------Application init");
                UMengHelper.init(getApplicationContext());
            }
        }
        // 记录初始化时的UI模式
        lastUiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Override
    public void onTerminate() {
        // The audio player is released before super.onTerminate.
        AudioPlayerManager.getInstance().release(this);
        super.onTerminate();
    }
}
