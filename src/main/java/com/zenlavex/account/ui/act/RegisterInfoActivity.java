/*
 * Second step of phone registration: it collects a nickname and a password. It passes them to the
 * presenter's register call, together with the verification code and phone that arrive as the
 * "code" and "phone" route extras. The presenter answers through onUserInfoLoaded,
 * showPasswordError and showNicknameError. Both the back icon and a successful load post
 * CloseAccountAboutPageEvent. This activity subscribes to that event itself, so it finishes on it
 * along with any other page that observes the event.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActRegisterInfoBinding;
import com.zenlavex.account.ui.contract.RegisterInfoContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.share.UMengHelper;

/**
 * 手机注册填写信息
 */
@Route(path = "/Account/RegisterInfo")
public class RegisterInfoActivity extends BaseBindingAccountActivity<RegisterInfoContract.Presenter, ActRegisterInfoBinding> implements RegisterInfoContract.RegisterInfoView {

    @Autowired(name = "code")
    String verificationCode;

    @Autowired(name = "phone")
    String phone;

    /**
     * True while the password is shown as plain text. It starts false, so the first eye click
     * reveals the text.
     */
    private boolean passwordVisible;

    /**
     * Shows the toast and posts the close event but does not call finish directly. The page closes
     * when its own subscription in observeCloseEvent receives the event.
     */
    @Override
    public void onUserInfoLoaded() {
        showIconToastOk(getString(R.string.toast_login_success));
        EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
    }

    /**
     * Called when the presenter rejects the password. It only moves focus to the password input.
     */
    @Override
    public void showPasswordError() {
        getBinding().inputPassword.requestFocus();
    }

    /**
     * Called when the presenter rejects the nickname. It only moves focus to the nickname input.
     */
    @Override
    public void showNicknameError() {
        getBinding().inputNickName.requestFocus();
    }

    /**
     * One handler serves every clickable view registered in setOnClickListener, and the branches
     * are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.itv_back) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (id == R.id.itv_eye) {
            // Icon and transformation are chosen from the state before the toggle. While the text
            // is visible, this switches back to masked text and the visual icon; while it is
            // hidden, HideReturnsTransformationMethod reveals it.
            getBinding().itvEye.setText(getResources().getString(passwordVisible ? R.string.ic_account_visual : R.string.ic_account_invisible));
            getBinding().inputPassword.getEditText().setTransformationMethod(passwordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            // Puts the cursor after the last character so that typing continues at the end of the
            // password.
            getBinding().inputPassword.getEditText().setSelection(getBinding().inputPassword.getEditText().getText().toString().length());
            passwordVisible = !passwordVisible;
        } else if (id == R.id.btn_register) {
            String nickname = getBinding().inputNickName.getEditText().getText().toString();
            String password = getBinding().inputPassword.getEditText().getText().toString();
            // register runs only when checkInput accepts both values. The analytics event is sent
            // after register is called, so rejected input logs nothing.
            if (getPresenter().checkInput(nickname, password)) {
                getPresenter().register(nickname, password, verificationCode, phone);
                UMengHelper.onEvent(getContext(), "registerInfo_click_register");
            }
        } else if (id == R.id.tv_service_agreement) {
            // Both legal links open the same web route, each with its own title string and a URL
            // from Configs.LINK.
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_title", getString(R.string.account_service_agreement), "web_url", Configs.LINK.SERVICE_AGREEMENT);
        } else if (id == R.id.tv_privacy_policy) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_title", getString(R.string.account_privacy_policy), "web_url", Configs.LINK.PRIVACY_POLICY);
        } else if (id == R.id.tv_question_tips) {
            showQuestionDialog();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Focus starts in the nickname field, and the close-event subscription is set up once for
        // each creation of the activity.
        getBinding().inputNickName.getEditText().requestFocus();
        observeCloseEvent();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);

        getBinding().btnRegister.setOnClickListener(this);
        getBinding().tvServiceAgreement.setOnClickListener(this);
        getBinding().tvPrivacyPolicy.setOnClickListener(this);
        getBinding().tvQuestionTips.setOnClickListener(this);
    }

    /**
     * Passes this activity to toObservable; each CloseAccountAboutPageEvent that arrives reaches
     * onCloseAccountEvent, which finishes the page.
     */
    private void observeCloseEvent() {
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .doOnNext(this::onCloseAccountEvent)
                .subscribe();
    }

    private void onCloseAccountEvent(CloseAccountAboutPageEvent s) throws Exception {
        finish();
    }

    @Override
    protected RegisterInfoContract.Presenter createPresenter() {
        return new RegisterInfoContract.Presenter(this);
    }

    @Override
    public ActRegisterInfoBinding initViewBinding() {
        return ActRegisterInfoBinding.inflate(getLayoutInflater());
    }

}
