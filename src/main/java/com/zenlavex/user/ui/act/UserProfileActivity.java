/*
 * Shows one user's profile page for userId. loadProfile asks the presenter for data, and
 * showUserProfile fills the header, counters and a ViewPager of tabs built from the returned
 * counts. onClick routes header taps to the presenter or router: follow, private chat, edit,
 * avatar preview and sharing. Presenter replies return through updateFollowState,
 * showRecommendAuthors and showTopicInfo. Follow changes are posted as ChangeFollowUserEvent and
 * read back by the subscription made in subEvent, which syncs the owner's buttons and any matching
 * recommended-author row. An app bar offset listener switches to an opaque title bar past 70dp of
 * scrolling and records the scroll ratio that gates the recommended-author panel.
 */
package com.zenlavex.user.ui.act;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.adapter.RecommendAuthorRcyAdapter;
import com.zenlavex.common.constant.Keys;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.message.ChatTopicDetailEntity;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.entity.user.UserProfileEntity;
import com.zenlavex.common.entity.user.UserTagBean;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.report.ReportHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActUserProfileBinding;
import com.zenlavex.user.ui.adapter.UserProfilePageAdapter;
import com.zenlavex.user.ui.contract.UserProfileContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人主页
 */
@Route(path = "/User/UserProfile")
public class UserProfileActivity extends BaseBindingActivity<UserProfileContract.Presenter, ActUserProfileBinding> implements UserProfileContract.ProfileView {

    /**
     * Filled from the "uid" extra by the generated injector. It is the id used for loading,
     * follow, chat and report calls, and it is compared with the cached login uid to choose the
     * self or other layout.
     */
    @Autowired(name = "uid")
    int userId;

    /**
     * True while the app bar has scrolled at least 70dp and the title bar is opaque. It lets the
     * offset listener restyle only on a change of state, and it picks the status bar font in
     * initImmersionBar.
     */
    private boolean titleBarVisible;
    /**
     * Current scroll distance divided by the total scroll range, so 0 means fully expanded.
     * updateFollowState shows the recommended-author panel only at 0.
     */
    private float scrollRatio;
    /**
     * Set to true in showUserProfile when the article count is above 0. The recommended-author
     * panel is only offered when it is true.
     */
    private boolean hasArticles;

    /**
     * Report categories cached by onReportTypesLoaded; reportUser fetches them only while this
     * list is empty.
     */
    private List<ReportTypeEntity> reportTypes;
    private UserProfileEntity userProfile;
    /**
     * The full list last received in showRecommendAuthors. An empty value makes updateFollowState
     * request the list again.
     */
    private List<RecommendAuthorEntity> recommendAuthors;
    /**
     * Built only when more than 7 authors arrive, holding the first 8. The follow-event handler
     * and updateFollowState update rows through it.
     */
    private RecommendAuthorRcyAdapter recommendAuthorAdapter;

    // ---------------------------------------------------------------------------------------------
    // 生命周期
    // ---------------------------------------------------------------------------------------------

