/*
 * Draws the "my" tab from the cached user info, or from fixed logged-out placeholders, and routes
 * each entry on the page to a screen by router path. The screen is drawn from the cache when the
 * view is created, each time the tab becomes visible, and on a user status event. Experience and
 * follow events instead fetch fresh info from the server, write it to the cache and then draw
 * again. Once the user info block scrolls past the top, the toolbar shows the avatar and nickname
 * in its place.
 */
package com.zenlavex.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.FragMainTabUserBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retry.ApiConstants;

/**
 * 首页“我的”tab：用户信息（来自缓存，登录、用户状态变化时刷新；经验或关注变化时从服务器重新读取）与各功能入口
 */
public class MainUserFragment extends BaseBindingFragment<BasePresenter, FragMainTabUserBinding> {

    /**
     * Each page URL below is this value followed directly by a relative path, with no separator
     * added in between.
     */
    private static final String WEB = ApiConstants.host("default");
    /** 智囊团 */
    private static final String THINK_TANK_URL = WEB + "m/thinktank/kpi.html";
    /** 帮助中心 */
    private static final String HELP_CENTER_URL = WEB + "m/help/center.html";
    /** 加入社群 */
    private static final String JOIN_COMMUNITY_URL = WEB + "m/user/community.html";
    /** 我的钱包 */
    private static final String WALLET_URL = WEB + "m/user/wallet.html";

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used here; the only network request is made directly in loadUserInfo.
        return null;
    }

    @Override
    protected FragMainTabUserBinding initViewBinding() {
        return FragMainTabUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 信息栏滚出屏幕后在标题栏显示头像和昵称
        getBinding().nsvUserContent.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        showToolbarUser(scrollY > getBinding().clyUserInfo.getBottom()));
        // The scroll listener only fires when the scroll changes, so the toolbar user views must
        // be hidden once by hand for the first frame.
        showToolbarUser(false);
        // Tied to the view lifecycle owner, so the subscription lives only as long as the view. A
        // status change only draws again from the cache and makes no network call.
        EventBusHelper.getInstance().toObservable(getViewLifecycleOwner(), UserStatusChangedEvent.class)
                .subscribe(event -> showUserInfo())
                .isDisposed();
        // Experience and follow changes alter counts held in the cache, so these events fetch the
        // info again from the server instead of drawing the old cache.
        EventBusHelper.getInstance().toObservable(getViewLifecycleOwner(), UserExpChangeEvent.class)
                .subscribe(event -> loadUserInfo())
                .isDisposed();
        EventBusHelper.getInstance().toObservable(getViewLifecycleOwner(), ChangeFollowUserEvent.class)
                .subscribe(event -> loadUserInfo())
                .isDisposed();
        // Draws the first state. Later draws come from onVisible, the event subscriptions and
        // loadUserInfo.
        showUserInfo();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // onVisible can run while no view binding exists, and showUserInfo writes straight into
        // the binding.
        if (getBinding() != null) {
            showUserInfo();
        }
    }

    /**
     * The toolbar avatar and title are always shown or hidden together.
     */
    private void showToolbarUser(boolean show) {
        getBinding().civToolbarAvatar.setVisibility(show ? View.VISIBLE : View.GONE);
        getBinding().tvToolbarTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** 经验、关注变化后从服务器重新读取用户信息（同主页首次显示） */
    private void loadUserInfo() {
        // With no login there is nothing to fetch. The placeholder is already drawn by
        // showUserInfo.
        if (!PmCacheHelper.getInstance().isUserLogin()) {
            return;
        }
        // The request runs on the io scheduler and its result is handled on the main thread,
        // because the result is written into views.
        UserApiManager.getInstance().getUserApis().getMyCenterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(getViewLifecycleOwner()).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> {
                    // Only a result that passes isOk is written to the cache and drawn. Errors are
                    // printed and leave the screen as it was.
                    if (result.isOk(getContext())) {
                        PmCacheHelper.getInstance().updateUserInfo(result.getResult());
                        showUserInfo();
                    }
                }, Throwable::printStackTrace);
    }

    private void showUserInfo() {
        // A logged-in user with no cached info also falls into the placeholder branch.
        UserCenterInfoEntity info = PmCacheHelper.getInstance().isUserLogin() ? PmCacheHelper.getInstance().getUserInfo() : null;
        if (info == null) {
            // Every view set in the logged-in branch is reset here, so nothing from an earlier
            // account remains after logout.
            getBinding().civUserAvatar.setImageResource(R.drawable.ic_default_avatar);
            getBinding().civToolbarAvatar.setImageResource(R.drawable.ic_default_avatar);
            getBinding().userName.setText("点击登录");
            getBinding().tvToolbarTitle.setText("我的");
            getBinding().tvUserDes.setText("登录后体验更多功能");
            getBinding().flyUserTag.setVisibility(View.GONE);
            getBinding().unLoggedImage.setVisibility(View.VISIBLE);
            getBinding().ivQaThinkTank.setVisibility(View.GONE);
            getBinding().tvFansCount.setText("0");
            getBinding().tvFollowCount.setText("0");
            getBinding().tvPriseCount.setText("0");
            getBinding().tvXpCount.setText("0");
            getBinding().wallet.setRightText("");
            return;
        }
        // The default avatar is passed to the loader for both image views.
        ImageLoaderUtils.loadImage(info.getAvartar(), getBinding().civUserAvatar, R.drawable.ic_default_avatar);
        ImageLoaderUtils.loadImage(info.getAvartar(), getBinding().civToolbarAvatar, R.drawable.ic_default_avatar);
        getBinding().userName.setText(info.getNickName());
        getBinding().tvToolbarTitle.setText(info.getNickName());
        // A null or empty description shows a fixed sentence instead.
        getBinding().tvUserDes.setText(TextUtils.isEmpty(info.getDescription()) ? "这个人很懒，什么都没有留下" : info.getDescription());
        getBinding().flyUserTag.setVisibility(View.VISIBLE);
        // The tag row is made visible before the tags are filled into it.
        UserBadgeUtils.showUserBigTags(getContext(), info.getTags(), getBinding().flyUserTag);
        getBinding().unLoggedImage.setVisibility(View.GONE);
        // The think tank entry is shown only when role info exists and its role value is above
        // zero. A missing role info hides it.
        getBinding().ivQaThinkTank.setVisibility(info.getUserRoleInfo() != null
                && info.getUserRoleInfo().getThinkTankRole() > 0 ? View.VISIBLE : View.GONE);
        getBinding().tvFansCount.setText(String.valueOf(info.getFansCount()));
        getBinding().tvFollowCount.setText(String.valueOf(info.getAttentionCount()));
        getBinding().tvPriseCount.setText(String.valueOf(info.getPraiseCount()));
        getBinding().tvXpCount.setText(String.valueOf(info.getXP()));
        // The balance is shown with two decimals, e.g. 12.5 becomes "12.50".
        getBinding().wallet.setRightText(String.format("%.2f", info.getBalance()));
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Every entry uses the fragment itself as its listener, and onClick tells them apart by
        // view id.
        getBinding().itvMessage.setOnClickListener(this);
        getBinding().itvSetting.setOnClickListener(this);
        getBinding().clyUserInfo.setOnClickListener(this);
        getBinding().ivQaThinkTank.setOnClickListener(this);
        getBinding().articles.setOnClickListener(this);
        getBinding().llyDynamic.setOnClickListener(this);
        getBinding().llyFansCount.setOnClickListener(this);
        getBinding().llyFollowCount.setOnClickListener(this);
        getBinding().llyFavorites.setOnClickListener(this);
        getBinding().llyQueAns.setOnClickListener(this);
        getBinding().signIn.setOnClickListener(this);
        getBinding().llyXpCount.setOnClickListener(this);
        getBinding().silIntegralMall.setOnClickListener(this);
        getBinding().silUserCourse.setOnClickListener(this);
        getBinding().helpCenter.setOnClickListener(this);
        getBinding().userJoinCommunity.setOnClickListener(this);
        getBinding().silUserOrder.setOnClickListener(this);
        getBinding().readHistory.setOnClickListener(this);
        getBinding().wallet.setOnClickListener(this);
        getBinding().feedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        RouterHelper router = RouterHelper.getInstance();
        // Ids that match no branch do nothing.
        if (id == R.id.itv_message) {
            router.navigate("/Message/MsgCenter");
        } else if (id == R.id.itv_setting) {
            router.navigate("/User/SettingAct");
        } else if (id == R.id.cly_user_info || id == R.id.lly_dynamic) {
            // 个人主页（含动态）需要登录后的 uid
            if (PmCacheHelper.getInstance().isUserLogin() && PmCacheHelper.getInstance().getUserInfo() != null) {
                // The uid is read from the cache at the moment of the click, not from the drawn
                // views.
                router.navigate("/User/UserProfile", "uid", PmCacheHelper.getInstance().getUserInfo().getUid());
            } else {
                // Logged out, or logged in with no cached info, opens the login screen instead of
                // the profile.
                router.navigate("/Account/WeChatLogin");
            }
        } else if (id == R.id.iv_qa_think_tank) {
            // Unlike the other web pages, this one opens on its own route and passes an extra
            // false flag.
            router.navigate("/User/ThinkTankWeb", "web_title", "智囊团", "web_url", THINK_TANK_URL, "web_isAddRightMore", false);
        } else if (id == R.id.lly_articles) {
            router.navigate("/User/UserArticles");
        } else if (id == R.id.lly_fans_count) {
            router.navigate("/User/UserRelationShipsByType", "type", "fans");
        } else if (id == R.id.lly_follow_count) {
            router.navigate("/User/UserRelationShipsByType", "type", "follow");
        } else if (id == R.id.lly_favorites) {
            router.navigate("/User/UserFavoriteTypes");
        } else if (id == R.id.lly_que_ans) {
            router.navigate("/User/UserQuesAns");
        } else if (id == R.id.lly_sign_in || id == R.id.lly_xp_count) {
            // The sign-in row and the experience count both open the sign-in screen.
            router.navigate("/User/UserSignIn");
        } else if (id == R.id.sil_integral_mall) {
            router.navigate("/User/IntegralsMall");
        } else if (id == R.id.sil_user_course) {
            // This URL comes from Configs, not from the WEB base above.
            router.navigate("/Common/CommonWeb", "web_title", "学员中心", "web_url", Configs.LINK.STUDY_CENTER_URL);
        } else if (id == R.id.sil_user_help_center) {
            router.navigate("/Common/CommonWeb", "web_title", "帮助中心", "web_url", HELP_CENTER_URL);
        } else if (id == R.id.sil_user_join_community) {
            router.navigate("/Common/CommonWeb", "web_title", "加入社群", "web_url", JOIN_COMMUNITY_URL);
        } else if (id == R.id.sil_user_order) {
            router.navigate("/User/UserOrder");
        } else if (id == R.id.sil_user_read_history) {
            router.navigate("/User/UserReadHistory");
        } else if (id == R.id.sil_user_wallet) {
            router.navigate("/Common/CommonWeb", "web_title", "我的钱包", "web_url", WALLET_URL);
        } else if (id == R.id.sil_feed_back) {
            router.navigate("/User/Feedback");
        }
    }
}
