package com.zenlavex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.zenlavex.article.ui.act.ArticleDetailActivity;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.db.util.AdPopRecordDaoUtil;
import com.zenlavex.common.db.util.RewardAnswerDialogShowRecordsDaoUtil;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.message.ui.act.MsgCenterActivity;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.ui.act.MainActivity;
import com.zenlavex.news.ui.act.MfrMessageActivity;
import com.zenlavex.news.ui.act.SceneTransitActivity;
import com.zenlavex.user.ui.act.UserProfileActivity;
import com.zenlavex.wen.ui.act.QuesAnswerDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The app shell's jobs: the main screen's startup prompts, push notifications and links into the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class ShellJobsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.initApp(app);
        PmCacheHelper.getInstance().userLogout();
        PmCacheHelper.getInstance().updateAgreedPrivacyAgreement(true);
    }

    /** Lets the answers still on their way reach this test's screens, so none lands while the next test starts. */
    @After
    public void tearDown() throws InterruptedException {
        Backend.settle();
    }

    // an older installed version on Wi-Fi: the package is fetched first, then the dialog offers to install it
    @Test
    public void updateOnWifiIsDownloadedThenOfferedForInstall() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.3.0";
        network(ConnectivityManager.TYPE_WIFI);
        openMain();
        Dialog update = dialogWith(R.id.tv_version_title);
        assertEquals("升级新版本：V5.4.0", text(update, R.id.tv_version_title));
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_install).getVisibility());
        assertEquals(View.INVISIBLE, update.findViewById(R.id.tv_update).getVisibility());
    }

    // 4 (branch): on mobile data nothing is fetched; the dialog offers the download
    @Test
    public void updateOnMobileDataIsOfferedForDownload() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.3.0";
        network(ConnectivityManager.TYPE_MOBILE);
        openMain();
        Dialog update = dialogWith(R.id.tv_version_title);
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.tv_install).getVisibility());
        assertEquals("5.4.0", PmCacheHelper.getInstance().getUpdateDialogLastVersion());
    }

    // the ad popup configured for the square tab shows when that tab is chosen, is recorded, and opens its page
    @Test
    public void squareAdPopupShowsOnItsTabAndOpensItsPage() throws Exception {
        Activity main = openMain();
        Backend.settle();
        ((TabLayout) main.findViewById(R.id.tab_frag)).getTabAt(1).select();
        Dialog ad = dialogWith(R.id.riv_pop_img);
        assertNotNull(new AdPopRecordDaoUtil(app).queryAdPopRecordById(1));
        ad.findViewById(R.id.riv_pop_img).performClick();
        Intent web = started(CommonWebViewActivity.class);
        assertTrue(web.getStringExtra("web_url").endsWith("gift.html"));
    }

    // 5 (branch): with notifications off the start asks the user to turn them on
    @Test
    public void notificationsOffPromptsToTurnThemOn() throws Exception {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        openMain();
        Dialog prompt = dialogWith(R.id.tv_msg_content);
        assertEquals(app.getString(R.string.dialog_notification_close_please_go_open), text(prompt, R.id.tv_msg_content));
    }

    // the owner of a reward question with answers is reminded to choose the best answer, once
    @Test
    public void rewardQuestionOwnerIsRemindedToChooseTheBestAnswer() throws Exception {
        new RewardAnswerDialogShowRecordsDaoUtil().deleteAll(); // a device that has shown no reminder yet
        Backend.loginAs("13800000008", "123456");
        openMain(); // the start's prompts go on from the red packet check (none) to the reward questions
        Dialog reminder = dialogWith(R.id.tv_choice_rule);
        assertEquals("悬赏：如何设计一个有效的拉新裂变活动？", text(reminder, R.id.tv_title));
        assertNotNull(new RewardAnswerDialogShowRecordsDaoUtil().queryAnswerDialogRecordByQuestionId(4));
        reminder.findViewById(R.id.tv_confirm).performClick();
        assertEquals("4", started(QuesAnswerDetailActivity.class).getStringExtra("questionId"));
    }

    // a vendor-channel push opens its page
    @Test
    public void vendorPushOpensItsPage() throws Exception {
        String url = "https://t.api.portal.example/page/zenlavex/articleDetail.html?articleId=2";
        Activity transit = Host.start(new Intent(app, SceneTransitActivity.class).putExtra("body", pushBody("新文章", url))).get();
        Host.settle(3000);
        assertEquals(ArticleDetailActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName()); // started last, so on top of 首页
        List<Intent> opened = startedWithin(3000);
        assertEquals(2, find(opened, ArticleDetailActivity.class).getIntExtra("id", 0));
        find(opened, MainActivity.class); // 首页 is under it
        assertTrue(transit.isFinishing());
    }

    // the push helper screen shows the message and opens its page on tap
    @Test
    public void pushHelperScreenShowsTheMessageAndOpensItsPageOnTap() throws Exception {
        String url = "https://t.api2.portal.example/page/zenlavex/userProfile.html?uid=5";
        Activity screen = Host.start(new Intent(app, MfrMessageActivity.class).putExtra("body", pushBody("新粉丝", url))).get();
        Backend.settle();
        assertEquals("新粉丝", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        screen.findViewById(R.id.cly_push_content).performClick();
        assertEquals(5, find(startedWithin(3000), UserProfileActivity.class).getIntExtra("uid", 0));
    }

    // a zenlavex:// link with Base64 JSON params opens the question it names
    @Test
    public void deepLinkWithParamsOpensTheQuestion() throws Exception {
        String json = "{\"pageURL\":\"https://t.wen.portal.example/page/wen/quesAnsDetail.html?questionId=3\"}";
        String params = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        Host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("zenlavex://open?params=" + Uri.encode(params))));
        Intent question = find(startedWithin(3000), QuesAnswerDetailActivity.class);
        assertEquals("3", question.getStringExtra("questionId"));
        assertEquals("fromExternalLink", question.getStringExtra("from"));
    }

    // a link with a plain pageURL outside the app's domains opens it as a web page
    @Test
    public void deepLinkWithAnOutsidePageUrlOpensItInTheWebScreen() throws Exception {
        String page = "https://example.org/landing.html";
        Host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("zenlavex://open?pageURL=" + Uri.encode(page))));
        assertEquals(page, find(startedWithin(3000), CommonWebViewActivity.class).getStringExtra("web_url"));
    }

    // a course link without a course id opens it as a web page
    @Test
    public void deepLinkToACourseWithoutItsIdOpensItInTheWebScreen() throws Exception {
        String page = "https://t.vip.course.example/page/qidianla/courseDetail.html";
        Host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("zenlavex://open?pageURL=" + Uri.encode(page))));
        assertEquals(page, find(startedWithin(3000), CommonWebViewActivity.class).getStringExtra("web_url"));
    }

    // 61 (on the shell): the message centre's unread count shows as a badge on 我的
    @Test
    public void unreadMessagesShowAsABadgeOnMine() throws Exception {
        Backend.loginAs("13800000006", "123456");
        Activity main = openMain();
        Backend.settle();
        RouterHelper.getInstance().navigate("/Message/MsgCenter");
        Host.start(find(startedWithin(3000), MsgCenterActivity.class));
        assertTrue(Host.await(() -> {
            BadgeDrawable badge = ReflectionHelpers.getField(main, "badgeDrawable");
            return badge != null && badge.isVisible() && badge.getNumber() > 0;
        }, 5000));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static Activity openMain() throws Exception {
        RouterHelper.getInstance().navigate("/APP/Main");
        Intent intent = Host.nextStartedActivity(5000);
        assertNotNull(intent);
        return Host.start(intent).get();
    }

    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    private static String pushBody(String title, String pageUrl) {
        return "{\"msg_id\":\"m1\",\"body\":{\"title\":\"" + title + "\",\"text\":\"点击查看\"},\"extra\":{\"pageURL\":\"" + pageUrl + "\"}}";
    }

    /** The showing dialog that holds a view with the id, waiting for it. */
    private static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        assertTrue("no dialog with " + id, Host.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        }, 8000));
        return found[0];
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Every activity the app starts within the time. */
    private static List<Intent> startedWithin(long millis) {
        List<Intent> out = new ArrayList<>();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Intent next = Host.nextStartedActivity(100);
            if (next != null) {
                out.add(next);
            }
        }
        return out;
    }

    private static Intent started(Class<? extends Activity> type) {
        return find(startedWithin(3000), type);
    }

    private static Intent find(List<Intent> intents, Class<? extends Activity> type) {
        for (Intent intent : intents) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started; started: " + intents);
    }

    // the main screen rebuilt by the system comes back on the tab the user chose (我的, the last one)
    @Test
    public void rebuiltMainScreenKeepsTheChosenTab() throws Exception {
        RouterHelper.getInstance().navigate("/APP/Main");
        ActivityController<? extends Activity> main = Host.start(Host.nextStartedActivity(5000));
        Backend.settle();
        ((TabLayout) main.get().findViewById(R.id.tab_frag)).getTabAt(4).select();
        assertEquals(4, ((ViewPager2) main.get().findViewById(R.id.vp_main_frag)).getCurrentItem());
        main.recreate();
        assertTrue(Host.await(() -> ((ViewPager2) main.get().findViewById(R.id.vp_main_frag)).getCurrentItem() == 4, 3000));
    }
}
