/*
 * Second step of linking WeChat: the user enters a code of at least six characters sent to the
 * account's email (type 0) or phone (type 1), and bindByEmail or bindByPhone submits it with the
 * WeChat identity values received as route arguments. setupViewByType shows one of the two layouts
 * and starts the resend countdown at once, because the code was already sent before this page
 * opened. For phone, it also builds a voice-code link, shown by the countdown's finish listener.
 * Resend taps and voice requests go to the presenter, whose onEmailCodeSent and onCodeSent
 * callbacks restart a timer, with voiceState choosing which one.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActWeChatVerBindBinding;
import com.zenlavex.account.ui.contract.WeChatVerBindContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.CodeCountdownTimer;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.widget.vcedittext.VerificationAction;
import com.zenlavex.common.widget.xpopup.PmDialog;

/**
 * 绑定微信，输入邮箱或手机号获取到的验证码页面
 */
@Route(path = "/Account/weChatVerBind")
public class WeChatVerBindActivity extends BaseBindingAccountActivity<WeChatVerBindContract.Presenter, ActWeChatVerBindBinding> implements WeChatVerBindContract.WeChatVerBindView, VerificationAction.OnVerificationCodeChangedListener {

    /**
     * 0, the default when no argument is given, selects email and 1 selects phone; any other value
     * changes neither layout and creates no timer.
     */
    @Autowired(name = "type")
    int type = 0;
    @Autowired(name = "openid")
    String openId;
    @Autowired(name = "unionid")
    String unionId;
    @Autowired(name = "accessToken")
    String accessToken;
    /**
     * Email or phone number, depending on type; codes are sent to it and the bind calls submit it,
     * and the voice link accepts it only as an 11-character mobile number.
     */
    @Autowired(name = "account")
    String account;
    @Autowired(name = "uid")
    String uid;
    @Autowired(name = "name")
    String name;

    /** 重发验证码计时器 */
    private CodeCountdownTimer resendTimer;
    /** 语音验证码计时器 */
    private CodeCountdownTimer voiceTimer;
    /** 0：普通验证码，1：语音验证码 */
    private int voiceState = 0;
    /** 输入的验证码 */
    private String verCode;

    @Override
    protected WeChatVerBindContract.Presenter createPresenter() {
        return new WeChatVerBindContract.Presenter(this);
    }

    @Override
    public ActWeChatVerBindBinding initViewBinding(){
        return ActWeChatVerBindBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvVerEmailResend.setOnClickListener(this);
        getBinding().tvVerPhoneResend.setOnClickListener(this);
        getBinding().btnBindEmail.setOnClickListener(this);
        getBinding().btnBindPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id is read before super.onClick runs.
        int id = v.getId();
        super.onClick(v);
        if (id == R.id.itv_back) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        // 邮箱验证码重发
        } else if (id == R.id.tv_ver_email_resend) {
            // The countdown for this resend starts in onEmailCodeSent, not here, so it runs only
            // after the presenter reports the code as sent.
            getPresenter().sendEmailCode(account);
        // 手机验证码重发
        } else if (id == R.id.tv_ver_phone_resend) {
            // Reset to 0 so that onCodeSent restarts the text-code countdown and not the voice
            // one, even after an earlier voice request.
            voiceState = 0;
            getPresenter().startGeetestFlow(account, voiceState);
        // 邮箱绑定
        } else if (id == R.id.btn_bind_email) {
            // verCode stays null until the user types, and TextUtils.isEmpty treats null as empty,
            // so an untouched field gets the warning and not an exception.
            if (TextUtils.isEmpty(verCode)) {
                showIconToastWarning(getResources().getString(R.string.please_input_ver_code));
            } else if (verCode.length() < 6) {
                showIconToastWarning(getResources().getString(R.string.toast_please_input_complete_ver_code));
            } else {
                getPresenter().bindByEmail(openId, unionId, accessToken, account, uid, verCode, name);
            }
        // 手机绑定
        } else if (id == R.id.btn_bind_phone) {
            if (TextUtils.isEmpty(verCode)) {
                showIconToastWarning(getResources().getString(R.string.please_input_ver_code));
            } else if (verCode.length() < 6) {
                showIconToastWarning(getResources().getString(R.string.toast_please_input_complete_ver_code));
            } else {
                getPresenter().bindByPhone(openId, unionId, accessToken, account, uid, verCode, name);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding must exist before setupViewByType runs, since it writes the layouts and
        // attaches timers to their views.
        super.onCreate(savedInstanceState);
        // 根据类型，展示相应的界面 (0：邮箱验证码绑定，1：手机验证码绑定)
        setupViewByType();
        // 验证码输入已完成/变化监听器 / Listener when the verification code input is completed/changed
        setVerificationCodeListeners();
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(this::onCloseAccountEvent)
                .isDisposed();
    }

    private void onCloseAccountEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Each timer is checked for null because voiceTimer is created only for type 1, and
        // neither timer exists for a type other than 0 or 1.
        super.onDestroy();
        // 销毁计时器 / Destroy the timer
        if (null != resendTimer) {
            resendTimer.cancel();
        }
        if (null != voiceTimer) {
            voiceTimer.cancel();
        }
    }

