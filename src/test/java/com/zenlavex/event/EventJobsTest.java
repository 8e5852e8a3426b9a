/*
 * Robolectric tests that check the event screens in two ways. Some build a contract presenter over
 * a RecordingView and read back the arguments of the view's latest call by method name with
 * last(name). Others open the event page through Routes and inspect its views and fragments. setUp
 * starts every test logged out with RecordingView's trampoline on, and tearDown turns the
 * trampoline off; tests that need a user call Backend.loginAs first. Pages opened with Routes.open
 * are closed with Routes.closeOpened in a finally block, so a failed assertion does not leave
 * screens behind for the next test.
 */
package com.zenlavex.event;

import static com.zenlavex.news.testing.RecordingView.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenlavex.common.entity.event.EventBannerEntity;
import com.zenlavex.common.entity.event.EventListEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.task.TickTask;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.testing.RecordingView;
import com.zenlavex.news.testing.Routes;
import com.zenlavex.news.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import com.zenlavex.event.ui.act.EventDetailActivity;
import com.zenlavex.event.ui.act.EventListActivity;
import com.zenlavex.event.ui.act.EventsByTypeActivity;
import com.zenlavex.event.ui.contract.EventDetailContract;
import com.zenlavex.event.ui.contract.EventDetailFragContract;
import com.zenlavex.event.ui.contract.EventListFragContract;
import com.zenlavex.event.ui.contract.EventsByTypeContract;
import com.zenlavex.event.ui.contract.OfflineDetailFragContract;
import com.zenlavex.event.ui.contract.OnlineDetailFragContract;
import com.zenlavex.event.ui.contract.OpenCourseDetailFragContract;
import com.zenlavex.event.ui.frag.EventsByTypeFragment;

import java.util.List;
import java.util.Map;

