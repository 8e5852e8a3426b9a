package com.zenlavex.search;

import static com.zenlavex.news.testing.RecordingView.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.RecordingView;
import com.zenlavex.news.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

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
        RecordingView.onTrampoline();
    }

    @After
    public void tearDown() {
        RecordingView.offTrampoline();
    }

    @Test // job 60
    public void hotKeywordsThenResultsForAKeyword() {
        RecordingView<SearchContract.SearchContractView> search = new RecordingView<>(SearchContract.SearchContractView.class, SearchActivity.class);
        new SearchContract.Presenter(search.view).loadHotKeywords();
        assertTrue(search.toString(), Arrays.asList((String[]) search.last("showHotKeywords")[0]).contains("数据分析"));

        RecordingView<SearchResultAllContract.SearchResultAllView> all = new RecordingView<>(SearchResultAllContract.SearchResultAllView.class, SearchActivity.class);
        new SearchResultAllContract.Presenter(all.view).searchAll("PRD");
        String results = json(all.last("showSearchResults")[0]);
        assertTrue(results, results.contains("产品经理如何写好一份PRD"));
        assertFalse(results.contains("社群运营的冷启动"));
    }

    @Test // job 60: a word with no hits shows the recommendations once on the 用户 and 问答 tabs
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
        assertEquals(screen, 2, screen.split("\\|大家都在关注\\|", -1).length);
        assertEquals(screen, 2, screen.split("\\|大家都在看\\|", -1).length);
    }
}
