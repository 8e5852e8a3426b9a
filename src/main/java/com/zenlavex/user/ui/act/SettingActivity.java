/*
 * Shows the settings page: profile and account entries, theme status, cache size, a switch for
 * playing video on cellular networks, an update check, sharing, rating, several web and routed
 * pages, and logout. onCreate fills the rows from PmCacheHelper, UiModeUtils and the presenter. It
 * then asks the presenter for a silent update check, whose callback showUpdateResult shows or
 * hides the red dot. Taps go through onClick either to RouterHelper paths or to PmDialog
 * confirmations, whose callbacks change the cache, login or cellular state. Event bus
 * subscriptions recreate the page on theme changes and reload the avatar on user status changes.
 */
package com.zenlavex.user.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.VersionUtils;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.entity.user.SettingUpdateBean;
import com.zenlavex.common.event.UiModeChangeEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.ResumeActHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActSettingBinding;
import com.zenlavex.user.ui.contract.SettingContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */
@Route(path = "/User/SettingAct")
public class SettingActivity extends BaseBindingUiActivity<SettingContract.Presenter, ActSettingBinding> implements SettingContract.SettingView {
    /**
     * 记录更新信息
     */
    private SettingUpdateBean  latestUpdate;
    /**
     * True from the moment the cellular confirmation dialog opens until the choice is settled.
     * While it is true, onCellularPlayToggled does not open another dialog and stores the switch
     * state directly.
     */
    private boolean            cellularDialogShowing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageToolbar.setBackground(null);

