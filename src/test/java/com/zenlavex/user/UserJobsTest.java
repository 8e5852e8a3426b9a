package com.zenlavex.user;

import static com.zenlavex.news.testing.Routes.OPENED;
import static com.zenlavex.news.testing.Routes.closeOpened;
import static com.zenlavex.news.testing.Routes.itemWithText;
import static com.zenlavex.news.testing.Routes.open;
import static com.zenlavex.news.testing.Routes.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.entity.user.ExchangeRecordsEntity;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.testing.Screens;
import com.zenlavex.user.ui.MainUserFragment;
import com.zenlavex.user.ui.act.BgOperationGuideActivity;
import com.zenlavex.user.ui.act.EditUserInfoActivity;
import com.zenlavex.user.ui.act.InterestSelectionActivity;
import com.zenlavex.user.ui.act.LogTestInfoActivity;
import com.zenlavex.user.ui.act.PrivacySettingsActivity;
import com.zenlavex.user.ui.act.PushManageActivity;
import com.zenlavex.user.ui.act.SetUiModeActivity;
import com.zenlavex.user.ui.act.SettingActivity;
import com.zenlavex.user.ui.act.UserProfileActivity;
import com.zenlavex.user.ui.act.UserSignInActivity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWebView;

import app.config.AppConfig;

import java.util.GregorianCalendar;

