/*
 * Shows one topic: a collapsing header with image, blurred cover, name, follow count and foldable
 * description above tabbed pages, plus a compact title and join button that appear as the header
 * scrolls away. The presenter loads the topic for topicId and calls back showTopicDetail, which
 * stores it. Follow and unfollow requests go through the presenter, whose result returns in
 * updateFollowState(boolean, boolean). Follow changes are posted on the event bus and also
 * received from it, so a change for the same topic from any sender updates this screen, and a
 * login-state change reloads the detail.
 */
package com.zenlavex.dynamic.ui.act;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.BaseIndicator;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.common.event.dynamic.TopicFollowChangeEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.databinding.ActTopicDetailBinding;
import com.zenlavex.dynamic.ui.adapter.TopicDetailFragAdapter;
import com.zenlavex.dynamic.ui.contract.TopicDetailContract;

@Route(path = "/Dynamic/TopicDetail")
public class TopicDetailActivity extends BaseBindingActivity<TopicDetailContract.Presenter, ActTopicDetailBinding>
        implements TopicDetailContract.TopicDetailView {
    /**
     * Filled from the "id" intent extra by the injector class. It stays 0 if nothing assigns it.
     */
    @Autowired(name = "id")
    int topicId;
    /**
     * Loaded topic. It is null until showTopicDetail succeeds with a topic, and follow actions and
     * view updates are skipped while it is null.
     */
    private TopicEntity topic;
    /**
     * Fraction of the app bar's scroll range already collapsed, from 0 when expanded to 1 when
     * fully collapsed.
     */
    private float scrollFraction = 0;

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    protected TopicDetailContract.Presenter createPresenter() {
        return new TopicDetailContract.Presenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The first load starts here; retryLoad and login changes repeat the same call.
        getPresenter().loadTopicDetail(topicId);

        initClickListeners();
        subscribeEvents();
    }

    /**
     * A login-state change reloads the topic. A follow change updates the local copy only when it
     * names this topic.
     */
    private void subscribeEvents() {
        //登录状态变化
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(this::onUserStatusChanged).isDisposed();
        //话题加入状态变化
        EventBusHelper.getInstance().toObservable(this, TopicFollowChangeEvent.class)
                .subscribe(this::onTopicFollowChanged).isDisposed();
    }

    private void initViews() {
        // When the status bar height is known, the toolbar is padded below the transparent status
        // bar and grows by that amount. For example, a 24 px status bar at density 3 gives 24 +
        // 144 = 168 px.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().toolbar.setPadding(0, statusBarHeight, 0, 0);
            getBinding().toolbar.getLayoutParams().height = statusBarHeight +
                    DensityUtils.dip2px(getContext(), 48.0F);
        }
        //绑定页面适配器
        getBinding().vpTopic.setAdapter(new TopicDetailFragAdapter(getSupportFragmentManager()));
        //关联Tab和ViewPager
        setupTabs(getBinding().tabTopic);
        // The indicator and text styles are bound before the tabs are created from the pager.
        getBinding().tabTopic.setupWithViewPager(getBinding().vpTopic, false);
        // Long-press and tooltips are turned off on every tab view. The tooltip call exists only
        // from API 26.
        for (int i = 0; i < getBinding().tabTopic.getTabCount(); i++) {
            TabLayout.Tab tabAt = getBinding().tabTopic.getTabAt(i);
            if (null != tabAt) {
                tabAt.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabAt.view.setTooltipText(null);
                }
            }
        }
    }

    /**
     * Applies only when the event carries this topic's id. It updates the follow flag but leaves
     * the follow count unchanged.
     */
    private void onTopicFollowChanged(TopicFollowChangeEvent topicFollowChangeEvent) throws Exception {
        if (null != topic && null != topicFollowChangeEvent && topic.getId() == topicFollowChangeEvent.getTopicId()) {
            topic.setFollow(topicFollowChangeEvent.isFollow());
            updateFollowState();
        }
    }

    /**
     * For example, an offset of -120 with a total range of 400 gives 0.3. The header alpha then
     * becomes 1 - 0.6 = 0.4, and the compact title and join button are visible because they appear
     * from 0.2. The header reaches zero alpha at half collapse.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        scrollFraction = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        getBinding().layoutHeaderTopic.clyHeader.setAlpha(1 - scrollFraction * 2);
        if (scrollFraction >= 0.2f) {
            getBinding().tvTitleName.setVisibility(View.VISIBLE);
            getBinding().tvJoinState.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvTitleName.setVisibility(View.INVISIBLE);
            getBinding().tvJoinState.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tries a three-line folded layout first and folds it if it is open. If the text is too short
     * to fold, it falls back to plain text with unlimited lines and wrap-content height.
     */
    private void bindDescription(TopicEntity topic) {
        getBinding().layoutHeaderTopic.tvDesc.setMFoldedLines(3);
        getBinding().layoutHeaderTopic.tvDesc.setExpandableText(topic.getDescription());
        if (getBinding().layoutHeaderTopic.tvDesc.getCanFold()) {
            if (!getBinding().layoutHeaderTopic.tvDesc.isFolded()) {
                getBinding().layoutHeaderTopic.tvDesc.fold();
            }
        } else {
            getBinding().layoutHeaderTopic.tvDesc.setMFoldedLines(1);
            getBinding().layoutHeaderTopic.tvDesc.setMaxLines(Integer.MAX_VALUE);
            getBinding().layoutHeaderTopic.tvDesc.setText(topic.getDescription());
            getBinding().layoutHeaderTopic.tvDesc.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 初始化点击监听
     */
    private void initClickListeners() {
        // The activity itself handles these clicks in onClick.
        getBinding().appBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
        getBinding().itvTitleBack.setOnClickListener(this);
        getBinding().tvJoinState.setOnClickListener(this);
        getBinding().layoutHeaderTopic.tvJoin.setOnClickListener(this);
        getBinding().itvPushDynamic.setOnClickListener(this);
    }

    /**
     * 设置 指示器样式
     *
     * @param tabLayout
     */
    private void setupTabs(TabLayout tabLayout) {
        // Line indicator 4 dp tall and 14 dp wide. Tab text is size 15 in both states and bold
        // only when selected.
        BaseIndicator indicator = new LinearIndicator();
        indicator.bindTabLayout(tabLayout);
        indicator.setHeight(DensityUtils.dip2px(getContext(), 4.0F))
                .setWidth(DensityUtils.dip2px(getContext(), 14.0F))
                .bind();

        com.loper7.tab_expand.text.BaseText tabText = new com.loper7.tab_expand.text.BaseText();
        tabText.bindTabLayout(tabLayout);
        tabText.setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(15.0F)
                .setSelectTextSize(15.0F)
                .bind();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.itv_title_back == v.getId()) {
            finish();
        } else if (R.id.tv_join_state == v.getId() || R.id.tv_join == v.getId()) {
            // Follow toggles require login, and nothing happens until the topic has loaded. The
            // request goes by topicId, and the current follow flag decides whether it follows or
            // unfollows.
            if (PmAppUtils.checkLogin(getContext())) {
                if (null != topic) {
                    if (topic.isFollow()) {
                        getPresenter().unfollowTopic(topicId);
                    } else {
                        getPresenter().followTopic(topicId);
                    }
                }
            }
        } else if (R.id.itv_push_dynamic == v.getId()) {
            if (PmAppUtils.checkLogin(getContext())) {
                //发布动态上报：详情页
                EventTrackingHelper.newInstance(this.getContext())
                        .updatePageLastEventLocation(this, "dynamic::dynamic_topic_detail@publish_dynamic");
                // Opens the publish screen with this topic's id under the "TopicId" key.
                RouterHelper.getInstance().navigate("/Dynamic/PublishDynamic", "TopicId", topicId);
            }
        }
    }

    /**
     * Both join buttons get the same text, color and background, chosen by follow state. The count
     * line shows the entity's follow count.
     */
    private void updateFollowState() {
        if (null != topic) {
            getBinding().tvJoinState.setText(topic.isFollow() ? "已加入" : "+ 加入");
            getBinding().tvJoinState.setTextColor(ContextCompat.getColor(getContext(),
                    topic.isFollow() ? R.color.text_weak : R.color.text_default));
            getBinding().tvJoinState.setBackgroundResource(topic.isFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_strong_radius12);
            getBinding().layoutHeaderTopic.tvJoin.setText(topic.isFollow() ? "已加入" : "+ 加入");
            getBinding().layoutHeaderTopic.tvJoin.setTextColor(ContextCompat.getColor(getContext(),
                    topic.isFollow() ? R.color.text_weak : R.color.text_default));
            getBinding().layoutHeaderTopic.tvJoin.setBackgroundResource(topic.isFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_strong_radius12);
            getBinding().layoutHeaderTopic.tvJoinCountTips.setText(String.format("%d人已加入", topic.getFollowCount()));
        }
    }

    @Override
    public void updateFollowState(boolean success, boolean follow) {
        if (success && null != topic) {
            topic.setFollow(follow);
            topic.setFollowCount(topic.getFollowCount() + (follow ? 1 : -1));
            updateFollowState();
            EventBusHelper.getInstance().post(new TopicFollowChangeEvent(topicId, follow));
        }
    }

    @Override
    public void showTopicDetail(boolean success, TopicEntity topic) {
        // On success the content view is shown even when no topic came back; a failure leaves the
        // current view unchanged.
        if (success) {
            showContent();
            if (null != topic) {
                this.topic = topic;
                getBinding().tvTitleName.setText(topic.getTag());
                getBinding().layoutHeaderTopic.tvTopicName.setText(topic.getTag());
                ImageLoaderUtils.loadImage(topic.getImage(), getBinding().layoutHeaderTopic.rivTopic);
                ImageLoaderUtils.loadTransformImage(topic.getImage(), getBinding().layoutHeaderTopic.ivCoverBlur, 80);
                updateFollowState();
                if (!TextUtils.isEmpty(topic.getDescription())) {
                    // Posted so the fold check runs on a later main-thread turn, after the
                    // description view has been set up. It is skipped for an empty description.
                    getBinding().layoutHeaderTopic.tvDesc.postDelayed(() -> bindDescription(topic), 0);
                }
            }
        }
    }

    @Override
    protected ActTopicDetailBinding initViewBinding() {
        return ActTopicDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void retryLoad() {
        // Retrying reloads the topic through the presenter.
        getPresenter().loadTopicDetail(topicId);
    }

    private void onUserStatusChanged(UserStatusChangedEvent userStatusChangedEvent) throws Exception {
        // Reloading after a login-state change brings the follow state back from the presenter.
        getPresenter().loadTopicDetail(topicId);
    }
}
