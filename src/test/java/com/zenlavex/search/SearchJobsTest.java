package com.zenlavex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.news.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.contract.SearchContract;
import com.zenlavex.search.ui.contract.SearchResultAllContract;

/** Search job 60: presenters driven with a recording view on the search screen, against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class SearchJobsTest {

    @Before
    public void setUp() {
        Backend.initApp(RuntimeEnvironment.getApplication());
        PmCacheHelper.getInstance().userLogout();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static String json(Object o) {
        return JsonUtils.parseToJson(o);
    }

    @Test // job 60
    public void hotKeywordsThenResultsForAKeyword() {
        Rec<SearchContract.SearchContractView> search = new Rec<>(SearchContract.SearchContractView.class, SearchActivity.class);
        new SearchContract.Presenter(search.view).loadHotKeywords();
        assertTrue(search.toString(), Arrays.asList((String[]) search.last("showHotKeywords")[0]).contains("数据分析"));

        Rec<SearchResultAllContract.SearchResultAllView> all = new Rec<>(SearchResultAllContract.SearchResultAllView.class, SearchActivity.class);
        new SearchResultAllContract.Presenter(all.view).searchAll("PRD");
        String results = json(all.last("showSearchResults")[0]);
        assertTrue(results, results.contains("产品经理如何写好一份PRD"));
        assertFalse(results.contains("社群运营的冷启动"));
    }

        /** A recording view: getContext() is its screen's activity (attached, not created), getters answer from {@link #answers}, other calls are recorded. */
    static final class Rec<V> {
        final V view;
        final Map<String, Object> answers = new java.util.HashMap<>();
        private final List<String> names = new ArrayList<>();
        private final List<Object[]> args = new ArrayList<>();

        Rec(Class<V> type, Class<? extends Activity> screen) {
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

        boolean called(String name) {
            return names.contains(name);
        }

        Object[] last(String name) {
            int i = names.lastIndexOf(name);
            if (i < 0) {
                fail(name + " not called; " + this);
            }
            return args.get(i);
        }

        @Override
        public String toString() {
            return "calls " + names;
        }
    }
}