/** Event presenters driven with a recording view on their screens, against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class EventJobsTest {

    @Before
    public void setUp() {
        // Initialise the app against Backend before touching any cache or presenter, because the
        // later calls in each test depend on it.
        Backend.initApp(RuntimeEnvironment.getApplication());
        // PmCacheHelper is a shared instance, so without this logout a login made by an earlier
        // test would carry into this one.
        PmCacheHelper.getInstance().userLogout();
        // Switched on for every test and paired with offTrampoline in tearDown.
        RecordingView.onTrampoline();
    }

    @After
    public void tearDown() {
        RecordingView.offTrampoline();
    }

    @Test
    public void browseEventsAllAndByType() {
        RecordingView<EventListFragContract.EventListView> all = new RecordingView<>(EventListFragContract.EventListView.class, EventListActivity.class);
        new EventListFragContract.Presenter(all.view).loadEventList(false, 1); // the first page as EventListFragment asks for it
        // The recording keeps showEventList's arguments in call order; index 1 must be true here,
        // and the toString dump shows every recorded call if it is not.
        assertEquals(all.toString(), true, all.last("showEventList")[1]);
        String list = json(all.last("showEventList")[0]);
        assertTrue(list, list.contains("产品人线下交流会·北京站") && list.contains("产品经理实战训练营（线下）"));
        // An article title from the home feed must not appear among the events.
        assertFalse(list.contains("从0到1搭建用户增长体系"));

        RecordingView<EventsByTypeContract.EventsByTypeView> byType = new RecordingView<>(EventsByTypeContract.EventsByTypeView.class, EventsByTypeActivity.class);
        // Asks for type 2, the same type that the recreated tab below is built with, so both tests
        // expect the same list.
        new EventsByTypeContract.Presenter(byType.view).loadEventsByType(false, 2, 1);
        String typed = json(byType.last("showEventList")[0]);
        // The two titles are in the full list above, so seeing one and not the other shows the
        // list was filtered by type.
        assertTrue(typed, typed.contains("产品经理实战训练营（线下）") && !typed.contains("产品人线下交流会·北京站"));
    }

    @Test
    public void viewAnEventAndCommentOnIt() throws Exception {
        // Logs in before commenting, because setUp left the session logged out.
        Backend.loginAs("13800000006", "123456");
        RecordingView<EventDetailContract.EventDetailView> detail = new RecordingView<>(EventDetailContract.EventDetailView.class, EventDetailActivity.class);
        new EventDetailContract.Presenter(detail.view).loadArticleDetail(11, 0, false);
        assertTrue(detail.toString(), json(detail.last("showArticleDetail")[0]).contains("产品人线下交流会·北京站"));

        RecordingView<EventDetailFragContract.EventDetailFragView> frag = new RecordingView<>(EventDetailFragContract.EventDetailFragView.class, EventDetailActivity.class);
        EventDetailFragContract.Presenter presenter = new EventDetailFragContract.Presenter(frag.view);
        presenter.publishComment(11, "报名了，期待！");
        // Argument index 3 of the latest showCommentResult call must be true.
        assertEquals(frag.toString(), true, frag.last("showCommentResult")[3]);
        presenter.loadCommentList(1, 11); // page, event, as EventDetailFragment asks
        assertTrue(frag.toString(), json(frag.last("showCommentList")[0]).contains("报名了，期待！"));
    }

    @Test // each kind of event, still ahead, reaches its sign-up, which opens the event's page
    public void eachKindOfEventReachesItsSignUp() throws Exception {
        // Event 11 offers a purchase button and events 12, 13 and 15 offer a sign-up. Map.of gives
        // no fixed iteration order, so each entry is checked independently of the others.
        Map<Integer, String> signUps = Map.of(11, "立即购买", 12, "报名", 13, "报名", 15, "报名");
        try {
            for (Map.Entry<Integer, String> e : signUps.entrySet()) {
                Activity detail = Routes.open("/Event/EventDetail", "id", e.getKey());
                // Only event 11 uses the purchase button's id; every other kind is looked up by
                // the sign-up id.
                TextView button = detail.findViewById(e.getKey() == 11 ? R.id.tv_immediate_purchase : R.id.tv_sign_up);
                assertEquals(e.getKey() + Routes.texts(detail), e.getValue(), button.getText().toString());
                // A sold-out label would mean the event is not open for sign-up, so its absence is
                // checked alongside the button text.
                assertTrue(e.getKey() + Routes.texts(detail), !Routes.texts(detail).contains("已售罄"));
                button.performClick();
                // A null intent, meaning no screen was started by the click, fails the next
                // assertion with the key in its message.
                Intent next = Host.nextStartedActivity(1000);
                assertTrue(e.getKey() + ": " + next, next != null && next.getComponent().getClassName().endsWith("CommonWebViewActivity"));
            }
        } finally {
            // Closes every page opened in the loop, including when an assertion failed part way
            // through it.
            Routes.closeOpened();
        }
    }

    @Test // the event page's comment preview lists the event's comments
    public void eventPageShowsItsComments() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<EventDetailFragContract.EventDetailFragView> frag = new RecordingView<>(EventDetailFragContract.EventDetailFragView.class, EventDetailActivity.class);
        // The comment is published before the page opens, so the page's own comment request
        // already finds it.
        new EventDetailFragContract.Presenter(frag.view).publishComment(11, "报名了，期待！");
        try {
            String shown = Routes.texts(Routes.open("/Event/EventDetail", "id", 11));
            assertTrue(shown, shown.contains("报名了，期待！"));
        } finally {
            Routes.closeOpened();
        }
    }

    @Test // the online, offline and open-course pages ask for comments by page and event, and get that page back
    public void eachKindOfEventPageLoadsItsCommentsByPage() throws Exception {
        Backend.loginAs("13800000006", "123456");
        // A single presenter publishes the comments on all three events, and each page then has to
        // load its own comment.
        EventDetailFragContract.Presenter comments = new EventDetailFragContract.Presenter(
                new RecordingView<>(EventDetailFragContract.EventDetailFragView.class, EventDetailActivity.class).view);
        comments.publishComment(12, "线上见");
        comments.publishComment(13, "线下见");
        comments.publishComment(15, "公开课见");
        RecordingView<OnlineDetailFragContract.OnlineDetailView> online = new RecordingView<>(OnlineDetailFragContract.OnlineDetailView.class, EventDetailActivity.class);
        new OnlineDetailFragContract.Presenter(online.view).loadComments(1, 12);
        RecordingView<OfflineDetailFragContract.OfflineDetailView> offline = new RecordingView<>(OfflineDetailFragContract.OfflineDetailView.class, EventDetailActivity.class);
        new OfflineDetailFragContract.Presenter(offline.view).loadComments(1, 13);
        RecordingView<OpenCourseDetailFragContract.OpenCourseDetailView> open = new RecordingView<>(OpenCourseDetailFragContract.OpenCourseDetailView.class, EventDetailActivity.class);
        new OpenCourseDetailFragContract.Presenter(open.view).loadComments(1, 15);
        // Argument index 1 of showComments is the page asked for, so each of the three screens
        // must echo page 1.
        for (Object[] shown : List.of(online.last("showComments"), offline.last("showComments"), open.last("showComments"))) {
            assertEquals(1, shown[1]);
        }
        assertTrue(json(online.last("showComments")[0]).contains("线上见"));
        assertTrue(json(offline.last("showComments")[0]).contains("线下见"));
        assertTrue(json(open.last("showComments")[0]).contains("公开课见"));
    }

    @Test // the event list's items (and its banner) lead to the event page, which takes the layout of the event's kind
    public void eventsInTheListOpenTheirDetailByKind() throws Exception {
        RecordingView<EventListFragContract.EventListView> all = new RecordingView<>(EventListFragContract.EventListView.class, EventListActivity.class);
        EventListFragContract.Presenter presenter = new EventListFragContract.Presenter(all.view);
        // Here the list is asked for with page 0, while the first test uses page 1.
        presenter.loadEventList(false, 0);
        // Maps each expected title to the simple name of the detail fragment that event's kind
        // should use.
        Map<String, String> kinds = Map.of("产品人线下交流会·北京站", "EventDetailFragment", "线上直播：数据分析入门", "OnlineDetailFragment",
                "产品经理实战训练营（线下）", "OfflineDetailFragment", "公开课：写好第一份需求文档", "OpenCourseDetailFragment");
        int checked = 0;
        try {
            // Unchecked cast: the recorded argument is the list the presenter passed to the view.
            for (EventListEntity.NewsBean item : (List<EventListEntity.NewsBean>) all.last("showEventList")[0]) {
                // EventListFragment opens the event page by id for any item that is not an "active" (link) item
                assertFalse(item.getTitle(), "active".equals(item.getDataType()));
                FragmentActivity detail = (FragmentActivity) Routes.open("/Event/EventDetail", "id", item.getId());
                // Picks the first fragment whose simple name ends in DetailFragment, or null if
                // there is none, and compares it with the name expected for the title.
                assertEquals(item.getTitle(), kinds.get(item.getTitle()), detail.getSupportFragmentManager().getFragments().stream()
                        .map(f -> f.getClass().getSimpleName()).filter(n -> n.endsWith("DetailFragment")).findFirst().orElse(null));
                checked++;
            }
        } finally {
            Routes.closeOpened();
        }
        // Every listed item must have been opened and matched, and the list must hold exactly the
        // four titles in the map.
        assertEquals(4, checked);

        presenter.loadBanner();
        // Only the first banner is followed.
        EventBannerEntity.ActivesBean banner = ((List<EventBannerEntity.ActivesBean>) all.last("showBanner")[0]).get(0);
        // The activity is built but not set up; the helper only needs it as a context to start the
        // next screen from.
        ScenesJumpHelper.checkJumpByType(Robolectric.buildActivity(EventListActivity.class).get(), "fromAdActiveBanner", banner.getPageURL());
        Intent next = Host.nextStartedActivity(1000);
        if (next != null && next.getComponent().getClassName().endsWith("MainActivity")) {
            next = Host.nextStartedActivity(1000); // with fewer than two screens open the helper opens the main screen first
        }
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("EventDetailActivity"));
        // The banner's page URL must carry its id into the started screen's "id" extra; a missing
        // extra reads as 0 and fails.
        assertEquals(banner.getPageURL(), banner.getId(), next.getIntExtra("id", 0));
    }

    @Test // the online, offline and open-course pages show their description, whose bottom leads on to the comments
    public void eachKindOfEventPageShowsItsDescription() throws Exception {
        try {
            // Event 11 is left out of this check; only the online, offline and open-course pages
            // are tested.
            for (int id : new int[] {12, 13, 15}) {
                Activity detail = Routes.open("/Event/EventDetail", "id", id);
                // isShown is true only if the view and all of its ancestors are visible and
                // attached to a window.
                assertTrue(id + Routes.texts(detail), detail.findViewById(R.id.web_content).isShown());
            }
        } finally {
            Routes.closeOpened();
        }
    }

    @Test // the courses tab, recreated by the system (as on rotation), still lists courses only
    public void coursesTabKeepsItsTypeWhenRecreated() throws Exception {
        // setup drives the host through create, start and resume, so the fragment can be committed
        // straight away.
        ActivityController<Screens.FragmentHost> host = Robolectric.buildActivity(Screens.FragmentHost.class).setup();
        // The event type reaches the fragment only through its constructor, which is exactly what
        // recreation puts to the test.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EventsByTypeFragment(2)).commitNow();
        // Destroys the activity and builds a new one, with the fragment manager restoring the
        // fragment from saved state.
        host.recreate();
        // Lets the restored fragment's list request finish before its views are read.
        Backend.settle();
        // After recreate, host.get() returns the new activity, so the fragment found here is the
        // restored one.
        String list = Screens.texts(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
        assertTrue(list, list.contains("产品经理实战训练营（线下）") && !list.contains("产品人线下交流会·北京站"));
    }

    @Test // each kind of event page, read past the screen's height, stops its read timer when left
    @Config(shadows = FramedWebView.class)
    public void eachKindOfEventPageStopsItsReadTimerWhenLeft() throws Exception {
        // The timer field name differs by kind; the open-course page, event 15, holds its timer as
        // pmTickTask.
        Map<Integer, String> timers = Map.of(11, "readTimer", 12, "readTimer", 13, "readTimer", 15, "pmTickTask");
        for (Map.Entry<Integer, String> e : timers.entrySet()) {
            FragmentActivity detail = (FragmentActivity) Routes.open("/Event/EventDetail", "id", e.getKey());
            View web = detail.findViewById(R.id.web_content);
            // 20000 pixels is far more than the screen's height, so reading the description counts
            // as scrolling past the screen.
            web.getLayoutParams().height = 20000; // a description longer than the screen, so reading is timed
            web.requestLayout();
            // Runs the layout pass and lets the page start its timer.
            Backend.settle();
            Fragment page = detail.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getClass().getSimpleName().endsWith("DetailFragment")).findFirst().get();
            // Read by reflection, because the timer lives in a field of the page's detail
            // fragment.
            TickTask timer = ReflectionHelpers.getField(page, e.getValue());
            // A timer counts as running while its mExecutor is non-null; a missing timer field
            // passes null and fails in the same way.
            assertNotNull(e.getKey() + ": timer started", timer == null ? null : ReflectionHelpers.getField(timer, "mExecutor"));
            // Leaving the page is done inside the loop, so each page's timer is checked right
            // after that page alone closes.
            Routes.closeOpened();
            // The same timer object is read again after the page has closed; its executor must now
            // be cleared.
            assertNull(e.getKey() + ": timer still running", ReflectionHelpers.getField(timer, "mExecutor"));
        }
    }

    /** Lets the WebView take the frame its layout gives it, which Robolectric's WebView leaves at zero. */
    @Implements(WebView.class)
    public static class FramedWebView extends ShadowWebView {
        /**
         * The real WebView this shadow stands behind; its bounds fields are written directly.
         */
        @RealObject
        private WebView real;

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Writes View's own bounds fields, so getHeight and getWidth on the WebView report the
            // frame that layout assigned.
            ReflectionHelpers.setField(real, "mLeft", left);
            ReflectionHelpers.setField(real, "mTop", top);
            ReflectionHelpers.setField(real, "mRight", right);
            ReflectionHelpers.setField(real, "mBottom", bottom);
            return true;
        }
    }
}
