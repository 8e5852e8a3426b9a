/*
 * Runs synchronously as an androidx.startup initializer and sets up logging, the HTTP layer, image
 * loading, toasts, the cache helper, the saved dark mode and the UMeng pre-init in one pass. It
 * declares no dependencies, and PmAppInitializer lists it as a dependency, so it runs before that
 * initializer.
 */
package com.zenlavex.news.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.basic.util.ImageLoaderUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.utils.UiModeUtils;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

/**
 * 项目初始化组件，同步执行
 */
public class AppPreInitializer implements Initializer<String> {
    @NonNull
    @Override
    public String create(@NonNull Context context) {
        LogUtils.setDebug(AppConfig.IS_DEV, AppConfig.LOG_LEVEL);
        BaseApi.init(context);
        ImageLoaderUtils.init(context);
        ToastUtils.init(context);
        // The cache helper has to be initialized before the IS_DEBUG read below, which calls
        // getInstance on it.
        PmCacheHelper.initialize(context.getApplicationContext());
        if (AppConfig.IS_DEV){
            AppConfig.IS_DEBUG = PmCacheHelper.getInstance().isOpenDevTestStatus();
        }
        UiModeUtils.recoverInitUiMode(context);//恢复之前的暗黑模式状态
        UMengHelper.preInit(context.getApplicationContext());
        return "AppPreInit";
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}
