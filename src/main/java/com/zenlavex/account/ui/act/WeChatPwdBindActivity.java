/*
 * Lets a user whose email account already exists link WeChat login to it by entering that
 * account's password. The WeChat identity values and the email arrive as route arguments and are
 * passed unchanged to the presenter's bindEmail, together with the trimmed password. The
 * forgot-password link instead asks the presenter to mail a code, and onEmailCodeSent then opens
 * the code page in email mode with the same values. The page finishes when a
 * CloseAccountAboutPageEvent or BindLoginSuccessEvent arrives on the event bus, including the
 * close event it posts itself after a successful bind.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActWeChatPwdBindBinding;
import com.zenlavex.account.ui.contract.WeChatPwdBindContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.event.user.BindLoginSuccessEvent;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.widget.xpopup.PmDialog;

/**
 * 已存在邮箱账号，邮箱账号绑定微信页面
 */
@Route(path = "/Account/weChatPwdBind")
public class WeChatPwdBindActivity extends BaseBindingAccountActivity<WeChatPwdBindContract.Presenter, ActWeChatPwdBindBinding> implements WeChatPwdBindContract.WeChatPwdBindView {

    /**
     * WeChat identity values for the bind request, read from the route arguments under the given
     * keys; this class only forwards them and never assigns them.
     */
    @Autowired(name = "openid")
    String openId;
    @Autowired(name = "unionid")
    String unionId;
    @Autowired(name = "accessToken")
    String accessToken;
    /**
     * Email of the existing account: shown masked, sent with the bind request, and used as the
     * target of the forgot-password code; when empty, the label keeps its layout text and the code
     * request is refused with a toast.
     */
    @Autowired(name = "email")
    String email;
    @Autowired(name = "uid")
    String uid;
    @Autowired(name = "name")
    String name;

    /** 密码是否可见 */
    private boolean passwordHidden;

    @Override
    protected WeChatPwdBindContract.Presenter createPresenter() {
        return new WeChatPwdBindContract.Presenter(this);
    }

    @Override
    public ActWeChatPwdBindBinding initViewBinding(){
        return ActWeChatPwdBindBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(email)) {
            getBinding().tvBindEmail.setText(maskEmail(email));
        }
        // Both subscriptions only call finish, so this page closes whenever it or another page
        // posts either event.
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(this::onCloseAccountEvent)
                .isDisposed();
        EventBusHelper.getInstance().toObservable(this, BindLoginSuccessEvent.class)
                .subscribe(this::onBindLoginSuccess)
                .isDisposed();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);
        getBinding().btnBindAccount.setOnClickListener(this);
        getBinding().tvForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The eye branch relies on passwordHidden starting false: the first tap switches to plain
        // text and sets the flag true, the second masks again and sets it false; the cursor is
        // moved to the end because swapping the transformation method resets it.
        super.onClick(v);
        // 关闭页面
        if (v.getId() == R.id.itv_back) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            // The close event is posted before finishing so that other pages listening for it,
            // such as the code page, close as well.
            finish();
        } else if (v.getId() == R.id.itv_eye) {
            // 显示、隐藏密码
            getBinding().itvEye.setText(passwordHidden ? getString(R.string.ic_account_visual) : getString(R.string.ic_account_invisible));
            // 显示、隐藏密码
            getBinding().inputPassword.getEditText().setTransformationMethod(passwordHidden ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            // 光标移至最后
            getBinding().inputPassword.getEditText().setSelection(getBinding().inputPassword.getEditText().getText().toString().length());
            // 取反
            passwordHidden = !passwordHidden;
        } else if (v.getId() == R.id.btn_bind_account) {
            // Trimmed, so a password made only of spaces counts as empty and is rejected below.
            String pwd = getBinding().inputPassword.getEditText().getText().toString().trim();
            if (!TextUtils.isEmpty(pwd)) {
                // The argument order must match the presenter signature, since all seven values
                // are strings and a swap would not be caught at compile time.
                getPresenter().bindEmail(openId, unionId, accessToken, email, uid, pwd, name);
            } else {
                showIconToastWarning(getString(R.string.please_input_pwd));
                // Focus returns to the password field so the user can type right after the
                // warning.
                getBinding().inputPassword.getEditText().requestFocus();
            }
        } else if (v.getId() == R.id.tv_forget_password) {
            showForgetPasswordDialog();
        }
    }

    private void onCloseAccountEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }

    private void onBindLoginSuccess(BindLoginSuccessEvent event) throws Exception {
        finish();
    }

    public void showForgetPasswordDialog() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.send_email_ver_code_tips), getString(R.string.dialog_cancel), getString(R.string.dialog_send), confirm -> {
                    // Only the send button (confirm true) requests a code; cancel just closes the
                    // dialog.
                    if (confirm) {
                        if (TextUtils.isEmpty(email)) {
                            showToast("未获取到邮箱");
                        } else {
                            getPresenter().sendEmailCode(email);
                        }
                    }
                });
    }

    @Override
    public void onUserInfoLoaded() {
        showIconToastOk(getString(R.string.toast_bind_success));
        // The close event is delayed by 500 ms so the success toast is visible first; that event
        // also finishes this page through its own subscription.
        getBinding().btnBindAccount.postDelayed(() -> {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
        }, 500);
    }

    @Override
    public void onEmailCodeSent() {
        // Type 0 opens the code page in email mode, and the email travels under the key account,
        // which that page reads.
        RouterHelper.getInstance().navigate("/Account/weChatVerBind",
                "type", 0,
                "openid", openId,
                "unionid", unionId,
                "accessToken", accessToken,
                "account", email,
                "uid", uid,
                "name", name);
    }
}
