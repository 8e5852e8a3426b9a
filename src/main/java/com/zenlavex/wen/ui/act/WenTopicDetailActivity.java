/*
 * Shows a Q&A topic detail page: a WenTopicDetailFragment list in R.id.frag_list under a title bar
 * drawn over a transparent status bar. onCreate pads the bar for the status bar and attaches a
 * scroll listener that switches the bar between transparent and opaque as the list moves. Other
 * code calls setSubjectInfo, showRecommendedTopics and showTopicHeader to fill in the data. The
 * stored subject info then powers sharing and share tracking. Each resume records the route and
 * topic id with ResumeActHelper.
 */
package com.zenlavex.wen.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.entity.question.QaSubjectInfoEntity;
import com.zenlavex.common.entity.question.WenTopicListEntity;
import com.zenlavex.common.helper.ResumeActHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActWenTopicDetailBinding;
import com.zenlavex.wen.ui.adapter.WenTopicListAdapter;
import com.zenlavex.wen.ui.frag.WenTopicDetailFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答专题详情页
 */
@Route(path = "/Wen/WenTopicDetail")
public class WenTopicDetailActivity extends BaseBindingActivity<BasePresenter, ActWenTopicDetailBinding> {
    /**
     * Set from the quesTopicId extra by the Autowired injector. onResume reads it, so it stays 0
     * if the injector never runs.
     */
    @Autowired(name = "quesTopicId")
    int quesTopicId;
    private final BaseBindingListFragment.OnListScrollListener scrollListener =
            new BaseBindingListFragment.OnListScrollListener() {
                // Starts true to match the transparent bar set up by initImmersionBar. It tracks
                // the current look, so colors are only reapplied when the state flips.
                private boolean transparent = true;

                private void applyTransparentBar() {
                    transparent = true;
                    getBinding().titleLayout.setBackgroundColor(ContextCompat.getColor(getContext(),
                            R.color.transparent));
                    getBinding().labelText.setTextColor(Color.TRANSPARENT);
                    changeStatusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()));
                }

                private void applyOpaqueBar() {
                    // Once the bar is opaque, later scroll events return here without touching any
                    // views.
                    if (!transparent) {
                        return;
                    }
                    transparent = false;
                    getBinding().titleLayout.setBackgroundColor(ContextCompat.getColor(getContext(),
                            R.color.lv_default_fill));
                    getBinding().labelText.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.text_ultrastrong));
                    changeStatusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()));
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy,
                                       int headHeight) {
                    // A zero headHeight means the bar is driven by how far the first visible child
                    // has moved up. If dip2px scales by 3, the threshold is 750/3 = 250 px and 48
                    // dp is 144 px, so the bar turns opaque once that child's top is 106 px or
                    // more above the list edge. getChildAt(0) assumes the list has at least one
                    // child.
                    if (headHeight == 0) {
                        boolean needOpaque =
                                Math.abs(recyclerView.getChildAt(0).getTop()) + DensityUtils.dip2px(getContext(), 48) >= DensityUtils.dip2px(getContext(), 250) / 3;
                        if (needOpaque) {
                            applyOpaqueBar();
                        } else if (!transparent) {
                            applyTransparentBar();
                        }
                    } else {
                        // Any non-zero headHeight always forces the opaque bar.
                        applyOpaqueBar();
                    }
                }
            };

    /**
     * Stays null until setSubjectInfo receives a non-null value. onShareClick checks for that
     * before sharing.
     */
    private QaSubjectInfoEntity subjectInfo;

    /**
     * The title is padded down by the status bar height and its height set to 42 dp plus that
     * height, so its content sits below the status bar. The cast assumes the title's parent is a
     * RelativeLayout. If R.id.frag_list holds no WenTopicDetailFragment, no scroll listener is
     * added and the bar keeps its starting look.
     */
    private void setupStatusBarAndList() {
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding().titleLayout.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(getApplicationContext(), 42) + StatusBarUtils.getStatusBarHeight();
            getBinding().titleLayout.setLayoutParams(layoutParams);
        }
        WenTopicDetailFragment mainFragment = (WenTopicDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frag_list);
        if (mainFragment != null) {
            mainFragment.addListScrollView(scrollListener);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    private void onShareClick(View v) {
        // Sharing needs subject info, its share block and a non-empty URL. Missing any of these
        // only shows a toast.
        if (subjectInfo != null && subjectInfo.getShare() != null && !TextUtils.isEmpty(subjectInfo.getShare().getShareUrl())) {
            ShareHelper.shareLinkAndOperationDialog(WenTopicDetailActivity.this,
                    subjectInfo.getShare().getShareUrl(), subjectInfo.getShare().getShareImg(), subjectInfo.getShare().getShareTitle(),
                    subjectInfo.getShare().getShareDes(), type -> trackShareChannel(type),
                    null);
            UMengHelper.onEvent(getContext(), "wenTopicDetail_click_share");
        } else {
            showToast(getString(R.string.toast_share_info_empty_please_retry));
        }
    }

    private void onRecommendedTopicClick(List<WenTopicListEntity.ListBean> recommendTopic,
                                         BaseQuickAdapter<?, ?> adapter,
                                         View view,
                                         int position) {
        // Only ids above 0 navigate. The target is this same route, so each tap opens another
        // detail page on top of this one.
        if (recommendTopic.get(position).getId() > 0) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "wen::wen_topic_detail@recommended_topic_items");
            RouterHelper.getInstance().navigate("/Wen/WenTopicDetail", "quesTopicId", recommendTopic.get(position).getId());
        } else {
            showIconToastWarning("未知问答专题信息，请稍后重试");
        }
    }

    private void bindClickListeners() {
        getBinding().backButton.setOnClickListener(this::onBackClick);
        getBinding().shareButton.setOnClickListener(this::onShareClick);
    }

    private void trackShareChannel(String shareType) {
        // Share types that map to a channel of 0 or less are not tracked.
        int channel = ShareHelper.getShareChannel(shareType);
        if (channel > 0) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("share_channel", channel);
            extra.put("share_style", 0);
            extra.put("wen_topic_id", subjectInfo.getId());
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share", "wen_topic", "wen::wen_topic_detail@share", extra);
        }
    }

    public void setSubjectInfo(QaSubjectInfoEntity subjectInfo) {
        // A null argument is ignored, which keeps any earlier info and title.
        if (subjectInfo == null) {
            return;
        }
        this.subjectInfo = subjectInfo;
        getBinding().labelText.setText(this.subjectInfo.getName());
    }

    /**
     * Each call creates a fresh layout manager and adapter. The click handler indexes the list
     * passed in here by position, so that list must match the adapter's data.
     */
    public void showRecommendedTopics(List<WenTopicListEntity.ListBean> recommendTopic) {
        getBinding().topicsRecycler.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        WenTopicListAdapter adapter = new WenTopicListAdapter(getBinding().topicsRecycler);
        adapter.addData(recommendTopic);
        adapter.setOnItemClickListener((pAdapter, view, position) -> onRecommendedTopicClick(recommendTopic,
                pAdapter, view, position));
    }

    /**
     * Turns the page into its error state: the empty view becomes visible, the title is fixed and
     * opaque, and the share button is hidden while keeping its space. detailName is shown as the
     * error text, and dark status bar icons are forced regardless of the UI mode.
     */
    public void showTopicHeader(String detailName) {
        getBinding().emptyScrollView.setVisibility(View.VISIBLE);
        getBinding().labelText.setText("问答专题");
        getBinding().titleLayout.setBackgroundColor(ContextCompat.getColor(getContext(),
                R.color.lv_default_fill));
        getBinding().backButton.setTextColor(ContextCompat.getColor(getContext(),
                R.color.icon_basegray_medium));
        getBinding().shareButton.setVisibility(View.INVISIBLE);
        getBinding().labelText.setTextColor(ContextCompat.getColor(getContext(),
                R.color.text_ultrastrong));
        getBinding().topicErrorTipsText.setText(detailName);
        changeStatusBarDarkFont(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share helper so that share SDK callbacks can complete.
        ShareHelper.UMShareActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The share-show event is logged on every creation, including
        // re-creations.
        setupStatusBarAndList();
        bindClickListeners();
        UMengHelper.onEvent(getContext(), "wenTopicDetail_show");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saves the route and topic id as a string on every resume, not only the first one.
        ResumeActHelper.getInstance().saveAct("/Wen/WenTopicDetail", String.valueOf(quesTopicId));
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter. Data reaches this screen through the public show and set methods
        // instead.
        return null;
    }

    @Override
    public ActWenTopicDetailBinding initViewBinding() {
        return ActWenTopicDetailBinding.inflate(getLayoutInflater());
    }
}
