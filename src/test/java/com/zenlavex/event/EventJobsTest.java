package com.zenlavex.event;

import static com.zenlavex.news.testing.RecordingView.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.RecordingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        RecordingView.onTrampoline();
    }

    @After
    public void tearDown() {
        RecordingView.offTrampoline();
    }

    @Test // job 44
    public void browseEventsAllAndByType() {
        RecordingView<EventListFragContract.EventListView> all = new RecordingView<>(EventListFragContract.EventListView.class, EventListActivity.class);
        new EventListFragContract.Presenter(all.view).loadEventList(false, 1); // the first page as EventListFragment asks for it
        assertEquals(all.toString(), true, all.last("showEventList")[1]);
        String list = json(all.last("showEventList")[0]);
        assertTrue(list, list.contains("产品人线下交流会·北京站") && list.contains("产品经理实战训练营（线下）"));
        assertFalse(list.contains("从0到1搭建用户增长体系"));

        RecordingView<EventsByTypeContract.EventsByTypeView> byType = new RecordingView<>(EventsByTypeContract.EventsByTypeView.class, EventsByTypeActivity.class);
        new EventsByTypeContract.Presenter(byType.view).loadEventsByType(false, 2, 1);
        String typed = json(byType.last("showEventList")[0]);
        assertTrue(typed, typed.contains("产品经理实战训练营（线下）") && !typed.contains("产品人线下交流会·北京站"));
    }

    @Test // job 45
    public void viewAnEventAndCommentOnIt() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<EventDetailContract.EventDetailView> detail = new RecordingView<>(EventDetailContract.EventDetailView.class, EventDetailActivity.class);
        new EventDetailContract.Presenter(detail.view).loadArticleDetail(11, 0, false);
        assertTrue(detail.toString(), json(detail.last("showArticleDetail")[0]).contains("产品人线下交流会·北京站"));

        RecordingView<EventDetailFragContract.EventDetailFragView> frag = new RecordingView<>(EventDetailFragContract.EventDetailFragView.class, EventDetailActivity.class);
        EventDetailFragContract.Presenter presenter = new EventDetailFragContract.Presenter(frag.view);
        presenter.publishComment(11, "报名了，期待！");
        assertEquals(frag.toString(), true, frag.last("showCommentResult")[3]);
        presenter.loadCommentList(11, 1);
        assertTrue(frag.toString(), json(frag.last("showCommentList")[0]).contains("报名了，期待！"));
    }
}
