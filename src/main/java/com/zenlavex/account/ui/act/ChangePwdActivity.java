/*
 * Lets a signed-in user change their password. The user types the old and new passwords.
 * afterTextChanged keeps trimmed copies in oldPassword and newPassword, and enables btnConfirm
 * only when both are non-empty. The confirm click runs validateInput, then passes both values,
 * Base64-encoded, to the presenter's resetPassword. The presenter reports back through
 * showResetResult, which closes the page only on success. Two eye icons switch each field between
 * masked and plain text. The page also finishes whenever a CloseAccountAboutPageEvent arrives on
 * the event bus, including the one it posts itself when the back icon is pressed.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActChangePwdBinding;
import com.zenlavex.account.ui.contract.ChangePwdContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;

/**
 * 修改密码页面
 */
@Route(path = "/Account/changePwd", extras = ARouterExtras.IS_LOGIN)
public class ChangePwdActivity extends BaseBindingAccountActivity<ChangePwdContract.Presenter
        , ActChangePwdBinding> implements ChangePwdContract.ChangePwdView, TextWatcher {

    /**
     * True while the old password is shown as plain text. It starts false, so the field starts
     * masked, and the itvEye handler reads it before flipping it.
     */
    private boolean oldPasswordVisible;
    private boolean newPasswordVisible;
    /**
     * Trimmed copies of the two fields, refreshed on every edit by afterTextChanged; both stay
     * null until the first edit.
     */
    private String oldPassword, newPassword;

    /**
     * 验证输入是否合格
     *
     * @return 是否合格
     */
    private boolean validateInput() {
        // The soft keyboard is hidden only when the manufacturer string equals HUAWEI exactly. The
        // match is case-sensitive, and the keyboard is hidden whether or not validation then
        // passes.
        if ("HUAWEI".equals(DeviceInfo.getManufacturer())) {
            KeyboardUtils.hideSoftInput(this);
        }
        // The equality check runs only when a new password exists. Because trimmed values are
        // compared, "abc" and " abc " count as the same password and are rejected, and focus then
        // moves to the new-password field.
        if (!TextUtils.isEmpty(newPassword)) {
            if (newPassword.equals(oldPassword)) {
                showIconToastWarning(getString(R.string.toast_old_and_new_passwords_cannot_be_the_same));
                getBinding().inputNewPwd.getEditText().requestFocus();
                return false;
            }
        }

        // Only the old-equals-new rule is checked here; emptiness is covered by btnConfirm being
        // enabled only when both fields hold text.
        return true;
    }

    @Override
    public void showResetResult(boolean success, String errorMsg) {
        // A non-empty errorMsg overrides the default text in both branches, so the server's
        // message is shown even on success. The page finishes only on success; after a failure the
        // fields keep their contents so the user can retry.
        if (success) {
            showIconToastOk(TextUtils.isEmpty(errorMsg) ?
                    getString(R.string.toast_reset_pwd_success) : errorMsg);

            finish();
        } else {
            showIconToastError(TextUtils.isEmpty(errorMsg) ?
                    getString(R.string.toast_reset_pwd_fail) : errorMsg);
        }
    }

    @Override
    protected ChangePwdContract.Presenter createPresenter() {
        return new ChangePwdContract.Presenter(this);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);
        getBinding().itvEye2.setOnClickListener(this);
        getBinding().btnConfirm.setOnClickListener(this);
        getBinding().tvForgetPassword.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 30-character limit is set on inputNewPwd only; inputOldPwd has no length filter here.
        getBinding().inputNewPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        // The same watcher is attached to both fields, so a change in either one re-evaluates the
        // button state.
        getBinding().inputNewPwd.getEditText().addTextChangedListener(this);
        getBinding().inputOldPwd.getEditText().addTextChangedListener(this);
        // Finishes this page when any account page posts CloseAccountAboutPageEvent, so a back
        // press elsewhere in the account flow closes it too.
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(event -> onCloseAccountEvent(event))
                .isDisposed();
    }

    @Override
    public ActChangePwdBinding initViewBinding() {
        return ActChangePwdBinding.inflate(getLayoutInflater());
    }

    /**
     * One watcher serves both fields, so both are re-read after any edit. btnConfirm is enabled only
     * when both trimmed values are non-empty; whitespace-only input counts as empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        oldPassword = getBinding().inputOldPwd.getEditText().getText().toString()
                .trim();
        newPassword = getBinding().inputNewPwd.getEditText().getText().toString()
                .trim();

        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword)) {
            getBinding().btnConfirm.setEnabled(true);
        } else {
            getBinding().btnConfirm.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();

        } else if (id == R.id.itv_eye) {
            // The flag still holds the previous state here. From hidden (false), the icon becomes
            // ic_account_invisible and HideReturnsTransformationMethod shows the text; from shown
            // (true), the icon becomes ic_account_visual and the mask returns.
            getBinding().itvEye.setText(
                    getResources().getString(oldPasswordVisible
                            ? R.string.ic_account_visual
                            : R.string.ic_account_invisible)
            );

            getBinding().inputOldPwd.getEditText().setTransformationMethod(
                    oldPasswordVisible
                            ? PasswordTransformationMethod.getInstance()
                            : HideReturnsTransformationMethod.getInstance()
            );

            // Moves the cursor to the end after the transformation change, so typing continues
            // after the last character.
            getBinding().inputOldPwd.getEditText().setSelection(getBinding().inputOldPwd.getEditText()
                    .getText().toString().length());
            // Flipped last, because the two calls above choose their values from the previous
            // state.
            oldPasswordVisible = !oldPasswordVisible;

        } else if (id == R.id.itv_eye2) {
            // Same toggle as itvEye, applied to the new-password field with its own flag.
            getBinding().itvEye2.setText(
                    getResources().getString(newPasswordVisible
                            ? R.string.ic_account_visual
                            : R.string.ic_account_invisible)
            );

            getBinding().inputNewPwd.getEditText().setTransformationMethod(
                    newPasswordVisible
                            ? PasswordTransformationMethod.getInstance()
                            : HideReturnsTransformationMethod.getInstance());

            getBinding().inputNewPwd.getEditText().setSelection(getBinding().inputNewPwd.getEditText()
                    .getText().toString().length());
            newPasswordVisible = !newPasswordVisible;

        } else if (id == R.id.btn_confirm) {
            if (validateInput()) {
                // Each password goes through getBytes, which uses the platform default charset,
                // and then Base64 with DEFAULT flags. Those flags let the encoder insert line
                // breaks, including a trailing newline.
                getPresenter().resetPassword(
                        Base64.encodeToString(oldPassword.getBytes(), Base64.DEFAULT),
                        Base64.encodeToString(newPassword.getBytes(), Base64.DEFAULT)
                );
            }
        } else if (id == R.id.tv_forget_password) {
            // Opens the account-recovery page with fromChangePwd set to true; this page stays open
            // underneath.
            RouterHelper.getInstance().navigate("/Account/BackPwdAccount", "fromChangePwd", true);
        }
    }

    private void onCloseAccountEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }
}
