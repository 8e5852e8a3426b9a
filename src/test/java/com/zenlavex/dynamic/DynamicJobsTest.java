/*
 * Drives the square's screens as a user would, against the backend in the test package. Fragments
 * are shown in a host, activities are opened with extras and buttons are tapped. Backend.settle
 * lets pending work finish before the screen text is read. Rows are found with the private helpers
 * at the end, which locate a text and climb to the view holding a given child. setUp initialises
 * the backend and calls online(). Tests that write log in first, and several reopen a screen to
 * show the change outlives the view it was made in.
 */
package com.zenlavex.dynamic;

import static com.zenlavex.news.testing.Screens.find;
import static com.zenlavex.news.testing.Screens.online;
import static com.zenlavex.news.testing.Screens.open;
import static com.zenlavex.news.testing.Screens.root;
import static com.zenlavex.news.testing.Screens.show;
import static com.zenlavex.news.testing.Screens.tap;
import static com.zenlavex.news.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.common.event.DragViewChangeEvent;
import com.zenlavex.common.event.dynamic.DeleteDynamicSuccessEvent;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerLiteController;
import com.zenlavex.dynamic.ui.act.DynamicDetailActivity;
import com.zenlavex.dynamic.ui.act.DynamicVideoFlowActivity;
import com.zenlavex.dynamic.ui.act.PublishDynamicActivity;
import com.zenlavex.dynamic.ui.act.TopicDetailActivity;
import com.zenlavex.dynamic.ui.frag.DynamicListFragment;
import com.zenlavex.dynamic.ui.frag.DynamicVideoFlowFragment;
import com.zenlavex.dynamic.ui.frag.TopicListFragment;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The square's post feed, publishing, post detail, post topics and the short-video flow, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class DynamicJobsTest {

    @Before
    public void setUp() {
        Backend.initApp(RuntimeEnvironment.getApplication());
        online();
    }

    @Test
    public void postFeedShownAndAPostLiked() throws Exception {
        Backend.loginAs("13800000003", "123456");
        View feed = show(new DynamicListFragment(0)).getView();
        String screen = texts(feed);
        assertTrue(screen, screen.contains("|今天分享了一篇增长体系的文章，欢迎大家交流。|") && screen.contains("|产品老王|"));
        // The praise button is found by climbing from the post's text to the row that holds it,
        // then tapped.
        row(feed, "今天分享了一篇增长体系的文章，欢迎大家交流。", R.id.lly_praise).findViewById(R.id.lly_praise).performClick();
        Backend.settle();
        // A new fragment loads the feed again, so the count of 19 comes from the backend and not
        // from the tapped row.
        View again = show(new DynamicListFragment(0)).getView();
        assertTrue(texts(row(again, "今天分享了一篇增长体系的文章，欢迎大家交流。", R.id.lly_praise)).contains("|19|"));
    }

    @Test
    public void publishedPostLeadsTheFeed() throws Exception {
        Backend.loginAs("13800000004", "123456");
        Activity publish = open(PublishDynamicActivity.class);
        ((EditText) publish.findViewById(R.id.et_dynamic)).setText("周报模板更新了，欢迎取用");
        publish.findViewById(R.id.tv_publish).performClick();
        Backend.settle();
        String feed = texts(show(new DynamicListFragment(0)).getView());
        // startsWith puts the new post in the first row, with its author's name and subtitle ahead
        // of its text.
        assertTrue(feed, feed.startsWith("|数据分析Amy|数据驱动决策|周报模板更新了，欢迎取用|"));
    }

    @Test
    public void postWithALinkShowsItsLinkCard() throws Exception {
        Backend.loginAs("13800000004", "123456");
        Activity publish = open(PublishDynamicActivity.class);
        ((EditText) publish.findViewById(R.id.et_dynamic)).setText("这篇复盘方法值得一读");
        publish.findViewById(R.id.lly_add_link).performClick();
        Backend.settle();
        // The link button opens a dialog for the URL. The URL points at page 3 on the test server,
        // whose title then appears on the post's link card.
        Dialog box = Host.showingDialog();
        ((EditText) box.findViewById(com.zenlavex.common.R.id.et_content)).setText(Backend.SERVER.url() + "p/3.html");
        box.findViewById(com.zenlavex.common.R.id.tv_confirm).performClick();
        Backend.settle();
        publish.findViewById(R.id.tv_publish).performClick();
        Backend.settle();
        View feed = show(new DynamicListFragment(0)).getView();
        assertTrue(texts(feed), texts(row(feed, "这篇复盘方法值得一读", R.id.lly_praise)).contains("|内容运营的复盘方法|"));
    }

    @Test
    public void openAPostAndCommentOnIt() throws Exception {
        Backend.loginAs("13800000005", "123456");
        Activity post = open(DynamicDetailActivity.class, "id", 2);
        String screen = texts(root(post));
        // The comment count label reads 2 here and 3 after reopening below, which shows the new
        // comment was saved.
        assertTrue(screen, screen.contains("|周末整理了一份内容复盘模板，需要的评论区扣1。|") && screen.contains("|评论 2|"));
        post.findViewById(R.id.tv_add_comment).performClick();
        Backend.settle();
        // The comment box is a Dialog, and its decor view holds the input and the send button.
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.et_input)).setText("求一份模板");
        box.findViewById(R.id.tv_send).performClick();
        Backend.settle();
        assertTrue(texts(root(post)), texts(root(post)).contains("|求一份模板|"));
        String again = texts(root(open(DynamicDetailActivity.class, "id", 2)));
        assertTrue(again, again.contains("|评论 3|"));
    }

    @Test
    public void unsentCommentKeepsItsSpacesWhenReopened() throws Exception {
        Backend.loginAs("13800000005", "123456");
        Activity post = open(DynamicDetailActivity.class, "id", 2);
        post.findViewById(R.id.tv_add_comment).performClick();
        Backend.settle();
        Dialog first = ShadowDialog.getLatestDialog();
        ((EditText) first.getWindow().getDecorView().findViewById(R.id.et_input)).setText("求一份 模板\n谢谢");
        // Dismissing without sending keeps the draft, and reopening the box must restore it with
        // its inner space and line break unchanged.
        first.dismiss();
        Backend.settle();
        post.findViewById(R.id.tv_add_comment).performClick();
        Backend.settle();
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("求一份 模板\n谢谢", ((EditText) box.findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void topicsListedAndOneJoined() throws Exception {
        String list = texts(show(new TopicListFragment()).getView());
        assertTrue(list, list.contains("|增长实验室|") && list.contains("|运营日常|") && list.contains("|设计灵感|"));
        Backend.loginAs("13800000002", "123456");
        Activity topic = open(TopicDetailActivity.class, "id", 3);
        // tap finds the join label on screen and clicks it; reopening the topic shows it joined
        // with the member count below.
        tap(root(topic), "+ 加入");
        String again = texts(root(open(TopicDetailActivity.class, "id", 3)));
        assertTrue(again, again.contains("|已加入|") && again.contains("|151人已加入|"));
    }

    @Test
    public void videoFlowStartsAtTheChosenVideo() throws Exception {
        Activity flow = open(DynamicVideoFlowActivity.class, "dynamicId", 5);
        // The adapter is reached through ViewPager2's inner RecyclerView, which is its first
        // child.
        @SuppressWarnings("unchecked")
        BaseAdapter<DynamicVideoEntity> videos = (BaseAdapter<DynamicVideoEntity>) ((RecyclerView) ((ViewPager2) flow.findViewById(R.id.vp_play)).getChildAt(0)).getAdapter();
        assertTrue(String.valueOf(videos), videos != null && videos.getData().size() > 0);
        // The first item's id equals the dynamicId extra, so the flow starts at the chosen video.
        assertEquals(5, videos.getData().get(0).getId());
    }

    @Test
    public void videoControllerShowsTheTimeBeforeTheVideoIsReady() throws Exception {
        Activity flow = open(DynamicVideoFlowActivity.class, "dynamicId", 5);
        PolyPlayerLiteController controller = flow.findViewById(R.id.player_controller);
        // Called before any video is ready, and the seek bar stays at 0.
        controller.updatePlayTime();
        assertEquals(0, ((SeekBar) controller.findViewById(R.id.seek_progress)).getProgress());
    }

    @Test // restored by the system, the video flow comes back as one page at its chosen video
    public void videoFlowComesBackOnceWhenRecreated() throws Exception {
        ActivityController<DynamicVideoFlowActivity> flow = Robolectric.buildActivity(DynamicVideoFlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicVideoFlowActivity.class).putExtra("dynamicId", 5)).setup();
        Backend.settle();
        // recreate runs the system's destroy and restore. Counting DynamicVideoFlowFragment
        // afterwards shows the restore did not add a second one.
        flow.recreate();
        Backend.settle();
        assertEquals(1, flow.get().getSupportFragmentManager().getFragments().stream().filter(DynamicVideoFlowFragment.class::isInstance).count());
        @SuppressWarnings("unchecked")
        BaseAdapter<DynamicVideoEntity> videos = (BaseAdapter<DynamicVideoEntity>) ((RecyclerView) ((ViewPager2) flow.get().findViewById(R.id.vp_play)).getChildAt(0)).getAdapter();
        assertEquals(5, videos.getData().get(0).getId());
    }

    @Test
    public void followedTabKeepsItsPostsWhenRecreated() throws Exception {
        Backend.loginAs("13800000003", "123456");
        ActivityController<Screens.FragmentHost> host = Robolectric.buildActivity(Screens.FragmentHost.class).setup();
        // commitNow attaches the fragment synchronously, so it exists before recreate runs.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DynamicListFragment(3)).commitNow();
        host.recreate();
        Backend.settle();
        String feed = texts(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
        // The first post is present and the weekend template post is absent, so the restored tab
        // kept its own filtering.
        assertTrue(feed, feed.contains("|今天分享了一篇增长体系的文章，欢迎大家交流。|") && !feed.contains("周末整理了一份内容复盘模板"));
    }

    @Test // after a preview of more pictures (another tab's) ends on one this post lacks, the post's own preview still gives its picture back
    public void previewEndingPastThePostsPicturesLeavesTheFeedWorking() throws Exception {
        View feed = show(new DynamicListFragment(0)).getView();
        RecyclerView pictures = row(scrolledTo(feed, "分享一组设计系统的组件规范截图。"), "分享一组设计系统的组件规范截图。", R.id.rcy_dynamic_img).findViewById(R.id.rcy_dynamic_img);
        // Tapping the first picture opens the preview, and the two events then play its page
        // changes: first to index 4, past this post's pictures, then back to 1.
        pictures.getChildAt(0).performClick();
        Backend.settle();
        EventBusHelper.getInstance().post(new DragViewChangeEvent(4));
        pictures.getChildAt(1).findViewById(R.id.riv_dynamic_img).setAlpha(0); // hidden while the preview shows it
        EventBusHelper.getInstance().post(new DragViewChangeEvent(1));
        // Alpha 1 shows the picture at index 1 is made fully visible again once the preview lands
        // on it.
        assertEquals(1f, pictures.getChildAt(1).findViewById(R.id.riv_dynamic_img).getAlpha(), 0f);
    }

    @Test // the topic page gives a picture back fully drawn once its preview ends
    public void topicPagePreviewGivesItsPictureBack() throws Exception {
        View topic = root(open(TopicDetailActivity.class, "id", 3));
        RecyclerView pictures = row(topic, "分享一组设计系统的组件规范截图。", R.id.rcy_dynamic_img).findViewById(R.id.rcy_dynamic_img);
        pictures.getChildAt(0).performClick();
        Backend.settle();
        View picture = pictures.getChildAt(1).findViewById(R.id.riv_dynamic_img);
        picture.setAlpha(0); // hidden while the preview shows it
        EventBusHelper.getInstance().post(new DragViewChangeEvent(1));
        assertEquals(1f, picture.getAlpha(), 0f);
    }

    @Test // the post is deleted on its detail screen before the join's answer comes; the next post has no topic
    public void topicJoinedWhileItsPostLeavesTheFeed() throws Exception {
        Backend.loginAs("13800000005", "123456");
        View feed = scrolledTo(show(new DynamicListFragment(0)).getView(), "产品面试常见的三个问题");
        row(feed, "产品面试常见的三个问题", R.id.tv_join_topic).findViewById(R.id.tv_join_topic).performClick();
        // Posted after the join tap but before settle lets the join's answer arrive, so the answer
        // comes after its post has left the feed; the success toast must still appear.
        EventBusHelper.getInstance().post(new DeleteDynamicSuccessEvent(5));
        Backend.settle();
        assertEquals(feed.getContext().getString(R.string.toast_join_success), toast());
    }

    // ---- the screen as a user sees it --------------------------------------------------------

    /** The feed scrolled down until a row shows that text. */
    private static View scrolledTo(View feed, String text) throws InterruptedException {
        RecyclerView list = feed.findViewById(R.id.rv_list);
        // Scrolls one position at a time until the text appears or the items run out, settling
        // after each step so the new rows bind.
        for (int i = 0; find(feed, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Backend.settle();
        }
        return feed;
    }

    /** The latest toast's text (the app's icon toast), or null. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The toast uses the app's own layout, so its text is read from tv_toast.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** The list row showing that text: the nearest view above it that holds the given child. */
    private static View row(View list, String text, int child) {
        View row = find(list, text);
        // Climbs parents from the text's view and stops at the first ancestor whose subtree holds
        // the given child id.
        while (row.findViewById(child) == null) {
            row = (View) row.getParent();
        }
        return row;
    }
}
