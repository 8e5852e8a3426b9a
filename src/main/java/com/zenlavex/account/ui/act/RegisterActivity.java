/*
 * Runs phone registration. The user enters an 11-digit mobile number, requests an SMS or voice
 * code, enters it, accepts the agreement and moves on to the registration-info page. A code
 * request sets sendType and calls the presenter's checkPhone. The chain continues in
 * onPhoneChecked with startGeetestFlow and ends in onCodeSent, which starts the countdown matching
 * sendType. When the SMS countdown ends, the voice-code link appears. The next button runs
 * checkInput and checkMobileCode, and onMobileCodeVerified passes phone and code to
 * /Account/RegisterInfo. The page finishes on CloseAccountAboutPageEvent or RegisterSuccessEvent.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActRegisterBinding;
import com.zenlavex.account.ui.contract.RegisterContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.CodeCountdownTimer;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.event.user.RegisterSuccessEvent;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;

/**
 * 注册页面
 */
@Route(path = "/Account/Register")
public class RegisterActivity
        extends BaseBindingAccountActivity<RegisterContract.Presenter, ActRegisterBinding>
        implements RegisterContract.RegisterView, TextWatcher, View.OnFocusChangeListener {

    /**
     * Trimmed field values refreshed by afterTextChanged; both stay null until the first edit.
     */
    private String phone, smsCode;
    /**
     * 0 means SMS and 1 means voice. It must be set before checkPhone, because onPhoneChecked and
     * onCodeSent read it later.
     */
    private int sendType = 0;
    /**
     * Created in setupCountDowns, started by onCodeSent and cancelled in onDestroy.
     */
    private CodeCountdownTimer smsCountDown;
    private CodeCountdownTimer voiceCountDown;
    /**
     * agreementChecked flips with each itvChoice click and is passed to checkInput.
     * smsInputFocused becomes true when the SMS field gains focus and is cleared by any focus
     * change on the phone field. While it is true, a valid number does not enable tvGetSms.
     */
    private boolean agreementChecked, smsInputFocused;

    private void showVoiceCodeEntry() {
        // Guarded because this runs from the SMS countdown's finish listener rather than from a
        // direct user action.
        if (getBinding() != null) {
            // The link text is rebuilt before the view is made visible.
            setupVoiceCodeText();
            getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
        }
    }

    private void setupInputListeners() {
        getBinding().inputRegisterPhone.getEditText().addTextChangedListener(this);
        getBinding().inputRegisterPhone.requestFocus();
        getBinding().inputSms.getEditText().addTextChangedListener(this);
        // The lambdas pass the container views, not the EditTexts, so onFocusChange compares
        // R.id.input_register_phone and R.id.input_sms against the containers' ids.
        getBinding().inputRegisterPhone.getEditText().setOnFocusChangeListener(
                (v, hasFocus) -> onFocusChange(getBinding().inputRegisterPhone, hasFocus));
        getBinding().inputSms.getEditText().setOnFocusChangeListener(
                (v, hasFocus) -> onFocusChange(getBinding().inputSms, hasFocus));
    }

    private void setupCountDowns() {
        // The phone input type brings up the numeric phone keyboard for the number field.
        getBinding().inputRegisterPhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        // When the SMS countdown on tvGetSms finishes, the voice-code entry on tvVoiceCode appears. The
        // voice countdown rebuilds the link text when it ends.
        smsCountDown = new CodeCountdownTimer(getBinding().tvGetSms, "", R.string.account_get_ver_code);
        smsCountDown.setFinishListener(() -> showVoiceCodeEntry());
        voiceCountDown = new CodeCountdownTimer(getBinding().tvVoiceCode, "语音验证码", this::setupVoiceCodeText);
    }

    public void setupVoiceCodeText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The span below covers characters 10 to 14 of this string (the end index 15 is
        // exclusive), so only that part is clickable. The localized text must be at least 15
        // characters long or setSpan throws.
        spannableStringBuilder.append(getString(R.string.account_get_voice_code));

        spannableStringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The same 11-character and isMobileExact checks that enable tvGetSms
                        // guard the voice request; an invalid number only shows an error toast.
                        if (phone.length() == 11 && PhoneUtils.isMobileExact(phone)) {
                            UMengHelper.onEvent(getContext(), "register_click_voiceVer");
                            //发送语音验证码前提醒
                            new PmDialog.Builder(getContext())
                                    .showTipsConfirmDialog(null,
                                            getString(R.string.account_send_voice_code_hint),
                                            getString(R.string.dialog_cancel),
                                            getString(R.string.dialog_send)
                                            , (onStay) -> {
                                                // sendType is set to 1 only after the user confirms.
                                                // checkPhone then starts the same chain as the SMS
                                                // button, which ends in voiceCountDown through
                                                // onCodeSent.
                                                if (onStay) {
                                                    sendType = 1;
                                                    getPresenter().checkPhone(phone);
                                                }
                                            });
                        } else {
                            showIconToastError("请输入正确手机号格式");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        //去掉下划线
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.text_link));
                    }
                }
                , 10
                , 15
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        getBinding().tvVoiceCode.setText(spannableStringBuilder);
        // The transparent highlight removes the tap highlight over the span, and
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        getBinding().tvVoiceCode.setHighlightColor(
                ContextCompat.getColor(getContext(), android.R.color.transparent));
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are re-read on every edit, since one watcher is attached to each.
        phone = getBinding().inputRegisterPhone.getEditText().getText()
                .toString().trim();
        smsCode = getBinding().inputSms.getEditText().getText()
                .toString().trim();
        // tvGetSms is enabled only for a valid 11-character number while the SMS field is not
        // focused. If the number is 11 characters but fails either check, the button keeps its
        // current state.
        if (phone.length() == 11 && !smsInputFocused && PhoneUtils.isMobileExact(phone)) {
            getBinding().tvGetSms.setEnabled(true);
        } else if (phone.length() < 11) {
            getBinding().tvGetSms.setEnabled(false);
        } else if (phone.length() > 11) {
            getBinding().tvGetSms.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onCodeSent() {
        // Any value other than 0 starts the voice countdown.
        if (sendType == 0) {
            smsCountDown.start();
        } else {
            voiceCountDown.start();
        }
    }

    @Override
    public void showPhoneError() {
        //聚焦手机号输入框
        getBinding().inputRegisterPhone.requestFocus();
    }

    @Override
    public void showCodeError() {
        //聚焦验证码输入框
        getBinding().inputSms.requestFocus();
    }

    @Override
    public void onPhoneChecked() {
        // Passes the sendType chosen at click time, so SMS and voice requests follow the same
        // path.
        getPresenter().startGeetestFlow(phone, sendType);
    }

    @Override
    public void onMobileCodeVerified() {
        // Uses the trimmed phone and code as they stand at the moment of verification.
        RouterHelper.getInstance().navigate("/Account/RegisterInfo"
                , "code", smsCode
                , "phone", phone);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //返回
        if (id == R.id.itv_back) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
            // 获取短信验证码
        } else if (id == R.id.tv_get_sms) {
            // Resets sendType to 0, so an earlier voice request does not turn this click into a
            // voice request.
            sendType = 0;
            getPresenter().checkPhone(phone);
            UMengHelper.onEvent(getContext(), "register_click_smsVer");
            // 下一步
        } else if (id == R.id.btn_register_next) {
            // checkMobileCode is sent only when checkInput accepts the phone, the code and the
            // agreement flag, and the analytics event is logged only in that case.
            if (getPresenter().checkInput(phone, smsCode, agreementChecked)) {
                getPresenter().checkMobileCode(phone, smsCode);
                UMengHelper.onEvent(getContext(), "register_click_nextStep");
            }
            //已有账号，前往登录
        } else if (id == R.id.tv_go_login) {
            RouterHelper.getInstance().navigate("/Account/Login");
            //服务条款
        } else if (id == R.id.tv_service_agreement) {
            RouterHelper.getInstance()
                    .navigate("/Common/CommonWeb", "web_title", getString(R.string.account_service_agreement)
                            , "web_url", Configs.LINK.SERVICE_AGREEMENT);
            //隐私政策
        } else if (id == R.id.tv_privacy_policy) {
            RouterHelper.getInstance()
                    .navigate("/Common/CommonWeb", "web_title", getString(R.string.account_privacy_policy)
                            , "web_url", Configs.LINK.PRIVACY_POLICY);
        } else if (id == R.id.tv_oversea_register) {
            RouterHelper.getInstance().navigate("/Account/OverseaRegisterAct");
            //复选框
        } else if (id == R.id.itv_choice) {
            // The icon text mirrors the flag. The flag starts false, so the agreement starts
            // unchecked.
            agreementChecked = !agreementChecked;
            if (agreementChecked) {
                getBinding().itvChoice.setText(getString(R.string.ic_account_select_bold));
            } else {
                getBinding().itvChoice.setText(getString(R.string.ic_account_unselect_bold));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The countdowns are created before the input listeners are installed.
        setupCountDowns();
        setupInputListeners();
        // Both subscriptions finish this page.
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(event -> onCloseAccountEvent(event))
                .isDisposed();
        EventBusHelper.getInstance().toObservable(this, RegisterSuccessEvent.class)
                .subscribe(event -> onRegisterSuccessEvent(event))
                .isDisposed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both countdowns so neither keeps updating its view after the page is destroyed.
        // The null checks cover a destroy that happens before setupCountDowns ran.
        if (smsCountDown != null) {
            smsCountDown.cancel();
        }
        if (voiceCountDown != null) {
            voiceCountDown.cancel();
        }
    }

    @Override
    protected RegisterContract.Presenter createPresenter() {
        return new RegisterContract.Presenter(this);
    }

    @Override
    public ActRegisterBinding initViewBinding() {
        return ActRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.input_register_phone) {
            // Any focus change on the phone field, whether gained or lost, clears the flag.
            smsInputFocused = false;
        } else if (id == R.id.input_sms) {
            // Losing focus on the SMS field leaves the flag set; only focus activity on the phone
            // field clears it.
            if (hasFocus == true) {
                smsInputFocused = true;
            }
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvGetSms.setOnClickListener(this);
        getBinding().btnRegisterNext.setOnClickListener(this);
        getBinding().tvGoLogin.setOnClickListener(this);
        getBinding().tvServiceAgreement.setOnClickListener(this);
        getBinding().tvPrivacyPolicy.setOnClickListener(this);
        getBinding().itvChoice.setOnClickListener(this);
        getBinding().tvOverseaRegister.setOnClickListener(this);
    }

    private void onCloseAccountEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }

    private void onRegisterSuccessEvent(RegisterSuccessEvent event) throws Exception {
        finish();
    }
}
