/*
 * Lets the user set a password, which is trimmed and must be 6 to 30 characters, and sends it with
 * the routed account to setPassword, or skip that step. Back and skip both call
 * loadUserInfo("account") rather than finishing. onUserInfoLoaded then toasts success and posts
 * CloseAccountAboutPageEvent, and this activity finishes when its own subscription receives it.
 * The save button and the keyboard Done action both go through submitPassword.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActSetPwdBinding;
import com.zenlavex.account.ui.contract.SetPwdContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;

@Route(path = "/Account/SetPwd")
public class SetPwdActivity extends BaseBindingAccountActivity<SetPwdContract.Presenter, ActSetPwdBinding> implements SetPwdContract.SetPwdView {

    /**
     * The routed "account" extra, sent with the new password to setPassword.
     */
    @Autowired(name = "account")
    String account;

    /**
     * True while the password is shown as plain text. Each eye click flips it after the icon and
     * transformation are chosen from the old value.
     */
    private boolean passwordVisible;

    @Override
    public void onUserInfoLoaded() {
        showIconToastOk(getString(R.string.toast_login_success));
        EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            // Back does not finish directly; like skip, it loads user info, and the page closes
            // through the close event.
            getPresenter().loadUserInfo("account");
        } else if (id == R.id.itv_eye) {
            getBinding().eyeIcon.setText(getResources().getString(passwordVisible ? R.string.ic_account_visual
                    : R.string.ic_account_invisible));
            getBinding().passwordInput.getEditText().setTransformationMethod(passwordVisible ?
                    PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            getBinding().passwordInput.getEditText().setSelection(getBinding().passwordInput.getEditText().getText().toString().length());
            passwordVisible = !passwordVisible;
        } else if (id == R.id.btn_save) {
            // 注册保存按钮点击事件
            submitPassword();
        } else if (id == R.id.tv_skip) {
            // 跳过按钮点击事件
            getPresenter().loadUserInfo("account");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initEditorActionListener();

        // Each CloseAccountAboutPageEvent received here reaches onCloseAccountEvent, which
        // finishes this activity.
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .doOnNext(this::onCloseAccountEvent)
                .subscribe();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().backIcon.setOnClickListener(this);
        getBinding().eyeIcon.setOnClickListener(this);
        getBinding().saveButton.setOnClickListener(this);
        getBinding().skipText.setOnClickListener(this);
    }

    private void submitPassword() {
        // The length check applies to the trimmed text, and the trimmed text is what gets
        // submitted. For example, "  abcde " trims to 5 characters and is rejected; 6 to 30 pass,
        // inclusive, and 31 fails.
        String trim = getBinding().passwordInput.getEditText().getText().toString().trim();

        if (trim.length() >= 6 && trim.length() <= 30) {
            getPresenter().setPassword(account, trim);
        } else {
            showIconToastError("密码必须在6-30个字符内");
        }
    }

    private void onCloseAccountEvent(CloseAccountAboutPageEvent s) throws Exception {
        finish();
    }


    private void initEditorActionListener() {
        getBinding().passwordInput.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // Only IME_ACTION_DONE submits. Any other action returns false so the default handling
            // runs.
            return EditorInfo.IME_ACTION_DONE == actionId ? matchLoginButton(actionId) : false;
        });
    }

    /**
     * Checks for IME_ACTION_DONE again, so it returns true only for Done. Returning true tells the
     * editor the action was consumed.
     */
    private boolean matchLoginButton(int actionId) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            // 软键盘回车按钮点击事件处理
            submitPassword();
            return true;
        }

        return false;
    }

    @Override
    protected SetPwdContract.Presenter createPresenter() {
        return new SetPwdContract.Presenter(this);
    }

    @Override
    public ActSetPwdBinding initViewBinding() {
        return ActSetPwdBinding.inflate(getLayoutInflater());
    }
}
