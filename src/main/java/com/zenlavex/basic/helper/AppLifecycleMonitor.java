/*
 * Tracks whether the app is in the foreground and which activity is current, using one callbacks
 * object that attach registers. A count of started activities fires onFront and onBack on its
 * 0-to-1 and 1-to-0 changes. A weak reference follows the activity most recently created, started
 * or resumed. A resumed flag, cleared on pause, lets getCurrentActivityName warn when it is called
 * before an activity is shown again.
 */
package com.zenlavex.basic.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenlavex.basic.util.LogUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;

/**
 * 监听 APP 前后台切换
 */
public class AppLifecycleMonitor {
    private int startedCount = 0;//可视的activity的数量
    private int createdCount = 0;//已创建未摧毁的activity数量
    private boolean resumed = true;//目前是否处于resumed状态的activity
    private Reference<Activity> activityRef = null;//目前处于resumed状态的activity

    public interface FrontBackCallback {//当app切换到后台时要执行回调,需要注册这个回调
        void onFront();

        void onBack();
    }

    private FrontBackCallback callback;

    private static class MonitorHolder {
        public static AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();
    }

    /**
     * Only events reported after this call are counted, and a later attach replaces the stored
     * callback.
     */
    public void attach(Application application, FrontBackCallback front) {
        callback = front;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 获取当前已创建未摧毁的activity的数量
     */
    public int getCreatedCount() {
        return createdCount;
    }

    /**
     * 获取当前处于onResumed状态的activity的弱引用
     */
    public Reference<Activity> getActivityRef() {
        // Reads the singleton's field rather than this instance's. The returned Reference is the
        // same object the callbacks clear, so a caller holding it sees null once that activity is
        // destroyed or another one is created or started.
        return AppLifecycleMonitor.getInstance().activityRef;
    }

    /**
     * 获取当前activity的类名，没有时返回null
     */
    public String getCurrentActivityName() {
        if (AppLifecycleMonitor.getInstance().activityRef != null) {
            Activity activity = AppLifecycleMonitor.getInstance().activityRef.get();
            if (activity != null) {
                // The name is still returned when resumed is false; the log only flags a call made
                // after the tracked activity paused and before any activity started or resumed
                // again.
                if (!AppLifecycleMonitor.getInstance().resumed) {
                    LogUtils.logE("请勿在onNewIntent onRestart 生命方法中调用，目标Activity 还未显示");
                }
                return activity.getLocalClassName();
            }
        }
        return null;
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            createdCount--;
            if (createdCount == 0) {
                LogUtils.logE("APP页面已完全退出");
            }
            if (activityRef != null && activityRef.get() != null) {
                if (activityRef.get().equals(activity)) {
                    activityRef.clear();
                    activityRef = null;
                }
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            createdCount++;
            // Any other tracked activity is dropped, so the reference ends on the new one; the
            // same replacement runs on start.
            if (activityRef != null && activityRef.get() != null) {
                if (!activityRef.get().equals(activity)) {
                    activityRef.clear();
                    activityRef = null;
                }
            }
            if (activityRef == null || activityRef.get() == null) {
                activityRef = new WeakReference<Activity>(activity);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            startedCount++;
            // For example, A starts (count 1, onFront fires), then A opens B: B starts (2) and A
            // stops (1), so nothing fires; pressing Home stops B (0) and onBack fires.
            if (startedCount == 1 && callback != null) {
                callback.onFront();
            }
            if (activityRef != null && activityRef.get() != null) {
                if (!activityRef.get().equals(activity)) {
                    activityRef.clear();
                    activityRef = null;
                }
            }
            if (activityRef == null || activityRef.get() == null) {
                activityRef = new WeakReference<Activity>(activity);
            }
            // resumed is set here on start, and again in onActivityResumed.
            resumed = true;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            startedCount--;
            if (startedCount == 0 && callback != null) {
                callback.onBack();
            }
        }

        private void clearResumed() {
            resumed = false;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // Lifecycle callbacks run on the UI thread, where runOnUiThread executes the action
            // immediately, so resumed is false as soon as the pause is reported.
            activity.runOnUiThread(this::clearResumed);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // This compares by identity and replaces the reference without clearing the old one,
            // so a Reference returned earlier keeps pointing at the previous activity.
            if (activityRef == null || activityRef.get() != activity) {
                activityRef = new WeakReference<Activity>(activity);
            }
            resumed = true;
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    };

    public static AppLifecycleMonitor getInstance(){
        return MonitorHolder.INSTANCE;
    }
}
