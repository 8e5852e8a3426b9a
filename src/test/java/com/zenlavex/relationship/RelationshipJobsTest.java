package com.zenlavex.relationship;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.zenlavex.news.testing.Backend;
import com.zenlavex.relationship.ui.TabRelationshipFragment;
import com.zenlavex.relationship.ui.frag.RelationshipsByTypeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Job 39: finding people in the square's 关系 tab (recommended, friends, follows, fans) and following them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class, qualifiers = "w400dp-h2000dp")
public class RelationshipJobsTest {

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
        online();
    }

    @Test
    public void job39_followARecommendedPersonAndFindThemUnderFollows() throws Exception {
        Backend.loginAs("13800000003", "123456");
        View tab = show(new TabRelationshipFragment()).getView();
        String screen = texts(tab);
        assertTrue(screen, screen.contains("|推荐|好友|关注|粉丝|") && screen.contains("|增长黑客Leo|+ 关注|"));
        assertFalse(texts(show(new RelationshipsByTypeFragment("follow")).getView()).contains("|增长黑客Leo|"));
        View follow = find(tab, "增长黑客Leo");
        while (follow.findViewById(R.id.tv_follow) == null) {
            follow = (View) follow.getParent();
        }
        follow.findViewById(R.id.tv_follow).performClick();
        Backend.settle();
        String follows = texts(show(new RelationshipsByTypeFragment("follow")).getView());
        assertTrue(follows, follows.contains("|增长黑客Leo|") && follows.contains("|产品老王|"));
    }

    @Test
    public void job39_fansAndFriendsByTheFollowsBothWays() throws Exception {
        Backend.loginAs("13800000001", "123456");
        String fans = texts(show(new RelationshipsByTypeFragment("fans")).getView());
        String friends = texts(show(new RelationshipsByTypeFragment("friend")).getView());
        // 产品老王 follows 运营小林 and Leo, who follow back; 设计师阿杰 only follows him
        assertTrue(fans, fans.contains("|设计师阿杰|") && fans.contains("|运营小林|"));
        assertTrue(friends, friends.contains("|运营小林|") && friends.contains("|增长黑客Leo|") && !friends.contains("|设计师阿杰|"));
    }

    // ---- the screen as a user sees it --------------------------------------------------------

    /** The device has an internet connection (Robolectric's has none, and the lists then show their offline cache). */
    private static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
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
