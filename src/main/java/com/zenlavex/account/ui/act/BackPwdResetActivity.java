/*
 * The last recovery screen. It reads type, account, uid and fromChangePwd from the intent and
 * keeps the reset button disabled until the trimmed new password reaches 6 characters. On click it
 * checks the 6 to 30 range before calling the presenter's phone or email reset. showResetResult
 * toasts the failure message, or on success posts CloseAccountAboutPageEvent so every subscribed
 * recovery screen finishes, this one included. It then routes to the password login only when
 * fromChangePwd is false. The eye icon switches between showing and hiding the password and keeps
 * the cursor at the end.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActBackPwdResetBinding;
import com.zenlavex.account.ui.contract.BackPwdResetContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.share.UMengHelper;

/**
 * 找回密码最后一步：为验证过的手机（type 1）或邮箱（type 0）设置新密码。成功后关闭找回密码的各页面，
 * 不是从修改密码进入时再打开登录页
 */
@Route(path = "/Account/backPwdReset")
public class BackPwdResetActivity extends BaseBindingAccountActivity<BackPwdResetContract.Presenter, ActBackPwdResetBinding>
        implements BackPwdResetContract.BackPwdResetView, TextWatcher {

    /**
     * 1 selects the phone reset and any other value the email reset. A missing extra gives 0,
     * which means email.
     */
    private int type;
    private String account;
    private String uid;
    private boolean fromChangePwd;
    /**
     * Starts false. The eye click reads it to pick the icon and the transformation, then flips it.
     */
    private boolean passwordVisible;

    @Override
    protected BackPwdResetContract.Presenter createPresenter() {
        return new BackPwdResetContract.Presenter(this);
    }

    @Override
    public ActBackPwdResetBinding initViewBinding() {
        return ActBackPwdResetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        account = getIntent().getStringExtra("account");
        uid = getIntent().getStringExtra("uid");
        fromChangePwd = getIntent().getBooleanExtra("fromChangePwd", false);

        // Starts disabled because nothing has been typed yet. afterTextChanged enables it later.
        getBinding().btnResetPassword.setEnabled(false);
        // Registering this activity as the TextWatcher lets afterTextChanged re-check the length
        // after every edit.
        getBinding().inputNewPassword.getEditText().addTextChangedListener(this);
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(this::onCloseEvent)
                .isDisposed();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);
        getBinding().btnResetPassword.setOnClickListener(this);
        getBinding().tvGoLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            finish();
        } else if (id == R.id.itv_eye) {
            // When passwordVisible is false, the invisible icon is set and
            // HideReturnsTransformationMethod shows the text. When it is true, both switch back to
            // the masked state.
            getBinding().itvEye.setText(getString(passwordVisible ? R.string.ic_account_visual : R.string.ic_account_invisible));
            getBinding().inputNewPassword.getEditText().setTransformationMethod(passwordVisible ?
                    PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the transformation changes.
            getBinding().inputNewPassword.getEditText().setSelection(getBinding().inputNewPassword.getEditText().getText().length());
            // Flipped last, so the two lines above act on the state from before this click.
            passwordVisible = !passwordVisible;
        } else if (id == R.id.btn_reset_password) {
            String password = getBinding().inputNewPassword.getEditText().getText().toString().trim();
            // The length is counted after trim. For example, "  abc  " gives 3 and is rejected,
            // and anything over 30 characters fails too.
            if (password.length() < 6 || password.length() > 30) {
                showIconToastError("密码必须在6-30个字符内");
                return;
            }
            // 接口参数依次为 uid、新密码、手机号或邮箱
            if (type == 1) {
                getPresenter().resetPwdByMobile(uid, password, account);
                UMengHelper.onEvent(getContext(), "backPwdReset_click_resetByPhone");
            } else {
                getPresenter().resetPwdByEmail(uid, password, account);
                UMengHelper.onEvent(getContext(), "backPwdReset_click_resetByEmail");
            }
        } else if (id == R.id.tv_go_login) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            RouterHelper.getInstance().navigate("/Account/Login");
        }
    }

    @Override
    public void showResetResult(boolean result, String msg) {
        // msg is used only on failure. The success toast shows a fixed string resource.
        if (!result) {
            showIconToastError(msg);
            return;
        }
        showIconToastOk(getString(R.string.toast_reset_pwd_success));
        // This screen subscribes too, so the event finishes it along with the earlier recovery
        // screens.
        EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
        // When the flow started from changing the password, nothing is opened after the close
        // event.
        if (!fromChangePwd) {
            RouterHelper.getInstance().navigate("/Account/Login", "PwdLogin", true);
        }
    }

    /**
     * Unused TextWatcher callback. Only afterTextChanged affects the button.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enabled from 6 trimmed characters: "abcdef" gives 6 > 5, so the button turns on. The
        // upper limit of 30 is checked only on click.
        getBinding().btnResetPassword.setEnabled(s.toString().trim().length() > 5);
    }

    private void onCloseEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }
}
