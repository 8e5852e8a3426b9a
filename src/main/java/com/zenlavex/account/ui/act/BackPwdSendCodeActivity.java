/*
 * The middle recovery screen. From the phone, email, uid and fromChangePwd extras it fills the
 * contact text through maskPhone and maskEmail, and opens on the phone panel whenever a phone
 * exists. The switch links appear only when both a phone and an email exist. The phone button
 * starts the presenter's verification flow and the email button calls sendEmailCode, each also
 * logging an analytics event. onCodeSent and onEmailCodeSent then route to the verify screen with
 * type 1 or 0, the matching account, the uid and the flag. Its close-event subscription lets a
 * later screen finish it.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActBackPwdSendCodeBinding;
import com.zenlavex.account.ui.contract.BaseAccountContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.share.UMengHelper;

/**
 * 找回密码第二步：向绑定的手机（极验验证后发短信）或邮箱发送验证码，发送成功后进入 /Account/backPwdVerify
 * （type 0 邮箱，1 手机）
 */
@Route(path = "/Account/backPwdSendCode")
public class BackPwdSendCodeActivity extends BaseBindingAccountActivity<BaseAccountContract.Presenter<BaseAccountContract.AccountView>, ActBackPwdSendCodeBinding> {

    private String phone;
    private String email;
    private String uid;
    private boolean fromChangePwd;

    @Override
    protected BaseAccountContract.Presenter<BaseAccountContract.AccountView> createPresenter() {
        return new BaseAccountContract.Presenter<>(this);
    }

    @Override
    public ActBackPwdSendCodeBinding initViewBinding() {
        return ActBackPwdSendCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        uid = getIntent().getStringExtra("uid");
        fromChangePwd = getIntent().getBooleanExtra("fromChangePwd", false);

        // TextUtils.isEmpty treats null and "" alike, so a missing extra means the method is not
        // available.
        boolean hasPhone = !TextUtils.isEmpty(phone);
        boolean hasEmail = !TextUtils.isEmpty(email);
        if (hasPhone) {
            getBinding().tvVerPhone.setText(maskPhone(phone));
        }
        if (hasEmail) {
            getBinding().tvVerEmail.setText(maskEmail(email));
        }
        // 两种方式都有时才能切换
        getBinding().tvChangeTypeEmail.setVisibility(hasPhone && hasEmail ? View.VISIBLE : View.GONE);
        getBinding().tvChangeTypePhone.setVisibility(hasPhone && hasEmail ? View.VISIBLE : View.GONE);
        // The phone is chosen when both exist. If neither exists, type 0 still shows the email
        // panel, though BackPwdAccountActivity routes here only when at least one is non-empty.
        showType(hasPhone ? 1 : 0);

        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(this::onCloseEvent)
                .isDisposed();
        UMengHelper.onEvent(getContext(), "backPwdSend_show");
    }

    /**
     * @param type 0 邮箱，1 手机
     */
    private void showType(int type) {
        // Exactly one panel is visible: 1 shows the phone panel and any other value shows the
        // email panel.
        getBinding().llyTypePhone.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        getBinding().llyTypeEmail.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().btnSendPhoneVerCode.setOnClickListener(this);
        getBinding().btnSendEmailVerCode.setOnClickListener(this);
        getBinding().tvChangeTypeEmail.setOnClickListener(this);
        getBinding().tvChangeTypePhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            finish();
        } else if (id == R.id.btn_send_phone_ver_code) {
            getPresenter().startGeetestFlow(phone, 0);
            UMengHelper.onEvent(getContext(), "backPwdSend_click_sendVerPhone");
        } else if (id == R.id.btn_send_email_ver_code) {
            getPresenter().sendEmailCode(email);
            UMengHelper.onEvent(getContext(), "backPwdSend_click_sendVerEmail");
        } else if (id == R.id.tv_change_type_email) {
            showType(0);
        } else if (id == R.id.tv_change_type_phone) {
            showType(1);
        }
    }

    @Override
    public void onCodeSent() {
        // type 1 is the phone value, the same convention BackPwdResetActivity uses to pick
        // resetPwdByMobile. account carries the phone number.
        RouterHelper.getInstance().navigate("/Account/backPwdVerify",
                "type", 1, "account", phone, "uid", uid, "fromChangePwd", fromChangePwd);
    }

    @Override
    public void onEmailCodeSent() {
        // type 0 is the email value, and account carries the email address.
        RouterHelper.getInstance().navigate("/Account/backPwdVerify",
                "type", 0, "account", email, "uid", uid, "fromChangePwd", fromChangePwd);
    }

    /**
     * The target of the close-event subscription. The event itself is ignored.
     */
    private void onCloseEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }
}
