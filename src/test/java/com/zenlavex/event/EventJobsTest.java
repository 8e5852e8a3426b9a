package com.zenlavex.event;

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

import com.zenlavex.event.ui.act.EventDetailActivity;
import com.zenlavex.event.ui.act.EventListActivity;
import com.zenlavex.event.ui.act.EventsByTypeActivity;
import com.zenlavex.event.ui.contract.EventDetailContract;
import com.zenlavex.event.ui.contract.EventDetailFragContract;
import com.zenlavex.event.ui.contract.EventListFragContract;
import com.zenlavex.event.ui.contract.EventsByTypeContract;

/** Event jobs 44-45: presenters driven with a recording view on their screens, against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class EventJobsTest {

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

    @Test // job 44
    public void browseEventsAllAndByType() {
        Rec<EventListFragContract.EventListView> all = new Rec<>(EventListFragContract.EventListView.class, EventListActivity.class);
        new EventListFragContract.Presenter(all.view).loadEventList(false, 0);
        assertEquals(all.toString(), true, all.last("showEventList")[1]);
        String list = json(all.last("showEventList")[0]);
        assertTrue(list, list.contains("产品人线下交流会·北京站") && list.contains("产品经理实战训练营（线下）"));
        assertFalse(list.contains("从0到1搭建用户增长体系"));

        Rec<EventsByTypeContract.EventsByTypeView> byType = new Rec<>(EventsByTypeContract.EventsByTypeView.class, EventsByTypeActivity.class);
        new EventsByTypeContract.Presenter(byType.view).loadEventsByType(false, 2, 0);
        String typed = json(byType.last("showEventList")[0]);
        assertTrue(typed, typed.contains("产品经理实战训练营（线下）") && !typed.contains("产品人线下交流会·北京站"));
    }

    @Test // job 45
    public void viewAnEventAndCommentOnIt() throws Exception {
        Backend.loginAs("13800000006", "123456");
        Rec<EventDetailContract.EventDetailView> detail = new Rec<>(EventDetailContract.EventDetailView.class, EventDetailActivity.class);
        new EventDetailContract.Presenter(detail.view).loadArticleDetail(11, 0, false);
        assertTrue(detail.toString(), json(detail.last("showArticleDetail")[0]).contains("产品人线下交流会·北京站"));

        Rec<EventDetailFragContract.EventDetailFragView> frag = new Rec<>(EventDetailFragContract.EventDetailFragView.class, EventDetailActivity.class);
        EventDetailFragContract.Presenter presenter = new EventDetailFragContract.Presenter(frag.view);
        presenter.publishComment(11, "报名了，期待！");
        assertEquals(frag.toString(), true, frag.last("showCommentResult")[3]);
        presenter.loadCommentList(11, 1);
        assertTrue(frag.toString(), json(frag.last("showCommentList")[0]).contains("报名了，期待！"));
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
