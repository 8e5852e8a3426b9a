/*
 * Robolectric tests for the home tab: the feeds, the followed authors, the rankings and the
 * discovery page. Most tests render a fragment with Screens.show or an activity with Screens.open
 * and assert on Screens.texts. That output wraps each text in "|" separators, so the tests match
 * "|text|" to hit a whole text rather than part of a longer one. The reward-question and ad tests
 * build a NewestOrRecommendRcyAdapter list directly through feedList and item, to exercise how
 * rows are bound again and removed. setUp only initialises the app, so tests that need a user log
 * in themselves.
 */
package com.zenlavex.home;

import static com.zenlavex.news.testing.Screens.online;
import static com.zenlavex.news.testing.Screens.open;
import static com.zenlavex.news.testing.Screens.show;
import static com.zenlavex.news.testing.Screens.tap;
import static com.zenlavex.news.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.article.ui.act.AuthorsRecommendActivity;
import com.zenlavex.home.ui.act.ExperienceRankListActivity;
import com.zenlavex.common.entity.article.UserFollowArticleListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.home.enity.FeedItem;
import com.zenlavex.home.ui.adapter.NewestOrRecommendRcyAdapter;
import com.zenlavex.home.ui.frag.FollowCenterFragment;
import com.zenlavex.home.ui.frag.FollowedListFragment;
import com.zenlavex.home.ui.frag.HotArticlesFragment;
import com.zenlavex.home.ui.frag.NewestListFragment;
import com.zenlavex.home.ui.frag.RecommendListFragment;
import com.zenlavex.home.ui.frag.TabDiscoveryFragment;
import com.zenlavex.home.ui.frag.TabDryGoodsFragment;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.testing.Screens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The home tab's feeds, followed authors, rankings and discovery, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // Unlike the event tests, no logout runs here, so a test that needs a particular user must
        // log in itself.
        Backend.initApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeFeedShowsTypeTabsAndNewestArticles() throws Exception {
        String screen = texts(show(new TabDryGoodsFragment()).getView());
        // the fixed tabs, then one per article type from the server, and the newest list under them
        for (String tab : new String[]{"最新", "推荐", "快讯", "关注", "热榜", "产品", "运营", "设计"}) {
            // The separators make each tab match only as a whole label.
            assertTrue(screen, screen.contains("|" + tab + "|"));
        }
        // The newest list fills in under the tabs, so two of its titles must appear on the same
        // screen.
        assertTrue(screen, screen.contains("从0到1搭建用户增长体系") && screen.contains("用户增长实战专栏上线"));
    }

    @Test
    public void columnMenuOpensThePickedColumn() throws Exception {
        TabDryGoodsFragment home = show(new TabDryGoodsFragment());
        TabLayout tabs = home.getBinding().dryGoodsTabLayout;
        // Index 7 is the eighth entry in the list above; picking a different column from the menu
        // then shows that the selection moves.
        tabs.getTabAt(7).select(); // 设计, then 产品 from the menu
        // Opens the column menu, which shows as a dialog once the looper settles.
        home.getBinding().moreIconTextView.performClick();
        Backend.settle();
        tap(Host.showingDialog().getWindow().getDecorView(), "产品");
        // The selected tab must now carry the label that was tapped in the menu.
        assertEquals("产品", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void recommendedListWhenOnline() throws Exception {
        // Puts Screens in its online state before the list decides whether to request anything.
        online();
        String screen = texts(show(new RecommendListFragment()).getView());
        assertTrue(screen, screen.contains("从0到1搭建用户增长体系"));
        // The no-network text must not show when the device is online.
        assertFalse(screen, screen.contains("网络不可用"));
    }

    @Test // the newest list is built to hide the article times, the recommended list to show them
    public void articleTimesHiddenOnNewestAndShownOnRecommended() throws Exception {
        online();
        String newest = texts(show(new NewestListFragment()).getView());
        String recommended = texts(show(new RecommendListFragment()).getView());
        // In the newest list the title is followed directly by the favourites count, with no time
        // text between them.
        assertTrue(newest, newest.contains("|从0到1搭建用户增长体系|64 收藏|"));
        // (?s) lets "." match across line breaks; \d+ accepts any minutes-ago value between the
        // title and the count.
        assertTrue(recommended, recommended.matches("(?s).*\\|从0到1搭建用户增长体系\\|\\d+分钟前\\|64 收藏\\|.*"));
    }

    @Test
    public void recommendedListOfflineWithoutCacheSaysNoNetwork() throws Exception {
        // no network capability and nothing cached: no request, the no-network view
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is given an empty set of capabilities, so the device reads as having
        // no usable network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        String screen = texts(show(new RecommendListFragment()).getView());
        assertTrue(screen, screen.contains("网络不可用"));
        // With no network and nothing cached, no article can appear.
        assertFalse(screen, screen.contains("从0到1搭建用户增长体系"));
    }

    @Test
    public void followCenterShowsFollowedAuthorsUpdates() throws Exception {
        Backend.loginAs("13800000006", "123456");
        String screen = texts(show(new FollowCenterFragment()).getView());
        // The followed-authors count can be any number, so only its shape is matched, along with
        // one followed article's title.
        assertTrue(screen, screen.matches("(?s).*\\|已关注\\d+位作者\\|.*") && screen.contains("|产品经理如何写好一份PRD|"));
    }

    @Test
    public void followARecommendedAuthor() throws Exception {
        // A different account is used from the one in the follow-center tests.
        Backend.loginAs("13800000007", "123456");
        Activity screen = open(AuthorsRecommendActivity.class);
        String before = texts(screen.getWindow().getDecorView());
        tap(screen.getWindow().getDecorView(), "+ 关注");
        Backend.settle();
        // Opens the screen afresh so the follow buttons reflect what the server now returns.
        String after = texts(open(AuthorsRecommendActivity.class).getWindow().getDecorView());
        // Exactly one follow button fewer than before the tap.
        assertTrue(before + " -> " + after, count(after, "+ 关注") == count(before, "+ 关注") - 1);
    }

    @Test
    public void hotRankingShowsMostReadArticles() throws Exception {
        String screen = texts(show(new HotArticlesFragment()).getView());
        assertTrue(screen, screen.contains("|日榜|周榜|月榜|"));
        // Compares positions on the screen text, so the first article must be ranked above the
        // second.
        assertTrue(screen, screen.indexOf("从0到1搭建用户增长体系") < screen.indexOf("产品经理如何写好一份PRD"));
    }

    @Test
    public void discoveryShowsDailyNews() throws Exception {
        String screen = texts(show(new TabDiscoveryFragment()).getView());
        assertTrue(screen, screen.contains("从0到1搭建用户增长体系") && screen.contains("用数据分析定位留存问题"));
    }

    @Test
    public void experienceLeaderboardShowsUsersAndTheirXp() throws Exception {
        String screen = texts(open(ExperienceRankListActivity.class).getWindow().getDecorView());
        assertTrue(screen, screen.contains("|设计师阿杰|25|") && screen.contains("|运营小林|12|") && screen.contains("|增长黑客Leo|8|"));
        assertTrue(screen, screen.contains("|运营小林|"));
    }

    @Test // a reward question row bound again (as when the list is refreshed) keeps its avatars' spacing, and one with no commenters shows none
    public void rewardQuestionRowBoundAgainShowsOnlyItsOwnAvatarsSpacedAsBefore() throws Exception {
        // Three empty avatar strings give the row three avatar items to lay out.
        String withAvatars = "{\"questionTitle\":\"问1\",\"questionAuthor\":\"甲\",\"commentCount\":3,\"commentsAvatar\":[\"\",\"\",\"\"]}";
        RecyclerView rcy = feedList(item(3001, withAvatars));
        RecyclerView avatars = rcy.getChildAt(0).findViewById(R.id.rcy_avatar);
        // Measures the space between the first two avatars before any rebinding.
        int gap = avatars.getChildAt(1).getLeft() - avatars.getChildAt(0).getRight();
        // Binds the row again twice, settling after each pass, as a refreshed list would.
        rcy.getAdapter().notifyDataSetChanged();
        Backend.settle();
        rcy.getAdapter().notifyDataSetChanged();
        Backend.settle();
        // Three avatars before and three after: the rebinds must not have added more.
        assertEquals(3, avatars.getChildCount());
        assertEquals(gap, avatars.getChildAt(1).getLeft() - avatars.getChildAt(0).getRight());
        ((NewestOrRecommendRcyAdapter) rcy.getAdapter()).setNewData(new ArrayList<>(Arrays.asList(
                item(3001, "{\"questionTitle\":\"问2\",\"questionAuthor\":\"乙\",\"commentCount\":0}"))));
        Backend.settle();
        // The new question's author line must be shown.
        assertTrue(texts(rcy), texts(rcy).contains("|乙 发起了提问|"));
        // The same avatars view is checked, so the row must have been reused; with no commenters
        // it must now hold no avatars.
        assertEquals(0, avatars.getChildCount());
    }

    @Test // a second quick tap on an ad's close button while its row slides away closes nothing more
    public void closingAnAdTwiceQuicklyRemovesOnlyThatAd() throws Exception {
        RecyclerView rcy = feedList(item(1002, "{\"adTitle\":\"广告A\",\"advertisement\":true}"),
                item(1002, "{\"adTitle\":\"广告B\",\"advertisement\":true}"),
                item(1002, "{\"adTitle\":\"广告C\",\"advertisement\":true}"));
        // The middle ad of the three is closed.
        View close = rcy.getChildAt(1).findViewById(R.id.itv_close_ad);
        close.performClick();
        // Advances the main looper by 20 ms, so the second tap lands while the first removal is
        // still under way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        close.performClick();
        Backend.settle();
        List<HomeItemBaseEntity<?>> left = ((NewestOrRecommendRcyAdapter) rcy.getAdapter()).getData();
        // Only the middle ad is gone; the first and last ones remain.
        assertEquals(2, left.size());
        assertTrue(String.valueOf(left.get(0).getData()), String.valueOf(left.get(0).getData()).contains("广告A"));
        assertTrue(String.valueOf(left.get(1).getData()), String.valueOf(left.get(1).getData()).contains("广告C"));
    }

    /** A section of the home feed as the group list builds it: its own list with the section adapter over the items. */
    private static RecyclerView feedList(HomeItemBaseEntity<?>... items) throws InterruptedException {
        // A set-up host activity whose content view holds the list, so the list is attached and
        // gets laid out.
        Activity host = Robolectric.buildActivity(Screens.FragmentHost.class).setup().get();
        RecyclerView rcy = new RecyclerView(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(rcy);
        rcy.setLayoutManager(new LinearLayoutManager(host));
        // No setAdapter call follows; the adapter attaches itself to rcy, which is why
        // rcy.getAdapter() is read afterwards.
        new NewestOrRecommendRcyAdapter(rcy, new ArrayList<>(Arrays.asList(items)), false);
        // Lets the first layout bind the rows before the caller looks at them.
        Backend.settle();
        return rcy;
    }

    /**
     * The type code chooses the row the adapter builds: 3001 gives a reward-question row and 1002
     * an ad row in these tests. The data is kept as the raw JSON string.
     */
    private static HomeItemBaseEntity<?> item(int type, String json) {
        HomeItemBaseEntity<String> item = new HomeItemBaseEntity<>();
        item.setControlTypeCode(type);
        item.setData(json);
        return item;
    }

    // ---- the screen as a user sees it --------------------------------------------------------

    private static int count(String screen, String text) {
        // Counts whole "|text|" matches. Pattern.quote lets a text such as "+ 关注" be matched
        // literally, and the -1 limit keeps trailing empty pieces, so a match at the end still
        // counts. For example, "|a|b|a|" splits into "", "b" and "", giving 3 pieces and a count
        // of 2. Matches that sit side by side share a separator, so "|a|a|" counts only 1.
        return screen.split("\\|" + java.util.regex.Pattern.quote(text) + "\\|", -1).length - 1;
    }

    @Test
    public void discoveryShowsRecommendedAuthorsAndTheXpPreviewThatOpensTheLeaderboard() throws Exception {
        TabDiscoveryFragment discovery = show(new TabDiscoveryFragment());
        // The author strip must hold eight recommended authors.
        assertEquals(8, discovery.getBinding().recommendAuthorRecyclerView.getAdapter().getItemCount());
        assertTrue(texts(discovery.getView()), texts(discovery.getView()).contains("|设计师阿杰|25|"));
        // Tapping the experience preview must start the leaderboard screen.
        discovery.getBinding().rankTopLayout.performClick();
        assertEquals(ExperienceRankListActivity.class.getName(), Host.nextStartedActivity(1000).getComponent().getClassName());
    }

    @Test
    public void discoverySectionsHaveHeadingsAndTheirLinks() throws Exception {
        View discovery = show(new TabDiscoveryFragment()).getView();
        String screen = texts(discovery);
        assertTrue(screen, screen.contains("|日报|") && screen.contains("|查看全部|") && screen.contains("|经验榜|"));
        // The author section's "see all" link must open the recommended-authors screen.
        tap(discovery, "查看全部作者");
        assertEquals(AuthorsRecommendActivity.class.getName(), Host.nextStartedActivity(1000).getComponent().getClassName());
    }

    @Test
    public void eachLeaderboardTabRanksTheExperienceGainedInItsPeriod() throws Exception {
        View rank = open(ExperienceRankListActivity.class).getWindow().getDecorView();
        // Each tab is checked by the start of the screen text, so the podium's names and
        // experience values must come first.
        tap(rank, "今日"); // the podium reads 2nd, 1st, 3rd
        assertTrue(texts(rank), texts(rank).startsWith("|导师陈老师|28|产品老王|50|增长黑客Leo|14|"));
        tap(rank, "本周");
        assertTrue(texts(rank), texts(rank).startsWith("|导师陈老师|28|产品老王|100|增长黑客Leo|14|"));
        tap(rank, "上周");
        assertTrue(texts(rank), texts(rank).startsWith("|数据分析Amy|17|设计师阿杰|25|小白同学|11|"));
    }

    @Test
    public void everyFollowedArticleStaysListedWhenRecommendedAuthorsArrive() throws Exception {
        Backend.loginAs("13800000006", "123456"); // follows authors whose articles span more than two days
        FollowCenterFragment center = show(new FollowCenterFragment());
        // The followed list is the child fragment placed in lly_my_follow.
        FollowedListFragment followed = (FollowedListFragment) center.getChildFragmentManager().findFragmentById(R.id.lly_my_follow);
        int sent = 0;
        // Adds up the articles across every group in the cached follow response.
        for (List<UserFollowArticleListEntity.ArticalListBean> group : PmCacheHelper.getInstance().getTabHomeFollow().getArticalList()) {
            sent += group.size();
        }
        int articles = 0;
        int authorRows = 0;
        // Each feed row is an article, a recommended-authors row, or neither; only the first two
        // kinds are counted.
        for (FeedItem item : followed.getAdapter().getData()) {
            if (item.getArticle() != null) {
                articles++;
            } else if (item.getRecommendAuthors() != null) {
                authorRows++;
            }
        }
        // The recommended authors arrive as a single row, and every article that was received must
        // still be listed alongside it.
        assertEquals(1, authorRows);
        assertEquals(sent, articles);
    }

    @Test // the monthly hot list, recreated by the system (as on rotation), still ranks the month's 10 articles, not the day's 5
    public void monthlyHotListKeepsItsPeriodWhenRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<com.zenlavex.news.testing.Screens.FragmentHost> host =
                Robolectric.buildActivity(Screens.FragmentHost.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.zenlavex.home.ui.frag.ArticlesHotRankFragment("monthly")).commitNow();
        host.recreate();
        Backend.settle();
        // The monthly period yields ten articles, whereas the daily one would yield five.
        assertEquals(10, ((com.zenlavex.home.ui.frag.ArticlesHotRankFragment) host.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getAdapter().getData().size());
    }
}
