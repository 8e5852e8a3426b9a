/*
 * Drives the classroom's presenters and screens against the backend in the test package.
 * Presenters get a RecordingView that records each view call with its arguments, and the
 * assertions read those calls or the next activity started. setUp initialises the backend, logs
 * out and turns the recording view's trampoline on; tearDown turns it off. Tests that need a
 * learner call Backend.loginAs before building a presenter. The entitlement tests check whether a
 * course opens its own screen or its web page.
 */
package com.zenlavex.course;

import static com.zenlavex.news.testing.RecordingView.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenlavex.common.helper.cache.PmCacheHelper;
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
import org.robolectric.annotation.Config;

import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.entity.course.CourseTabEntity;
import com.zenlavex.common.entity.course.TabCourseSectionsBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.course.ui.TabCourseContract;
import com.zenlavex.course.ui.TabCourseFragment;
import com.zenlavex.dynamic.ui.frag.TabVideosFragment;
import com.zenlavex.course.ui.live.LiveCourseActivity;
import com.zenlavex.course.ui.live.LiveCourseContract;
import com.zenlavex.course.ui.special.SpecialCourseLearningActivity;
import com.zenlavex.course.ui.special.SpecialCourseLearningContract;
import com.zenlavex.news.ui.act.MainActivity;
import com.zenlavex.news.ui.contract.MainClassFragContract;