        // Sets the tracking location tag for this page; later taps refine it with an @ suffix
        // through updatePageLastEventLocation.
        resetLastEventLocation("user::settings");
        refreshSettingViews();
        // 检测版本更新，用于小红点显示
        getPresenter().checkUpdate(getBinding().silCheckUpdate, false);
        subEvent();
    }

    /**
     * Rebuilds each row's state from the current caches. When the user is logged out, the profile,
     * account and logout entries are hidden. The avatar loads only when user info exists.
     */
    private void refreshSettingViews() {
        // 版本号
        getBinding().silCheckUpdate.setRightHint("当前版本：v" + AppUtils.getAppVersionName(getContext()));
        // 缓存大小
        getBinding().silClearCache.setRightHint(getPresenter().getCacheSize());

        // 登录按钮处理
        if(PmCacheHelper.getInstance().isUserLogin()){
            getBinding().llyEditProfile.setVisibility(View.VISIBLE);
            getBinding().silAccountManage.setVisibility(View.VISIBLE);
            getBinding().tvLoginOut.setVisibility(View.VISIBLE);

            if(null != PmCacheHelper.getInstance().getUserInfo()){
                ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), getBinding().civAvatar, R.drawable.ic_default_avatar);
            }
        } else {
            getBinding().llyEditProfile.setVisibility(View.GONE);
            getBinding().silAccountManage.setVisibility(View.GONE);
            getBinding().tvLoginOut.setVisibility(View.GONE);
        }
        // 移动网络播放开关
        getBinding().switchWatchVideo.setChecked(PmCacheHelper.getInstance().isAllowCellularPlay());
        // The listener is attached after setChecked, so restoring the stored value neither runs
        // onCellularPlayToggled nor records a tracking location.
        getBinding().switchWatchVideo.setOnCheckedChangeListener((buttonView, isChecked) -> onCellularPlayToggled(buttonView, isChecked));

        int currentMode = UiModeUtils.getUiMode();
        // 设置主题的 Item
        String statusText = "跟随系统";
        // Light mode shows the closed label and dark mode the opened label. Follow-system, and any
        // value that matches no case, keep the follow-system label set above.
        switch (currentMode) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                statusText = "已关闭";
                break;
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                statusText = "跟随系统";
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                statusText = "已开启";
                break;
        }
        getBinding().silUiMode.setRightHint(statusText);
    }

    /**
     * Both subscriptions are bound to this activity through toObservable(this, ...).
     */
    private void subEvent() {
        EventBusHelper.getInstance()
                .toObservable(this, UiModeChangeEvent.class)
                .subscribe((event)-> onUiModeEvent(event))
                .isDisposed();

        EventBusHelper.getInstance()
                .toObservable(this, UserStatusChangedEvent.class)
                .subscribe((event) -> onUserStatusEvent(event))
                .isDisposed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to ShareHelper, so the share flow started by shareApp receives
        // results returned to this page.
        ShareHelper.UMShareActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.lly_edit_profile) {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "user::settings@edit_info");

            RouterHelper.getInstance().navigate("/User/EditUserInfo");

        } else if (id == R.id.sil_account_manage) {// 账号管理
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "user::settings@edit_account");

            RouterHelper.getInstance().navigate("/User/AccountManagement");
            UMengHelper.onEvent(getContext(), "setting_click_accountManage");
        } else if (id == R.id.sil_ui_mode) {// 设置外观模式
            RouterHelper.getInstance().navigate("/User/SetUiMode");
        } else if (id == R.id.sil_clear_cache) {// 清除缓存
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(
                            null,
                            getString(R.string.dialog_clear_cache),
                            getString(R.string.dialog_cancel),
                            getString(R.string.dialog_clear),
                            true,
                            (confirmed) -> onCacheCleared(confirmed)
                    );

        } else if (id == R.id.sil_jump_setting) {
            RouterHelper.getInstance().navigate("/User/BgOperationGuide");
        } else if(id == R.id.sil_log_test){//Log读取测试
            RouterHelper.getInstance().navigate("/User/LogTest");
        } else if (id == R.id.sil_go_score) {// 应用评分
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "click", "zenlavex", "user::settings@app_score");

            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == R.id.sil_share) {   // 分享给好友
            shareApp();
        } else if (id == R.id.sil_about_us) {// 关于我们
            RouterHelper.getInstance().navigate(
                    "/Common/CommonWeb",
                    "web_title", "关于我们",
                    "web_url", Configs.LINK.ABOUT_US
            );
        } else if (id == R.id.sil_check_update) {// 检查更新
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "click", "zenlavex", "user::settings@update");

            // A cached result is shown with the prompt at once. The presenter is asked only when
            // none exists yet, and it is passed true so that its callback prompts the user.
            if(null != latestUpdate) {
                showUpdateResult(latestUpdate, true);
            } else {
                getPresenter().checkUpdate(getBinding().silCheckUpdate, true);
            }
        } else if (id == R.id.tv_login_out) {// 退出登录
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, getString(R.string.dialog_sure_login_out), getString(R.string.dialog_cancel), getString(R.string.dialog_confirm),
                            true, (confirmed) -> onLogoutConfirmed(confirmed));
        } else if (id == R.id.sil_policy) {  //  隐私权限设置
            RouterHelper.getInstance().navigate("/User/PrivacySettings");
        } else if (id == R.id.sil_sdk_info) {// 第三方SDK共享清单
            RouterHelper.getInstance().navigate(
                    "/Common/CommonWeb",
                    "web_title", "第三方SDK共享清单",
                    "web_url", Configs.LINK.SDK_INFO
            );
        } else if (id == R.id.sil_user_info) {// 个人信息明示清单
            RouterHelper.getInstance().navigate(
                    "/Common/CommonWeb",
                    "web_title", "个人信息明示清单",
                    "web_url", Configs.LINK.USER_INFO
            );
        }
    }

    /**
     * Stores info even when it is null, so after a null result the next tap asks the presenter
     * again. showDialogPrompt is false for the silent check in onCreate, which only sets the dot,
     * and true for taps, which add either a market dialog or an up-to-date toast.
     */
    @Override
    public void showUpdateResult(SettingUpdateBean info, boolean showDialogPrompt) {
        this.latestUpdate = info;
        if (info != null) {
            // 通过接口返回的版本号和当前版本号进行比较
            String versionName = AppUtils.getAppVersionName(getContext(), getPackageName());
            int versionCompare = VersionUtils.compareVersion(latestUpdate.getCurVersion(), versionName);
            // Any comparison value other than 1 falls into the else branch and hides the dot.
            if (versionCompare == 1) {//返回1表示有最新版本
                //有最新版本
                getBinding().silCheckUpdate.showDot();

                if(showDialogPrompt){
                    new PmDialog.Builder(getContext())
                            .showTipsConfirmDialog(
                                    null,
                                    "检测到新版本，是否立即前往应用市场更新？",
                                    (confirmed) -> {
                                        openAppMarket(confirmed);
                                    }
                            );

                }
            } else {
                getBinding().silCheckUpdate.hideDot();
                //已是最新版本
                if (showDialogPrompt) {
                    showToast("已经是最新版本");
                }
            }
        }
    }
    /////////////////////////////////////////////////////////////////////////////////

    /**
     * 分享
     */
    private void shareApp() {
        // The listener maps the chosen platform to a channel number and records a share event only
        // for channels above zero, with share_style set to 0.
        ShareHelper.shareLinkDialog(
                this,
                "http://a.app.qq.com/o/simple.jsp?pkgname=com.zenlavex.news",
                null,
                "一个干货满满的APP，极力推荐",
                "示例学习社区，各种产品运营干货等你来拿，还有线上线下活动喔！",
                new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String plats) {
                        /**
                         * 分享事件统计
                         */
                        int shareChannel = ShareHelper.getShareChannel(plats);
                        if (shareChannel > 0) {
                            // 统计分享点击事件
                            Map<String, Object> properties = new HashMap<>();
                            properties.put("share_channel", shareChannel);  // 分享渠道
                            properties.put("share_style", 0);// 分享内容类型

                            EventTrackingHelper.newInstance(getApplicationContext())
                                    .addEvent(SettingActivity.this, "share", "zenlavex", "user::settings@share_app", properties);
                        }
                    }
                },
                null
        );
    }

    /**
     * Runs only on confirmation. The logged version comes from latestUpdate, which
     * showUpdateResult assigned from the non-null info before it opened this dialog.
     */
    private void openAppMarket(boolean flag) {
        if(flag){
            Map<String, Object> properties = new HashMap<>();
            properties.put("new_version", latestUpdate.getCurVersion());// 最新版本
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(SettingActivity.this, "update", "zenlavex", "user::settings@update", properties);

            // 转至应用市场
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Confirming stores the permission, re-enables the switch and clears the dialog flag.
     * Cancelling unchecks and re-enables the switch but leaves the flag set. The uncheck fires
     * onCellularPlayToggled with false, which takes its else branch, stores false and clears the
     * flag.
     */
    private void onCellularPlayConfirmed(boolean flag) {
        if(flag){
            PmCacheHelper.getInstance().updateAllowCellularPlay(true);
            getBinding().switchWatchVideo.setEnabled(true);
            cellularDialogShowing = false;
        } else {
            getBinding().switchWatchVideo.setChecked(false);
            getBinding().switchWatchVideo.setEnabled(true);
        }
    }

    /**
     * While the stored permission is false, turning the switch on disables it and asks for
     * confirmation instead of storing anything. Once the permission is true, toggles are stored
     * directly. After the switch is turned off, the next enable asks again.
     */
    private void onCellularPlayToggled(CompoundButton buttonView, boolean isChecked) {
        EventTrackingHelper.newInstance(getContext())
                .updatePageLastEventLocation(this, "user::settings@cellular_network_play_video");

        if(!PmCacheHelper.getInstance().isAllowCellularPlay() && !cellularDialogShowing){// 首次开启
            cellularDialogShowing = true;
            getBinding().switchWatchVideo.setEnabled(false);

            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(
                            getString(R.string.dialog_net_mobile_tips),
                            getResources().getString(R.string.dialog_watch_video_by_mobile_network_consumption_of_more_traffic_confirm_open),
                            (confirmed) -> onCellularPlayConfirmed(confirmed)
                    );
        } else {
            PmCacheHelper.getInstance().updateAllowCellularPlay(isChecked);
            cellularDialogShowing = false;
        }
    }

    /**
     * Runs only on confirmation. The presenter's clearCache returns the new size text, which
     * replaces the hint set in refreshSettingViews.
     */
    private void onCacheCleared(boolean confirmed) {
        if(confirmed) {
            showLoadingDialog(getString(R.string.loading_clearing_cache));
            // 清除缓存
            String cacheSize = getPresenter().clearCache();
            getBinding().silClearCache.setRightHint(cacheSize);
        }
    }

    /**
     * On confirmation, the presenter logs out, ResumeActHelper clears its activities, the logout
     * button is hidden and the page closes. Cancelling does nothing.
     */
    private void onLogoutConfirmed(boolean confirmed) {
        if(confirmed){
            getPresenter().logout();

            ResumeActHelper.getInstance().clearAct();

            getBinding().tvLoginOut.setVisibility(View.GONE);

            finish();
        }
    }

    /**
     * Recreates the page for any event not marked as a system change. A system change recreates it
     * only while the stored mode is follow-system and is ignored under a fixed light or dark mode.
     */
    private void onUiModeEvent(UiModeChangeEvent event) throws Exception {
        if(event.isSystemChange() && AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM == UiModeUtils.getUiMode()){// 响应系统模式切换
            recreate();
        } else if(!event.isSystemChange()) {
            recreate();
        }
    }

    /**
     * Only reloads the avatar; when user info is null, the current image stays.
     */
    private void onUserStatusEvent(UserStatusChangedEvent event) throws Exception {
        // 用户状态变化时刷新头像
        if(null != PmCacheHelper.getInstance().getUserInfo()){
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), getBinding().civAvatar, R.drawable.ic_default_avatar);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().llyEditProfile.setOnClickListener(this);
        getBinding().silAccountManage.setOnClickListener(this);
        getBinding().silUiMode.setOnClickListener(this);
        getBinding().silClearCache.setOnClickListener(this);
        getBinding().silJumpSetting.setOnClickListener(this);
        getBinding().silLogTest.setOnClickListener(this);
        getBinding().silGoScore.setOnClickListener(this);
        getBinding().silShare.setOnClickListener(this);
        getBinding().silAboutUs.setOnClickListener(this);
        getBinding().silPolicy.setOnClickListener(this);
        getBinding().silSdkInfo.setOnClickListener(this);
        getBinding().silUserInfo.setOnClickListener(this);
        getBinding().silCheckUpdate.setOnClickListener(this);
        getBinding().tvLoginOut.setOnClickListener(this);
    }

    @Override
    protected SettingContract.Presenter createPresenter() {
        // The presenter receives this page as its SettingView, which is the target of the
        // showUpdateResult callback.
        return new SettingContract.Presenter(this);
    }

    @Override
    public ActSettingBinding initViewBinding() {
        return ActSettingBinding.inflate(getLayoutInflater());
    }
}
