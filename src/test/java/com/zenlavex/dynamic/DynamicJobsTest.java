package com.zenlavex.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.dynamic.ui.act.DynamicDetailActivity;
import com.zenlavex.dynamic.ui.act.DynamicVideoFlowActivity;
import com.zenlavex.dynamic.ui.act.PublishDynamicActivity;
import com.zenlavex.dynamic.ui.act.TopicDetailActivity;
import com.zenlavex.dynamic.ui.frag.DynamicListFragment;
import com.zenlavex.dynamic.ui.frag.TopicListFragment;
import com.zenlavex.news.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 34-38: the square's post feed, publishing, post detail, post topics and the short-video flow, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class DynamicJobsTest {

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
    public void job34_postFeedShownAndAPostLiked() throws Exception {
        Backend.loginAs("13800000003", "123456");
        View feed = show(new DynamicListFragment(0)).getView();
        String screen = texts(feed);
        assertTrue(screen, screen.contains("|今天分享了一篇增长体系的文章，欢迎大家交流。|") && screen.contains("|产品老王|"));
        row(feed, "今天分享了一篇增长体系的文章，欢迎大家交流。", R.id.lly_praise).findViewById(R.id.lly_praise).performClick();
        Backend.settle();
        View again = show(new DynamicListFragment(0)).getView();
        assertTrue(texts(row(again, "今天分享了一篇增长体系的文章，欢迎大家交流。", R.id.lly_praise)).contains("|19|"));
    }

    @Test
    public void job35_publishedPostLeadsTheFeed() throws Exception {
        Backend.loginAs("13800000004", "123456");
        Activity publish = open(PublishDynamicActivity.class);
        ((EditText) publish.findViewById(R.id.et_dynamic)).setText("周报模板更新了，欢迎取用");
        publish.findViewById(R.id.tv_publish).performClick();
        Backend.settle();
        String feed = texts(show(new DynamicListFragment(0)).getView());
        assertTrue(feed, feed.contains("|数据分析Amy|") && feed.indexOf("|周报模板更新了，欢迎取用|") < feed.indexOf("|今天分享了一篇增长体系的文章，欢迎大家交流。|"));
    }

    @Test
    public void job36_openAPostAndCommentOnIt() throws Exception {
        Backend.loginAs("13800000005", "123456");
        Activity post = open(DynamicDetailActivity.class, "id", 2);
        String screen = texts(root(post));
        assertTrue(screen, screen.contains("|周末整理了一份内容复盘模板，需要的评论区扣1。|") && screen.contains("|评论 2|"));
        post.findViewById(R.id.tv_add_comment).performClick();
        Backend.settle();
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.et_input)).setText("求一份模板");
        box.findViewById(R.id.tv_send).performClick();
        Backend.settle();
        String again = texts(root(open(DynamicDetailActivity.class, "id", 2)));
        assertTrue(again, again.contains("|评论 3|"));
    }

    @Test
    public void job37_topicsListedAndOneJoined() throws Exception {
        String list = texts(show(new TopicListFragment()).getView());
        assertTrue(list, list.contains("|增长实验室|") && list.contains("|运营日常|") && list.contains("|设计灵感|"));
        Backend.loginAs("13800000002", "123456");
        Activity topic = open(TopicDetailActivity.class, "id", 3);
        tap(root(topic), "+ 加入");
        String again = texts(root(open(TopicDetailActivity.class, "id", 3)));
        assertTrue(again, again.contains("|已加入|") && again.contains("|151人已加入|"));
    }

    @Test
    public void job38_videoFlowStartsAtTheChosenVideo() throws Exception {
        Activity flow = open(DynamicVideoFlowActivity.class, "dynamicId", 5);
        // the flow loads when its refresh layout reports a refresh; the autoRefresh in onViewCreated never does here (see report)
        SmartRefreshLayout refresh = flow.findViewById(R.id.refresh_layout);
        ReflectionHelpers.<OnRefreshListener>getField(refresh, "mRefreshListener").onRefresh(refresh);
        Backend.settle();
        @SuppressWarnings("unchecked")
        BaseAdapter<DynamicVideoEntity> videos = (BaseAdapter<DynamicVideoEntity>) ((RecyclerView) ((ViewPager2) flow.findViewById(R.id.vp_play)).getChildAt(0)).getAdapter();
        assertTrue(String.valueOf(videos), videos != null && videos.getData().size() > 0);
        assertEquals(5, videos.getData().get(0).getId());
    }

    // ---- the screen as a user sees it --------------------------------------------------------

    /** The device has an internet connection (Robolectric's has none, and the lists then show their offline cache). */
    private static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static Activity open(Class<? extends Activity> type, Object... extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.settle();
        return activity;
    }

    private static <F extends Fragment> F show(F fragment) throws InterruptedException {
        Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        Backend.settle();
        return fragment;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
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

    /** Taps the first shown view with that text. */
    private static void tap(View v, String text) throws InterruptedException {
        View found = find(v, text);
        assertTrue("no '" + text + "' on " + texts(v), found != null);
        found.performClick();
        Backend.settle();
    }

    /** The list row showing that text: the nearest view above it that holds the given child. */
    private static View row(View list, String text, int child) {
        View row = find(list, text);
        while (row.findViewById(child) == null) {
            row = (View) row.getParent();
        }
        return row;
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
