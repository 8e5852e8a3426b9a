/*
 * Login landing page offering WeChat login, links to the phone-code and password login screens,
 * and the two agreement pages. WeChat login is requested through the presenter only while the
 * agreement toggle is on. After login, onUserInfoLoaded hands backUrl back to the caller as a
 * result when it is present, posts the close event so the other account pages finish, and then
 * finishes itself. The page also finishes when a user-status change leaves the app logged in.
 */
package com.zenlavex.account.ui.act;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActWeChatLoginBinding;
import com.zenlavex.account.ui.contract.BaseAccountContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PmAppUtils;

/**
 * @desc 微信登录页
 */
@Route(path = "/Account/WeChatLogin")
public class WeChatLoginActivity extends BaseBindingAccountActivity<BaseAccountContract.Presenter, ActWeChatLoginBinding> {
    /**
     * Starts false on every launch, so the toggle must be tapped each time before WeChat login is
     * allowed.
     */
    private boolean agreed;//是否同意协议
    @Autowired(name = "backUrl")
    String backUrl;

    /**
     * Called once from onCreate. The status-change handler checks the login state itself, so a
     * status event that arrives while still logged out keeps the page open.
     */
    private void subEvent() {
        EventBusHelper.getInstance()
                .toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> {
                    if (PmAppUtils.isLogin(getContext(), false)) {
                        finish();
                    }
                })
                .isDisposed();

        EventBusHelper.getInstance()
                .toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(this::onCloseEvent)
                .isDisposed();
    }

    @Override
    public void onUserInfoLoaded() {
        LogUtils.logD("loadUrl:----Login-backUrl>>" + backUrl);
        // The result carries backUrl as web_url only when it is non-empty; otherwise no result is
        // set, and the caller sees the default RESULT_CANCELED.
        if (!TextUtils.isEmpty(backUrl)) {
            Intent intent = new Intent();
            intent.putExtra("web_url", backUrl);
            setResult(RESULT_OK, intent);
        }
        showIconToastOk(getString(R.string.toast_login_success));
        // The close event makes the other account pages finish, and the finish call below does not
        // wait for it to arrive.
        EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_close_page) {
            // 关闭 登陆页
            finish();
        } else if (id == R.id.lly_we_chat_login) {
            // 微信登陆
            if (agreed) {
                getPresenter().loginWithWeChat();
            } else {
                showIconToastWarning(getString(R.string.toast_please_read_service_agreement_and_privacy_policy));
            }
        } else if (id == R.id.itv_choice) {
            // 勾选 同意协议
            agreed = !agreed;
            getBinding().itvChoice.setText(getString(agreed ? R.string.ic_account_select_bold : R.string.ic_account_unselect_bold));
        } else if (id == R.id.tv_service_agreement) {
            // 服务协议link
            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_title", getString(R.string.account_service_agreement),
                    "web_url", Configs.LINK.SERVICE_AGREEMENT);
        } else if (id == R.id.tv_privacy_policy) {
            // 隐私协议link
            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_title", getString(R.string.account_privacy_policy),
                    "web_url", Configs.LINK.PRIVACY_POLICY);
        } else if (id == R.id.lly_phone_login) {
            // 手机验证码登陆
            RouterHelper.getInstance().navigate("/Account/Login", "PwdLogin", false);
        } else if (id == R.id.lly_account_login) {
            // 密码登陆
            RouterHelper.getInstance().navigate("/Account/Login", "PwdLogin", true);
        } else if (id == R.id.tv_question_tips) {
            showQuestionDialog();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMengHelper.onEvent(getContext(), "we_chat_login_show");
        // The background must be a GradientDrawable or the cast throws; the null check only covers
        // a missing background. The 21 dp radius is converted to pixels.
        GradientDrawable drawableWeChat = (GradientDrawable) getBinding().llyWeChatLogin.getBackground();
        if (drawableWeChat != null) {
            drawableWeChat.setCornerRadius(DensityUtils.dip2px(getContext(), 21));
        }

        // Sets the initial icon, which is the unselected one because agreed starts false.
        getBinding().itvChoice.setText(getString(agreed ? R.string.ic_account_select_bold : R.string.ic_account_unselect_bold));
        subEvent();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvClosePage.setOnClickListener(this);
        getBinding().llyWeChatLogin.setOnClickListener(this);
        getBinding().itvChoice.setOnClickListener(this);
        getBinding().tvServiceAgreement.setOnClickListener(this);
        getBinding().tvPrivacyPolicy.setOnClickListener(this);
        getBinding().llyPhoneLogin.setOnClickListener(this);
        getBinding().llyAccountLogin.setOnClickListener(this);
        getBinding().tvQuestionTips.setOnClickListener(this);
    }

    private void onCloseEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is made transparent for this page.
        ImmersionBarUtil.statusBarTransparent(WeChatLoginActivity.this);
    }

    @Override
    protected BaseAccountContract.Presenter createPresenter() {
        return new BaseAccountContract.Presenter<>(this);
    }

    @Override
    public ActWeChatLoginBinding initViewBinding() {
        return ActWeChatLoginBinding.inflate(getLayoutInflater());
    }

}