/** Classroom presenters driven with a recording view on their screens, against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class CourseJobsTest {

    @Before
    public void setUp() {
        Backend.initApp(RuntimeEnvironment.getApplication());
        // Every test starts logged out, so tests that need a learner log in themselves and the
        // rest run as a visitor.
        PmCacheHelper.getInstance().userLogout();
        RecordingView.onTrampoline();
    }

    @After
    public void tearDown() {
        RecordingView.offTrampoline();
    }

    @Test
    public void classroomIndexIsShownAndCached() {
        RecordingView<TabCourseContract.TabCourseView> tab = new RecordingView<>(TabCourseContract.TabCourseView.class, MainActivity.class);
        new TabCourseContract.Presenter(tab.view).loadTabCourse();
        // The second argument of the last showTabCourseIndex call is the index entity; json turns
        // it into text for the substring checks.
        String index = json(tab.last("showTabCourseIndex")[1]);
        assertTrue(index, index.contains("产品经理入门30讲") && index.contains("数据分析直播课"));
        // The presenter caches the same index it shows, compared here as JSON text.
        assertEquals(index, json(PmCacheHelper.getInstance().getTabCourseIndex()));
        // the class tab's presenter only caches the hot keywords (for the search screen); it never calls showHotKeywords
        new MainClassFragContract.Presenter(new RecordingView<>(MainClassFragContract.MainClassView.class, MainActivity.class).view);
        assertTrue(String.valueOf(PmCacheHelper.getInstance().getSearchHotKeys()).contains("用户增长"));
    }

    @Test // a video tapped in the classroom's 视频 grid opens the video flow at that video (logged out too)
    public void classroomVideoOpensTheFlowAtIt() throws Exception {
        View grid = Screens.show(new TabVideosFragment()).getView();
        // Waits up to five seconds for the grid to show the title. The bars around it make it
        // match one whole label, not part of a longer one.
        Host.await(() -> Screens.texts(grid).contains("|产品面试常见的三个问题|"), 5000);
        Routes.itemWithText(grid, "产品面试常见的三个问题").performClick();
        // The tap starts an activity. Host.start launches the caught intent, and the flow is then
        // checked for the same title.
        View flow = Screens.root(Host.start(Host.nextStartedActivity(1000)).get());
        assertTrue(Screens.texts(flow), Host.await(() -> Screens.texts(flow).contains("|产品面试常见的三个问题|"), 5000));
    }

    @Test
    public void openingACourseChecksEntitlementAndOpensItsPage() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).get();
        // Asks about course 2 with a null callback; the check ends in an activity start whose
        // intent carries the course's web URL.
        ScenesJumpHelper.getCanWatch(activity, 2, "fromSearch", null);
        Intent next = com.zenlavex.news.testing.Host.nextStartedActivity(3000);
        assertTrue(String.valueOf(next), next != null && next.getStringExtra("web_url").endsWith("course/2.html"));
    }

    @Test
    public void recordedCoursePlaysInFullOnceJoinedAndAsPreviewOtherwise() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<SpecialCourseLearningContract.LearningView> learning = new RecordingView<>(SpecialCourseLearningContract.LearningView.class, SpecialCourseLearningActivity.class);
        SpecialCourseLearningContract.Presenter presenter = new SpecialCourseLearningContract.Presenter(learning.view);
        // Adds a study record on course 1 before loading the video info. Video 1001 then plays in
        // full, while 2001 gets a preview.
        presenter.addStudyRecord(1, 1001);
        presenter.loadVideoInfo(1001);
        String free = json(learning.last("playVideo")[0]);
        assertTrue(free, free.contains("standin-course-1001") && free.contains("\"watchType\":\"full\""));
        presenter.loadVideoInfo(2001);
        assertTrue(json(learning.last("playVideo")[0]).contains("\"watchType\":\"preview\""));
    }

    @Test // a learner who finished the course taps start and it plays from its first video
    public void startingAFinishedCoursePlaysItsFirstVideo() throws Exception {
        Backend.loginAs("13800000006", "123456");
        SpecialCourseLearningContract.Presenter records = new SpecialCourseLearningContract.Presenter(
                new RecordingView<>(SpecialCourseLearningContract.LearningView.class, SpecialCourseLearningActivity.class).view);
        // Records all three videos of course 1 as watched, so the course counts as finished before
        // its screen opens.
        for (int[] video : new int[][] {{1001, 600}, {1002, 720}, {1003, 900}}) {
            records.uploadPlayRecord(1, video[0], video[1], 60, 0, 1.0); // watched to the end
        }
        try {
            Activity course = Routes.open("/Course/SpecialCourseLearning", "courseId", 1);
            course.findViewById(R.id.itv_start_play).performClick();
            Backend.settle();
            View first = Routes.itemWithText(Routes.itemWithText(Screens.root(course), "产品经理做什么"), "产品经理做什么");
            // The playing marker on the first video's row is what shows playback started there.
            assertTrue(Routes.texts(course), first.findViewById(R.id.iv_living).isShown());
        } finally {
            // Closes the activities Routes opened, even when an assertion fails, so they do not
            // carry into the next test.
            Routes.closeOpened();
        }
    }

    @Test
    public void liveCourseShowsItsRoomAfterTheEntitlementCheck() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<LiveCourseContract.LiveCourseView> live = new RecordingView<>(LiveCourseContract.LiveCourseView.class, LiveCourseActivity.class);
        new LiveCourseContract.LiveCoursePresenter(live.view).loadCourseAuthority(false, 3);
        // The first argument true means the learner may watch, and the second carries the course,
        // whose URL ends in live/3.html; live.toString() is printed on failure.
        assertEquals(live.toString(), true, live.last("showCourseDetail")[0]);
        String shown = json(live.last("showCourseDetail")[1]);
        assertTrue(shown, shown.contains("数据分析直播课") && shown.contains("live/3.html"));
    }

    @Test // the id goes out encoded, and a paid course not joined opens the course web page
    public void paidLiveCourseNotJoinedOpensTheWebPage() throws Exception {
        // Pins the id encoding with one known pair, so a change to encodeId shows up here rather
        // than as a wrong request.
        assertEquals("GEYA", EncryptDecryptUtils.encodeId(10));
        Backend.loginAs("13800000006", "123456");
        RecordingView<LiveCourseContract.LiveCourseView> live = new RecordingView<>(LiveCourseContract.LiveCourseView.class, LiveCourseActivity.class);
        new LiveCourseContract.LiveCoursePresenter(live.view).loadCourseAuthority(false, 2);
        // A paid course that is not joined never reaches showCourseDetail; the presenter starts
        // the web page instead.
        assertFalse(live.called("showCourseDetail"));
        Intent next = com.zenlavex.news.testing.Host.nextStartedActivity(3000);
        assertTrue(String.valueOf(next), next.getStringExtra("web_url").endsWith("course/2.html"));
    }

    @Test // from the classroom index, its entrances and live rows pass the entitlement check into the recorded and live course screens, or open the events
    public void classroomEntrancesOpenCoursesAndEvents() {
        RecordingView<TabCourseContract.TabCourseView> tab = new RecordingView<>(TabCourseContract.TabCourseView.class, MainActivity.class);
        new TabCourseContract.Presenter(tab.view).loadTabCourse();
        Activity activity = Robolectric.buildActivity(MainActivity.class).get();
        // Each pair is an entrance title and the simple class name of the screen its page URL
        // should start.
        String[][] entrances = {{"免费课", "SpecialCourseLearningActivity"}, {"直播课", "LiveCourseActivity"}, {"活动", "EventListActivity"}};
        int checked = 0;
        for (TabCourseSectionsBean section : ((CourseTabEntity) tab.last("showTabCourseIndex")[1]).getSections()) {
            if (section.getItemType() == 6) { // as CourseKingKongRcyAdapter jumps on a tap
                for (TabCourseSectionsBean.KingKongBean entry : JsonUtils.parseToPureList(
                        json(section.getItems()), TabCourseSectionsBean.KingKongBean.class)) {
                    for (String[] e : entrances) {
                        if (e[0].equals(entry.getTitle())) {
                            ScenesJumpHelper.jumpAct(activity, "fromMain", entry.getPageUrl());
                            assertStarted(e[0], e[1]);
                            checked++;
                        }
                    }
                }
            } else if (section.getItemType() == 7) { // as CourseLivesAdapter checks a live row on a tap
                // Only the first live row of the section is checked, with its course id.
                ScenesJumpHelper.getCanWatch(activity, JsonUtils.parseToPureList(json(section.getItems()),
                        TabCourseSectionsBean.LiveBean.class).get(0).getCourseId(), "fromMain", null);
                assertStarted("live row", "LiveCourseActivity");
                checked++;
            }
        }
        // Three entrances matched by title plus one live row make four, so a missing entrance or
        // an extra live section changes the count.
        assertEquals(4, checked);
    }

    private static void assertStarted(String what, String screen) {
        Intent next = com.zenlavex.news.testing.Host.nextStartedActivity(3000);
        // The null check makes a missing intent fail with this message. Matching on a dot plus the
        // simple name keeps, for example, LiveCourseActivity from matching a longer class name
        // with the same ending.
        assertTrue(what + " -> " + next, next != null && next.getComponent().getClassName().endsWith("." + screen));
    }

    @Test // each classroom entrance shows its word once
    @Config(qualifiers = "w400dp-h2000dp")
    public void classroomEntrancesShowTheirWordOnce() throws Exception {
        View tab = Screens.show(new TabCourseFragment()).getView();
        String shown = Screens.texts(tab);
        assertTrue(shown, shown.contains("|免费课|") && shown.contains("|直播课|"));
        // An adjacent repeat would mean the same entrance draws its word twice.
        assertFalse(shown, shown.contains("|免费课|免费课|") || shown.contains("|直播课|直播课|"));
    }
}
