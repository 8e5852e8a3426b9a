/*
 * Robolectric tests of the search feature against the backend set up by Backend.initApp. Two
 * styles are used. Presenters are given a RecordingView, and the test reads the arguments of the
 * last call made to it. Fragments and the full SearchActivity are shown on screen and driven by
 * typing a word, tapping the input's left icon and selecting tabs. After each step the test calls
 * Backend.settle, then reads the screen as text in which each text is wrapped in "|" marks. Every
 * test starts logged out, with the trampoline switched on before it and off after it.
 */
package com.zenlavex.search;

import static com.zenlavex.news.testing.RecordingView.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.adapter.SearchResultTabAdapter;
import com.zenlavex.search.ui.contract.SearchContract;
import com.zenlavex.search.ui.contract.SearchResultAllContract;
import com.zenlavex.search.ui.frag.SearchResultAllFragment;
import com.zenlavex.search.ui.frag.SearchResultVideosFragment;

/** Search presenters driven with a recording view on the search screen, against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class SearchJobsTest {

    @Before
    public void setUp() {
        // Re-initialised before every test, so each test starts from the backend's starting data
        // rather than what an earlier test changed.
        Backend.initApp(RuntimeEnvironment.getApplication());
        PmCacheHelper.getInstance().userLogout();
        // Paired with offTrampoline in tearDown, so this setting does not carry over into later
        // test classes.
        RecordingView.onTrampoline();
    }

    @After
    public void tearDown() {
        RecordingView.offTrampoline();
    }

    @Test
    public void hotKeywordsThenResultsForAKeyword() {
        // The second argument gives the recording the search screen as its context; only the view
        // proxy is handed to the presenter.
        RecordingView<SearchContract.SearchContractView> search = new RecordingView<>(SearchContract.SearchContractView.class, SearchActivity.class);
        new SearchContract.Presenter(search.view).loadHotKeywords();
        // last returns the arguments of the latest showHotKeywords call, so index 0 is the keyword
        // array. The recording's toString is the failure message, showing every call it received.
        assertTrue(search.toString(), Arrays.asList((String[]) search.last("showHotKeywords")[0]).contains("数据分析"));

        RecordingView<SearchResultAllContract.SearchResultAllView> all = new RecordingView<>(SearchResultAllContract.SearchResultAllView.class, SearchActivity.class);
        new SearchResultAllContract.Presenter(all.view).searchAll("PRD");
        // The first argument is turned into JSON text, so titles can be looked for without knowing
        // the result types.
        String results = json(all.last("showSearchResults")[0]);
        assertTrue(results, results.contains("产品经理如何写好一份PRD"));
        // An article that does not match PRD must be absent, which shows the results are filtered
        // by the word rather than listing everything.
        assertFalse(results.contains("社群运营的冷启动"));
    }

    @Test
    public void aKeywordNothingMatchesShowsTheEmptyState() throws InterruptedException {
        SearchResultAllFragment all = Screens.show(new SearchResultAllFragment());
        all.setKeyword("量子纠缠");
        // Settling lets the search answer reach the fragment before its texts are read.
        Backend.settle();
        String screen = Screens.texts(all.getView());
        // The "|" marks require the whole empty-state text, not just a fragment of some longer
        // text.
        assertTrue(screen, screen.contains("|没有找到相关内容，换个关键词试试吧|"));
    }

    @Test // an author's 文章 count leaves out their events
    public void aUserRowCountsArticlesOnly() throws InterruptedException {
        SearchResultAllFragment all = Screens.show(new SearchResultAllFragment());
        all.setKeyword("社区官方");
        Backend.settle();
        String screen = Screens.texts(all.getView());
        assertTrue(screen, screen.contains("|社区官方|") && !screen.contains("2文章|"));
    }

    @Test // a video in the 视频 results opens the video flow at that video (logged out too)
    public void videoResultOpensTheFlowAtIt() throws Exception {
        SearchResultVideosFragment results = new SearchResultVideosFragment();
        results.setKeyword("面试");
        View grid = Screens.show(results).getView();
        // The grid fills asynchronously, so the test polls for up to 5000 ms until the title
        // appears before tapping it.
        Host.await(() -> Screens.texts(grid).contains("|产品面试常见的三个问题|"), 5000);
        Routes.itemWithText(grid, "产品面试常见的三个问题").performClick();
        // The activity the tap asked for, within 1000 ms, is actually started, and its root view
        // is read.
        View flow = Screens.root(Host.start(Host.nextStartedActivity(1000)).get());
        // await's result is the assertion itself, so a flow that never shows the video fails after
        // 5000 ms.
        assertTrue(Screens.texts(flow), Host.await(() -> Screens.texts(flow).contains("|产品面试常见的三个问题|"), 5000));
    }

    @Test // a word with no hits shows the recommendations once on the 用户 and 问答 tabs
    public void noHitsShowRecommendationsOnceOnUsersAndQuestions() throws Exception {
        SearchActivity search = Screens.open(SearchActivity.class);
        search.getBinding().inputSearch.getEditText().setText("无此词语");
        search.getBinding().inputSearch.getIconLeft().performClick();
        Backend.settle();
        search.getBinding().tabSearchType.getTabAt(2).select(); // 用户
        Backend.settle();
        search.getBinding().tabSearchType.getTabAt(3).select(); // 问答
        Backend.settle();
        String screen = Screens.texts(search.getWindow().getDecorView());
        // Splitting with limit -1 and expecting a length of 2 means exactly one occurrence. For
        // example, "a|大家都在关注|b" splits into ["a","b"], while two occurrences give 3 parts. The -1
        // keeps trailing empty parts, so an occurrence at the very end still counts.
        assertEquals(screen, 2, screen.split("\\|大家都在关注\\|", -1).length);
        assertEquals(screen, 2, screen.split("\\|大家都在看\\|", -1).length);
    }

    @Test // a word with no hits shows its own recommendations once on 用户, 问答 and 课程, without the previous word's rows
    public void noHitsReplaceThePreviousWordsRowsAndRecommendations() throws Exception {
        SearchActivity search = Screens.open(SearchActivity.class);
        // On each tab, a matching word is searched first, then two words with no hits. The second
        // no-hit search must replace the first one's recommendations rather than add to them.
        for (int tab = 2; tab <= 4; tab++) { // 用户, 问答, 课程
            search.getBinding().tabSearchType.getTabAt(tab).select();
            for (String word : new String[]{"产品", "无此词语", "无此词语二"}) {
                search.getBinding().inputSearch.getEditText().setText(word);
                search.getBinding().inputSearch.getIconLeft().performClick();
                Backend.settle();
            }
        }
        String screen = Screens.texts(search.getWindow().getDecorView());
        for (String tips : new String[]{"大家都在关注", "大家都在看", "大家都在学"}) {
            assertEquals(screen, 2, screen.split("\\|" + tips + "\\|", -1).length);
        }
        // These names come only from the 产品 results, so finding any of them means a matching
        // word's rows survived the later searches.
        assertFalse(screen, screen.contains("|数据产品阿凯|") || screen.contains("|产品经理需要懂技术吗？|") || screen.contains("|用户增长实战专栏|"));
    }

    @Test // with no hits the 没有找到相关内容 tip stands above the recommendations, whose authors count articles, not 图文 posts
    public void noHitsTipStandsAboveTheRecommendations() throws Exception {
        SearchActivity search = Screens.open(SearchActivity.class);
        search.getBinding().tabSearchType.getTabAt(2).select(); // 用户
        search.getBinding().inputSearch.getEditText().setText("无此词语");
        search.getBinding().inputSearch.getIconLeft().performClick();
        Backend.settle();
        String screen = Screens.texts(search.getWindow().getDecorView());
        // The texts are checked as one contiguous run, which fixes their order. The tip must come
        // first, then the header, then the first recommended user with its follow button.
        assertTrue(screen, screen.contains("|没有找到相关内容，换个关键词试试吧|大家都在关注|+ 关注|增长黑客Leo|"));
        assertTrue(screen, screen.contains("|设计师阿杰|交互设计师，关注设计系统|2文章|"));
    }

    @Test // a sort chosen on 课程 or 视频 is still the chosen one after visiting another tab
    public void courseAndVideoSortsStayChosenAfterAnotherTab() throws Exception {
        SearchActivity search = Screens.open(SearchActivity.class);
        search.getBinding().inputSearch.getEditText().setText("产品");
        search.getBinding().inputSearch.getIconLeft().performClick();
        Backend.settle();
        // Each pair is a tab index and the label of the sort to pick there. The 课程 tab (4) is
        // tried twice, so two different sorts are checked on it.
        for (String[] tabAndSort : new String[][]{{"4", "评分"}, {"4", "最新"}, {"5", "最新"}}) {
            int tab = Integer.parseInt(tabAndSort[0]);
            search.getBinding().tabSearchType.getTabAt(tab).select();
            // The sort bar is one shared view in the activity, so its selection has to be restored
            // when the tab is shown again.
            TabLayout sorts = search.getBinding().tabTypeSort;
            for (int i = 0; i < sorts.getTabCount(); i++) {
                // A sort tab is clicked through its view, as a user would click it, rather than
                // through select. The label is compared with contentEquals because tab text is a
                // CharSequence.
                if (tabAndSort[1].contentEquals(sorts.getTabAt(i).getText())) sorts.getTabAt(i).view.performClick();
            }
            // Moving to 文章 and back makes the sort bar show another tab's state before the chosen
            // tab returns.
            search.getBinding().tabSearchType.getTabAt(1).select(); // 文章
            search.getBinding().tabSearchType.getTabAt(tab).select();
            Backend.settle();
            assertEquals(tabAndSort[1], sorts.getTabAt(sorts.getSelectedTabPosition()).getText());
        }
    }

    @Test // a word with no hits shows the hot videos once on 视频, without the previous word's videos
    public void noHitsReplaceThePreviousWordsVideos() throws Exception {
        SearchActivity search = Screens.open(SearchActivity.class);
        search.getBinding().tabSearchType.getTabAt(5).select(); // 视频
        for (String word : new String[]{"面试", "无此词语"}) {
            search.getBinding().inputSearch.getEditText().setText(word);
            search.getBinding().inputSearch.getIconLeft().performClick();
            Backend.settle();
        }
        // Only the 视频 page's own view is read, so matching rows on other pages do not affect the
        // counts.
        String screen = Screens.texts(((SearchResultTabAdapter) search.getBinding().vpSearchResult.getAdapter()).getFragment(5).getView());
        assertEquals(screen, 2, screen.split("\\|大家都在看\\|", -1).length);
        // A count of 2 rules out a leftover row from the 面试 search shown next to the hot video.
        assertEquals(screen, 2, screen.split("\\|产品面试常见的三个问题\\|", -1).length); // once, among the hot videos
    }

    @Test // opened on the 视频 tab (index 5), the screen shows that tab and its results for a word
    public void openedOnTheVideoTabSearchesThere() throws Exception {
        // The extra named "index" selects the page the screen opens on.
        SearchActivity search = Screens.open(SearchActivity.class, "index", 5);
        search.getBinding().inputSearch.getEditText().setText("面试");
        search.getBinding().inputSearch.getIconLeft().performClick();
        Backend.settle();
        assertEquals(5, search.getBinding().vpSearchResult.getCurrentItem());
        String screen = Screens.texts(((SearchResultTabAdapter) search.getBinding().vpSearchResult.getAdapter()).getFragment(5).getView());
        assertTrue(screen, screen.contains("|产品面试常见的三个问题|"));
    }

    @Test // after the screen is turned, the word's results show again on the tab it was searched on
    public void aTurnedScreenShowsTheResultsOnTheSameTab() throws Exception {
        // A controller is kept, rather than using Screens.open, so the activity can be recreated
        // as on a rotation.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        Backend.settle();
        controller.get().getBinding().tabSearchType.getTabAt(1).select(); // 文章
        controller.get().getBinding().inputSearch.getEditText().setText("产品");
        controller.get().getBinding().inputSearch.getIconLeft().performClick();
        Backend.settle();
        // recreate produces a new activity instance, and later reads use its binding, not the old
        // one's.
        SearchActivity search = controller.recreate().get();
        Backend.settle();
        // The current item must still be 1, so the tab chosen before the search survives the
        // recreation.
        assertEquals(1, search.getBinding().vpSearchResult.getCurrentItem());
        String screen = Screens.texts(((SearchResultTabAdapter) search.getBinding().vpSearchResult.getAdapter()).getFragment(1).getView());
        assertTrue(screen, screen.contains("|产品经理如何写好一份PRD|"));
    }
}
