/*
 * Drives the app's shared screens and helpers end to end under Robolectric against a test backend:
 * web pages opened through the router, image preview and saving, the share and report dialogs, the
 * login-cookie content provider, event batching, and several custom widgets. Each test reaches a
 * screen by routing a path, waiting for the started intent and starting it through Host, so the
 * screen is built as the app builds it. Login and the event cache live in the PmCacheHelper
 * singleton and the API host in a system property, so setUp and tearDown reset them around every
 * test. Asynchronous results are polled for up to five seconds, often through the text of the
 * latest toast.
 */
package com.zenlavex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.report.ReportHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.common.utils.MyHtmlTagHandler;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.common.widget.CustomTextSwitcher;
import com.zenlavex.common.widget.VoteProgressBar;
import com.zenlavex.common.widget.tabtitleindicator.TabTitleIndicator;
import com.zenlavex.news.provider.PmProvider;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import retry.ApiConstants;

/** The common jobs: in-app web page, image preview, share, report, the cookie provider, analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class CommonJobsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.initApp(app);
        // Login and cached events are held in a singleton that outlives each test, so every test
        // starts logged out with no cached events; cachedEvents() counts the null list as zero.
        PmCacheHelper.getInstance().userLogout();
        PmCacheHelper.getInstance().updateEventCacheList(null);
    }

    @After
    public void tearDown() {
        // aFailedUploadKeepsTheBatch points the API host elsewhere, and system properties stay set
        // for the whole run, so the host is set back to the backend after every test.
        System.setProperty(ApiConstants.HOST_PROPERTY, Backend.SERVER.url());
    }

    // a page of the site opens with its title and the user's login added to its address
    @Test
    public void sitePageOpensWithTitleAndTheLogin() throws Exception {
        // Logging in returns the cookie whose token and secret the page address is expected to
        // carry as query parameters.
        LoginEntity.PMCookieBean cookie = Backend.loginAs("13800000001", "123456");
        Activity web = open("/Common/CommonWeb", "web_title", "帮助中心", "web_url", "https://m.zenlavex.com/help.html");
        assertEquals("帮助中心", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://m.zenlavex.com/help.html?COMMON_ACCESS_TOKEN=" + cookie.getToken()
                + "&COMMON_ACCESS_TOKEN_SECRET=" + cookie.getTokenSecret(), loadedUrl(web));
    }

    // 83 (rule): reloading the page keeps one login in its address
    @Test
    public void reloadKeepsOneLoginInTheAddress() throws Exception {
        LoginEntity.PMCookieBean cookie = Backend.loginAs("13800000001", "123456");
        CommonWebViewActivity web = (CommonWebViewActivity) open("/Common/CommonWeb", "web_url", "https://m.zenlavex.com/help.html");
        // retryLoad loads the page again, and the assertion requires the parameters to appear
        // once, not appended a second time.
        web.retryLoad();
        assertEquals("https://m.zenlavex.com/help.html?COMMON_ACCESS_TOKEN=" + cookie.getToken()
                + "&COMMON_ACCESS_TOKEN_SECRET=" + cookie.getTokenSecret(), loadedUrl(web));
    }

    // 83 (rule): a plain-http page of the site opens without the login
    @Test
    public void plainHttpSitePageOpensWithoutTheLogin() throws Exception {
        Backend.loginAs("13800000001", "123456");
        Activity web = open("/Common/CommonWeb", "web_url", "http://m.zenlavex.com/help.html");
        // Only the scheme differs from the first web test, yet the address is loaded exactly as
        // given.
        assertEquals("http://m.zenlavex.com/help.html", loadedUrl(web));
    }

    // 83 (rule): a course link without ".html" opens the course it names
    @Test
    public void courseLinkWithoutSuffixOpensThatCourse() throws Exception {
        Backend.loginAs("13800000001", "123456");
        // Any page will do here, because the test only needs the screen's WebViewClient to be
        // handed a link.
        Activity web = open("/Common/CommonWeb", "web_url", "https://example.org/a.html");
        WebView view = web.findViewById(R.id.web_content);
        // shouldOverrideUrlLoading must return true, so the screen handles the link itself instead
        // of loading it, and a screen must be started whose courseId extra is 3.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "https://m.qidianla.com/m/course/detail/" + EncryptDecryptUtils.encodeId(3 * 30 + 20)));
        // Waits up to 5000 ms for the intent the link started.
        Intent next = Host.nextStartedActivity(5000);
        assertNotNull(next);
        assertEquals(3, next.getIntExtra("courseId", -1));
    }

    // 83 (rule): an outside page never gets the login
    @Test
    public void outsidePageOpensWithoutTheLogin() throws Exception {
        Backend.loginAs("13800000001", "123456");
        // The query already in the address is kept, and nothing is added to it.
        Activity web = open("/Common/CommonWeb", "web_url", "https://example.org/a.html?x=1");
        assertEquals("https://example.org/a.html?x=1", loadedUrl(web));
    }

    // images preview at the tapped one and the shown image is saved
    @Test
    public void imagePreviewStartsAtTheTappedImageAndSavesIt() throws Exception {
        Bundle images = new Bundle();
        images.putStringArray("StringArray", new String[]{Backend.SERVER.url() + "files/pop-1.png", Backend.SERVER.url() + "files/splash-1.png"});
        // Position is zero-based while the label is one-based, so position 1 of two images reads 2
        // / 2.
        images.putInt("position", 1);
        Activity preview = open("/Common/ImagesPreview", "Bundle", images);
        assertEquals("2 / 2", ((TextView) preview.findViewById(R.id.tv_current_position)).getText().toString());

        // Grants the storage write permission up front so the tap goes straight to saving.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registers a stream for the gallery entry the save is expected to produce, so the bytes
        // written to it can be counted.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved);
        preview.findViewById(R.id.itv_save_image).performClick();
        // Saving finishes asynchronously, so the test polls for a toast with the saved prefix
        // before checking its full text.
        await(() -> toast() != null && toast().startsWith("已保存到："));
        // The toast names the path of the gallery entry, and the byte count checked next shows the
        // image reached it.
        assertEquals("已保存到：/external/images/media/1", toast());
        assertTrue(saved.size() > 0);
        // The inserted row's display name must carry the app's file-name prefix.
        assertTrue(((String) shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .get(MediaStore.MediaColumns.DISPLAY_NAME)).startsWith("ZenlaVex_"));
    }

    // an image that fails to download leaves no entry in the gallery
    @Test
    public void failedImageSaveLeavesNoGalleryEntry() throws Exception {
        Bundle images = new Bundle();
        // The test server has no such file, so the download fails.
        images.putStringArray("StringArray", new String[]{Backend.SERVER.url() + "files/missing.png"});
        Activity preview = open("/Common/ImagesPreview", "Bundle", images);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preview.findViewById(R.id.itv_save_image).performClick();
        await(() -> app.getString(R.string.toast_save_picture_fail).equals(toast()));
        // The gallery entry created for the save must be deleted after the failure, leaving no
        // empty entry behind.
        assertEquals(Arrays.asList(Uri.parse("content://media/external/images/media/1")),
                shadowOf(app.getContentResolver()).getDeletedUris());
    }

    // the share dialog's copy puts the text and link on the clipboard
    @Test
    public void shareDialogCopiesTheLink() throws Exception {
        Activity host = open("/Common/CommonWeb", "web_url", "https://example.org/a.html");
        // Opens the share dialog over the web screen with a link, a title and a description.
        ShareHelper.shareLinkAndOperationDialog((BaseBindingActivity<?, ?>) host, "https://www.zenlavex.com/p/2.html", null, "标题", "一段描述", null, null);
        Dialog dialog = dialogWith(R.id.rcy_other_operation);
        // Item 0 of the other-operations list is the copy action.
        item(dialog, R.id.rcy_other_operation, 0).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the description, one space, then the link.
        assertEquals("一段描述 https://www.zenlavex.com/p/2.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Lets pending work finish so the confirmation toast has been shown before it is read.
        Backend.settle();
        assertEquals(app.getString(R.string.toast_copy_success), toast());
    }

    // 85 (rule): WeChat targets need the WeChat app; without it the dialog says so and shares nothing
    @Test
    public void shareToWeChatWithoutWeChatSaysSo() throws Exception {
        Activity host = open("/Common/CommonWeb", "web_url", "https://example.org/a.html");
        ShareHelper.shareLinkAndOperationDialog((BaseBindingActivity<?, ?>) host, "https://www.zenlavex.com/p/2.html", null, "标题", "描述", null, null);
        Dialog dialog = dialogWith(R.id.rcy_share_scene);
        // Item 0 of the share targets needs a messaging app that is not installed in the test
        // environment.
        item(dialog, R.id.rcy_share_scene, 0).performClick();
        Backend.settle();
        assertEquals(app.getString(R.string.toast_not_detected_we_chat_please_confirm_installation_and_retry), toast());
        // After the refusal the dialog stays open.
        assertTrue(dialog.isShowing());
    }

    // report an article: the module's types are offered, a type must be chosen, the report is sent
    @Test
    public void reportingAnArticleNeedsATypeAndIsSent() throws Exception {
        Backend.loginAs("13800000002", "123456");
        Activity host = open("/Common/CommonWeb", "web_url", "https://example.org/a.html");
        List<ReportTypeEntity> types = new ArrayList<>();
        // Types load asynchronously through the callback, so the test collects them and polls
        // until the list fills.
        ReportHelper.getReportTypes(301, (loaded, error) -> types.addAll(loaded));
        await(() -> !types.isEmpty());
        // The fifth type is checked by name, and the same index is tapped later.
        assertEquals("抄袭侵权", types.get(4).getName());

        ReportHelper.showReportDialog((BaseView) host, 301, 2, types);
        Dialog dialog = dialogWith(R.id.rcy_report_type);
        // Committing with nothing selected must be refused with the please-select toast.
        dialog.findViewById(R.id.tv_commit).performClick();
        await(() -> app.getString(R.string.toast_please_select_report_item).equals(toast()));
        // Selects the fifth type and commits again, after which the report is sent and the success
        // toast must follow.
        item(dialog, R.id.rcy_report_type, 4).performClick();
        dialog.findViewById(R.id.tv_commit).performClick();
        await(() -> app.getString(R.string.toast_report_success).equals(toast()));
    }

    // sibling apps read the login cookie through the provider, and nothing when logged out
    @Test
    public void providerSharesTheLoginCookie() throws Exception {
        // Registers the provider under its authority so the resolver can reach it.
        Robolectric.setupContentProvider(PmProvider.class, PmProvider.AUTOHORITY);
        Uri uri = Uri.parse("content://" + PmProvider.AUTOHORITY + "/UserCookie");
        // When logged out, the query returns no cursor at all rather than an empty one.
        assertNull(app.getContentResolver().query(uri, null, "data_UserCookie", null, null));

        LoginEntity.PMCookieBean cookie = Backend.loginAs("13800000003", "123456");
        try (Cursor cursor = app.getContentResolver().query(uri, null, "data_UserCookie", null, null)) {
            assertTrue(cursor.moveToFirst());
            // The row must hold the key in column 0 and a value containing the token in column 1.
            assertEquals("data_UserCookie", cursor.getString(0));
            assertTrue(cursor.getString(1).contains(cookie.getToken()));
        }
    }

    // events are cached and sent as one batch once the batch is full
    @Test
    public void eventsAreSentOnceTheBatchIsFull() throws Exception {
        Backend.loginAs("13800000005", "123456");
        // Adds one event fewer than a full batch, and these stay cached and unsent; with a batch
        // size of 10, nine events sit in the cache.
        for (int i = 1; i < EventTrackingHelper.CACHE_MAX_SIZE; i++) {
            EventTrackingHelper.newInstance(app).addEvent("click", "item" + i, "test::page@item", "test::page", null);
        }
        assertEquals(EventTrackingHelper.CACHE_MAX_SIZE - 1, cachedEvents());
        // This event fills the batch, which is expected to trigger the upload and empty the cache.
        EventTrackingHelper.newInstance(app).addEvent("click", "last", "test::page@item", "test::page", null);
        await(() -> cachedEvents() == 0);
        Host.settle(1000); // a refused batch would come back into the cache
        assertEquals(0, cachedEvents());
    }

    // 88 (rule): a batch the server never got is kept for the next upload
    @Test
    public void aFailedUploadKeepsTheBatch() throws Exception {
        Backend.loginAs("13800000005", "123456");
        // Points the API host at a local port with nothing expected to listen, so the upload
        // cannot reach a server; tearDown restores the host.
        System.setProperty(ApiConstants.HOST_PROPERTY, "http://127.0.0.1:1/");
        // A full batch is added, so an upload is attempted as soon as the last event arrives.
        for (int i = 0; i < EventTrackingHelper.CACHE_MAX_SIZE; i++) {
            EventTrackingHelper.newInstance(app).addEvent("click", "item" + i, "test::page@item", "test::page", null);
        }
        // After the failed upload, the whole batch must be back in the cache at full size.
        await(() -> cachedEvents() == EventTrackingHelper.CACHE_MAX_SIZE);
        assertFalse(PmCacheHelper.getInstance().getEventCacheList().getEvents().isEmpty());
    }

    // 86 (rule): the types arrive on the main thread, so the screen opens the dialog from them
    @Test
    public void reportDialogOpensFromTheLoadedTypes() throws Exception {
        Backend.loginAs("13800000002", "123456");
        Activity host = open("/Common/CommonWeb", "web_url", "https://example.org/a.html");
        // Nothing waits for the types here, because dialogWith polls until the callback has opened
        // the dialog.
        ReportHelper.getReportTypes(301, (loaded, error) -> ReportHelper.showReportDialog((BaseView) host, 301, 2, loaded));
        RecyclerView list = dialogWith(R.id.rcy_report_type).findViewById(R.id.rcy_report_type);
        // More than four rows shows that the loaded types reached the dialog's list.
        assertTrue(list.getAdapter().getItemCount() > 4);
    }

    // a keyword rotation whose list is taken away before its next switch stops without a crash
    @Test
    public void keywordSwitcherStopsWhenItsListIsTakenAway() {
        CustomTextSwitcher switcher = new CustomTextSwitcher(app, null);
        // Starts a switch every 3000 ms, then drops the list before the first switch is due.
        switcher.bindData(Arrays.asList("产品经理", "运营")).startSwitch(3000L);
        switcher.bindData(null);
        // Four seconds covers one switch time, and with no list the shown text must end up empty
        // instead of failing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("", ((TextView) switcher.getCurrentView()).getText().toString());
    }

    // a keyword rotation stops once its screen is gone
    @Test
    public void keywordSwitcherStopsWhenItsScreenIsGone() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        CustomTextSwitcher switcher = new CustomTextSwitcher(screen.get(), null);
        screen.get().setContentView(switcher);
        switcher.bindData(Arrays.asList("产品经理", "运营")).startSwitch(3000L);
        // Runs the queued start-up work so the first keyword is shown before the screen goes away.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the screen through to destroyed, and then four seconds pass, more than one 3000 ms
        // interval.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The first keyword is still shown, so no switch ran after the screen was gone.
        assertEquals("产品经理", ((TextView) switcher.getCurrentView()).getText().toString());
    }

    // the keyword rotation shows its rows in the size and lines the screen sets
    @Test
    public void keywordSwitcherTakesTheSizeAndLinesSet() {
        // The size and line count set through the chained setters must reach the row view that is
        // already shown.
        CustomTextSwitcher switcher = new CustomTextSwitcher(app, null).setTextSize(14).setLines(1);
        TextView shown = (TextView) switcher.getCurrentView();
        assertEquals(1, shown.getMaxLines());
        // The size is given in scaled units, so at the default font scale the pixel size is 14
        // times the density; at density 1 that is 14 px.
        assertEquals(14 * app.getResources().getDisplayMetrics().density, shown.getTextSize(), 0.01f);
    }

    // an image in an answer's HTML is tappable and opens the preview with that image
    @Test
    public void imageInHtmlOpensThePreviewWithIt() throws Exception {
        String first = Backend.SERVER.url() + "files/pop-1.png";
        String second = Backend.SERVER.url() + "files/splash-1.png";
        // The tag handler turns each img tag into a clickable span, so two images give two spans
        // in text order.
        Spanned answer = HtmlCompat.fromHtml("<p>看图<img src=\"" + first + "\">和<img src=\"" + second + "\"></p>",
                HtmlCompat.FROM_HTML_MODE_LEGACY, null, new MyHtmlTagHandler(app));
        ClickableSpan[] images = answer.getSpans(0, answer.length(), ClickableSpan.class);
        assertEquals(2, images.length);
        // Taps the second image with no view passed, which the span must accept.
        images[1].onClick(null);
        Activity preview = Host.start(Host.nextStartedActivity(5000)).get();
        // The preview counts one image, so it opens with only the tapped image and not the whole
        // list.
        assertEquals("1 / 1", ((TextView) preview.findViewById(R.id.tv_current_position)).getText().toString());
    }

    // a vote bar declared without option text and filled in code draws its rows
    @Test
    public void voteBarFilledInCodeDraws() {
        // Builds the bar in code with two options and no option text from layout attributes.
        VoteProgressBar bar = new VoteProgressBar(app).setData(voteOptions(2));
        // Measures at 720 px wide with unbounded height, then lays out and draws to a bitmap; the
        // test passes if drawing does not throw.
        bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        bar.draw(new Canvas(Bitmap.createBitmap(720, bar.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }

    // two vote bars keep their own row counts: each measures and animates its own rows
    @Test
    public void voteBarsKeepTheirOwnRowCounts() {
        VoteProgressBar two = new VoteProgressBar(app).setData(voteOptions(2));
        // A second bar with three rows is created and never used, and its data must not change the
        // first bar's row count.
        new VoteProgressBar(app).setData(voteOptions(3));
        two.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float dp = app.getResources().getDisplayMetrics().density;
        // Height is rows of 40 dp with a 5 dp gap between rows, each cast to int separately; at
        // density 1, two rows give 2*40 + 5 = 85 px.
        assertEquals(2 * (int) (40 * dp) + (int) (5 * dp), two.getMeasuredHeight());
        // Shows the bar's own two rows again, and one second of looper time lets any animation run
        // out.
        two.reShow(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // a shown vote bar given more rows grows to them, and its new row takes a tap
    @Test
    public void voteBarGivenMoreRowsTakesATapOnTheNewRow() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        VoteProgressBar bar = new VoteProgressBar(screen).setData(voteOptions(2));
        screen.setContentView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Lets the first layout pass run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<Integer> tapped = new ArrayList<>();
        bar.setOnItemClickListener((lines, position) -> tapped.add(position));

        // Gives the shown bar a third row and shows it again.
        bar.setData(voteOptions(3)).reShow(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float dp = app.getResources().getDisplayMetrics().density;
        // Three rows and two gaps give 3*40 + 2*5 = 130 px at density 1.
        assertEquals(3 * (int) (40 * dp) + 2 * (int) (5 * dp), bar.getHeight());
        // The third row starts after two rows and two gaps, at 2*(40+5) = 90 px at density 1, and
        // adding 20 dp puts the tap in its middle at 110 px.
        float y = 2 * ((int) (40 * dp) + (int) (5 * dp)) + 20 * dp;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, y, 0));
        // Exactly one tap must be reported, for position 2, the new third row.
        assertEquals(Arrays.asList(2), tapped);
    }

    // a tapped tab of a title row without a pager becomes the selected one and is reported
    @Test
    public void tappedTabWithoutPagerIsSelectedAndReported() {
        // Two titles with the first one selected and no pager attached.
        TabTitleIndicator tabs = new TabTitleIndicator(app).setTitles(Arrays.asList("推荐", "关注"), 0);
        List<Integer> selected = new ArrayList<>();
        tabs.setOnTitleSelectListener(selected::add);
        tabs.getChildAt(1).performClick();
        // Tapping the tab that is already selected is still reported, hence two entries of 1.
        tabs.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1, 1), selected);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static Activity open(String path, Object... params) throws Exception {
        // Routes by path, then waits up to 5000 ms for the started intent and starts it through
        // Host, which returns the running activity.
        RouterHelper.getInstance().navigate(path, params);
        Intent intent = Host.nextStartedActivity(5000);
        assertNotNull("nothing started for " + path, intent);
        return Host.start(intent).get();
    }

    /**
     * Builds count options named by index with vote counts from 1 to count, so no two options tie.
     */
    private static List<VoteProgressBar.OptionLine> voteOptions(int count) {
        List<VoteProgressBar.OptionLine> options = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            VoteProgressBar.OptionLine option = new VoteProgressBar.OptionLine();
            option.setOptionText("选项" + i);
            option.setVoteNum(i + 1);
            options.add(option);
        }
        return options;
    }

    private static String loadedUrl(Activity web) {
        // Returns the last URL the screen's WebView was asked to load, as recorded by the
        // Robolectric shadow.
        return shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl();
    }

    private static int cachedEvents() {
        // A null cache list, as left by setUp, counts as zero events.
        return PmCacheHelper.getInstance().getEventCacheList() == null ? 0 : PmCacheHelper.getInstance().getEventCacheList().getEvents().size();
    }

    private static void await(BooleanSupplier condition) {
        // Polls for up to 5000 ms, and on timeout the failure message shows the latest toast.
        assertTrue("condition not reached; last toast: " + toast(), Host.await(condition, 5000));
    }

    private static Dialog dialogWith(int id) {
        // A one-element array is used because the lambda cannot assign a local variable.
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a dialog that is still showing and holds the given view counts, so an
                // earlier dismissed dialog is skipped.
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The list item at the position, laid out. */
    private static android.view.View item(Dialog dialog, int listId, int position) {
        RecyclerView list = dialog.findViewById(listId);
        // The RecyclerView creates no item views until it is measured and laid out, so without
        // this findViewHolderForAdapterPosition would find nothing; specs of 0 are unspecified,
        // and the layout box is 1080 x 1920 px.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view keeps its text in tv_toast, while a plain toast's text comes
        // from the shadow.
        TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
