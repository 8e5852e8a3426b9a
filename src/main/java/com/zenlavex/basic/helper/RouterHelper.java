package com.zenlavex.basic.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * 路由跳转（ARouter）。参数按 key, value 成对传入；value 为 ActivityOptionsCompat 时作为转场动画。
 */
public class RouterHelper {

    private static Application sApplication;

    private static class RouterHelperHolder {
        private static final RouterHelper INSTANCE = new RouterHelper();
    }

    private RouterHelper() {
    }

    public static RouterHelper getInstance() {
        return RouterHelperHolder.INSTANCE;
    }

    /**
     * 初始化路由
     *
     * @param application 应用
     * @param isDebug     调试模式打开日志
     */
    public static void init(Application application, boolean isDebug) {
        sApplication = application;
        if (isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }

    /**
     * 注入 @Autowired 参数
     */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /**
     * 跳转
     *
     * @param path   路由地址
     * @param params key, value, key, value...
     */
    public void navigate(String path, Object... params) {
        build(path, params).navigation(sApplication);
    }

    /**
     * 从指定页面跳转（转场动画需要 Activity）
     */
    public void navigate(Context context, String path, Object... params) {
        build(path, params).navigation(context);
    }

    /**
     * 跳转并等待结果
     */
    public void navigateForResult(String path, Activity activity, int requestCode, Object... params) {
        build(path, params).navigation(activity, requestCode);
    }

    private Postcard build(String path, Object... params) {
        Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i + 1 < params.length; i += 2) {
            String key = (String) params[i];
            Object value = params[i + 1];
            if (value == null || value instanceof String) {
                postcard.withString(key, (String) value);
            } else if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);
            } else if (value instanceof Long) {
                postcard.withLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                postcard.withDouble(key, (Double) value);
            } else if (value instanceof Float) {
                postcard.withFloat(key, (Float) value);
            } else if (value instanceof Bundle) {
                postcard.withBundle(key, (Bundle) value);
            } else if (value instanceof ActivityOptionsCompat) {
                postcard.withOptionsCompat((ActivityOptionsCompat) value);
            } else if (value instanceof Parcelable) {
                postcard.withParcelable(key, (Parcelable) value);
            } else {
                postcard.withSerializable(key, (Serializable) value);
            }
        }
        return postcard;
    }
}
