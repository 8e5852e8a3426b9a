/*
 * Watches the system's default network and, once changes settle, calls annotated public methods on
 * registered objects with the new NetworkState. init registers a ConnectivityManager callback
 * whose three events all go to scheduleCheck. scheduleCheck cancels any pending check and reposts
 * it after the configured delay on a main-looper Handler, so a burst of events produces a single
 * check. checkState reads the state through NetworkStateHelper and notifies observers only when it
 * differs from the last state seen. checkState uses the application saved by init, so init has to
 * run first.
 */
package com.zenlavex.basic.util.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络状态监听：系统网络变化后等待 delay 毫秒再取状态，与上次不同时在主线程调用
 * 已注册对象中标有 {@link NetworkMonitor} 的方法
 */
public class NetworkMonitorManager {
    private static final NetworkMonitorManager INSTANCE = new NetworkMonitorManager();

    /**
     * Maps each registered object to its matching methods. ConcurrentHashMap lets register run
     * while checkState iterates. Registering the same object again replaces its method list.
     */
    private final Map<Object, List<Method>> mObservers = new ConcurrentHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single Runnable instance so that removeCallbacks can find and cancel the pending
     * check.
     */
    private final Runnable mCheckTask = this::checkState;
    private Application mApplication;
    private long mDelay;
    /**
     * Starts null, and NetworkStateHelper never returns null, so the first check after init always
     * notifies observers.
     */
    private NetworkState mLastState;

    public static NetworkMonitorManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param delay 网络变化后延迟多少毫秒再判断，避免切换过程中的频繁回调
     */
    public void init(Application application, long delay) {
        // Later calls return here, so the first application and delay stay in effect and the
        // network callback is registered only once.
        if (mApplication != null) {
            return;
        }
        mApplication = application;
        mDelay = delay;
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // All three events funnel into one debounced check. A capabilities change that leaves
            // the result the same is filtered out later in checkState.
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    scheduleCheck();
                }

                @Override
                public void onLost(Network network) {
                    scheduleCheck();
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    scheduleCheck();
                }
            });
        }
    }

    /** 注册对象，其标有 @NetworkMonitor 的方法会收到网络状态变化 */
    public void register(Object observer) {
        List<Method> methods = new ArrayList<>();
        // getMethods returns only public methods, inherited ones included, so a non-public
        // annotated method is never picked up. The parameter must be exactly NetworkState.
        for (Method method : observer.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(NetworkMonitor.class)
                    && params.length == 1 && params[0] == NetworkState.class) {
                methods.add(method);
            }
        }
        // An object with no matching methods is still stored, with an empty list.
        mObservers.put(observer, methods);
    }

    private void scheduleCheck() {
        // Debounce example: events at 0 ms and 300 ms with a delay of 1000 ms give one check, at
        // 1300 ms.
        mHandler.removeCallbacks(mCheckTask);
        mHandler.postDelayed(mCheckTask, mDelay);
    }

    /**
     * Runs on the main thread because mHandler is bound to the main looper, so observer methods
     * are invoked there too.
     */
    private void checkState() {
        NetworkState state = NetworkStateHelper.getNetworkState(mApplication);
        if (state == mLastState) {
            return;
        }
        mLastState = state;
        for (Map.Entry<Object, List<Method>> entry : mObservers.entrySet()) {
            for (Method method : entry.getValue()) {
                // A failure in one observer method is printed and the loop continues. An
                // observer's own exception arrives wrapped in InvocationTargetException.
                try {
                    method.invoke(entry.getKey(), state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
