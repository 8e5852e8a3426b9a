/*
 * Shows an article-topic page whose list lives in the ArticleTopicDetailFragment held in
 * frag_list, with a title bar drawn over a transparent status bar. On create, the title bar is
 * padded and heightened by the status-bar height, and a scroll listener is attached to the
 * fragment. That listener switches the bar between a transparent and an opaque look depending on
 * how far the list has scrolled, tracking the current look in one flag. Sharing works only after
 * setTitleAndShareData has stored share data; it opens the share dialog, reports each outcome by
 * toast and logs a tracking event for known channels.
 */
package com.zenlavex.article.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.article.R;
import com.zenlavex.article.databinding.ActArticleTopicDetailBinding;
import com.zenlavex.article.ui.frag.ArticleTopicDetailFragment;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.entity.other.ShareDataEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.UiModeUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/Article/ArticleTopicDetail")
public class ArticleTopicDetailActivity
        extends BaseBindingActivity<BasePresenter, ActArticleTopicDetailBinding> {

    /**
     * This is the target of the "TopicId" extra in the autowired injector. In this class it is
     * read only when building the share tracking event.
     */
    @Autowired(name = "TopicId")
    int topicId;

    /**
     * Stays null until setTitleAndShareData runs; onClick checks it before opening the share
     * dialog.
     */
    private ShareDataEntity shareData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base class's setup comes first; the padding and
        // fragment lookup below read views through getBinding.
        initStatusBarAndScroll();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ActArticleTopicDetailBinding initViewBinding() {
        return ActArticleTopicDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
    }

    /**
     * 动态设置状态栏和标题栏
     */
    private void initStatusBarAndScroll() {
        // Padding and extra height are applied only when a positive status-bar height is reported,
        // pushing the title content below the transparent status bar.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().titleLayout.setPadding(
                    0,
                    StatusBarUtils.getStatusBarHeight(),
                    0,
                    0);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().titleLayout.getLayoutParams();
            // For example, if dip2px(42) gives 126 and the status bar is 72 px, the height becomes
            // 198 px, and the 72 px top padding leaves 126 px for the title content.
            layoutParams.height = DensityUtils.dip2px(getContext(), 42)
                    + StatusBarUtils.getStatusBarHeight();
            getBinding().titleLayout.setLayoutParams(layoutParams);
        }

        // If no fragment is found in frag_list, no scroll listener is attached and the title bar
        // never changes style.
        ArticleTopicDetailFragment listFragment =
                (ArticleTopicDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frag_list);
        if (listFragment != null) {
            listFragment.addListScrollView(scrollListener);
        }
    }

    /**
     * List 滚动监听，改变状态栏样式
     */
    private final BaseBindingListFragment.OnListScrollListener scrollListener =
            new BaseBindingListFragment.OnListScrollListener() {

                // This flag holds the current style. It starts true, so the first scroll past the
                // threshold applies the opaque look; after that, setOpaqueStyle is skipped until
                // the bar has been made transparent again.
                private boolean transparent = true;

                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy, int firstVisibleItem) {
                    // Only first item 0 checks the offset. Any other first item forces the opaque bar.
                    if (firstVisibleItem == 0) {
                        // The bar turns opaque once the first child's offset plus 48dp reaches a
                        // third of 284dp, using integer division. For example, if dip2px(284) is
                        // 852 and dip2px(48) is 144, the threshold is 284, so the bar switches
                        // when the top item has moved 140 px up.
                        if (Math.abs(rv.getChildAt(0).getTop()) + DensityUtils
                                .dip2px(getContext(), 48) >= DensityUtils.dip2px(getContext(), 284) / 3) {
                            setOpaqueStyle();
                        } else if (!transparent) {
                            setTransparentStyle();
                        }
                    } else {
                        setOpaqueStyle();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }

                private void setTransparentStyle() {
                    transparent = true;

                    getBinding().titleLayout.setBackgroundColor(
                            ContextCompat.getColor(ArticleTopicDetailActivity.this.getContext(),
                                    R.color.transparent)
                    );
                    getBinding().titleBackButton.setTextColor(
                            ContextCompat.getColor(ArticleTopicDetailActivity.this.getContext(),
                                    R.color.fill_default)
                    );
                    getBinding().shareButton.setTextColor(
                            ContextCompat.getColor(ArticleTopicDetailActivity.this.getContext(),
                                    R.color.fill_default)
                    );
                    getBinding().labelText.setTextColor(Color.TRANSPARENT);

                    ArticleTopicDetailActivity.this.changeStatusBarDarkFont(false);
                }

                private void setOpaqueStyle() {
                    // This early return makes repeated scroll events cheap: once the bar is
                    // opaque, colours and status-bar font are not reapplied.
                    if (!transparent) {
                        return;
                    }
                    transparent = false;
                    getBinding().titleLayout.setBackgroundColor(
                            ContextCompat.getColor(ArticleTopicDetailActivity.this.getContext(),
                                    R.color.lv_default_fill)
                    );
                    getBinding().titleBackButton.setTextColor(
                            ContextCompat.getColor(ArticleTopicDetailActivity.this.getContext(),
                                    R.color.icon_basegray_medium)
                    );
                    getBinding().shareButton.setTextColor(
                            ContextCompat.getColor(ArticleTopicDetailActivity.this.getContext(),
                                    R.color.icon_basegray_medium)
                    );
                    getBinding().labelText.setTextColor(
                            ContextCompat.getColor(ArticleTopicDetailActivity.this.getContext(),
                                    R.color.text_ultrastrong)
                    );

                    // Dark status-bar icons are requested only outside dark mode, to contrast with
                    // the opaque bar. The transparent style always asks for light icons.
                    ArticleTopicDetailActivity.this.changeStatusBarDarkFont(
                            !UiModeUtils.isDarkMode(BaseApp.getInstance()));
                }
            };

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().titleBackButton.setOnClickListener(this);
        getBinding().shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the activity. Share needs shareData first; otherwise it shows a retry toast
        // and returns.
        if (R.id.itv_title_back == v.getId()) {
            finish();
        } else if (R.id.itv_share == v.getId()) {
            if (shareData == null) {
                showToast(getString(R.string.toast_share_info_empty_please_retry));
                return;
            }
            // trackShareEvent is passed as a callback taking the platform name, and the listener
            // below handles the share outcomes.
            ShareHelper.shareLinkAndOperationDialog(
                    this,
                    shareData.getShareUrl(),
                    shareData.getShareImg(),
                    shareData.getShareTitle(),
                    shareData.getShareDes(),
                    this::trackShareEvent,
                    new ShareHelper.OnShareResultListener() {
                        @Override
                        public void onCancel(String platformName) {
                            showToast(getString(R.string.toast_share_cancel));
                            closeLoadingDialog();
                        }

                        @Override
                        public void onError(String platformName, Throwable throwable) {
                            showIconToastError(getString(R.string.toast_share_fail));
                            closeLoadingDialog();
                        }

                        @Override
                        public void onResult(String platformName) {
                            showToast(getString(R.string.toast_share_success));
                            closeLoadingDialog();
                        }

                        @Override
                        public void onStart(String platformName) {
                            // Inside the anonymous listener, this refers to the listener object
                            // itself, which notifyShareSuccess receives along with the platform
                            // name.
                            ShareResultHelper.notifyShareSuccess(this, platformName);
                        }
                    });
        }
    }

    /**
     * This public entry supplies the label text and the share payload; until it is called, the
     * share button only shows the retry toast.
     */
    public void setTitleAndShareData(String title, ShareDataEntity shareData) {
        getBinding().labelText.setText(title);

        this.shareData = shareData;
    }

    /**
     * 记录分享事件
     */
    private void trackShareEvent(String platformName) {
        int channelCode = ShareHelper.getShareChannel(platformName);
        // Only positive channel codes are tracked; zero or negative codes from getShareChannel
        // skip the event. Each event records topic_id, the channel code and share_style 0.
        if (channelCode > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("topic_id", topicId);
            map.put("share_channel", channelCode);
            map.put("share_style", 0);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share", "article_topic",
                            "article::article_topic_detail@share", map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share helper after the base class has handled them, so
        // share flows that return through onActivityResult can complete.
        ShareHelper.UMShareActivityResult(this, requestCode, resultCode, data);
    }
}
