/*
 * Drives the article screens end to end under Robolectric. Each test logs in through Backend,
 * opens a fragment or activity with the Screens helpers, clicks views, waits with Backend.settle,
 * and reads the rendered text from texts. The texts output joins view texts with pipes, as
 * "|10元|5元|2元|" shows, so a pattern such as "|9|" matches a whole text rather than a digit inside
 * a longer number. Most tests reopen the screen after acting, so what they check is what Backend
 * kept and not only the local view state. The comment and loaded helpers stand in for the dialog
 * and the WebView step that the detail pages wait on.
 */
package com.zenlavex.article;

import static com.zenlavex.news.testing.Screens.open;
import static com.zenlavex.news.testing.Screens.root;
import static com.zenlavex.news.testing.Screens.show;
import static com.zenlavex.news.testing.Screens.tap;
import static com.zenlavex.news.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.article.ui.act.ArticleAudioPlaybackActivity;
import com.zenlavex.article.ui.act.ArticleDetailActivity;
import com.zenlavex.article.ui.act.ArticleTopicDetailActivity;
import com.zenlavex.article.ui.act.FlashNewsActivity;
import com.zenlavex.article.ui.act.ImgTextDetailActivity;
import com.zenlavex.article.ui.act.RewardAuthorActivity;
import com.zenlavex.article.ui.contract.ArticleDetailContract;
import com.zenlavex.article.ui.frag.ArticleTopicListFragment;
import com.zenlavex.article.ui.frag.FlashNewsListFragment;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.audioplayer.service.AudioPlayerService;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.user.ui.frag.UserFavoriteGoldenSentencesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Flash news, article topics, the article detail and what hangs off it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class ArticleJobsTest {

    @Before
    public void setUp() {
        // Backend is initialised on the Robolectric application before every test. Login is not
        // part of this, so each test that needs a user calls loginAs itself.
        Backend.initApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void flashNewsListedAndLikedInTheDetail() throws Exception {
        String list = texts(show(new FlashNewsListFragment()).getView());
        // Order is checked by position in the rendered text: the first title's index must be
        // smaller than the second's.
        assertTrue(list, list.indexOf("|某短视频平台上线AI剪辑功能|") < list.indexOf("|电商平台发布年中大促规则|"));
        Backend.loginAs("13800000003", "123456");
        Activity detail = open(FlashNewsActivity.class, "id", 2);
        assertTrue(texts(root(detail)), texts(root(detail)).contains("|电商平台发布年中大促规则|") && texts(root(detail)).contains("|点赞|8|"));
        detail.findViewById(R.id.cly_praise).performClick();
        // settle lets the like request finish before the count is read, so 8 becomes 9.
        Backend.settle();
        assertEquals("9", ((TextView) detail.findViewById(R.id.tv_praise_num)).getText().toString());
        // A newly opened activity must also show 9, so the count came back from Backend and was
        // not only raised on screen.
        assertTrue(texts(root(open(FlashNewsActivity.class, "id", 2))).contains("|9|"));
    }

    @Test
    public void aFlashNewsOpenedFromTheDetailCanBeLikedToo() throws Exception {
        Backend.loginAs("13800000003", "123456");
        Activity detail = open(FlashNewsActivity.class, "id", 5);
        detail.findViewById(R.id.cly_praise).performClick();
        Backend.settle();
        RecyclerView next = detail.findViewById(R.id.rcy_flash_news);
        // The list has no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition(0) would return null without these two calls.
        next.measure(0, 0);
        next.layout(0, 0, 1080, 1920);
        // Clicking the first related item shows another flash news in the same activity, so the
        // next like acts on that item.
        next.findViewHolderForAdapterPosition(0).itemView.performClick();
        Backend.settle();
        detail.findViewById(R.id.cly_praise).performClick();
        Backend.settle();
        // A successful like swaps the praise icon's text to the filled glyph string.
        assertEquals(detail.getString(R.string.ic_common_good_fill), ((TextView) detail.findViewById(R.id.itv_praise)).getText().toString());
    }

    @Test
    public void topicsListedAndOneSubscribed() throws Exception {
        String list = texts(show(new ArticleTopicListFragment()).getView());
        assertTrue(list, list.contains("|用户增长|") && list.contains("|内容运营|") && list.contains("|体验设计|"));
        Backend.loginAs("13800000004", "123456");
        Activity topic = open(ArticleTopicDetailActivity.class, "TopicId", 2);
        // tap finds the view by its visible label, not by id.
        tap(root(topic), "+ 收藏");
        assertTrue(texts(root(topic)).contains("|已收藏|"));
        // The subscribed label must still be there on a fresh screen, so the subscription was
        // stored.
        assertTrue(texts(root(open(ArticleTopicDetailActivity.class, "TopicId", 2))).contains("|已收藏|"));
    }

    @Test
    public void readAnArticleLikeFavouriteFollowAndComment() throws Exception {
        Backend.loginAs("13800000005", "123456");
        // loaded is needed because the article screen only goes on once its WebView reports the
        // page finished.
        Activity article = loaded(open(ArticleDetailActivity.class, "id", 1));
        String screen = texts(root(article));
        // The two counters 128 and 64 should each be one higher after the clicks below.
        assertTrue(screen, screen.contains("|从0到1搭建用户增长体系|") && screen.contains("|128|") && screen.contains("|64|"));
        article.findViewById(R.id.cly_praise).performClick();
        article.findViewById(R.id.cly_follow).performClick();
        article.findViewById(R.id.tv_follow_state).performClick();
        // One settle after all three clicks lets every pending request complete before the comment
        // dialog opens.
        Backend.settle();
        comment(article, R.id.tv_add_comment, "写得真好");
        // what the server now holds, as the screen shows it when opened again
        String again = texts(root(loaded(open(ArticleDetailActivity.class, "id", 1))));
        // Each of the four results is read from a newly opened and loaded copy of article 1.
        assertTrue(again, again.contains("|129|") && again.contains("|65|") && again.contains("|已关注|") && again.contains("|写得真好|"));
    }

    @Test
    public void favouritedGoldenSentenceIsInMyFavourites() throws Exception {
        Backend.loginAs("13800000002", "123456");
        Activity article = loaded(open(ArticleDetailActivity.class, "id", 3));
        // getPresenter is reached by reflection because the test cannot call it directly.
        ArticleDetailContract.Presenter presenter = ReflectionHelpers.callInstanceMethod(article, "getPresenter");
        // what the sentence menu's favourite button sends for the selected text
        presenter.favoriteGoldenSentence2(3, 1, "复盘要先对齐目标，再看过程。", null);
        Backend.settle();
        // The favourites fragment is shown only after settle, so the sentence must already be
        // stored.
        String mine = texts(show(new UserFavoriteGoldenSentencesFragment()).getView());
        assertTrue(mine, mine.contains("复盘要先对齐目标，再看过程。"));
    }

    /** Robolectric's MediaPlayer has no playback params; a device's always has them (the player sets its speed through them). */
    @Implements(MediaPlayer.class)
    public static class PlayableMediaPlayer extends ShadowMediaPlayer {
        /**
         * Returns a new default PlaybackParams on each call. The shadow applies only to the test
         * that names it in its Config.
         */
        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return new PlaybackParams();
        }
    }

    @Test
    @Config(shadows = PlayableMediaPlayer.class)
    public void playArticleAudioAndOpenThePlayer() throws Exception {
        // what the app's start (InitSdkWork) and the system do: the player service started and bound, media playable
        Application app = RuntimeEnvironment.getApplication();
        // The service is created by hand so that its binder can be given to bindService.
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        // From here on, a bindService call for AudioPlayerService in this application receives
        // this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerService.class), service.onBind(null));
        // Every media source reports 60000 ms of length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The manager starts only after the binder and the media info are registered, so whatever
        // it binds or plays uses them.
        AudioPlayerManager.getInstance().start(app, null);
        Activity article = loaded(open(ArticleDetailActivity.class, "id", 7));
        article.findViewById(R.id.itv_play_audio).performClick();
        Backend.settle();
        // After the play click and settle, the manager must hold a current audio.
        assertNotNull(AudioPlayerManager.getInstance().getCurrentAudio());
        Activity player = open(ArticleAudioPlaybackActivity.class);
        // Opened with no extras, the player screen stays open while article 7's audio is current.
        assertFalse(player.isFinishing());
        assertTrue(texts(root(player)), texts(root(player)).contains("每日一听：产品思维的三个层次"));
        // the bar's scale is the player's 0-1000, so a third of the audio shows as a third of the bar
        assertEquals(1000, ((SeekBar) player.findViewById(R.id.seek_bar_progress)).getMax());
    }

    @Test
    public void imageTextPostShownAndCommented() throws Exception {
        Backend.loginAs("13800000004", "123456");
        Activity post = open(ImgTextDetailActivity.class, "id", 14);
        String screen = texts(root(post));
        // The post's title, the text "1/3" and the author's name must all be on screen.
        assertTrue(screen, screen.contains("|一图看懂用户旅程地图|") && screen.contains("|1/3|") && screen.contains("|设计师阿杰|"));
        comment(post, R.id.tv_add_comment, "图很清楚");
        // Two comments are sent one after the other, each through its own dialog.
        comment(post, R.id.tv_add_comment, "配色也好");
        // both new comments are listed at once, the newest first
        String shown = texts(root(post));
        // The check "> 0" first requires the newer comment to be present, because a missing one
        // would give -1 and pass the order test.
        assertTrue(shown, shown.indexOf("|配色也好|") > 0 && shown.indexOf("|配色也好|") < shown.indexOf("|图很清楚|"));
        String again = texts(root(open(ImgTextDetailActivity.class, "id", 14)));
        // The reopened post counts both comments in its comment label.
        assertTrue(again, again.contains("|评论2|"));
    }

    @Test
    public void tipTheAuthorWithAlipay() throws Exception {
        Backend.loginAs("13800000008", "123456");
        Activity reward = open(RewardAuthorActivity.class, "authorId", 3, "id", 5);
        // The three amounts must appear in this order, next to each other.
        assertTrue(texts(root(reward)), texts(root(reward)).contains("|10元|5元|2元|"));
        reward.findViewById(R.id.lly_ali_pay).performClick();
        // Alipay is selected before the reward button is clicked, so the order is created for that
        // way to pay.
        reward.findViewById(R.id.tv_reward).performClick();
        Backend.settle();
        // the payment side reports the order paid (the stand-in leaves every order unpaid until told)
        Backend.SERVER.unpaidRewardOrders().forEach(Backend.SERVER::pay);
        // the article's rewarders, as its detail screen gets them, now include the tipper
        ArticleDetailEntity detail = ReflectionHelpers.getField(open(ArticleDetailActivity.class, "id", 5), "articleDetail");
        assertTrue(detail.getRewarders().stream().anyMatch(r -> r.getUid() == 8));
    }

    @Test
    public void theRewardScreenOpensWithAWayToPaySelected() throws Exception {
        Backend.loginAs("13800000006", "123456");
        Activity reward = open(RewardAuthorActivity.class, "authorId", 2, "id", 3);
        // With no click at all, the WeChat icon already shows the selected glyph.
        assertEquals(reward.getString(R.string.ic_common_editor_select), ((TextView) reward.findViewById(R.id.itv_we_chat_pay)).getText().toString());
    }

    // ---- the screen as a user sees it --------------------------------------------------------

    /** Opens the comment box with the button, types the text and sends it. */
    private static void comment(Activity screen, int button, String text) throws InterruptedException {
        screen.findViewById(button).performClick();
        Backend.settle();
        // getLatestDialog returns the most recently shown dialog, so a second call to comment
        // fills the new dialog and not the first.
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.et_input)).setText(text);
        box.findViewById(R.id.tv_send).performClick();
        Backend.settle();
    }

    /** The article page's WebView reports its page as loaded, as it does once its HTML is rendered. */
    private static Activity loaded(Activity article) throws InterruptedException {
        WebView web = article.findViewById(R.id.web_content);
        // Robolectric does not render HTML, so the page-finished callback is called directly with
        // the WebView's current URL. The settle that follows runs whatever work the callback
        // starts.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        Backend.settle();
        return article;
    }

    @Test // the design tab, recreated by the system (as on rotation), opens again and still lists design articles
    public void categoryTabKeepsItsArticlesWhenRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<com.zenlavex.news.testing.Screens.FragmentHost> host =
                Robolectric.buildActivity(com.zenlavex.news.testing.Screens.FragmentHost.class).setup();
        // commitNow adds the fragment at once, so it is in the manager before recreate.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.zenlavex.article.ui.frag.TypeArticleListFragment("design")).commitNow();
        // recreate destroys and rebuilds the activity, and the system restores the fragment
        // without calling the constructor above, so the list only stays a design list if the
        // fragment keeps its category.
        host.recreate();
        Backend.settle();
        // host.get() now returns the new activity, and the restored fragment is looked up by its
        // container id.
        String list = texts(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
        // The list must contain a design article and must not contain an article from another
        // category.
        assertTrue(list, list.contains("设计系统落地的五个误区") && !list.contains("产品经理如何写好一份PRD"));
    }
}
