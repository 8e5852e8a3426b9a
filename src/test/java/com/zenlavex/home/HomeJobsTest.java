package com.zenlavex.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.article.ui.act.AuthorsRecommendActivity;
import com.zenlavex.home.ui.act.ExperienceRankListActivity;
import com.zenlavex.home.ui.frag.FollowCenterFragment;
import com.zenlavex.home.ui.frag.HotArticlesFragment;
import com.zenlavex.home.ui.frag.RecommendListFragment;
import com.zenlavex.home.ui.frag.TabDiscoveryFragment;
import com.zenlavex.home.ui.frag.TabDryGoodsFragment;
import com.zenlavex.news.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Jobs 22, 24, 25, 27, 28: the home tab's feeds, followed authors, rankings and discovery, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class HomeJobsTest {

    /** The host of tab fragments: a BaseBindingActivity, as MainActivity is (their presenters bind to it and read its event location). */
    public static class Host extends BaseBindingActivity<BasePresenter, ViewBinding> {
        @Override
        protected BasePresenter createPresenter() {
            return null;
        }

        @Override
        protected ViewBinding initViewBinding() {
            FrameLayout root = new FrameLayout(this);
            return () -> root;
        }
    }

    @Before
    public void setUp() {
        Backend.initApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void job22_homeFeedShowsTypeTabsAndNewestArticles() throws Exception {
        String screen = texts(show(new TabDryGoodsFragment()).getView());
        // the fixed tabs, then one per article type from the server, and the newest list under them
        for (String tab : new String[]{"最新", "推荐", "快讯", "关注", "热榜", "产品", "运营", "设计"}) {
            assertTrue(screen, screen.contains("|" + tab + "|"));
        }
        assertTrue(screen, screen.contains("从0到1搭建用户增长体系") && screen.contains("用户增长实战专栏上线"));
    }

    @Test
    public void job22_recommendedListWhenOnline() throws Exception {
        online();
        String screen = texts(show(new RecommendListFragment()).getView());
        assertTrue(screen, screen.contains("从0到1搭建用户增长体系"));
        assertFalse(screen, screen.contains("网络不可用"));
    }

    @Test
    public void job22_recommendedListOfflineWithoutCacheSaysNoNetwork() throws Exception {
        // no network capability and nothing cached: no request, the no-network view
        String screen = texts(show(new RecommendListFragment()).getView());
        assertTrue(screen, screen.contains("网络不可用"));
        assertFalse(screen, screen.contains("从0到1搭建用户增长体系"));
    }

    @Test
    public void job24_followCenterShowsFollowedAuthorsUpdates() throws Exception {
        Backend.loginAs("13800000006", "123456");
        String screen = texts(show(new FollowCenterFragment()).getView());
        assertTrue(screen, screen.matches("(?s).*\\|已关注\\d+位作者\\|.*") && screen.contains("|产品经理如何写好一份PRD|"));
    }

    @Test
    public void job24_followARecommendedAuthor() throws Exception {
        Backend.loginAs("13800000007", "123456");
        Activity screen = open(AuthorsRecommendActivity.class);
        String before = texts(screen.getWindow().getDecorView());
        tap(screen.getWindow().getDecorView(), "+ 关注");
        Backend.settle();
        String after = texts(open(AuthorsRecommendActivity.class).getWindow().getDecorView());
        assertTrue(before + " -> " + after, count(after, "+ 关注") == count(before, "+ 关注") - 1);
    }

    @Test
    public void job25_hotRankingShowsMostReadArticles() throws Exception {
        String screen = texts(show(new HotArticlesFragment()).getView());
        assertTrue(screen, screen.contains("|日榜|周榜|月榜|"));
        assertTrue(screen, screen.indexOf("从0到1搭建用户增长体系") < screen.indexOf("产品经理如何写好一份PRD"));
    }

    @Test
    public void job27_discoveryShowsDailyNews() throws Exception {
        String screen = texts(show(new TabDiscoveryFragment()).getView());
        assertTrue(screen, screen.contains("从0到1搭建用户增长体系") && screen.contains("用数据分析定位留存问题"));
    }

    @Test
    public void job28_experienceLeaderboardShowsUsersAndTheirXp() throws Exception {
        String screen = texts(open(ExperienceRankListActivity.class).getWindow().getDecorView());
        assertTrue(screen, screen.contains("|产品老王|导师陈老师|增长黑客Leo|"));
        assertTrue(screen, screen.contains("|运营小林|"));
    }

    // ---- the screen as a user sees it --------------------------------------------------------

    private static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static <A extends Activity> A open(Class<A> type) throws InterruptedException {
        A activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        Backend.settle();
        return activity;
    }

    private static <F extends Fragment> F show(F fragment) throws InterruptedException {
        Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        Backend.settle();
        return fragment;
    }

    /** The texts shown on screen, in view order, as "|a|b|...|". */
    private static String texts(View root) {
        StringBuilder out = new StringBuilder("|");
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static int count(String screen, String text) {
        return screen.split("\\|" + java.util.regex.Pattern.quote(text) + "\\|", -1).length - 1;
    }

    /** Taps the first shown view with that text. */
    private static void tap(View v, String text) {
        View found = find(v, text);
        assertTrue("no '" + text + "' on screen", found != null);
        found.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
