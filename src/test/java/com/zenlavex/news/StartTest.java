/*
 * Starts the app as the system would and checks what a first run shows. AppRunner makes the
 * manifest's PmApplication the application, and Host launches the launcher activity, then follows
 * the intents it starts on to MainActivity. The API host property points at Backend.SERVER once
 * for the class, and Screens.online runs before each test. Tests check the tab set (with and
 * without a review flag), the privacy dialog's accept and cancel paths, the login gate on routes
 * and the splash ad's details link. startToMain and privacyDialog are the shared entry steps; tabs
 * reads the labels by flattening each tab's custom view through text.
 */
package com.zenlavex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.zenlavex.account.ui.act.WeChatLoginActivity;
import com.zenlavex.article.ui.act.ArticleDetailActivity;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.entity.other.ScreenImageEntity;
import com.zenlavex.common.entity.other.UnderReviewStateEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.news.task.InitSdkWork;
import com.zenlavex.news.testing.AppRunner;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.testing.Screens;
import com.zenlavex.news.ui.act.MainActivity;
import com.zenlavex.news.ui.act.WelcomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retry.ApiConstants;

/** The app started as Android does (PmApplication from the manifest, then its launcher activity), on a first run. */
@RunWith(AppRunner.class)
public class StartTest {
    @BeforeClass
    public static void pointAtServer() {
        // Set as a system property so the API layer reaches Backend.SERVER for every test in the
        // class.
        System.setProperty(ApiConstants.HOST_PROPERTY, Backend.SERVER.url());
    }

    @Before
    public void online() {
        Screens.online();
    }

