/*
 * Second step of password recovery: shows an email or phone code panel chosen by type, starts
 * resend countdowns, collects the typed code and asks the presenter to check it. On success it
 * routes to the reset page, carrying account, uid and fromChangePwd. Presenter callbacks
 * (onCodeSent, onEmailCodeSent, onEmailCodeVerified, onMobileCodeVerified) restart timers or
 * navigate. resendType is shared between the click handlers and onCodeSent so the right timer
 * restarts. A CloseAccountAboutPageEvent from the event bus finishes the page.
 */
package com.zenlavex.account.ui.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActBackPwdVerifyBinding;
import com.zenlavex.account.ui.contract.BackPwdVerifyContract;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.CodeCountdownTimer;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.widget.vcedittext.VerificationAction;
import com.zenlavex.common.widget.xpopup.PmDialog;

@Route(path = "/Account/backPwdVerify")
public class BackPwdVerifyActivity extends BaseBindingAccountActivity<BackPwdVerifyContract.Presenter, ActBackPwdVerifyBinding>
        implements BackPwdVerifyContract.BackPwdVerifyView, VerificationAction.OnVerificationCodeChangedListener {

    /**
     * Selects the panel: 0 shows email, 1 shows phone; any other value shows neither and starts no
     * timer.
     */
    @Autowired(name = "type")
    int type = 0;

    /**
     * Latest text from whichever code input changed, null until the user types; handed to
     * validateCode before any check request.
     */
    private String verCode;

    /**
     * Countdown on the visible resend text, created in startCountdown and replaced in
     * onEmailCodeSent.
     */
    private CodeCountdownTimer resendTimer;

    @Autowired(name = "account")
    String account;

    @Autowired(name = "uid")
    String uid;

    @Autowired(name = "fromChangePwd")
    boolean fromChangePwd;

    // 0: SMS code, 1: voice code
    private int resendType = 0;

    /**
     * Created only for type 1, so it stays null in the email flow; onCodeSent starts it when
     * resendType is 1.
     */
    private CodeCountdownTimer voiceTimer;

    /**
     * Used as the SMS countdown's finish listener, so the voice option appears only after that
     * first countdown ends.
     */
    private void showVoiceCodeView() {
        if (getBinding().tvVoiceCode != null) {
            getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("CheckResult")
    private void bindEvents() {
        // Both inputs share one listener; only one panel is visible, so verCode tracks the code
        // the user is entering.
        getBinding().etEmailVerCode.setOnVerificationCodeChangedListener(this);
        getBinding().etPhoneVerCode.setOnVerificationCodeChangedListener(this);

        // The subscription is bound to this activity through toObservable(this, ...); the
        // isDisposed result is ignored, which the CheckResult suppression covers.
        EventBusHelper.getInstance()
                .toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(it -> onCloseEvent(it))
                .isDisposed();
    }

    /**
     * Called from onCreate, so the resend countdown runs as soon as the page opens.
     */
    private void startCountdown() {
        if (type == 0) {
            resendTimer = new CodeCountdownTimer(getBinding().tvVerEmailResend, getString(R.string.resend_ver_code), R.string.resend_ver_code);
            resendTimer.start();

            if (!TextUtils.isEmpty(account)) {
                getBinding().tvVerEmail.setText(maskEmail(account));
            }

            getBinding().llyVerTypeEmail.setVisibility(View.VISIBLE);
            getBinding().llyVerTypePhone.setVisibility(View.GONE);
        } else if (1 == type) {
            // Builds the voice text and its timer but does not start it; voiceTimer only starts
            // from onCodeSent after a voice code is requested.
            startVoiceCountdown();
            resendTimer = new CodeCountdownTimer(getBinding().tvVerPhoneResend, getString(R.string.resend_ver_code), R.string.resend_ver_code);
            resendTimer.setFinishListener(this::showVoiceCodeView);
            resendTimer.start();

            if (!TextUtils.isEmpty(account)) {
                getBinding().tvVerPhone.setText(maskPhone(account));
            }

            getBinding().llyVerTypeEmail.setVisibility(View.GONE);
            getBinding().llyVerTypePhone.setVisibility(View.VISIBLE);
        }
    }

    private void startVoiceCountdown() {
        setupVoiceCodeText();
        // Passes setupVoiceCodeText to the timer as its callback, the same method that builds the
        // clickable text.
        voiceTimer = new CodeCountdownTimer(getBinding().tvVoiceCode, "语音验证码", this::setupVoiceCodeText);
    }

    /**
     * Makes characters 10 to 15 (end exclusive) of the voice-code string clickable. The offsets
     * are fixed, so editing the string resource means updating them; setSpan throws if the string
     * is shorter than 15 characters.
     */
    public void setupVoiceCodeText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.account_get_voice_code));
        builder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // Accepts only an 11-character account that also passes PhoneUtils.isMobileExact;
                // anything else shows a warning toast instead of the dialog.
                if (account.length() == 11 && PhoneUtils.isMobileExact(account)) {
                    UMengHelper.onEvent(getContext(), "backPwdVerify_click_voiceVer");
                    new PmDialog.Builder(getContext())
                            .showTipsConfirmDialog(
                                    null,
                                    getString(R.string.account_send_voice_code_hint),
                                    "取消",
                                    "发送",
                                    it -> {
                                        // On confirm, resendType becomes 1 so that onCodeSent
                                        // starts voiceTimer rather than resendTimer once the
                                        // Geetest flow sends the code.
                                        if (it) {
                                            resendType = 1;
                                            getPresenter().startGeetestFlow(account, resendType);
                                        }
                                    });
                } else {
                    showIconToastWarning("请输入正确手机号格式");
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.text_link));
                ds.setUnderlineText(false);
            }
        }, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        getBinding().tvVoiceCode.setText(builder);
        // A transparent highlight hides the press background, and LinkMovementMethod is required
        // for the ClickableSpan to receive taps.
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onInputCompleted(CharSequence code) {
        // Both callbacks overwrite verCode, so partial codes are stored too; validateCode decides
        // whether it is usable.
        verCode = code.toString();
    }

    @Override
    public void onVerCodeChanged(CharSequence newVerCode, int start, int before, int count) {
        verCode = newVerCode.toString();
    }

    @Override
    public void onEmailCodeVerified() {
        // type 0 tells the reset page the email path was used; the other values pass through
        // unchanged.
        RouterHelper.getInstance()
                .navigate("/Account/backPwdReset",
                        "type", 0,
                        "account", account,
                        "uid", uid,
                        "fromChangePwd", fromChangePwd);
    }

    @Override
    public void onCodeSent() {
        // resendType 0 restarts the SMS/email resend countdown; any other value restarts the voice
        // countdown.
        if (resendType == 0) {
            resendTimer.start();
        } else {
            voiceTimer.start();
        }
    }

    @Override
    public void onEmailCodeSent() {
        // Builds a fresh timer on the email resend text each time an email code is sent, then
        // starts it.
        resendTimer = new CodeCountdownTimer(getBinding().tvVerEmailResend,
                getString(R.string.resend_ver_code), R.string.resend_ver_code);
        resendTimer.start();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Posts the close event so other subscribed account pages finish too, then finishes this
        // one.
        if (id == R.id.itv_back) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (id == R.id.btn_email_next) {
            // The check request and its analytics event happen only when validateCode accepts the
            // current code.
            if (getPresenter().validateCode(verCode)) {
                getPresenter().checkEmailCode(account, verCode);
                UMengHelper.onEvent(getContext(), "backPwdVerify_click_nextStepEmail");
            }
        } else if (id == R.id.tv_ver_email_resend) {
            getPresenter().sendEmailCode(account);
        } else if (id == R.id.btn_phone_next) {
            if (getPresenter().validateCode(verCode)) {
                getPresenter().checkMobileCode(account, verCode);
                UMengHelper.onEvent(getContext(), "backPwdVerify_click_nextStepPhone");
            }
        } else if (id == R.id.tv_ver_phone_resend) {
            // An SMS resend goes through the Geetest flow with resendType 0, so onCodeSent
            // restarts resendTimer.
            resendType = 0;
            getPresenter().startGeetestFlow(account, resendType);
            UMengHelper.onEvent(getContext(), "backPwdVerify_click_smsVer");
        }
    }

    @Override
    public void onMobileCodeVerified() {
        // Same as onEmailCodeVerified but with type 1 for the phone path.
        RouterHelper.getInstance()
                .navigate("/Account/backPwdReset",
                        "type", 1,
                        "account", account,
                        "uid", uid,
                        "fromChangePwd", fromChangePwd);
    }

    @Override
    protected BackPwdVerifyContract.Presenter createPresenter() {
        return new BackPwdVerifyContract.Presenter(this);
    }

    @Override
    public ActBackPwdVerifyBinding initViewBinding() {
        return ActBackPwdVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where the base class stores the presenter that the timers'
        // later callbacks rely on.
        startCountdown();
        bindEvents();
        UMengHelper.onEvent(getContext(), "backPwdVerify_show");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either timer can be null (voiceTimer for type 0, both for other type values), hence the
        // separate checks.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().btnEmailNext.setOnClickListener(this);
        getBinding().tvVerEmailResend.setOnClickListener(this);
        getBinding().btnPhoneNext.setOnClickListener(this);
        getBinding().tvVerPhoneResend.setOnClickListener(this);
    }

    /**
     * Finishes on any close event, including the one this page posts from its back button.
     */
    private void onCloseEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();

    }
}
