package com.zenlavex.news.testing;

import static org.junit.Assert.fail;

import android.app.Activity;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
}
