/*
 * Shows the signed-in user's account settings (login name, masked phone and WeChat binding) and
 * sends each action either to another page or to the presenter. The presenter passes the profile
 * to showUserInfo, which caches it in profile and only then attaches the click listeners, so every
 * click handler can read profile. The WeChat switch is driven by code rather than by the tap
 * itself: a click resets its state, then runs either bind (third-party authorization, then
 * presenter.bindWeChat) or unbind (confirm dialog, then presenter.unbindWeChat). The presenter
 * reports back through setBindEnabled, onWeChatUnbound and showBindDialog, and password changes go
 * through checkExistedUser and then showExistedUserResult.
 */
package com.zenlavex.user.ui.act;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.entity.user.UserRegisterInfoEntity;
import com.zenlavex.common.helper.ThirdLoginHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActAccountManagementBinding;
import com.zenlavex.user.ui.contract.AccountManagementContract;

import java.util.Map;

/**
 * 账号管理
 */
@Route(path = "/User/AccountManagement", extras = ARouterExtras.IS_LOGIN)
public class AccountManagementActivity extends BaseBindingUiActivity<AccountManagementContract.Presenter, ActAccountManagementBinding>
        implements AccountManagementContract.AccountManagementView {

    /**
     * Holds the profile from the latest showUserInfo call. It is set before any click listener is
     * attached, and its union id is replaced after an unbind.
     */
    private UserInfoEntity.ProfileBean profile;

    @Override
    protected AccountManagementContract.Presenter createPresenter() {
        return new AccountManagementContract.Presenter(this);
    }

    @Override
    public ActAccountManagementBinding initViewBinding() {
        return ActAccountManagementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showUserInfo(UserInfoEntity userInfo) {
        // A null profile leaves the page unchanged and leaves the click listeners unattached, so
        // no action can run without a profile.
        if (null != userInfo.getProfile()) {
            profile = userInfo.getProfile();
            getBinding().userNameItem.setRightText(profile.getUserLogin());
            // An empty mobile shows a bind-now hint instead of a number; otherwise PhoneUtils
            // masks the middle digits.
            if (TextUtils.isEmpty(profile.getMobile())) {
                getBinding().phoneItem.setRightHint("立即绑定");
            } else {
                getBinding().phoneItem.setRightText(PhoneUtils.hideMiddlePhone(profile.getMobile()));
            }
            // A non-empty WeChat name counts as bound and checks the switch. Each setChecked here
            // also fires the change listener set in onCreate, which briefly disables the switch.
            if (!TextUtils.isEmpty(profile.getWechat())) {
                getBinding().weChatNameItem.setRightText(profile.getWechat());
                getBinding().weChatSwitch.setChecked(true);
            } else {
                getBinding().weChatNameItem.setRightHint("未绑定");
                getBinding().weChatSwitch.setChecked(false);
            }

            // 绑定监听器
            bindClickListeners();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageToolbar.setBackground(null);
        getBinding().accountCancellationText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        getBinding().accountCancellationText.getPaint().setAntiAlias(true);//抗锯齿
        // Any checked change, whether from a tap or from setChecked in code, disables the switch
        // and re-enables it 1500 ms later, so quick repeated toggles cannot start overlapping bind
        // or unbind flows.
        getBinding().weChatSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (null != getBinding()) {
                getBinding().weChatSwitch.setEnabled(false); //防连点
                getBinding().weChatSwitch.postDelayed(this::enableWeChatSwitch, 1500);
            }
        });
    }

    /**
     * Runs 1500 ms later on the main thread and checks the binding again, because the page may
     * already be gone.
     */
    private void enableWeChatSwitch() {
        if (null != getBinding()) {
            getBinding().weChatSwitch.setEnabled(true);
        }
    }

    /**
     * Called from showUserInfo each time a profile arrives; setting a listener again only replaces
     * the earlier one.
     */
    public void bindClickListeners(){
        getBinding().phoneItem.setOnClickListener(this);
        getBinding().changePwdItem.setOnClickListener(this);
        getBinding().weChatSwitch.setOnClickListener(this);
        getBinding().accountCancellationText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.sil_phone) {
            if (!TextUtils.isEmpty(profile.getMobile())) { //绑定状态["更新手机号"]功能
                // Passes the current number under the extra key "phone" so the bound-phone page
                // can show it.
                RouterHelper.getInstance().navigate("/Account/BindPhoneStatus", "phone", profile.getMobile());
            } else { //未绑定状态["绑定手机号"]功能
                RouterHelper.getInstance().navigate("/Account/BindPhoneChange");
            }
            UMengHelper.onEvent(getContext(), "userInfo_click_bindPhone");
        } else if (vId == R.id.switch_we_chat) {
            // A tap on the switch has already flipped its checked state before onClick runs, so
            // each branch below sets it back to match the real binding until the presenter reports
            // a result.
            if (AppUtils.isWeChatInstalled(this)) {
                // The placeholder name "未命名" is treated like no binding, so such an account goes
                // to the bind flow.
                if (!TextUtils.isEmpty(profile.getWechat()) && !"未命名".equals(profile.getWechat())) {
                    //把开关位置锁定在打开状态
                    getBinding().weChatSwitch.setChecked(true);
                    // Unbinding is offered only when the account has another login
                    // (getIsExistPhoneEmail equals 1). Otherwise the user is sent to set a phone
                    // and password first, with the union id passed as "unionid".
                    if (null != profile && 1 == profile.getIsExistPhoneEmail()) {
                        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_unbound_we_chat_doubt), (confirmResult) -> {
                            handleUnbindConfirm(confirmResult);
                        });
                    } else {
                        RouterHelper.getInstance().navigate("/Account/SetPhonePwd", "unionid", profile.getUnionId());
                    }
                } else {
                    //未绑定情况下点击
                    getBinding().weChatSwitch.setChecked(false);
                    bindWeChat();
                }
            } else {
                showIconToastWarning(getString(R.string.toast_not_detected_we_chat_please_confirm_installation_and_retry));
            }
        } else if (vId == R.id.sil_change_pwd) {
            // The answer arrives later in showExistedUserResult.
            getPresenter().checkExistedUser(profile.getUserLogin());
        } else if (vId == R.id.tv_account_cancellation) {
            //采用H5注销页
            RouterHelper.getInstance().navigate("/Account/CancelAccountWeb",
                    "web_url", Configs.LINK.CANCEL_ACCOUNT,
                    "web_isAddRightMore", false);
        }
    }

    @Override
    public void showExistedUserResult(boolean isExisted, UserRegisterInfoEntity userRegisterInfo) {
        // Decision order: a failed check shows a request-failed toast; a null result shows a retry
        // toast; an account with a password goes to change-password; no password and no phone goes
        // to bind-phone with a toast; no password with a phone goes to password recovery with
        // fromChangePwd=true.
        if (isExisted) {
            if (null == userRegisterInfo) {
                showIconToastWarning(getString(R.string.toast_user_info_null_please_try));
                return;
            }

            if (userRegisterInfo.isHasPwd()) {
                //有密码->修改密码
                RouterHelper.getInstance().navigate("/Account/changePwd");
            } else {
                //无密码->若未绑定手机号->进入绑定手机号页面
                if (TextUtils.isEmpty(userRegisterInfo.getUserPhone())) {
                    //若未绑定手机号，则提示用户先绑定手机号
                    RouterHelper.getInstance().navigate("/Account/BindPhoneChange");
                    showToast("请先绑定手机号");
                } else {
                    //已绑定手机号，跳入找回密码
                    RouterHelper.getInstance().navigate("/Account/BackPwdAccount", "fromChangePwd", true);
                }
            }
        } else {
            showIconToastWarning(getString(R.string.request_data_fail));
        }
    }

    /**
     * Shows a loading dialog, fetches WeChat profile data through ThirdLoginHelper and hands it to
     * the presenter. The dialog is closed here only on the failure path.
     */
    private void bindWeChat() {
        showLoadingDialog(getString(R.string.loading_we_chat_binding));
        ThirdLoginHelper weChatLogin = new ThirdLoginHelper();
        try {
            weChatLogin.getWeChatPlatformInfo(AccountManagementActivity.this, new ThirdLoginHelper.OnLoginListener() {
                @Override
                public void onLogin(boolean isSuccess, String errorMsg, String platName, Map<String, String> data) {
                    // Success needs a non-null data map. The keys openid, unionid, accessToken and
                    // name are read as given and may each be null.
                    if (isSuccess && null != data) {
                        String openId = data.get("openid");
                        String unionId = data.get("unionid");
                        String accessToken = data.get("accessToken");
                        String wechatName = data.get("name");
                        if (!TextUtils.isEmpty(wechatName)) {
                            //微信名过长时截取前10位
                            if (wechatName.length() > 10) {
                                // For example, a 13-character name keeps characters 0 to 9; a null
                                // or empty name is sent as an empty string.
                                wechatName = wechatName.substring(0, 10);
                            }
                        } else {
                            wechatName = "";
                        }
                        getPresenter().bindWeChat(openId, unionId, accessToken, wechatName);
                    } else {
                        // Keeps the switch off, since no binding was made.
                        getBinding().weChatSwitch.setChecked(false);
                        closeLoadingDialog();
                        // A message containing the cancel-login text is replaced with a
                        // user-cancelled-binding message, and an empty message falls back to a
                        // generic fetch-failed text.
                        if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("取消登录")) {
                            errorMsg = "用户取消绑定";
                        }
                        showIconToastError(TextUtils.isEmpty(errorMsg) ? "获取微信信息失败" : errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request are caught here; failures reported
            // later arrive through onLogin.
            e.printStackTrace();
        }
    }

    /**
     * Callback of the unbind confirm dialog: confirming unbinds using the stored union id,
     * cancelling puts the switch back on.
     */
    private void handleUnbindConfirm(boolean confirmResult) {
        if (confirmResult) {
            //直接解绑
            getPresenter().unbindWeChat(profile.getUnionId());
        } else {
            //用户取消
            getBinding().weChatSwitch.setChecked(true);
        }
    }

    @Override
    public void onWeChatUnbound(String currentUnionId) {
        // Stores the union id that the presenter reports after unbinding, so a later unbind or
        // SetPhonePwd navigation uses the current value.
        profile.setUnionId(currentUnionId);
    }

    @Override
    public void setBindEnabled(boolean isEnabled) {
        // The switch follows the presenter's result; this setChecked also triggers the 1500 ms
        // lock from onCreate.
        getBinding().weChatSwitch.setChecked(isEnabled);
    }

    @Override
    public void showBindDialog(String title, String content, boolean isEnabled) {
        // Plain tips dialog with no confirm callback.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(title, content, null);
    }
}
