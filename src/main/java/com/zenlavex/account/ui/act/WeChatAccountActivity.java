/*
 * Screen where a WeChat user enters a phone number, email or name, either to link WeChat to an
 * existing account or to register a new one. A next-step click sends the input to checkUserExists
 * on the presenter. onUserExistChecked then picks a branch, records it in bindType, and either
 * calls startGeetest or routes straight to the password-bind page. When onCodeSent is later
 * called, bindType decides whether to open the verify-bind page or the bind-register page, and the
 * WeChat values injected from the intent are forwarded. The page closes itself on a
 * close-account-pages event or a bind-login-success event.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActWeChatAccountBinding;
import com.zenlavex.account.ui.contract.BaseAccountContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.entity.user.UserRegisterInfoEntity;
import com.zenlavex.common.event.user.BindLoginSuccessEvent;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.share.UMengHelper;

/**
 * 微信绑定 微信登录
 */
@Route(path = "/Account/weChatAccount")
public class WeChatAccountActivity extends BaseBindingAccountActivity<BaseAccountContract.Presenter,
        ActWeChatAccountBinding>
        implements BaseAccountContract.AccountView {
    @Autowired(name = "openid")
    String openId;
    @Autowired(name = "unionid")
    String unionId;
    @Autowired(name = "accessToken")
    String accessToken;
    @Autowired(name = "iconurl")
    String iconUrl;
    @Autowired(name = "name")
    String wechatName;

    //绑定的参数
    String phone;
    String email; //注册返回的
    String userPhone; //注册返回的
    /**
     * Holds the entity id as text, so a numeric id of 42 is stored as "42" before it is passed on
     * as a route extra.
     */
    String uid; //注册返回的

    /**
     * Stays -1 until onUserExistChecked picks a branch, and onCodeSent does nothing for -1. An
     * email-only account never sets it, because that branch skips verification.
     */
    private int bindType = -1; //1-有账号，绑定 2-无账号，注册

    @Override
    public void onCodeSent() {
        // Branch 1 forwards the userPhone and uid captured from the lookup rather than the typed
        // text. Branch 2 forwards the typed phone plus iconurl, which the bind-register page
        // reads.
        if (bindType == 1) {
            //有账号，绑定
            RouterHelper.getInstance().navigate("/Account/weChatVerBind", "type", 1,
                    "openid", openId, "unionid", unionId, "accessToken", accessToken,
                    "account", userPhone, "uid", uid, "name", wechatName);
        } else if (bindType == 2) {
            //无账号，注册
            RouterHelper.getInstance().navigate("/Account/weChatBindRegister", "phone", phone,
                    "openid", openId, "unionid", unionId, "accessToken", accessToken, "iconurl", iconUrl, "name", wechatName);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            // 关闭页面 关掉已有账号/注册页面
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            // The close event tells the other account pages to finish; this page's own
            // subscription would only call finish again.
            finish();
        } else if (id == R.id.btn_we_chat_bind_next) {
            // 微信绑定按钮
            phone = getBinding().haveAccountInput.getEditText().getText().toString().trim();
            // The input is trimmed first, so whitespace-only text counts as empty and shows the
            // warning instead of starting a lookup.
            if (!TextUtils.isEmpty(phone)) {
                showLoadingDialog("获取中...");
                // The answer arrives later through onUserExistChecked, which decides the next
                // step.
                getPresenter().checkUserExists(phone);
                UMengHelper.onEvent(getContext(), "weChatAccount_click_nextStep");
            } else {
                showIconToastWarning(getString(R.string.input_phone_email_name));
                getBinding().haveAccountInput.getEditText().requestFocus();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both subscriptions pass this activity to toObservable, and each handler only calls
        // finish.
        EventBusHelper.getInstance()
                .toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(this::onCloseEvent)
                .isDisposed();
        EventBusHelper.getInstance()
                .toObservable(this, BindLoginSuccessEvent.class)
                .subscribe(this::onBindLoginSuccess)
                .isDisposed();

        UMengHelper.onEvent(getContext(), "weChatAccount_show");
    }

    @Override
    public void onUserExistChecked(boolean exist, @Nullable UserRegisterInfoEntity entity) {
        if (exist) {
            //手机号 已注册  是否绑定微信
            if (entity != null) {
                email = entity.getUserEmail();
                userPhone = entity.getUserPhone();
                uid = String.valueOf(entity.getId());
                // A wechatBind of exactly 1 stops here with an error toast; any other value goes
                // on to the bind branches.
                if (1 == entity.getWechatBind()) {
                    showIconToastError(getString(R.string.toast_we_chat_bound_use_other_account));
                } else {
                    // 未绑定微信
                    if (!TextUtils.isEmpty(entity.getUserPhone())) {
                        bindType = 1;
                        getPresenter().startGeetest(entity.getUserPhone());
                    } else if (!TextUtils.isEmpty(entity.getUserEmail())) {
                        RouterHelper.getInstance().navigate("/Account/weChatPwdBind",
                                "openid", openId, "unionid", unionId, "accessToken", accessToken,
                                "email", email, "uid", uid, "name", wechatName);
                    }
                }
            } else {
                showIconToastError(getString(R.string.toast_user_info_null_please_try));
            }
        } else {
            //手机号 未注册
            if (PhoneUtils.isMobileExact(phone)) {
                bindType = 2;
                getPresenter().startGeetest(phone);
            } else {
                showIconToastError(getString(R.string.toast_account_never_existed_input_phone));
            }
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().backIcon.setOnClickListener(this);
        getBinding().bindNextButton.setOnClickListener(this);
    }

    private void onCloseEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }

    private void onBindLoginSuccess(BindLoginSuccessEvent event) throws Exception {
        finish();
    }

    @Override
    protected BaseAccountContract.Presenter createPresenter() {
        return new BaseAccountContract.Presenter<>(this);
    }

    @Override
    public ActWeChatAccountBinding initViewBinding() {
        return ActWeChatAccountBinding.inflate(getLayoutInflater());
    }
}