/** The user centre's screens, opened through their routes against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class, shadows = UserJobsTest.PostingWebView.class)
public class UserJobsTest {

    @Before
    public void setUp() {
        Backend.initApp(RuntimeEnvironment.getApplication());
        PmCacheHelper.getInstance().userLogout();
    }

    @After
    public void tearDown() {
        AppConfig.IS_DEV = false;
        closeOpened();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The Mine tab shows the logged-in user's name, intro and counts, and a login prompt once logged out. */
    @Test
    public void mineTabShowsTheUsersCentre() throws Exception {
        Backend.loginAs("13800000002", "123456");
        MainUserFragment mine = showMine();

        assertEquals("运营小林", mine.getBinding().userName.getText().toString());
        assertEquals("内容运营，爱写复盘", mine.getBinding().tvUserDes.getText().toString());
        assertEquals(String.valueOf(PmCacheHelper.getInstance().getUserInfo().getXP()), mine.getBinding().tvXpCount.getText().toString());
        PmCacheHelper.getInstance().userLogout();
        mine.onVisible();
        assertEquals("点击登录", mine.getBinding().userName.getText().toString());
    }

    /** Logged out, the Mine tab's login entry holds 点击登录 and has height, and its rows show their labels. */
    @Test
    public void mineTabEntriesCanBeSeenAndTapped() throws Exception {
        MainUserFragment mine = showMine();

        View entry = mine.getBinding().clyUserInfo;
        assertTrue(entry.getHeight() > 0 && mine.getBinding().itvSetting.getWidth() > 0);
        View name = mine.getBinding().userName;
        while (name != null && name != entry) {
            name = name.getParent() instanceof View ? (View) name.getParent() : null;
        }
        assertNotNull("点击登录 lies outside the login entry", name);
        String texts = com.zenlavex.news.testing.Screens.texts(mine.getView());
        for (String label : new String[]{"积分商城", "我的订单", "阅读历史", "意见反馈", "粉丝", "收藏"}) {
            assertTrue(label + " missing in " + texts, texts.contains("|" + label + "|"));
        }
    }

    /** Another user's profile shows their name and articles; following them is stored at the server. */
    @Test
    public void profileShowsUserAndFollows() throws Exception {
        Backend.loginAs("13800000006", "123456");
        UserProfileActivity profile = (UserProfileActivity) open("/User/UserProfile", "uid", 8);

        assertEquals("增长黑客Leo", profile.getBinding().name.getText().toString());
        assertTrue(texts(profile).contains("用数据分析定位留存问题"));
        assertEquals("+ 关注", profile.getBinding().follow.getText().toString());
        profile.getBinding().follow.performClick();
        Backend.settle();
        assertEquals("已关注", profile.getBinding().follow.getText().toString());
        assertTrue(UserApiManager.getInstance().getUserApis().getUserProfile(8).blockingFirst().getResult().getUserInfoVo().isFollow());
    }

    /** An author whose only posts are events has no 文章 count or tab, as their article list is empty. */
    @Test
    public void profileCountsArticlesOnly() throws Exception {
        UserProfileActivity profile = (UserProfileActivity) open("/User/UserProfile", "uid", 7);
        assertEquals("社区官方", profile.getBinding().name.getText().toString());
        String shown = texts(profile);
        assertTrue(shown, profile.getBinding().articleCount.getText().length() == 0 && shown.indexOf("文章") == shown.lastIndexOf("文章"));
    }

    /** Choosing a gender on the edit-profile screen is saved and shown when the screen is opened again. */
    @Test
    public void editProfileSavesGender() throws Exception {
        Backend.loginAs("13800000008", "123456");
        EditUserInfoActivity edit = (EditUserInfoActivity) open("/User/EditUserInfo");
        assertTrue(texts(edit).contains("增长黑客Leo"));

        edit.getBinding().itvSelectFemale.performClick();
        Backend.settle();

        EditUserInfoActivity again = (EditUserInfoActivity) open("/User/EditUserInfo");
        assertEquals(again.getString(R.string.ic_common_editor_select), again.getBinding().itvSelectFemale.getText().toString());
        assertEquals(again.getString(R.string.ic_common_editor_unselect), again.getBinding().itvSelectMale.getText().toString());
    }

    /** Three picked interest tags are saved to the user and the screen closes. */
    @Test
    public void interestTagsAreSaved() throws Exception {
        Backend.loginAs("13800000003", "123456");
        InterestSelectionActivity pick = (InterestSelectionActivity) open("/User/InterestSelection");
        assertEquals(View.GONE, pick.getBinding().goQuesTab.getVisibility());
        for (String tag : new String[]{"产品设计", "产品规划", "数据分析"}) {
            itemWithText(pick.getWindow().getDecorView(), tag).performClick();
        }
        pick.getBinding().goQuesTab.performClick();
        Backend.settle();

        assertTrue(UserApiManager.getInstance().getUserApis().getUserPushTags().blockingFirst().getResult().getTags()
                .containsAll(java.util.List.of("tag_11", "tag_12", "tag_21")));
        assertTrue(pick.isFinishing());
    }

    /** An article the user favourited is counted in the favourite types and listed under articles. */
    @Test
    public void favouritesListFavouritedArticle() throws Exception {
        Backend.loginAs("13800000004", "123456");
        ArticlesApiManager.getInstance().getApis().favoriteArticle(2, "", "").blockingFirst();

        String types = texts(open("/User/UserFavoriteTypes"));
        assertTrue(types, types.contains("文章"));
        Activity favourites = open("/User/UserFavorites", "type", 1);
        assertTrue(texts(favourites).contains("一共收藏 1 篇文章"));
        assertTrue(listed(favourites).contains("产品经理如何写好一份PRD"));
    }

    /** My questions and answers lists show the user's own questions. */
    @Test
    public void myQuestionsAndAnswersListOwnQuestions() throws Exception {
        Backend.loginAs("13800000006", "123456");
        String shown = texts(open("/User/UserQuesAns"));
        assertTrue(shown, shown.contains("刚入行的产品助理应该先补哪些能力？"));
    }

    /** My articles lists the articles the user wrote. */
    @Test
    public void myArticlesListOwnArticles() throws Exception {
        Backend.loginAs("13800000001", "123456");
        String shown = texts(open("/User/UserArticles"));
        assertTrue(shown, shown.contains("从0到1搭建用户增长体系") && shown.contains("产品经理如何写好一份PRD"));
        assertFalse(shown.contains("内容运营的复盘方法"));
    }

    /** An article the user opened shows in the reading history. */
    @Test
    public void readingHistoryShowsReadArticle() throws Exception {
        Backend.loginAs("13800000002", "123456");
        ArticlesApiManager.getInstance().getApis().getArtOrActiveDetail(10, 0).blockingFirst();
        String shown = texts(open("/User/UserReadHistory"));
        assertTrue(shown, shown.contains("A/B实验设计的常见陷阱"));
    }

    /** My fans lists the users who follow me. */
    @Test
    public void fansListShowsFollowers() throws Exception {
        Backend.loginAs("13800000005", "123456");
        Activity fans = open("/User/UserRelationShipsByType", "type", "fans");
        String shown = texts(fans);
        assertTrue(shown, shown.contains("小白同学") && shown.contains("数据分析Amy"));
        assertEquals("我的粉丝", fans.getTitle().toString());
    }

    /** Redeeming a coupon after confirming takes its points and records the exchange with its 24-hour time. */
    @Test
    public void couponIsRedeemedForPoints() throws Exception {
        Backend.loginAs("13800000004", "123456");
        Activity coupon = open("/User/ExchangeCouponDetail", "goodsId", 1);
        assertTrue(texts(coupon).contains("课程优惠券 50元"));
        coupon.findViewById(R.id.tv_exchange).performClick();
        Backend.settle();
        confirm();

        assertEquals(200, UserApiManager.getInstance().getUserApis().getIntegralGoods().blockingFirst().getResult().getAvailableIntegral());
        Activity records = open("/User/ExchangeRecords");
        assertTrue(texts(records).contains("课程优惠券 50元"));
        // the record's row shows its time in 24 hours: one made at 17:42 reads 17:42
        BaseQuickAdapter<ExchangeRecordsEntity.LogsBean, ?> rows = (BaseQuickAdapter) recycler(records.getWindow().getDecorView()).getAdapter();
        rows.getData().get(0).setExchangedTime(new GregorianCalendar(2026, 11, 16, 17, 42).getTimeInMillis());
        rows.notifyItemChanged(0);
        Backend.settle();
        assertTrue(texts(records), texts(records).contains("2026-12-16 17:42"));
    }

    /** Without enough points the exchange is refused with the server's reason, and nothing is taken or recorded. */
    @Test
    public void couponRefusedWithoutEnoughPoints() throws Exception {
        Backend.loginAs("13800000007", "123456");
        Activity coupon = open("/User/ExchangeCouponDetail", "goodsId", 1);
        coupon.findViewById(R.id.tv_exchange).performClick();
        Backend.settle();
        confirm();

        assertTrue(texts(Host.showingDialog().getWindow().getDecorView()).contains("积分不足"));
        assertEquals(0, UserApiManager.getInstance().getUserApis().getIntegralGoods().blockingFirst().getResult().getAvailableIntegral());
        assertFalse(texts(open("/User/ExchangeRecords")).contains("课程优惠券 50元"));
    }

    /** Submitting the shipping form without a receiver name says what is missing. */
    @Test
    public void shippingFormAsksForTheReceiverName() throws Exception {
        Backend.loginAs("13800000004", "123456");
        Activity form = open("/User/SubmitExchangeInfo", "goodsId", 1);
        form.findViewById(R.id.tv_submit_exchange_info).performClick();
        String shown = Screens.texts(form.getWindow().getDecorView()); // texts without the hints
        assertTrue(shown, shown.contains("|请输入收货人姓名|"));
    }

    /** Signing in today is stored and the button then reads as signed. */
    @Test
    public void dailySignIn() throws Exception {
        Backend.loginAs("13800000007", "123456");
        UserSignInActivity sign = (UserSignInActivity) open("/User/UserSignIn");
        assertEquals("立即签到", sign.getBinding().tvSignIn.getText().toString());

        sign.getBinding().tvSignIn.performClick();
        Backend.settle();

        assertTrue(sign.getBinding().tvSignIn.getText().toString().startsWith("今日已签到"));
        assertTrue(texts(Host.showingDialog().getWindow().getDecorView()).contains("签到成功"));
        assertTrue(UserApiManager.getInstance().getUserApis().getSignRecord().blockingFirst().getResult().isHasSign());
    }

    /** My orders opens on the user's activities web page. */
    @Test
    public void ordersOpensWebPages() throws Exception {
        Backend.loginAs("13800000001", "123456");
        String url = shadowOf(webView(open("/User/UserOrder").getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Configs.LINK.USER_ACTIVES));
    }

    /** The XP page opens its web URL with a rules link. */
    @Test
    public void experiencePageOpensWebUrl() throws Exception {
        Backend.loginAs("13800000001", "123456");
        Activity xp = open("/User/UserExperienceWeb", "web_url", Configs.LINK.XP_RULES, "web_title", "我的经验值");
        String url = shadowOf(webView(xp.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Configs.LINK.XP_RULES));
        assertTrue(texts(xp).contains("规则"));
    }

    /** The settings screen's title bar reads 设置, not the app's name. */
    @Test
    public void settingsScreenShowsItsTitle() throws Exception {
        SettingActivity settings = (SettingActivity) open("/User/SettingAct");
        assertEquals("设置", settings.mTvPageLabel.getText().toString());
    }

    /** Logging out from settings, once confirmed, clears the stored login and closes the screen. */
    @Test
    public void settingsLogOut() throws Exception {
        Backend.loginAs("13800000001", "123456");
        SettingActivity settings = (SettingActivity) open("/User/SettingAct");
        settings.getBinding().tvLoginOut.performClick();
        Backend.settle();
        confirm();

        assertFalse(PmCacheHelper.getInstance().isUserLogin());
        assertTrue(settings.isFinishing());
        assertEquals(View.GONE, ((SettingActivity) open("/User/SettingAct")).getBinding().tvLoginOut.getVisibility());
    }

    /** Turning a push switch on (the stand-in's users start with them off) is stored at the server and shown when the screen is opened again. */
    @Test
    public void pushSwitchIsStored() throws Exception {
        Backend.loginAs("13800000005", "123456");
        PushManageActivity push = (PushManageActivity) open("/User/PushManage");
        assertFalse(push.getBinding().switchPushComment.isChecked());

        push.getBinding().switchPushComment.performClick();
        Backend.settle();

        assertTrue(((PushManageActivity) open("/User/PushManage")).getBinding().switchPushComment.isChecked());
    }

    /** Switching personalised recommendation off, once confirmed, is stored at the server. */
    @Test
    public void privacyRecommendSwitchOff() throws Exception {
        Backend.loginAs("13800000003", "123456");
        PrivacySettingsActivity privacy = (PrivacySettingsActivity) open("/User/PrivacySettings");
        assertTrue(privacy.getBinding().personalizedRecommendationSwitch.isChecked());

        privacy.getBinding().personalizedRecommendationSwitch.performClick();
        Backend.settle();
        confirm();
        Backend.settle();

        assertFalse(privacy.getBinding().personalizedRecommendationSwitch.isChecked());
        assertFalse(OtherApiManager.getInstance().getApis().getGlobalConfig().blockingFirst().getResult().getPrivacyConfig().isPersonalizedRecommend());
    }

    /** Logged out, the recommendation switch springs back and the login screen opens; nothing is sent. */
    @Test
    public void privacySwitchNeedsLogin() throws Exception {
        PrivacySettingsActivity privacy = (PrivacySettingsActivity) open("/User/PrivacySettings");
        privacy.getBinding().personalizedRecommendationSwitch.performClick();
        Backend.settle();

        assertTrue(privacy.getBinding().personalizedRecommendationSwitch.isChecked());
        assertNull(Host.showingDialog());
        Intent next = Host.nextStartedActivity(1000);
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains("Login"));
    }

    /** Choosing dark mode stores it, and settings then reads it as on. */
    @Test
    public void darkModeIsStored() throws Exception {
        SetUiModeActivity mode = (SetUiModeActivity) open("/User/SetUiMode");
        mode.getBinding().llyDarkMode.performClick();
        Backend.settle();

        assertEquals(2, PmCacheHelper.getInstance().getCurrentThemeMode());
        assertEquals(mode.getString(R.string.ic_common_editor_select), mode.getBinding().itvDarkMode.getText().toString());
        assertTrue(texts(open("/User/SettingAct")).contains("已开启"));
    }

    /** The background-run guide shows the phone brand's guide, or the general one for other brands. */
    @Test
    public void backgroundGuideFollowsPhoneBrand() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        BgOperationGuideActivity xiaomi = (BgOperationGuideActivity) open("/User/BgOperationGuide");
        assertEquals("小米手机 >", xiaomi.getBinding().phoneBrandText.getText().toString());
        assertEquals(View.VISIBLE, xiaomi.getBinding().guideLayout.getVisibility());

        ShadowBuild.setManufacturer("Nokia");
        BgOperationGuideActivity other = (BgOperationGuideActivity) open("/User/BgOperationGuide");
        assertEquals("Nokia手机 >", other.getBinding().phoneBrandText.getText().toString());
        assertEquals(View.VISIBLE, other.getBinding().otherGuideLayout.getVisibility());
        assertEquals(View.GONE, other.getBinding().guideLayout.getVisibility());
    }

    /** Feedback posts the logged-in user's id and (cut) nickname to the support form. */
    @Test
    public void feedbackPostsUserToSupportForm() throws Exception {
        Backend.loginAs("13800000008", "123456");
        open("/User/Feedback");
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", PostingWebView.url);
        assertTrue(PostingWebView.data, PostingWebView.data.startsWith("nickname=" + java.net.URLEncoder.encode("增长黑客Leo", "UTF-8") + "&") && PostingWebView.data.contains("&openid=8&"));
    }

    /** Outside dev builds a double tap on the account row opens nothing; in dev builds it asks for the passcode. */
    @Test
    public void developerPanelOnlyInDevBuilds() throws Exception {
        Backend.loginAs("13800000001", "123456");
        LogTestInfoActivity log = (LogTestInfoActivity) open("/User/LogTest");
        assertTrue(texts(log), texts(log).contains("13800000001"));
        doubleTap(log.getBinding().accountNameItem);
        assertNull(Host.showingDialog());

        AppConfig.IS_DEV = true;
        LogTestInfoActivity dev = (LogTestInfoActivity) open("/User/LogTest");
        doubleTap(dev.getBinding().accountNameItem);
        assertNotNull(Host.showingDialog());
        assertEquals(View.GONE, dev.getBinding().openTestLayout.getVisibility());
    }

    /** After a sign-in and a follow the Mine tab shows the XP and follow count the server now holds. */
    @Test
    public void mineTabReloadsCountsAfterSignInAndFollow() throws Exception {
        LoginEntity.PMCookieBean cookie = Backend.loginAs("13800000005", "123456");
        MainUserFragment mine = Screens.show(new MainUserFragment());
        String xp = mine.getBinding().tvXpCount.getText().toString();
        String follows = mine.getBinding().tvFollowCount.getText().toString();
        ((UserSignInActivity) open("/User/UserSignIn")).getBinding().tvSignIn.performClick();
        ((UserProfileActivity) open("/User/UserProfile", "uid", 8)).getBinding().follow.performClick();
        Backend.settle();
        UserCenterInfoEntity server = Backend.userInfo(cookie);
        assertNotEquals(xp, String.valueOf(server.getXP()));
        assertNotEquals(follows, String.valueOf(server.getAttentionCount()));
        assertEquals(String.valueOf(server.getXP()), mine.getBinding().tvXpCount.getText().toString());
        assertEquals(String.valueOf(server.getAttentionCount()), mine.getBinding().tvFollowCount.getText().toString());
    }

    /** Changing the avatar from the album opens the image picker. */
    @Test
    public void avatarFromTheAlbumOpensThePicker() throws Exception {
        Backend.loginAs("13800000004", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        EditUserInfoActivity edit = (EditUserInfoActivity) open("/User/EditUserInfo");
        edit.getBinding().llyChangeAvatar.performClick();
        Backend.settle();
        itemWithText(Host.showingDialog().getWindow().getDecorView(), "从相册选择").performClick();
        Activity picker = Host.start(Host.nextStartedActivity(3000)).get();
        assertTrue(picker instanceof PictureSelectorSupporterActivity);
    }

    /** Records WebView.postUrl, which Robolectric's WebView leaves out. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        static String url;
        static String data;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            PostingWebView.url = url;
            PostingWebView.data = new String(postData, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static void doubleTap(View view) throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        Backend.settle();
    }

    /** Taps the confirm button of the dialog showing last. */
    private static void confirm() throws InterruptedException {
        Dialog dialog = Host.showingDialog();
        assertNotNull("no dialog showing", dialog);
        dialog.findViewById(com.zenlavex.common.R.id.tv_confirm).performClick();
        Backend.settle();
    }

    /** The rows given to the screen's first list, as JSON. */
    private static String listed(Activity activity) {
        return new com.google.gson.Gson().toJson(((BaseQuickAdapter<?, ?>) recycler(activity.getWindow().getDecorView()).getAdapter()).getData());
    }

    private static androidx.recyclerview.widget.RecyclerView recycler(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The mall groups material, virtual (coupon, course) and reward goods; short points still offer the exchange, and a coupon opens its page. */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void mallShowsVirtualGoodsAndOpensTheCoupon() throws Exception {
        Backend.loginAs("13800000007", "123456");
        Activity mall = open("/User/IntegralsMall");
        String shown = texts(mall);
        for (String text : new String[]{"实物商品", "虚拟商品", "课程优惠券 50元", "用户增长实战专栏", "悬赏提问"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertFalse(shown, shown.contains("补货中"));
        itemWithText(itemWithText(mall.getWindow().getDecorView(), "虚拟商品"), "课程优惠券 50元").performClick();
        Backend.settle();
        Intent coupon = Host.nextStartedActivity(1000);
        assertEquals("com.zenlavex.user.ui.act.ExchangeCouponDetailActivity", coupon.getComponent().getClassName());
        assertEquals(1, coupon.getIntExtra("goodsId", 0));
    }

    /** The first sign-in is day one of the round and scores that day's experience (shown on the page), with no gift yet. */
    @Test
    public void signInScoresTodaysExperience() throws Exception {
        LoginEntity.PMCookieBean cookie = Backend.loginAs("13800000003", "123456");
        UserSignInActivity sign = (UserSignInActivity) open("/User/UserSignIn");
        assertEquals("今天", sign.getBinding().tvDayOne.getText().toString());
        sign.getBinding().tvSignIn.performClick();
        Backend.settle();
        String result = texts(Host.showingDialog().getWindow().getDecorView());
        assertTrue(result, result.contains("经验值 +5") && result.contains("连续签到可获得更多奖励"));
        assertEquals("我的经验值：" + Backend.userInfo(cookie).getXP(), sign.getBinding().tvMyExperience.getText().toString());
    }

    /** Back on the sign-in page (from the gift page) the record is read again, with the experience it brought. */
    @Test
    public void signInPageShowsTheRecordAgainOnReturn() throws Exception {
        LoginEntity.PMCookieBean cookie = Backend.loginAs("13800000006", "123456");
        UserSignInActivity sign = (UserSignInActivity) open("/User/UserSignIn");
        int xp = Backend.userInfo(cookie).getXP();
        assertEquals("我的经验值：" + xp, sign.getBinding().tvMyExperience.getText().toString());
        UserApiManager.getInstance().getUserApis().signUp(1).blockingFirst(); // the record changes while the user is away
        OPENED.get(OPENED.size() - 1).pause().stop().restart().resume();
        Backend.settle();
        assertTrue(sign.getBinding().tvSignIn.getText().toString().startsWith("今日已签到"));
        assertEquals("我的经验值：" + (xp + 5), sign.getBinding().tvMyExperience.getText().toString());
    }

    /** Each fan's row describes them by company and job. */
    @Test
    public void fansRowsDescribeTheUser() throws Exception {
        Backend.loginAs("13800000005", "123456");
        String shown = texts(open("/User/UserRelationShipsByType", "type", "fans"));
        assertTrue(shown, shown.contains("小白同学") && shown.contains("初创公司 产品助理"));
        assertFalse(shown, shown.contains("http"));
    }

    /** A think-tank member sees the 智囊团 entry on the Mine tab, and it opens the think-tank page. */
    @Test
    public void thinkTankEntryForMembers() throws Exception {
        Backend.loginAs("13800000001", "123456");
        MainUserFragment mine = showMine();

        assertEquals(View.VISIBLE, mine.getBinding().ivQaThinkTank.getVisibility());
        assertTrue(mine.getBinding().ivQaThinkTank.getHeight() > 0);
        mine.getBinding().ivQaThinkTank.performClick();
        assertEquals("com.zenlavex.user.ui.act.ThinkTankWebActivity", Host.nextStartedActivity(1000).getComponent().getClassName());
    }

    /** The Mine tab in an activity with the app's theme, as MainActivity hosts it. */
    private static MainUserFragment showMine() throws InterruptedException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.zenlavex.common.R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        OPENED.add(controller);
        MainUserFragment mine = new MainUserFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        Backend.settle();
        return mine;
    }

    /** The 悬赏提问 good, taken on to the question page, offers its cash value as the reward. */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void mallRewardGoodOffersItsCashValue() throws Exception {
        Backend.loginAs("13800000007", "123456");
        Activity mall = open("/User/IntegralsMall");
        itemWithText(itemWithText(mall.getWindow().getDecorView(), "悬赏提问 100积分"), "悬赏提问 100积分").performClick();
        Backend.settle();
        confirm();
        OPENED.add(Host.start(Host.nextStartedActivity(1000)));
        Backend.settle();
        String plan = texts(Host.showingDialog().getWindow().getDecorView());
        assertTrue(plan, plan.contains("\n¥10\n") && plan.contains("最少可获3个回答"));
    }

    /** The 智囊团 entry shows its word over the whole entry, and the word goes with the entry once logged out. */
    @Test
    public void thinkTankEntryShowsItsWord() throws Exception {
        Backend.loginAs("13800000001", "123456");
        MainUserFragment mine = showMine();

        View word = com.zenlavex.news.testing.Screens.find(mine.getView(), "智囊团");
        assertNotNull(word);
        assertEquals(mine.getBinding().ivQaThinkTank.getHeight(), word.getHeight());
        PmCacheHelper.getInstance().userLogout();
        mine.onVisible();
        Backend.settle();
        assertEquals(0, word.getHeight());
    }

    /** After 深色模式 is chosen, the screens opened next are dark, their rows' labels light. */
    @Test
    public void darkModeDarkensTheScreensOpenedNext() throws Exception {
        ((SetUiModeActivity) open("/User/SetUiMode")).getBinding().llyDarkMode.performClick();
        Backend.settle();
        Activity setting = open("/User/SettingAct");
        int background = ((android.graphics.drawable.ColorDrawable) setting.getWindow().getDecorView().getBackground()).getColor();
        int label = ((android.widget.TextView) Screens.find(setting.getWindow().getDecorView(), "外观模式")).getCurrentTextColor();
        assertTrue(android.graphics.Color.luminance(background) < 0.1f && android.graphics.Color.luminance(label) > 0.6f);
    }

    /** A profile's 文章 count and tab hold the user's articles only; their 图文 post has its own tab. */
    @Test
    public void profileArticlesLeaveOutImageTexts() throws Exception {
        UserProfileActivity profile = (UserProfileActivity) open("/User/UserProfile", "uid", 3);
        assertEquals("2", profile.getBinding().articleCount.getText().toString());
        View tab = profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zenlavex.user.ui.frag.UserArticlesFragment).findFirst().get().getView();
        String shown = texts(tab);
        assertTrue(shown, shown.contains("设计系统落地的五个误区") && shown.contains("交互细节里的用户体验") && !shown.contains("一图看懂用户旅程地图"));
    }

    /** A picked interest tag looks picked: its fill and words differ from an unpicked tag's. */
    @Test
    public void aPickedInterestTagLooksPicked() throws Exception {
        Backend.loginAs("13800000003", "123456");
        Activity pick = open("/User/InterestSelection");
        itemWithText(pick.getWindow().getDecorView(), "产品设计").performClick();
        android.widget.TextView picked = itemWithText(pick.getWindow().getDecorView(), "产品设计").findViewById(com.zenlavex.user.R.id.tv_interest_tag);
        android.widget.TextView unpicked = itemWithText(pick.getWindow().getDecorView(), "产品规划").findViewById(com.zenlavex.user.R.id.tv_interest_tag);
        assertNotEquals(fill(unpicked), fill(picked));
        assertNotEquals(unpicked.getCurrentTextColor(), picked.getCurrentTextColor());
    }

    /** The switch rows of 设置 and 推送管理 keep their words and switches off the screen's edges. */
    @Test
    public void switchRowsStayOffTheEdges() throws Exception {
        Backend.loginAs("13800000005", "123456");
        View watch = ((SettingActivity) open("/User/SettingAct")).getBinding().switchWatchVideo;
        View push = ((PushManageActivity) open("/User/PushManage")).getBinding().switchPushChatMessage;
        View recommend = ((PrivacySettingsActivity) open("/User/PrivacySettings")).getBinding().personalizedRecommendationSwitch;
        for (View sw : new View[]{watch, push, recommend}) {
            int[] label = new int[2], at = new int[2];
            ((ViewGroup) sw.getParent()).getChildAt(0).getLocationInWindow(label);
            sw.getLocationInWindow(at);
            assertTrue(label[0] > 0 && at[0] + sw.getWidth() < sw.getRootView().getWidth());
        }
    }

    private static int fill(View view) {
        return ((android.graphics.drawable.GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** Following a user recommended under the header of an empty follow list turns that row's button to 已关注. */
    @Test
    public void followingARecommendedUserMarksItsRow() throws Exception {
        Backend.loginAs("13800000011", "123456");
        androidx.recyclerview.widget.RecyclerView list = recycler(open("/User/UserRelationShipsByType", "type", "follow").getWindow().getDecorView());
        android.widget.TextView follow = list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.zenlavex.user.R.id.tv_follow);
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        Backend.settle();
        follow = list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.zenlavex.user.R.id.tv_follow);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        Backend.settle();
    }

    /** An ongoing (至今) education entry saved without picking its end again keeps the end "-1". */
    @Test
    public void ongoingEducationKeepsItsEndWhenSaved() throws Exception {
        LoginEntity.PMCookieBean cookie = Backend.loginAs("13800000008", "123456");
        com.zenlavex.common.entity.user.UserEducationInfoEntity entry = new com.zenlavex.common.entity.user.UserEducationInfoEntity();
        entry.setSchool("浙江大学");
        entry.setDegree(1);
        entry.setMajor("计算机");
        entry.setFromTime("201809");
        entry.setEndTime("-1");
        ((com.zenlavex.user.ui.act.EditEduResumeActivity) open("/User/EditEduResume", "UserEducationInfo", entry)).getBinding().saveText.performClick();
        Backend.settle();

        String end = null;
        for (com.zenlavex.common.entity.user.UserEducationInfoEntity saved : UserApiManager.getInstance().getAccountApis()
                .getUserInfo(cookie.getToken(), cookie.getTokenSecret()).blockingFirst().getResult().getEducationList()) {
            if ("浙江大学".equals(saved.getSchool())) {
                end = saved.getEndTime();
            }
        }
        assertEquals("-1", end);
    }

    /** A school keyword that matches nothing, typed after one that matched, leaves no school listed. */
    @Test
    public void schoolSearchWithoutMatchesClearsTheList() throws Exception {
        Backend.loginAs("13800000008", "123456");
        com.zenlavex.user.ui.act.EditOrSelectSchoolActivity school = (com.zenlavex.user.ui.act.EditOrSelectSchoolActivity) open("/User/EditOrSelectSchool");
        school.getBinding().schoolInput.getEditText().setText("北京");
        for (int i = 0; i < 5 && schoolsListed(school) != 2; i++) {
            Backend.settle();
        }
        assertEquals(2, schoolsListed(school));

        school.getBinding().schoolInput.getEditText().setText("北京理工");
        for (int i = 0; i < 5 && schoolsListed(school) != 0; i++) {
            Backend.settle();
        }
        assertEquals(0, schoolsListed(school));
    }

    private static int schoolsListed(com.zenlavex.user.ui.act.EditOrSelectSchoolActivity school) {
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) school.getBinding().schoolList.getAdapter();
        return rows == null ? -1 : rows.getData().size();
    }

    /** Asked for a file before storage is allowed, the feedback page gets the file picked once the user allows storage. */
    @Test
    @Config(shadows = ChooserResult.class)
    public void feedbackUploadGetsTheFilePickedAfterStorageIsAllowed() throws Exception {
        Activity feedback = open("/User/Feedback");
        WebView web = webView(feedback.getWindow().getDecorView());
        Uri[][] given = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> given[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        confirm();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        feedback.onRequestPermissionsResult(shadowOf(feedback).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult chooser = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals("the chooser did not open", Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(feedback).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, given[0] == null ? null : given[0][0]);
    }

    /** Reads a chooser's result as the web view does, which Robolectric leaves out. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ChooserResult {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
        }
    }

    @Test // my fans page, recreated by the system (as on rotation), still lists my fans and not the people I follow
    public void fansPageKeepsItsTypeWhenRecreated() throws Exception {
        Backend.loginAs("13800000001", "123456");
        ActivityController<Screens.FragmentHost> host = Robolectric.buildActivity(Screens.FragmentHost.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.zenlavex.user.ui.frag.UserRelationshipsByTypeFragment("fans")).commitNow();
        host.recreate();
        Backend.settle();
        String fans = Screens.texts(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
        assertTrue(fans, fans.contains("|设计师阿杰|"));
    }
}
