/*
 * Final step of registering a new account with a phone number and linking WeChat in one request.
 * On create it shows the masked phone, starts the resend countdown, and prepares a voice-code link
 * that becomes visible once that countdown ends. The user enters the code and a password, and
 * checkInput must accept both before bindRegister sends them together with the WeChat values.
 * codeType records which kind of code was last requested, so that onCodeSent restarts the matching
 * timer. After a successful load, the page posts the close event that it and the other account
 * pages listen for.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActWeChatBindRegisterBinding;
import com.zenlavex.account.ui.contract.WeChatBindRegisterContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.CodeCountdownTimer;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;

/**
 * 手机 微信绑定注册
 */
@Route(path = "/Account/weChatBindRegister")
public class WeChatBindRegisterActivity extends BaseBindingAccountActivity<WeChatBindRegisterContract.Presenter,
        ActWeChatBindRegisterBinding>
        implements WeChatBindRegisterContract.WeChatBindRegisterView {
    @Autowired(name = "phone")
    String phone;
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

    private boolean passwordVisible; //密码可见性
    private CodeCountdownTimer resendTimer;
    private CodeCountdownTimer voiceTimer;
    /**
     * Holds 0 for the resend code and 1 for the voice code. It is set just before each
     * startGeetestFlow call and read back in onCodeSent.
     */
    private int codeType = 0;

    private void showVoiceCodeButton() {
        // The null check covers the timer finishing when no binding is available.
        if (getBinding() != null) {
            getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        if (!TextUtils.isEmpty(phone)) {
            getBinding().tvBindPhone.setText(maskPhone(phone));
        }
        setupVoiceCodeText();
        // The countdown starts as soon as the page opens, because the previous page only routes
        // here from its onCodeSent.
        resendTimer = new CodeCountdownTimer(getBinding().tvVerPhoneResend, getString(R.string.resend_ver_code), R.string.resend_ver_code);
        // The voice-code view becomes visible only when this resend countdown finishes.
        resendTimer.setFinishListener(this::showVoiceCodeButton);
        resendTimer.start();
        // The voice timer is built here but not started; it runs only from onCodeSent after a
        // voice code is requested, and it is given setupVoiceCodeText as its callback.
        voiceTimer = new CodeCountdownTimer(getBinding().tvVoiceCode, "语音验证码", this::setupVoiceCodeText);
    }

    /**
     * Builds the voice-code text with a clickable part that asks for confirmation before
     * requesting a voice code for the same phone.
     */
    public void setupVoiceCodeText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String text = getString(R.string.account_get_voice_code);
        ssb.append(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PmDialog.Builder builder = new PmDialog.Builder(getContext());
                builder.showTipsConfirmDialog(null, getString(R.string.account_send_voice_code_hint),
                        "取消", "发送", isConfirm -> {
                            if (isConfirm) {
                                // Setting codeType before the request makes onCodeSent start the
                                // voice timer rather than the resend timer.
                                codeType = 1;
                                getPresenter().startGeetestFlow(phone, codeType);
                            }
                        });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.text_link));  // 设置颜色
                ds.setUnderlineText(false);
            }
        };
        // Only characters 10 to 14 of the resource text are clickable. The string must be at least
        // 15 characters long, or setSpan throws.
        ssb.setSpan(clickableSpan, 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        getBinding().tvVoiceCode.setText(ssb);
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // The span receives clicks only with LinkMovementMethod set, and the transparent highlight
        // above hides the press colour.
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onUserInfoLoaded() {
        showIconToastOk(getString(R.string.toast_bind_success));
        // The close event is posted 500 ms after the success toast is shown. This page finishes
        // only through its own close-event subscription.
        new Handler().postDelayed(() -> {
            // 微信绑定注册 注册成功
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
        }, 500);
    }

    @Override
    public void onCodeSent() {
        // Any codeType other than 0 starts the voice timer.
        if (codeType == 0) {
            resendTimer.start();
        } else {
            voiceTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            // 关闭页面
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (id == R.id.itv_eye) {
            // 密码 可见
            getBinding().itvEye.setText(getString(passwordVisible ? R.string.ic_account_visual : R.string.ic_account_invisible));
            getBinding().inputSetPassword.getEditText().
                    setTransformationMethod(passwordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            // Puts the cursor after the last character once the display mode has changed.
            getBinding().inputSetPassword.getEditText().setSelection(getBinding().inputSetPassword.getEditText().getText().toString().length());
            passwordVisible = !passwordVisible;
        } else if (id == R.id.btn_bind_register_phone) {
            // 绑定注册按钮
            String code = getBinding().inputVer.getEditText().getText().toString().trim();
            String pwd = getBinding().inputSetPassword.getEditText().getText().toString().trim();
            // Nothing is sent and no event is logged unless checkInput accepts both the code and
            // the password.
            if (getPresenter().checkInput(code, pwd)) {
                getPresenter().bindRegister(openId, unionId, accessToken, iconUrl, phone, pwd, wechatName, wechatName, code);
                UMengHelper.onEvent(getContext(), "weChatBindRegister_click_bindPhone");
            }
        } else if (id == R.id.tv_ver_phone_resend) {
            // 重发验证码
            codeType = 0;
            getPresenter().startGeetestFlow(phone, codeType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getBinding().inputVer.getEditText().requestFocus();
        EventBusHelper.getInstance()
                .toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(this::onCloseEvent)
                .isDisposed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers exist by now because initView created them during onCreate; cancelling them
        // stops further countdown callbacks on this page's views.
        resendTimer.cancel();
        voiceTimer.cancel();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);
        getBinding().btnBindRegisterPhone.setOnClickListener(this);
        getBinding().tvVerPhoneResend.setOnClickListener(this);
    }

    private void onCloseEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }

    @Override
    public void showPasswordError() {
        getBinding().inputSetPassword.requestFocus();
    }

    @Override
    public void showCodeError() {
        getBinding().inputVer.requestFocus();
    }

    @Override
    protected WeChatBindRegisterContract.Presenter createPresenter() {
        return new WeChatBindRegisterContract.Presenter(this);
    }

    @Override
    public ActWeChatBindRegisterBinding initViewBinding() {
        return ActWeChatBindRegisterBinding.inflate(getLayoutInflater());
    }

}