    @Override
    protected void initImmersionBar() {
        // Dark status bar text is enforced only when the opaque title bar is showing and the app
        // is not in dark mode; otherwise the transparent bar keeps light text.
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, titleBarVisible && !UiModeUtils.isDarkMode(BaseApp.getInstance()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initLayout sets the toolbar padding and the shimmer layout before loadProfile(true)
        // shows the loading view and requests data. Event subscriptions and click listeners are
        // attached afterwards.
        super.onCreate(savedInstanceState);
        initLayout();
        loadProfile(true);
        subEvent();
        initClickListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (R.id.itv_title_back == v.getId()) {
            // 返回按钮
            finish();

        } else if (R.id.itv_title_more == v.getId()) {
            // 分享按钮
            showShareDialog();

        } else if (R.id.cly_edit_user_info == v.getId()) {
            // 编辑用户信息
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user::profile@edit_info");
            // The editor receives this profile's id under the same "uid" key this page is routed
            // with.
            RouterHelper.getInstance().navigate("/User/EditUserInfo", "uid", userId);

            // 点击之后就不显示了
            getBinding().unattestedDot.setVisibility(View.GONE);

        } else if (R.id.civ_avatar == v.getId() || R.id.civ_title_avatar == v.getId()) {
            // 点击头像 --> 查看原图
            ActivityOptionsCompat options = ActivityOptionsCompat //
                    .makeSceneTransitionAnimation((BaseBindingActivity<?, ?>) getContext(), //
                            R.id.civ_avatar == v.getId() ? getBinding().avatar : getBinding().titleAvatar, //
                            userProfile.getUserInfoVo().getAvartar());

            // The preview page receives a one-element URL array, starting index 0 and this
            // activity's TAG. The options animate a shared-element transition from whichever
            // avatar view was tapped, using the avatar URL as the transition name.
            Bundle bundle = new Bundle();
            bundle.putStringArray("StringArray", new String[]{userProfile.getUserInfoVo().getAvartar()});
            bundle.putInt("position", 0);
            bundle.putString("tag", TAG);
            RouterHelper.getInstance().navigate(getContext(), "/Common/ImagesPreview", "Bundle", bundle, "ActivityOptionsCompat", options);

        } else if(R.id.itv_private_letter == v.getId()) {
            // 私信
            if (PmAppUtils.checkLogin(getContext())) {
                // Users already followed go straight to loading the chat topic. Otherwise a dialog
                // asks to follow first, and confirming calls onFollowConfirmed.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user::profile@private_chat");
                if (userProfile != null) {
                    if (this.userProfile.getUserInfoVo().isFollow()) {
                        // 已关注用户直接获取会话信息
                        getPresenter().loadTopicInfo(userId);

                    } else {
                        // 未关注用户弹窗提示先关注
                        new PmDialog.Builder(getContext()).showTipsConfirmDialog("你没关注此用户哦，请先关注", null,
                                getString(R.string.dialog_cancel), getString(R.string.dialog_follow), this::onFollowConfirmed);
                    }
                }
            }

        } else if(R.id.tv_title_follow == v.getId() || R.id.tv_follow == v.getId()) {
            // 关注用户
            if (PmAppUtils.checkLogin(getContext())) {
                // Position -1 tells updateFollowState the change is for the profile owner rather
                // than a recommended-author row. The analytics event is recorded for both follow
                // and unfollow.
                if (userProfile != null) {
                    if (userProfile.getUserInfoVo().isFollow()) {
                        // 点击取消关注
                        getPresenter().unfollowUser(userId, -1);
                    } else {
                        // 点击关注用户
                        getPresenter().followUser(userId, -1, false);
                    }
                    UMengHelper.onEvent(getContext(), "personalPage_click_attention");
                }
            }
        } else if(R.id.itv_close_recommend == v.getId()) {
            // 关闭推荐作者的列表
            getBinding().recommendAuthorLayout.setVisibility(View.GONE);
        }
    }

    /** 关注确认 */
    private void onFollowConfirmed(boolean confirmed) {
        // autoOpenChat is true here, so after a successful follow updateFollowState loads the
        // topic info and opens the private chat instead of showing the recommended-author panel.
        if (confirmed) {
            getPresenter().followUser(userId, -1, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share helper so a share flow started from
        // showShareDialog can finish.
        ShareHelper.UMShareActivityResult(this, requestCode, resultCode, data);
    }

    // ---------------------------------------------------------------------------------------------
    // 自定义方法
    // ---------------------------------------------------------------------------------------------

    /** 初始化默认视图、状态栏 */
    private void initLayout() {
        // Example: a 72px status bar at density 3 gives 72 top padding and a height of 72 + 144 =
        // 216px, so the 48dp toolbar content sits below the status bar. A height of 0 leaves the
        // layout untouched.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            // 顶部预留状态栏
            getBinding().toolbar.setPadding(0, statusBarHeight, 0, 0);
            getBinding().toolbar.getLayoutParams().height = statusBarHeight + DensityUtils.dip2px(getContext(), 48);
        }
        // Registers the placeholder layout used while loading; it is set before the onCreate call
        // to loadProfile(true).
        setShimmerLayout(R.layout.act_user_profile_shimmer);
    }

    /** 初始化点击事件 */
    private void initClickListeners() {
        // 添加Toolbar滚动缩放监听 (处理title栏的显示与隐藏)
        getBinding().appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            // The offset is 0 when the bar is fully expanded and negative while collapsing.
            // Example: offset -150 with a 600px range gives a ratio of 0.25.
            int scrollDistance = Math.abs(offset);
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // 当前的滚动比例
            scrollRatio = (float)scrollDistance / totalScrollRange;
            // The threshold is 70dp, for example 210px at density 3. Past it the bar turns opaque;
            // below it the bar turns transparent. Each branch runs its restyling once, when
            // titleBarVisible flips.
            if (scrollDistance >= DensityUtils.dip2px(getContext(), 70)) {
                // title栏 不透明显示
                if (!titleBarVisible) {
                    getBinding().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lv_default_fill));
                    getBinding().titleBack.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                    getBinding().titleMore.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_medium));
                    getBinding().titleAvatar.setVisibility(View.VISIBLE);
                    getBinding().titleName.setVisibility(View.VISIBLE);

                    // The title-bar follow button is shown only on another user's page and only
                    // after the profile has loaded, because its text depends on the follow state
                    // set by updateFollowButtons.
                    if (userId != PmCacheHelper.getInstance().getUserUid() && userProfile != null) {
                        // [他人] 显示标题栏关注按钮
                        getBinding().titleFollow.setVisibility(View.VISIBLE);
                    }
                    // The flag is updated before initImmersionBar because that method reads it to
                    // choose the status bar font.
                    titleBarVisible = true;
                    // 黑体字 黑暗模式不开启
                    initImmersionBar();
                }
            } else {
                // title栏 透明显示
                if (titleBarVisible) {
                    getBinding().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    getBinding().titleBack.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
                    getBinding().titleMore.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
                    getBinding().titleAvatar.setVisibility(View.GONE);
                    getBinding().titleName.setVisibility(View.GONE);
                    getBinding().titleFollow.setVisibility(View.GONE);
                    // Cleared before initImmersionBar for the same reason, so the status bar goes
                    // back to light text.
                    titleBarVisible = false;
                    // 白体字
                    initImmersionBar();
                }
            }
        });

        // Every header control goes to this activity's onClick, which dispatches on the view id.
        getBinding().titleBack.setOnClickListener(this);
        getBinding().titleFollow.setOnClickListener(this);
        getBinding().titleMore.setOnClickListener(this);
        getBinding().editUserInfoLayout.setOnClickListener(this);
        getBinding().privateLetter.setOnClickListener(this);
        getBinding().avatar.setOnClickListener(this);
        getBinding().titleAvatar.setOnClickListener(this);
        getBinding().follow.setOnClickListener(this);
        getBinding().closeRecommend.setOnClickListener(this);
    }

    /** 初始化Tab切换条 */
    private void initTabs(List<String> data) {
        // An empty or null title list leaves the pager without an adapter.
        if (!ListUtils.isEmpty(data)) {
            // The offscreen limit equals the tab count, so all pages stay alive. For example, 5
            // titles give a limit of 5.
            getBinding().viewPager.setOffscreenPageLimit(data.size());
            getBinding().viewPager.setAdapter(new UserProfilePageAdapter(getSupportFragmentManager(), data));
            // The text style is bound before setupWithViewPager creates the tabs. Passing false
            // stops TabLayout from rebuilding its tabs when the adapter's data changes.
            applyTabExpandStyle(getBinding().userProfileTabs);
            getBinding().userProfileTabs.setupWithViewPager(getBinding().viewPager, false);

            // 禁用长按及长按提示
            for (int i = 0; i < getBinding().userProfileTabs.getTabCount(); i++) {
                // The tooltip is cleared only on API 26+, where setTooltipText exists. Long-click
                // is disabled on all versions.
                TabLayout.Tab tab = getBinding().userProfileTabs.getTabAt(i);
                if (tab != null) {
                    tab.view.setLongClickable(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tab.view.setTooltipText(null);
                    }
                }
            }
        }
    }

    /** 应用Tab的文字样式 */
    private void applyTabExpandStyle(TabLayout tab_main) {
        com.loper7.tab_expand.text.BaseText tabTextStyle = new com.loper7.tab_expand.text.BaseText();
        tabTextStyle.bindTabLayout(tab_main);
        // Normal and selected tabs share the 15f size, so only bold weight marks the selected tab.
        tabTextStyle.setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(15f)
                .setSelectTextSize(15f)
                .bind();
    }

    /** 订阅事件 */
    private void subEvent() {
        // 登录/退出 成功 重新加载用户信息
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(event -> loadProfile(false)).isDisposed();
        // 关注/取消关注 公共事件
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(event -> onChangeFollowUserEvent(event)).isDisposed();
    }


    /**
     * 新增关注/取消关注用户 事件处理
     * 1.修改当前用户关注状态
     * 2.推荐作者列表有显示则更新对应用户关注状态
     */
    private void onChangeFollowUserEvent(ChangeFollowUserEvent event) throws Exception {
        // 修改当前用户关注状态
        if (userProfile != null && userProfile.getUserInfoVo() != null) {
            // Only an event for this profile's user changes its follow flag and the two follow
            // buttons. Events for other users skip this block.
            if (event != null && userId == event.getUserId()) {
                userProfile.getUserInfoVo().setFollow(event.isFollow());
                updateFollowButtons();
            }
        }

        // 推荐作者列表有显示则更新对应用户关注状态
        if (View.VISIBLE == getBinding().recommendAuthorLayout.getVisibility() && recommendAuthorAdapter != null) {
            // 推荐作者关注
            List<RecommendAuthorEntity> itemData = recommendAuthorAdapter.getData();
            for (int i = 0; i < itemData.size(); i ++) {
                if (event != null && event.getUserId() == itemData.get(i).getUid()) {
                    itemData.get(i).setFollow(event.isFollow());
                    recommendAuthorAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 显示用户主页信息详情
     *   已注销用户显示空页面
     *   初始化基本信息
     *   加载文章|动态|提问|回答|课程|图文|视频Tab切换条
     */
    @Override
    public void showUserProfile(boolean isShow, UserProfileEntity result) {
        // A false isShow leaves the screen as it is.
        if (isShow) {
            // 显示内容
            showContent();
            // The profile is stored before the early return for closed accounts, so later click
            // handlers can still read it.
            userProfile = result;

            if (userProfile.getUserInfoVo() != null) {
                // 已注销
                if (-3 == userProfile.getUserInfoVo().getState()) {
                    showEmptyView(R.drawable.empty_unregistered, null, "账号已经注销", true);
                    return;
                }

                // 编辑资料 & 私信 & 关注控件
                if (userId == PmCacheHelper.getInstance().getUserUid()) {
                    // [自己] 未认证时显示编辑资料提示
                    getBinding().unattestedDot.setVisibility(userProfile.getUserInfoVo().isAttestation() ? View.GONE : View.VISIBLE);

                    // [自己] 显示编辑资料入口, 隐藏私信按钮
                    getBinding().editUserInfoLayout.setVisibility(View.VISIBLE);
                    getBinding().privateLetter.setVisibility(View.GONE);

                    // [自己] 隐藏关注按钮
                    getBinding().follow.setVisibility(View.GONE);
                    getBinding().titleFollow.setVisibility(View.GONE);

                } else {
                    // [他人] 隐藏编辑资料入口, 显示私信按钮
                    getBinding().editUserInfoLayout.setVisibility(View.GONE);
                    getBinding().privateLetter.setVisibility(View.VISIBLE);

                    // [他人] 显示关注按钮
                    getBinding().follow.setVisibility(View.VISIBLE);
                    updateFollowButtons();
                }

                // 头像
                String avatar = userProfile.getUserInfoVo().getAvartar();
                // Avatar URLs containing Chinese characters are converted by
                // StringUtils.utf8ToGb2312 before loading. Null or ASCII URLs pass through
                // unchanged.
                if (avatar != null && StringUtils.isContainChinese(avatar)) {
                    avatar = StringUtils.utf8ToGb2312(avatar);
                }

                ImageLoaderUtils.loadImage(avatar, getBinding().titleAvatar, R.drawable.ic_default_avatar); // title栏的头像
                ImageLoaderUtils.loadImage(avatar, getBinding().avatar, R.drawable.ic_default_avatar); // 内容顶部的头像

                // 性别
                if (1 == userProfile.getUserInfoVo().getSex()) {
                    getBinding().sex.setText(getString(R.string.ic_user_male));
                    getBinding().sex.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                    getBinding().sex.setBackgroundResource(R.drawable.shape_oval_blue_e5ebfe_around_white);
                    getBinding().sex.setVisibility(View.VISIBLE);

                } else if (2 == userProfile.getUserInfoVo().getSex()) {
                    getBinding().sex.setText(getString(R.string.ic_user_female));
                    getBinding().sex.setTextColor(ContextCompat.getColor(getContext(), R.color.red_weak));
                    getBinding().sex.setBackgroundResource(R.drawable.shape_oval_red_ffeaef_around_white);
                    getBinding().sex.setVisibility(View.VISIBLE);

                } else {
                    getBinding().sex.setVisibility(View.GONE);
                }

                // 昵称
                getBinding().titleName.setText(userProfile.getUserInfoVo().getNickName());
                getBinding().name.setText(userProfile.getUserInfoVo().getNickName());

                // 个性标签
                UserBadgeUtils.showUserBigTags(getContext(), userProfile.getTags1(), getBinding().userTags1);

                // 签名详情
                getBinding().description.setText(TextUtils.isEmpty(userProfile.getUserInfoVo().getDescription()) ? "这个人有点懒，什么都没写 ~" : userProfile.getUserInfoVo().getDescription());

                // 个性标签细分 (userTags 为空时采用 tags2)
                List<UserTagBean> userTags = JsonUtils.parseToPureList(userProfile.getUserTags(), UserTagBean.class);
                if (ListUtils.isEmpty(userTags)) {
                    userTags = userProfile.getTags2();
                }

                // 个性标签细分部分
                UserBadgeUtils.showUserBigTags(getContext(), userTags, getBinding().userTags2);

                // 显示IP详情
                if (!TextUtils.isEmpty(userProfile.getUserInfoVo().getIpAddr())) {
                    getBinding().ipAddress.setText(String.format("IP %s", userProfile.getUserInfoVo().getIpAddr()));
                    getBinding().ipAddress.setVisibility(View.VISIBLE);
                } else {
                    getBinding().ipAddress.setVisibility(View.GONE);
                }

                // The industry/city row is hidden only when industry, city and tags3 are all
                // empty. Otherwise each part toggles separately.
                if (TextUtils.isEmpty(userProfile.getUserInfoVo().getIndustry()) && TextUtils.isEmpty(userProfile.getUserInfoVo().getCity()) && ListUtils.isEmpty(userProfile.getTags3())) {
                    getBinding().industryCityLayout.setVisibility(View.GONE);

                } else {
                    getBinding().industryCityLayout.setVisibility(View.VISIBLE);

                    // 显示行业详情
                    if (TextUtils.isEmpty(userProfile.getUserInfoVo().getIndustry())) {
                        getBinding().industry.setVisibility(View.GONE);
                    } else {
                        getBinding().industry.setText(userProfile.getUserInfoVo().getIndustry());
                        getBinding().industry.setVisibility(View.VISIBLE);
                    }

                    // 显示城市详情
                    if (TextUtils.isEmpty(userProfile.getUserInfoVo().getCity())) {
                        getBinding().city.setVisibility(View.GONE);
                    } else {
                        getBinding().city.setText(userProfile.getUserInfoVo().getCity());
                        getBinding().city.setVisibility(View.VISIBLE);
                    }

                    // 显示第一个 tags3 标签的图标
                    if (!ListUtils.isEmpty(userProfile.getTags3())) {
                        // Only the first tags3 entry's icon is shown.
                        ImageLoaderUtils.loadImage(userProfile.getTags3().get(0).getIcon_2(), getBinding().realTag, R.drawable.bg_placeholder);
                        getBinding().realTag.setVisibility(View.VISIBLE);
                    }
                }

                // 浏览量
                if (userProfile.getUserArticleCountVo() != null && userProfile.getUserArticleCountVo().getNewsViewCountInt() > 0) {
                    getBinding().readCount.setText(userProfile.getUserArticleCountVo().getNewsViewCount());
                    getBinding().readCountLayout.setVisibility(View.VISIBLE);
                }

                // 文章数
                if (userProfile.getUserArticleCountVo() != null && userProfile.getUserArticleCountVo().getArticalCount() > 0) {
                    getBinding().articleCount.setText(userProfile.getUserArticleCountVo().getArticalCountStr());
                    getBinding().articleCountLayout.setVisibility(View.VISIBLE);
                }

                // 粉丝数
                if (userProfile.getUserCommonCountVo() != null && userProfile.getUserCommonCountVo().getFansCount() > 0) {
                    // Falls back to the raw number when no formatted text comes back. For example,
                    // a count of 12 with an empty string shows "12".
                    if (TextUtils.isEmpty(userProfile.getUserCommonCountVo().getFansCountStr())) {
                        getBinding().fansCount.setText(String.valueOf(userProfile.getUserCommonCountVo().getFansCount()));
                    } else {
                        getBinding().fansCount.setText(userProfile.getUserCommonCountVo().getFansCountStr());
                    }
                }

                // 点赞数
                if (userProfile.getUserArticleCountVo() != null && userProfile.getUserArticleCountVo().getArticalPraiseCount() > 0) {
                    getBinding().priseCount.setText(userProfile.getUserArticleCountVo().getArticalPraiseCountStr());
                    getBinding().priseCountLayout.setVisibility(View.VISIBLE);
                }

                // 收藏数
                if (userProfile.getUserArticleCountVo() != null && userProfile.getUserArticleCountVo().getNewsFavoritesCountInt() > 0) {
                    getBinding().favoriteCount.setText(String.valueOf(userProfile.getUserArticleCountVo().getNewsFavoritesCount()));
                    getBinding().favoriteCountLayout.setVisibility(View.VISIBLE);
                }

                // 学龄
                if (!TextUtils.isEmpty(userProfile.getUserInfoVo().getPmAge())) {
                    getBinding().pmAge.setText(String.format("学龄%s", userProfile.getUserInfoVo().getPmAge()));
                    getBinding().pmAgeLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().pmAgeLayout.setVisibility(View.GONE);
                }

                // [已认证] 公司 & 学校
                if (1 == userProfile.getUserInfoVo().getAuthenticated()) {
                    if (!TextUtils.isEmpty(userProfile.getUserInfoVo().getCompany())) {
                        getBinding().workCompany.setText(String.format("公司：%s·%s", userProfile.getUserInfoVo().getCompany(), userProfile.getUserInfoVo().getJob()));
                        getBinding().workCompanyLayout.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().workCompanyLayout.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(userProfile.getUserInfoVo().getSchool())) {
                        getBinding().education.setText(String.format("学校：%s", userProfile.getUserInfoVo().getSchool()));
                        getBinding().educationLayout.setVisibility(View.VISIBLE);

                    } else {
                        getBinding().educationLayout.setVisibility(View.GONE);
                    }

                } else {
                    getBinding().workCompanyLayout.setVisibility(View.GONE);
                    getBinding().educationLayout.setVisibility(View.GONE);
                }
            }

            // Tab order: 文章 first when there are articles, then 动态, 提问 and 回答, then optional 课程,
            // 图文 and 视频. Example: 3 articles, 0 courses, 2 image-text posts and 0 videos give 文章,
            // 动态, 提问, 回答, 图文.
            List<String> titles = new ArrayList<>();

            // 文章
            if (userProfile.getUserArticleCountVo() != null && userProfile.getUserArticleCountVo().getArticalCount() > 0) {
                // Having articles also starts the recommended-author request, and it enables the
                // panel later in updateFollowState.
                hasArticles = true;
                titles.add("文章");
                // 获取推荐作者列表
                getPresenter().loadRecommendAuthors();
                getBinding().recommendAuthorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }

            // initTabs is called only inside this block, so without common counts no tabs are
            // built, even when the 文章 title was added.
            if (userProfile.getUserCommonCountVo() != null) {
                // 动态
                titles.add("动态");

                // 提问
                titles.add("提问");

                // 回答
                titles.add("回答");

                // 课程
                if (userProfile.getUserCommonCountVo().getCourseCount() > 0) {
                    titles.add("课程");
                }

                // 图文
                if (userProfile.getUserArticleCountVo() != null && userProfile.getUserArticleCountVo().getImageTextCount() > 0) {
                    titles.add("图文");
                }

                // 视频
                if (userProfile.getUserCommonCountVo().getVideoCount() > 0) {
                    titles.add("视频");
                }

                // 加载Tab切换条
                initTabs(titles);
            }
        }
    }

    /** 显示推荐作者列表 */
    @Override
    public void showRecommendAuthors(List<RecommendAuthorEntity> data) {
        // An empty or null result leaves the fields and views unchanged.
        if (!ListUtils.isEmpty(data)) {
            recommendAuthors = data;
            // Only more than 7 authors show the list. The size check guarantees subList(0, 8) has
            // 8 elements; 1 to 7 authors hide the list and create no adapter.
            if (recommendAuthors.size() > 7) {
                List<RecommendAuthorEntity> dataTemp = recommendAuthors.subList(0, 8);
                recommendAuthorAdapter = new RecommendAuthorRcyAdapter(getBinding().recommendAuthorList, dataTemp, DensityUtils.dip2px(getContext(), -4));
                // 点击作者进入个人主页
                recommendAuthorAdapter.setOnItemClickListener((adapter, view, position)
                        -> RouterHelper.getInstance().navigate("/User/UserProfile", "uid", dataTemp.get(position).getUid()));

                recommendAuthorAdapter.setOnItemChildClickListener((adapter, view, position) -> onRecommendAuthorChildClick(adapter, view, position));

                // This shows only the inner list. The surrounding recommendAuthorLayout is
                // expanded by updateFollowState.
                getBinding().recommendAuthorList.setVisibility(View.VISIBLE);

            } else {
                // 隐藏
                getBinding().recommendAuthorList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 推荐作者列表子控件点击处理
     *   点击关注调接口去关注/取消关注用户
     */
    private void onRecommendAuthorChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Bounds and null checks guard the row. The row position is passed on so updateFollowState
        // can update that row instead of the page owner.
        if (R.id.tv_follow_author == view.getId() && recommendAuthorAdapter.getData().size() > position && recommendAuthorAdapter.getData().get(position) != null) {
            if (recommendAuthorAdapter.getData().get(position).isFollow()) {
                // 点击取消关注
                getPresenter().unfollowUser(recommendAuthorAdapter.getData().get(position).getUid(), position);
            } else {
                // 点击关注用户
                getPresenter().followUser(recommendAuthorAdapter.getData().get(position).getUid(), position, false);
            }
        }
    }

    /**
     * 关注/取消关注结果处理
     *   成功：切换用户关注 | 取消关注
     *   失败：不做处理
     */
    @Override
    public void updateFollowState(boolean result, boolean isFollow, int position, boolean autoOpenChat) {
        // A failed follow or unfollow changes nothing.
        if (result) {
            // Position -1 is the profile owner. The posted event comes back through subEvent's
            // subscription, which updates userProfile and the follow buttons.
            if(-1 == position) {
                // 发布全局关注状态变更事件
                EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, isFollow));

                // 用户主页关注 (展示推荐作者列表)
                if(isFollow) {
                    // Following from the private-message dialog opens the chat directly and skips
                    // the recommended-author panel.
                    if (autoOpenChat) {
                        // 关注后获取会话信息进入私信
                        getPresenter().loadTopicInfo(userId);

                    } else {
                        // 未滚动且有文章时显示推荐作者
                        if (scrollRatio == 0 && hasArticles) {
                            if (ListUtils.isEmpty(recommendAuthors)) {
                                // 重新去获取一遍数据
                                getPresenter().loadRecommendAuthors();

                            } else if (View.GONE == getBinding().recommendAuthorLayout.getVisibility()) {
                                // 显示并播放动画
                                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_expand);
                                animation.setDuration(400);
                                getBinding().recommendAuthorLayout.setAnimation(animation);
                                getBinding().recommendAuthorLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // The in-app push guide is offered when push is off in the presenter, the last
                    // guide is at least 3 apart by DateUtils.getTimeDifference(..., 3), and "don't
                    // remind" was not chosen. Otherwise, with system notifications off, a stored
                    // time of 0 (never shown) or a gap of at least 7 shows the settings dialog.
                    if (!getPresenter().isPushAllowed(false) && DateUtils.getTimeDifference(PmCacheHelper.getInstance().getPushGuideDialogSubArticleAndQaLastTime(), 3) >= 3f
                            && !PmCacheHelper.getInstance().isStopShowPushGuideDialogSubArticleAndQa()) {

                        // 推送引导 弹窗提示
                        showPushGuideDialog();

                    } else if (!NotificationHelper.isNotificationEnabled(getContext())) {
                        // 弹窗引导系统开启通知权限
                        long lastTime = PmCacheHelper.getInstance().getOpenPushSceneDialogLastTime();
                        if (lastTime == 0) {
                            showPushSceneDialog();

                        } else if (lastTime > 0 && DateUtils.getTimeDifference(lastTime, 3) >= 7f) {
                            showPushSceneDialog();
                        }
                    }
                }
            } else {
                // A non-negative position is a recommended-author row. The row is changed and
                // redrawn, then an event is posted with that author's uid so
                // onChangeFollowUserEvent can also update the owner's buttons if that uid is this
                // page's user.
                if (recommendAuthorAdapter != null && recommendAuthorAdapter.getData().size() > position) {
                    RecommendAuthorEntity data = recommendAuthorAdapter.getData().get(position);
                    data.setFollow(isFollow);
                    recommendAuthorAdapter.notifyItemRangeChanged(position, 1);
                    // 发布全局关注状态变更事件
                    EventBusHelper.getInstance().post(new ChangeFollowUserEvent(data.getUid(), isFollow));
                }
            }
        }
    }

    /** 切换用户的"关注"按钮文案 */
    private void updateFollowButtons() {
        // Callers only run this after userProfile is set: showUserProfile assigns it first and the
        // event handler checks it. Both follow buttons get the same text, colour and background.
        if(userProfile.getUserInfoVo() != null) {
            if (userProfile.getUserInfoVo().isFollow()) {
                getBinding().titleFollow.setText("已关注");
                getBinding().titleFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                getBinding().titleFollow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_lv_medium_fill_radius14));

                getBinding().follow.setText("已关注");
                getBinding().follow.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                getBinding().follow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_lv_medium_fill_radius14));
            } else {
                getBinding().titleFollow.setText("+ 关注");
                getBinding().titleFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                getBinding().titleFollow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_skyblue_light_radius12));

                getBinding().follow.setText("+ 关注");
                getBinding().follow.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                getBinding().follow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_skyblue_light_radius12));
            }
        }
    }

    /** 显示分享面板 */
    public void showShareDialog() {
        // Nothing opens until the profile with its share info has loaded.
        if(userProfile != null && userProfile.getUserSharePo() != null) {
            List<String> customItems = new ArrayList<>();

            // Report is offered when nobody is logged in or the page belongs to someone else.
            if (PmCacheHelper.getInstance().getUserInfo() == null || PmCacheHelper.getInstance().getUserInfo().getUid() != userId) {
                // 非本人主页才显示举报
                customItems.add("Report");
            }

            ShareHelper.shareLinkAndOperationDialog(this, userProfile.getUserSharePo().getShareUrl(), userProfile.getUserSharePo().getShareImg(),
                    userProfile.getUserSharePo().getShareTitle(), userProfile.getUserSharePo().getShareDes(), null,
                    customItems, new ShareHelper.OnPlatSelectedListener() {

                        @Override
                        public void onPlatSelected(String shareType) {
                            // Login is checked again at selection time, and reporting oneself
                            // shows a warning toast instead.
                            if ("Report".equals(shareType)) {
                                if (PmAppUtils.checkLogin(getContext())) {
                                    if (PmCacheHelper.getInstance().getUserInfo() != null
                                            && PmCacheHelper.getInstance().getUserInfo().getUid() == userId) {
                                        // Toast提示不能举报自己
                                        showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                                    } else {
                                        reportUser(true);
                                    }
                                }
                            } else {
                                // 统计分享事件
                                int channel = ShareHelper.getShareChannel(shareType);
                                if (channel > 0) {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("user_id", userId);
                                    params.put("share_channel", channel);
                                    params.put("share_style", 0);
                                    EventTrackingHelper.newInstance(getContext()).addEvent(UserProfileActivity.this, "share", "user", "user::profile@share", params);
                                }
                            }
                        }
                    }, null);
        }
    }


    /** 显示“推送引导”弹窗 */
    public void showPushGuideDialog() {
        // Option order matters: onPushGuideOptionClick treats index 0 as open, 1 as do not remind
        // again, and 2 as close.
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.dialog_operation_open_push));
        options.add(getString(R.string.dialog_operation_don_not_remind_again));
        options.add(getString(R.string.dialog_close));

        new PmDialog.Builder(getContext())
                .showCenterOperationDialog(getString(R.string.dialog_open_push_tips_sub_article_and_qa), options, this::onPushGuideOptionClick);

        // 记录推送引导时间
        PmCacheHelper.getInstance().updatePushGuideDialogSubArticleAndQaLastTime(System.currentTimeMillis());
    }

    /** 推送引导点击处理 */
    private void onPushGuideOptionClick(String option, int position) {
        // Index 0: when the presenter reports notifications disabled, the new-article and
        // follow-QA switches not yet enabled are sent with false and the push settings page opens;
        // otherwise those switches are sent with true. Index 1 sets the flag that stops the guide;
        // index 2 does nothing.
        if (position == 0) {
            // 【去开启】
            if (!getPresenter().notificationEnabled) {
                if (!getPresenter().pushTypeTwoEnabled) {
                    getPresenter().updatePushSwitch(Keys.PushType.NEW_ARTICLE, false);
                }
                if (!getPresenter().pushTypeFiveEnabled) {
                    getPresenter().updatePushSwitch(Keys.PushType.FOLLOW_USER_QA, false);
                }

                // 跳转推送管理页
                RouterHelper.getInstance().navigate("/User/PushManage");

            } else {
                if (!getPresenter().pushTypeTwoEnabled) {
                    getPresenter().updatePushSwitch(Keys.PushType.NEW_ARTICLE, true);
                }
                if (!getPresenter().pushTypeFiveEnabled) {
                    getPresenter().updatePushSwitch(Keys.PushType.FOLLOW_USER_QA, true);
                }
            }

        } else if (position == 1) {
            // 【不再提醒】
            PmCacheHelper.getInstance().updateStopShowPushGuideDialogSubArticleAndQa(true);
        }
    }

    /** 让用户去开启系统通知权限？ */
    public void showPushSceneDialog() {
        // A confirm result of true opens the system notification settings through
        // onNotificationSettingResult.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_open_push_tips_sub), null, getString(R.string.dialog_cancel),
                getString(R.string.dialog_open), this::onNotificationSettingResult);

        // 记录弹窗引导时间
        PmCacheHelper.getInstance().updateOpenPushSceneDialogLastTime(System.currentTimeMillis());
    }

    private void onNotificationSettingResult(boolean openOrCancel) {
        if (openOrCancel) {
            // 去系统设置开启通知
            NotificationHelper.gotoNotificationSetting(UserProfileActivity.this);
        }
    }

    /**
     * 用户举报 (传入是否执行后续操作)
     *   true 弹窗选择举报内容
     *   false 只获取举报类型
     */
    public void reportUser(boolean doNext) {
        // Types are fetched only when the cache is empty. With doNext false a cached list needs no
        // action, so this can warm the cache without opening a dialog.
        if (ListUtils.isEmpty(reportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.USER, (data, error) -> onReportTypesLoaded(doNext, data, error));
        } else if (doNext) {
            ReportHelper.showReportDialog(UserProfileActivity.this, Type.REPORT_MODULE.USER, userId, reportTypes);
        }
    }

    @Override
    public void showContent() {
        // The binding may not exist yet, so the app bar is revealed only when it does, before the
        // base class shows its content state.
        if (getBinding() != null) {
            getBinding().appBar.setVisibility(View.VISIBLE);
        }
        super.showContent();
    }

    @Override
    public void retryLoad() {
        // A retry reloads with the loading view, the same as the first load.
        loadProfile(true);
    }

    /** 加载用户主页详情 */
    private void loadProfile(boolean showLoading) {
        // showLoading false, used for login changes, keeps the current content visible while the
        // presenter reloads.
        if (showLoading) {
            showLoadingView();
        }
        getPresenter().loadUserProfile(userId);
    }

    /** 举报用户类型获取回调 */
    private void onReportTypesLoaded(boolean doNext, List<ReportTypeEntity> data, String error) {
        // The result is cached even when empty, and the next reportUser call will fetch again.
        // With doNext, an empty list shows the error text as a warning toast.
        reportTypes = data;
        if (doNext) {
            if (ListUtils.isEmpty(reportTypes)) {
                showIconToastWarning(error);
            } else {
                ReportHelper.showReportDialog(UserProfileActivity.this, Type.REPORT_MODULE.USER, userId, reportTypes);
            }
        }
    }

    @Override
    public void showTopicInfo(ChatTopicDetailEntity result) {
        // For non-friends over the message limit, only the server's description is shown with an
        // acknowledge button. Every other case, including a null result, navigates to the private
        // chat with the result.
        if (result != null && !result.isIsFriend() && result.getExceedInfo() != null && result.getExceedInfo().isIsExceed()) {
            // 非好友且超出限制时弹窗提示
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(result.getExceedInfo().getDesc(), null,
                    null, getString(R.string.dialog_confirm_to_know), (o) -> {
                    });

        } else {
            RouterHelper.getInstance().navigate("/Message/PrivateChat", "TopicDetailEntity", result);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // MVP
    // ---------------------------------------------------------------------------------------------

    @Override
    protected UserProfileContract.Presenter createPresenter() {
        // The presenter gets this view so its loads can call showUserProfile, updateFollowState,
        // showRecommendAuthors and showTopicInfo.
        return new UserProfileContract.Presenter(this);
    }

    @Override
    public ActUserProfileBinding initViewBinding() {
        return ActUserProfileBinding.inflate(getLayoutInflater());
    }
}
