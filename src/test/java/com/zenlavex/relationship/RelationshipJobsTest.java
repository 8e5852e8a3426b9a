/*
 * Tests the relationship tab's fragments against the API server. Each test logs in through
 * Backend.loginAs, shows fragments inside Screens.FragmentHost, and lets Backend.settle deliver
 * the server's answers. It then asserts on the "|a|b|" text strings from Screens.texts. Because
 * setUp re-initialises the app before every test, a login, bus or host left by one test does not
 * leak into the next.
 */
package com.zenlavex.relationship;

import static com.zenlavex.news.testing.Screens.find;
import static com.zenlavex.news.testing.Screens.online;
import static com.zenlavex.news.testing.Screens.show;
import static com.zenlavex.news.testing.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Screens;
import com.zenlavex.relationship.ui.TabRelationshipFragment;
import com.zenlavex.relationship.ui.frag.RelationshipsByTypeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Finding people in the square's 关系 tab (recommended, friends, follows, fans) and following them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class, qualifiers = "w400dp-h2000dp")
public class RelationshipJobsTest {

    @Before
    public void setUp() {
        Backend.initApp(RuntimeEnvironment.getApplication());
        online();
    }

    @Test
    public void followARecommendedPersonAndFindThemUnderFollows() throws Exception {
        // The login must be stored before the fragment is shown, because its requests are made as
        // the stored user.
        Backend.loginAs("13800000003", "123456");
        View tab = show(new TabRelationshipFragment()).getView();
        String screen = texts(tab);
        // "+ 关注" right after the name means Leo shows up as recommended but not yet followed.
        assertTrue(screen, screen.contains("|推荐|好友|关注|粉丝|") && screen.contains("|增长黑客Leo|+ 关注|"));
        // Checking that Leo is absent from follows before the tap means the later check proves the
        // tap itself added him.
        assertFalse(texts(show(new RelationshipsByTypeFragment("follow")).getView()).contains("|增长黑客Leo|"));
        View follow = find(tab, "增长黑客Leo");
        // Climbs from the name's TextView through its parents to the first ancestor that holds a
        // tv_follow view, which is that person's row.
        while (follow.findViewById(R.id.tv_follow) == null) {
            follow = (View) follow.getParent();
        }
        follow.findViewById(R.id.tv_follow).performClick();
        // Settles so the follow request gets its answer before the follows list is loaded again.
        Backend.settle();
        // A new fragment instance loads the follows list from the server again; 产品老王 was already
        // followed before the tap.
        String follows = texts(show(new RelationshipsByTypeFragment("follow")).getView());
        assertTrue(follows, follows.contains("|增长黑客Leo|") && follows.contains("|产品老王|"));
    }

    @Test
    public void fansAndFriendsByTheFollowsBothWays() throws Exception {
        Backend.loginAs("13800000001", "123456");
        String fans = texts(show(new RelationshipsByTypeFragment("fans")).getView());
        String friends = texts(show(new RelationshipsByTypeFragment("friend")).getView());
        // 产品老王 follows 运营小林 and Leo, who follow back; 设计师阿杰 only follows him
        assertTrue(fans, fans.contains("|设计师阿杰|") && fans.contains("|运营小林|"));
        assertTrue(friends, friends.contains("|运营小林|") && friends.contains("|增长黑客Leo|") && !friends.contains("|设计师阿杰|"));
    }

    @Test
    public void rowsOfALongListShareOneFill() throws Exception {
        Backend.loginAs("13800000001", "123456");
        View fans = show(new RelationshipsByTypeFragment("fans")).getView();
        // Rows are sampled from the start, middle and end of the fans list; all three colours must
        // be equal, so no row or position gets a different fill.
        int first = fill(fans, "小白同学"), middle = fill(fans, "数据分析Amy"), last = fill(fans, "运营小林");
        assertTrue(first + " " + middle + " " + last, first == middle && middle == last);
    }

    /** The fill colour of the row showing that name, from its flat colour or its rounded shape. */
    private static int fill(View list, String name) {
        View row = find(list, name);
        while (row.findViewById(R.id.tv_follow) == null) {
            row = (View) row.getParent();
        }
        Drawable background = row.getBackground();
        // A ColorDrawable gives its colour directly; any other background is cast to
        // GradientDrawable and its ColorStateList's default colour is used.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                : ((GradientDrawable) background).getColor().getDefaultColor();
    }

    @Test // turning the phone keeps the 粉丝 list (the page is recreated, not crashed)
    public void fansListSurvivesTheScreenBeingRecreated() throws Exception {
        Backend.loginAs("13800000001", "123456");
        // The host is built here rather than through Screens.show, so that its controller is kept
        // for recreate().
        ActivityController<Screens.FragmentHost> host = Robolectric.buildActivity(Screens.FragmentHost.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RelationshipsByTypeFragment("fans")).commitNow();
        Backend.settle();
        // recreate() destroys the activity and builds a new one, and the fragment manager restores
        // the fragment into it.
        host.recreate();
        Backend.settle();
        // host.get() now returns the recreated activity, so the texts come from the restored list.
        String fans = texts(host.get().getWindow().getDecorView());
        assertTrue(fans, fans.contains("|设计师阿杰|") && fans.contains("|运营小林|"));
    }
}