    @Test
    public void launcherReachesMainActivityWithFiveTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PmApplication);
        // Starts the launcher activity through the application, and its type shows the manifest
        // entry was used.
        ActivityController<? extends Activity> welcome = Host.launch(app);
        assertTrue(welcome.get() instanceof WelcomeActivity);
        // Follows the welcome screen to the activity it starts, allowing up to 5000 ms.
        Activity main = Host.follow(welcome, 5000).get();
        assertTrue(main instanceof MainActivity);
        assertTrue(welcome.get().isFinishing());
        // Order matters: the labels must match the tab positions exactly.
        assertEquals(List.of("首页", "广场", "课堂", "问答", "我的"), tabs(main));
    }

    @Test
    public void reviewModeShowsFourTabsWithoutSquare() throws Exception {
        // The flag is stored as the review-state config before startup, so the main screen built
        // afterwards sees it and the expected list drops 广场.
        UnderReviewStateEntity.Y4aAdBean flags = new UnderReviewStateEntity.Y4aAdBean();
        flags.setYyb(true);
        UnderReviewStateEntity state = new UnderReviewStateEntity();
        state.setY4a_ad(flags);
        PmCacheHelper.getInstance().updateUnderReviewStateConfig(state);
        assertEquals(List.of("首页", "课堂", "问答", "我的"), tabs(startToMain()));
    }

    @Test
    public void firstRunShowsPrivacyDialogFirstAndAcceptingStoresConsentAndQueuesSdkInit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startToMain();
        Dialog dialog = privacyDialog();
        // The privacy dialog must be the only dialog, so no other startup prompt appears before
        // consent.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Counts the work already queued, so the check below looks for exactly one more regardless
        // of work left by earlier tests.
        int queued = sdkInitWork(app).size();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Gives the click 500 ms to close the dialog, store consent and queue the SDK work.
        Host.settle(500);
        assertFalse(dialog.isShowing());
        assertTrue(PmCacheHelper.getInstance().isAgreedPrivacyAgreement());
        assertEquals(queued + 1, sdkInitWork(app).size());
    }

    @Test
    public void cancellingPrivacyDialogThreeTimesClosesTheApp() throws Exception {
        Activity main = startToMain();
        View cancel = privacyDialog().findViewById(R.id.tv_cancel);
        // The screen must survive the first two cancels; after cancel 1 and 2 it is still running,
        // and only after cancel 3 is it finishing.
        for (int i = 1; i <= 3; i++) {
            assertFalse(main.isFinishing());
            cancel.performClick();
            Host.settle(100);
        }
        assertTrue(main.isFinishing());
        // Cancelling never records consent.
        assertFalse(PmCacheHelper.getInstance().isAgreedPrivacyAgreement());
    }

    @Test
    public void loginGatedRouteWithoutLoginLandsOnWeChatLogin() throws Exception {
        startToMain();
        assertFalse(PmCacheHelper.getInstance().isUserLogin());
        // A route that needs a login, taken while logged out, is expected to be redirected to
        // login.
        RouterHelper.getInstance().navigate("/User/UserQuesAns");
        Intent next = Host.nextStartedActivity(5000);
        assertNotNull(next);
        assertEquals(WeChatLoginActivity.class.getName(), next.getComponent().getClassName());
        // Resolves the login path through the router table to confirm it maps to the same class
        // the redirect started.
        Postcard login = ARouter.getInstance().build("/Account/WeChatLogin");
        LogisticsCenter.completion(login);
        assertEquals(WeChatLoginActivity.class, login.getDestination());
        assertTrue(Host.start(next).get() instanceof WeChatLoginActivity);
        // Nothing else starts within 1000 ms, so the login screen does not immediately redirect
        // again.
        assertNull(Host.nextStartedActivity(1000));
    }

    @Test
    public void splashAdDetailsOpenItsPageOverMainWhichKnowsItCameFromWelcome() throws Exception {
        Backend.settle(); // an earlier test's 首页 may still be saving the server's splash ad
        ScreenImageEntity.ImgsBean ad = new ScreenImageEntity.ImgsBean();
        // A real temporary file gives the ad a local image path that exists on disk.
        ad.setLocalPath(File.createTempFile("splash", ".png").getPath());
        ad.setPageURL("https://t.api.portal.example/page/zenlavex/articleDetail.html?articleId=2");
        PmCacheHelper.getInstance().updateSplashScreenAd(ad);
        // Consent is stored up front so the privacy dialog does not appear and block the splash
        // screen.
        PmCacheHelper.getInstance().updateAgreedPrivacyAgreement(true);
        View details = Host.launch(RuntimeEnvironment.getApplication()).get().findViewById(R.id.shimmer_ad_guide);
        // The details view may appear only after the ad is shown, so this waits up to 3000 ms
        // instead of checking at once.
        assertTrue(Host.await(details::isShown, 3000));
        details.performClick(); // 查看详情
        Host.settle(3000);
        Intent top = Host.nextStartedActivity(0);
        assertEquals(ArticleDetailActivity.class.getName(), top.getComponent().getClassName()); // started last, so on top of 首页
        assertEquals(2, top.getIntExtra("id", 0));
        Intent main = Host.nextStartedActivity(0);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The extra tells the main screen it was opened from the welcome screen.
        assertEquals("WelcomeActivity", main.getStringExtra("EventLocation"));
    }

    private static Activity startToMain() throws Exception {
        return Host.follow(Host.launch(RuntimeEnvironment.getApplication()), 5000).get();
    }

    /**
     * Waits up to 5000 ms for any dialog, then checks for the protocol text view so that a
     * different dialog fails the test.
     */
    private static Dialog privacyDialog() {
        assertTrue(Host.await(() -> Host.showingDialog() != null, 5000));
        Dialog dialog = Host.showingDialog();
        assertNotNull(dialog.findViewById(R.id.tv_protocol_content));
        return dialog;
    }

    private static List<WorkInfo> sdkInitWork(Application app) throws Exception {
        // Queries by the worker's class name as tag; get blocks on the future until the list is
        // ready.
        return WorkManager.getInstance(app).getWorkInfosByTag(InitSdkWork.class.getName()).get();
    }

    /**
     * Labels come from each tab's custom view rather than its title, trimmed of surrounding
     * whitespace.
     */
    private static List<String> tabs(Activity main) {
        TabLayout tabLayout = main.findViewById(R.id.tab_frag);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            labels.add(text(tabLayout.getTabAt(i).getCustomView()).trim());
        }
        return labels;
    }

    /**
     * Joins all text under a view in child order with no separator; for example, children "首" and
     * "页" give "首页", and a view with no text gives an empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView textView) {
            return textView.getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(text(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