    @Override
    public void onEmailCodeSent() {
        // Builds a new countdown timer on the email resend text and starts it.
        startResendCountdown(getBinding().tvVerEmailResend);
    }

    @Override
    public void onCodeSent() {
        // voiceState holds the kind requested last: 0 restarts resendTimer, which exists for both
        // types, and 1 restarts voiceTimer, which only the type 1 link can request.
        if (voiceState == 0) {
            resendTimer.start();
        } else {
            voiceTimer.start();
        }
    }

    @Override
    public void onUserInfoLoaded() {
        showIconToastOk(getString(R.string.toast_bind_success));
        // The close event is posted from the main thread; it finishes this page through its own
        // subscription and the password page through its subscription.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            }
        });
    }

    /**
     * @param tvVerCode 点击获取验证码的按钮
     * Button for getting verification code
     */
    private void startResendCountdown(TextView tvVerCode) {
        resendTimer = new CodeCountdownTimer(tvVerCode, getString(R.string.resend_ver_code), R.string.resend_ver_code);
        resendTimer.start();
    }

    /** 验证码输入已完成/变化监听器 / Listener when the verification code input is completed/changed */
    private void setVerificationCodeListeners() {
        // Both inputs share one listener and the one verCode field; only the input in the visible
        // layout is used.
        getBinding().etEmailVerCode.setOnVerificationCodeChangedListener(this);
        getBinding().etPhoneVerCode.setOnVerificationCodeChangedListener(this);
    }

    /** 根据类型，展示相应的界面 (0：邮箱验证码绑定，1：手机验证码绑定) / Display the corresponding interface according to the type (0: Email verification code binding, 1: Phone verification code binding) */
    private void setupViewByType() {
        // 默认邮箱验证码 / Default email verification code
        if (type == 0) {
            if (!TextUtils.isEmpty(account)) {
                getBinding().tvEmail.setText(maskEmail(account));
            }
            // The email code was sent by the previous page, so the resend countdown starts right
            // away.
            startResendCountdown(getBinding().tvVerEmailResend);
            getBinding().llyEmailBind.setVisibility(View.VISIBLE);
            getBinding().llyPhoneBind.setVisibility(View.GONE);
        } else if (1 == type) {
            // 语音验证码 / Voice verification code
            setupVoiceCodeTimer();
            if (!TextUtils.isEmpty(account)) {
                getBinding().tvPhone.setText(maskPhone(account));
            }
            // The phone layout builds its timer here rather than through startResendCountdown,
            // because it also needs a finish listener.
            resendTimer = new CodeCountdownTimer(getBinding().tvVerPhoneResend, getString(R.string.resend_ver_code), R.string.resend_ver_code);
            // When this countdown finishes, the voice-code link is made visible.
            resendTimer.setFinishListener(() -> showVoiceCodeButton());
            resendTimer.start();
            getBinding().llyEmailBind.setVisibility(View.GONE);
            getBinding().llyPhoneBind.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 计时器
     */
    private void setupVoiceCodeTimer() {
        setupVoiceCodeLink();
        // The callback rebuilds the clickable link text on tvVoiceCode, which the voice countdown
        // shares with that link.
        voiceTimer = new CodeCountdownTimer(getBinding().tvVoiceCode, "语音验证码", () -> setupVoiceCodeLink());
    }

    /** 设置语音链接 / Set the voice link */
    public void setupVoiceCodeLink() {
        SpannableStringBuilder mSpannable = new SpannableStringBuilder();
        mSpannable.append(getString(R.string.account_get_voice_code));
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.text_link));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The voice request is refused unless account has 11 characters and passes
                // PhoneUtils.isMobileExact.
                if (!(account.length() == 11 && PhoneUtils.isMobileExact(account))) {
                    showIconToastError("请输入正确手机号格式");
                    return;
                }
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(null, getString(R.string.account_send_voice_code_hint), "取消", "发送", confirm -> {
                            if (confirm) {
                                // Set before the request so that onCodeSent later restarts
                                // voiceTimer instead of resendTimer.
                                voiceState = 1;
                                getPresenter().startGeetestFlow(account, voiceState);
                            }
                        });
            }
        };
        // Characters 10 to 14 of the resource text (end index 15 exclusive) become the link;
        // setSpan throws if that text is shorter than 15 characters.
        mSpannable.setSpan(clickableSpanTerms, 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().tvVoiceCode.setText(mSpannable);
        // 点击后无背景色 / No background color after clicking
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // 设置点击链接 / Set to click the link
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**  展示语音倒计时按钮 / Show voice countdown button */
    private void showVoiceCodeButton() {
        // The check avoids touching views through a missing binding when the finish listener runs.
        if (getBinding() != null) {
            getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInputCompleted(CharSequence verificationCode) {
        // Both callbacks overwrite verCode with the full current text, so it always matches the
        // last input that changed.
        verCode = verificationCode.toString();
    }

    @Override
    public void onVerCodeChanged(CharSequence verificationCode, int start, int before, int count) {
        verCode = verificationCode.toString();
    }
}
