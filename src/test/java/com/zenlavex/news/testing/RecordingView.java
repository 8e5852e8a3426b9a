package com.zenlavex.news.testing;

import static org.junit.Assert.fail;

import android.app.Activity;

import com.zenlavex.basic.util.JsonUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** A screen for a presenter: the contract's view interface, getContext() its activity (attached, not created), getters answer from {@link #answers}, other calls recorded. */
public final class RecordingView<V> {
    public final V view;
    public final Map<String, Object> answers = new HashMap<>();
    private final List<String> names = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();

    public RecordingView(Class<V> type, Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).get();
        view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
            switch (m.getName()) {
                case "getContext": return activity;
                case "equals": return proxy == a[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return "calls " + names;
                default:
                    names.add(m.getName());
                    args.add(a == null ? new Object[0] : a);
                    Object v = answers.get(m.getName());
                    return v != null ? v : m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? 0 : null;
            }
        }));
    }

    public boolean called(String name) {
        return names.contains(name);
    }

    /** The arguments of the last call of that name since the last clear(). */
    public Object[] last(String name) {
        int i = names.lastIndexOf(name);
        if (i < 0) {
            fail(name + " not called; " + this);
        }
        return args.get(i);
    }

    public void clear() {
        names.clear();
        args.clear();
    }

    @Override
    public String toString() {
        return "calls " + names;
    }

    /** Runs the presenters' io and main-thread work on the calling thread, so their answers reach the view before the call returns. */
    public static void onTrampoline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    public static void offTrampoline() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A recorded argument as JSON. */
    public static String json(Object o) {
        return JsonUtils.parseToJson(o);
    }
}
