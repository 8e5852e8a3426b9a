/*
 * Runs a login screen with two modes chosen by pwdLogin: account plus password, or mobile number
 * plus a code sent by SMS or voice. The three edit fields share one TextWatcher that keeps
 * account, password and smsCode current and enables or disables the send-code button. Clicks and
 * keyboard actions go through validateInput before the presenter is asked to log in. A code
 * request sets codeType first, and the onCodeSent callback reads it to start the matching
 * countdown. onUserInfoLoaded sets the activity result and posts CloseAccountAboutPageEvent, and
 * this activity, subscribed in onCreate, finishes when that event arrives.
 */
package com.zenlavex.account.ui.act;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActUserLoginBinding;
import com.zenlavex.account.ui.contract.UserLoginContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.CodeCountdownTimer;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;

/**
 * 功能：用户登录Activity
 * 关键字：login
 */
@Route(path = "/Account/Login")
public class UserLoginActivity extends BaseBindingAccountActivity<UserLoginContract.Presenter, ActUserLoginBinding> implements UserLoginContract.UserLoginView, TextWatcher, View.OnFocusChangeListener {
    /**
     * Trimmed copies of the account, password and code fields, rewritten on every text change by
     * afterTextChanged; restoreLastAccount also sets account directly.
     */
    private String account;
    private String password;
    private String smsCode;
    /**
     * Whether the password is shown as plain text; it starts false, so the first eye click reveals
     * it.
     */
    private boolean passwordVisible;
    /**
     * Each timer is created on its first countdown and reused after that; onDestroy cancels both.
     */
    private CodeCountdownTimer smsTimer;
    private CodeCountdownTimer voiceTimer;
    /**
     * Set when the SMS field gains focus and cleared by any focus change on the account field, the
     * only other field with this listener; while it is set, typing a number does not re-enable the
     * send button.
     */
    private boolean smsFocused;
    /**
     * Becomes true when the voice link is first shown, so updateLoginMode can show it again after
     * a switch back from password mode.
     */
    private boolean voiceShown;
    // 0: 短信验证码,1: 语音验证码
    private int codeType = 0;
    //记录是否已阅读《服务协议及隐私政策》
    private boolean agreed;
    /**
     * Filled from the intent extras by the generated injector; when non-empty it is handed back to
     * the caller as the web_url extra after login.
     */
    @Autowired(name = "backUrl")
    String backUrl;
    /**
     * Also read from the intent, with true starting the screen in password mode; onClick changes
     * it when the user switches modes, and most handlers branch on it.
     */
    @Autowired(name = "PwdLogin")
    boolean pwdLogin;

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a warning toast and
     * focusing the offending field. Password mode only needs non-empty values, while code mode
     * also requires the account to pass PhoneUtils.isMobileExact. The agreement check runs last in
     * both modes, so empty fields are reported before it.
     */
    private boolean validateInput() {
        if (pwdLogin) {
            if (TextUtils.isEmpty(account)) {
                showIconToastWarning("请输入登录账号");
                getBinding().accountInput.getEditText().requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(password)) {
                showIconToastWarning("请输入密码");
                getBinding().passwordInput.getEditText().requestFocus();
                return false;
            }
            if (!agreed) {
                showIconToastWarning("请先阅读并同意\n" + getString(R.string.account_service_agreement_and_privacy_policy));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                showIconToastWarning("请输入手机号");
                getBinding().accountInput.getEditText().requestFocus();
                return false;
            }
            if (!PhoneUtils.isMobileExact(account)) {
                showIconToastWarning("请输入有效的手机号码");
                getBinding().accountInput.getEditText().requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(smsCode)) {
                showIconToastWarning("请输入验证码");
                getBinding().smsInput.getEditText().requestFocus();
                return false;
            }
            if (!agreed) {
                showIconToastWarning("请先阅读并同意\n" + getString(R.string.account_service_agreement_and_privacy_policy));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click; the chain below then matches at most one
        // view id.
        super.onClick(v);
        int viewId = v.getId();
        //返回
        if (viewId == R.id.itv_back) {
            // The close event is posted before finish(), so subscribers, this activity's own
            // onCloseEvent among them, also receive it.
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        }
        //设置点击密码保护开关
        else if (viewId == R.id.itv_eye) {
            // Icon and transformation are picked from the state before it flips: with
            // passwordVisible false, the click sets the invisible icon and
            // HideReturnsTransformationMethod, which shows plain text, then flips the flag to
            // true.
            getBinding().eyeIcon.setText(getResources().getString(
                    passwordVisible ? R.string.ic_account_visual : R.string.ic_account_invisible));
            getBinding().passwordInput.getEditText().setTransformationMethod(
                    passwordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the display change.
            getBinding().passwordInput.getEditText().setSelection(getBinding().passwordInput.getEditText().getText().toString().length());
            passwordVisible = !passwordVisible;
        }
        //登录
        else if (viewId == R.id.btn_login) {
            // 华为设备登录时隐藏软键盘
            if ("HUAWEI".equals(DeviceInfo.getManufacturer())) {
                KeyboardUtils.hideSoftInput(this);
            }
            // Both branches validate first; when a check fails nothing reaches the presenter and
            // no analytics event is logged.
            if (pwdLogin) {
                if (validateInput()) {
                    getPresenter().loginByPassword(account, password);
                    UMengHelper.onEvent(getContext(), "login_click_login");
                }
            } else {
                if (validateInput()) {
                    getPresenter().loginByVerifyCode(account, smsCode);
                    UMengHelper.onEvent(getContext(), "login_click_login");
                }
            }
        }
        //立即注册
        else if (viewId == R.id.tv_go_register) {
            RouterHelper.getInstance().navigate("/Account/Register");
            UMengHelper.onEvent(getContext(), "login_click_register");
        }
        //忘记密码
        else if (viewId == R.id.tv_forget_password) {
            RouterHelper.getInstance().navigate("/Account/BackPwdAccount");
            UMengHelper.onEvent(getContext(), "login_click_forgetPwd");
        }
        //微信登录
        else if (viewId == R.id.itv_we_chat_login) {
            getPresenter().loginWithWeChat();
        }
        //手机快捷登录
        else if (viewId == R.id.itv_phone_login) {
            // Switching modes rewrites the UI, and updateLoginMode may clear the account text when
            // it is not a valid mobile number.
            pwdLogin = false;
            updateLoginMode();
            UMengHelper.onEvent(getContext(), "login_click_switchVerLogin");
        }
        //密码登录
        else if (viewId == R.id.tv_pwd_type) {
            pwdLogin = true;
            // 回收验证码计时器
            if (smsTimer != null) {
                // Stops a running SMS countdown, since its layout is hidden in password mode.
                smsTimer.cancel();
            }
            updateLoginMode();
        }
        //疑问按钮
        else if (viewId == R.id.tv_question_tips) {
            showQuestionDialog();
        }
        //获取短信验证码
        else if (viewId == R.id.tv_get_sms) {
            // codeType must be set before the flow starts because onCodeSent reads it to choose
            // the SMS or the voice countdown.
            codeType = 0;
            getPresenter().startGeetestFlow(account, codeType);
        }
        //打开用户协议
        else if (viewId == R.id.tv_service_agreement) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_title",
                    getString(R.string.account_service_agreement),
                    "web_url",
                    Configs.LINK.SERVICE_AGREEMENT);
        }
        //打开隐私协议
        else if (viewId == R.id.tv_privacy_policy) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_title",
                    getString(R.string.account_privacy_policy),
                    "web_url",
                    Configs.LINK.PRIVACY_POLICY);
        }
        //勾选服务协议与隐私政策
        else if (viewId == R.id.itv_choice) {
            // Only the flag and icon change here; validateInput is what blocks login while agreed
            // is false.
            agreed = !agreed;
            updateAgreeIcon();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The last account is restored before the watchers are attached, so its setText calls do
        // not reach afterTextChanged, which is why restoreLastAccount assigns account itself.
        super.onCreate(savedInstanceState);
        // 恢复登录窗口的活跃账号
        restoreLastAccount();
        // 绑定编辑框的监听器，有变化时监听
        bindEditListeners();
        // 订阅关闭关于页的消息事件
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(this::onCloseEvent).isDisposed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers keeps no countdown running after the activity is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
        }
    }

    @Override
    protected UserLoginContract.Presenter createPresenter() {
        return new UserLoginContract.Presenter(this);
    }

    @Override
    public ActUserLoginBinding initViewBinding() {
        return ActUserLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().backIcon.setOnClickListener(this);
        getBinding().eyeIcon.setOnClickListener(this);
        getBinding().loginButton.setOnClickListener(this);
        getBinding().goRegisterText.setOnClickListener(this);
        getBinding().forgetPasswordText.setOnClickListener(this);
        getBinding().weChatLoginIcon.setOnClickListener(this);
        getBinding().questionTipsText.setOnClickListener(this);
        getBinding().phoneLoginIcon.setOnClickListener(this);
        getBinding().pwdTypeText.setOnClickListener(this);
        getBinding().getSmsText.setOnClickListener(this);
        getBinding().serviceAgreementText.setOnClickListener(this);
        getBinding().privacyPolicyText.setOnClickListener(this);
        getBinding().choiceIcon.setOnClickListener(this);
    }

    /**
     * 恢复上次登录的账号或手机号
     */
    private void restoreLastAccount() {
        // Requires the button background to be a GradientDrawable; its corners are rounded to 24
        // dp converted to pixels.
        GradientDrawable drawable = (GradientDrawable) getBinding().loginButton.getBackground();
        if (null != drawable) {
            drawable.setCornerRadius(DensityUtils.dip2px(getContext(), 24.0f));
        }
        // Password mode restores the cached last account and code mode the cached last phone,
        // writing account by hand because the watcher is not attached yet.
        if (pwdLogin) {
            if (!TextUtils.isEmpty(PmCacheHelper.getInstance().getLastLoginAccount())) {
                String lastAccount = PmCacheHelper.getInstance().getLastLoginAccount();
                getBinding().accountInput.getEditText().setText(lastAccount);
                getBinding().accountInput.getEditText().setSelection(lastAccount.length());
                account = lastAccount;
            }
        } else {
            if (!TextUtils.isEmpty(PmCacheHelper.getInstance().getLastLoginPhone())) {
                String lastPhone = PmCacheHelper.getInstance().getLastLoginPhone();
                getBinding().accountInput.getEditText().setText(lastPhone);
                getBinding().accountInput.getEditText().setSelection(lastPhone.length());
                account = lastPhone;
            }
        }
        // Runs even when nothing was restored; in code mode it clears any text that is not a valid
        // mobile number.
        updateLoginMode();
    }

    /**
     * 绑定编辑框的文本变化监听和键盘editorAction监听
     */
    private void bindEditListeners() {
        // One watcher serves all three fields, so afterTextChanged re-reads every field rather
        // than only the one that changed.
        getBinding().accountInput.getEditText().addTextChangedListener(this);
        getBinding().passwordInput.getEditText().addTextChangedListener(this);
        getBinding().smsInput.getEditText().addTextChangedListener(this);
        // Only the account and SMS fields report focus changes, which is all onFocusChange needs
        // to track smsFocused.
        getBinding().accountInput.getEditText().setOnFocusChangeListener(this);
        getBinding().smsInput.getEditText().setOnFocusChangeListener(this);
        // 默认获取账号编辑框焦点
        getBinding().accountInput.getEditText().requestFocus();
        // Reacts to any IME action, not only Done, and always tries code login; returning false
        // leaves the action to the default handling.
        getBinding().smsInput.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // 短信验证码登录,监听点击键盘的立即登录
            // 华为设备登录时隐藏软键盘
            if ("HUAWEI".equals(DeviceInfo.getManufacturer())) {
                KeyboardUtils.hideSoftInput(this);
            }
            if (validateInput()) {
                getPresenter().loginByVerifyCode(account, smsCode);
                UMengHelper.onEvent(getContext(), "login_click_login");
                return true;
            }
            return false;
        });
        // Acts only on IME_ACTION_DONE while the login button is enabled; any other case falls
        // through and returns false.
        getBinding().passwordInput.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // 密码登录,监听点击键盘的立即登录
            if (EditorInfo.IME_ACTION_DONE == actionId && getBinding().loginButton.isEnabled()) {
                // 华为设备登录时隐藏软键盘
                if ("HUAWEI".equals(DeviceInfo.getManufacturer())) {
                    KeyboardUtils.hideSoftInput(this);
                }
                if (validateInput()) {
                    getPresenter().loginByPassword(account, password);
                    UMengHelper.onEvent(getContext(), "login_click_login");
                    return true;
                }
            }
            return false;
        });

    }

    @Override
    public void onCodeSent() {
        // Password mode calls the presenter's login with freshly trimmed field text. In code mode
        // codeType picks the countdown: confirming the voice dialog sets it to 1, so this branch
        // starts voiceTimer instead of smsTimer.
        if (pwdLogin) {
            getPresenter().login(
                    getBinding().accountInput.getEditText().getText().toString().trim(),
                    getBinding().passwordInput.getEditText().getText().toString().trim());
        } else {
            // 开启倒数计时
            if (codeType == 0) {
                startSmsCountdown();
            } else {
                startVoiceCountdown();
            }
            showIconToastOk("已下发验证码，请注意查收");
        }
    }

    private void startSmsCountdown() {
        // Built once for the send-code view; its finish listener runs refreshSendCodeButton, which
        // also reveals the voice-code link.
        if (smsTimer == null) {
            smsTimer = new CodeCountdownTimer(getBinding().getSmsText, "",
                    R.string.account_get_ver_code);
            smsTimer.setFinishListener(this::refreshSendCodeButton);
        }
        smsTimer.start();
        // The button is disabled and greyed for the countdown, until refreshSendCodeButton or a
        // later text change enables it again.
        getBinding().getSmsText.setEnabled(false);
        getBinding().getSmsText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
    }

    private void startVoiceCountdown() {
        // Created once for the voice-code view and restarted on each voice request.
        if (voiceTimer == null) {
            voiceTimer = new CodeCountdownTimer(getBinding().voiceCodeText, "语音验证码",
                    R.string.account_get_voice_code);
        }
        voiceTimer.start();
    }

    /**
     * 根据输入的手机号刷新验证码按钮状态
     */
    private void refreshSendCodeButton() {
        // Same rule as afterTextChanged: enabled for an 11-character valid mobile while the SMS
        // field is unfocused, disabled for any other length, and left unchanged for 11 characters
        // that fail the check or while the SMS field has focus.
        if (account.length() == 11 && !smsFocused && PhoneUtils.isMobileExact(account)) {
            getBinding().getSmsText.setEnabled(true);
            getBinding().getSmsText.setTextColor(ContextCompat
                    .getColor(getContext(), R.color.text_link));
        } else if (account.length() != 11) {
            getBinding().getSmsText.setEnabled(false);
            getBinding().getSmsText.setTextColor(ContextCompat
                    .getColor(getContext(), R.color.text_medium));
        }
        // 启用语音验证码链接
        if (!pwdLogin) {
            // The voice link is only shown in code mode; voiceShown records that it has appeared.
            if (getBinding() != null) {
                setupVoiceCodeLink();
                getBinding().voiceCodeText.setVisibility(View.VISIBLE);
            }
            voiceShown = true;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus on the SMS field sets smsFocused, and losing it leaves the flag set; any
        // focus event from the account field clears it.
        if (v == getBinding().smsInput.getEditText()) {
            if (hasFocus) {
                smsFocused = true;
            }
        } else {
            smsFocused = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three values are re-read and trimmed whichever field changed, so typing in the
        // password field also refreshes account.
        account = getBinding().accountInput.getEditText().getText().toString().trim();
        password = getBinding().passwordInput.getEditText().getText().toString().trim();
        smsCode = getBinding().smsInput.getEditText().getText().toString().trim();
        // Only code mode manages the send button here: a 10-character account disables it, and an
        // 11-character one enables it only if it passes isMobileExact while the SMS field is
        // unfocused.
        if (!pwdLogin) {
            if (account.length() == 11 && !smsFocused && PhoneUtils.isMobileExact(account)) {
                getBinding().getSmsText.setEnabled(true);
                getBinding().getSmsText.setTextColor(ContextCompat
                        .getColor(getContext(), R.color.text_link));
            } else if (account.length() != 11) {
                getBinding().getSmsText.setEnabled(false);
                getBinding().getSmsText.setTextColor(ContextCompat
                        .getColor(getContext(), R.color.text_medium));
            }
        }
    }

    /**
     * 初始化语音验证码的链接
     */
    public void setupVoiceCodeLink() {
        // Uses the whole string resource and makes indices 10 up to 15 clickable; the text must be
        // at least 15 characters long, or setSpan throws.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.account_get_voice_code));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Re-checks the current account at click time; only an 11-character valid mobile
                // opens the confirm dialog.
                if (account.length() == 11 && PhoneUtils.isMobileExact(account)) {
                    UMengHelper.onEvent(getContext(), "login_click_voiceVer");
                    new PmDialog.Builder(getContext())
                            .showTipsConfirmDialog(null,
                                    getString(R.string.account_send_voice_code_hint), "取消", "发送", b -> {
                                        if (b) {
                                            // Setting codeType to 1 before the flow makes
                                            // onCodeSent start the voice countdown rather than the
                                            // SMS one.
                                            codeType = 1;
                                            // 请求语音验证码
                                            getPresenter().startGeetestFlow(account, codeType);
                                        }
                                    });
                } else {
                    showIconToastWarning("请输入正确手机号格式");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the span in the link colour without the default underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.text_link));
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(clickableSpan, 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 第一个为起始位置，第二个为终点位置，第三个为标记
        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // removes the tap background.
        if (getBinding() != null) {
            getBinding().voiceCodeText.setText(ssb);// 设置spannableString到TextView
            getBinding().voiceCodeText.setHighlightColor(ContextCompat
                    .getColor(getContext(), android.R.color.transparent));// 点击后高亮部分的背景色
            getBinding().voiceCodeText.setMovementMethod(LinkMovementMethod.getInstance());// 响应点击事件。如果不设置，点击事件将不响应
        }
    }

    @Override
    public void onUserInfoLoaded() {
        // Result code 200 with the web_url extra is set only when backUrl is non-empty, and before
        // the close event, so it is already in place when onCloseEvent finishes this activity.
        if (!TextUtils.isEmpty(backUrl)) {
            Intent in = new Intent();
            in.putExtra("web_url", backUrl);
            setResult(200, in);
        }
        showIconToastOk(getString(R.string.toast_login_success));
        EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
    }

    /**
     * 密码登录和手机快捷登录两种模式的界面切换
     */
    public void updateLoginMode() {
        // Each branch sets every related visibility itself, so repeated switches leave no leftover
        // state from the other mode.
        if (pwdLogin) {
            getBinding().loginTitleText.setText(getString(R.string.login_zenlavex));
            getBinding().accountInput.getIconLeft().setText(getString(R.string.ic_account_account_login));
            getBinding().accountInput.getEditText().setHint(getString(R.string.account_login_pwd_hint));
            getBinding().accountInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
            getBinding().pwdLayout.setVisibility(View.VISIBLE);
            getBinding().otherOptionsLayout.setVisibility(View.VISIBLE);
            getBinding().verCodeLayout.setVisibility(View.GONE);
            getBinding().loginPhoneHintText.setVisibility(View.INVISIBLE);
            getBinding().voiceCodeText.setVisibility(View.INVISIBLE);
            getBinding().pwdTypeText.setVisibility(View.GONE);
        } else {
            getBinding().loginTitleText.setText(getString(R.string.account_use_ver_code_login));
            getBinding().accountInput.getIconLeft().setText(getString(R.string.ic_account_mobile_login));
            getBinding().accountInput.getEditText().setHint(getString(R.string.account_login_phone_hint));
            // Code mode keeps the account text only if it is a valid mobile; otherwise it is
            // cleared, and the watcher then sets account to an empty string.
            if (PhoneUtils.isMobileExact(getBinding().accountInput.getEditText().getText().toString())) {
                getBinding().getSmsText.setEnabled(true);
                getBinding().getSmsText.setTextColor(ContextCompat
                        .getColor(getContext(), R.color.azure_ultrastrong));
            } else {
                getBinding().accountInput.getEditText().setText("");
                getBinding().getSmsText.setEnabled(false);
                getBinding().getSmsText.setTextColor(ContextCompat
                        .getColor(getContext(), R.color.text_medium));
            }
            // Resets the send-button label and switches the keyboard to phone input.
            getBinding().getSmsText.setText(getString(R.string.account_get_ver_code));
            getBinding().accountInput.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
            getBinding().verCodeLayout.setVisibility(View.VISIBLE);
            getBinding().loginPhoneHintText.setVisibility(View.VISIBLE);
            // The voice link comes back only if it was shown earlier, which happens after an SMS
            // countdown finishes.
            if (voiceShown) {
                getBinding().voiceCodeText.setVisibility(View.VISIBLE);
            }
            getBinding().pwdTypeText.setVisibility(View.VISIBLE);
            getBinding().pwdLayout.setVisibility(View.GONE);
            getBinding().otherOptionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新勾选服务协议与隐私政策的图标
     */
    public void updateAgreeIcon() {
        // Shows the icon matching agreed after onClick has toggled it.
        if (agreed) {
            getBinding().choiceIcon.setText(getString(R.string.ic_account_select_bold));
        } else {
            getBinding().choiceIcon.setText(getString(R.string.ic_account_unselect_bold));
        }
    }

    /**
     * Finishes on any CloseAccountAboutPageEvent, including the ones this activity posts from its
     * back button and from onUserInfoLoaded.
     */
    private void onCloseEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }
}
