/*
 * Text watchers keep phone, verificationCode and password current and enable the next and save
 * buttons; the clicks then send those values to checkMobileCode and resetUser. Code requests go
 * through startGeetestFlow with codeType 0 for SMS or 1 for voice. onCodeSent reads codeType back
 * to pick which countdown to start. A global layout listener scrolls contentLayout up while the
 * keyboard covers nextStepText and keeps the applied amount in keyboardOffset so it can scroll
 * back.
 */
package com.zenlavex.account.ui.act;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActSetPhonePwdBinding;
import com.zenlavex.account.ui.contract.SetPhonePwdContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.CodeCountdownTimer;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.widget.xpopup.PmDialog;

/**
 * Verifies the phone and code first, then saves a password. After saving, it offers unbindPhone
 * with the routed unionid. The two steps switch by toggling verPhoneLayout and setPwdLayout.
 */
@Route(path = "/Account/SetPhonePwd")
public class SetPhonePwdActivity extends BaseBindingAccountActivity<SetPhonePwdContract.Presenter, ActSetPhonePwdBinding> implements SetPhonePwdContract.SetPhonePwdView, TextWatcher {

    /**
     * The routed "unionid" extra, passed to unbindPhone once the password is saved and the user
     * confirms.
     */
    @Autowired(name = "unionid")
    String unionId;

    /**
     * phone, verificationCode and password mirror the inputs and are refreshed in the text
     * watchers. They stay null until the first text change.
     */
    private String phone;
    private String verificationCode;
    private String password;
    /**
     * 0 requests an SMS code and 1 a voice code. It is set just before startGeetestFlow and read
     * again in onCodeSent.
     */
    private int codeType = 0;
    private boolean passwordVisible;
    /**
     * Total pixels contentLayout has been scrolled up for the keyboard; it returns to 0 when the
     * keyboard closes.
     */
    private int keyboardOffset = 0;

    /**
     * smsCountdown is rebuilt on every SMS send, while voiceCountdown is built once in onCreate.
     * adjustForKeyboard treats a null timer the same as getReady() returning true.
     */
    private CodeCountdownTimer smsCountdown, voiceCountdown;

    /**
     * Builds the voice link first, then a voice timer on voiceCodeText that takes
     * setupVoiceCodeLink as its callback, so the link text can be rebuilt from the timer.
     */
    private void initVoiceCountdown() {
        setupVoiceCodeLink();

        voiceCountdown = new CodeCountdownTimer(getBinding().voiceCodeText, "语音验证码", this::setupVoiceCodeLink);
    }

    /**
     * Hides verLayout, then starts the timer that matches the codeType of the latest request. The
     * SMS timer is created fresh each time with resetSendCodeButton as its callback, whereas the
     * voice timer from onCreate is reused.
     */
    @Override
    public void onCodeSent() {
        getBinding().verLayout.setVisibility(View.GONE);
        if (codeType == 0) {
            // 计时器重置
            smsCountdown = new CodeCountdownTimer(getBinding().getVerText, "重新发送", this::resetSendCodeButton);
            smsCountdown.start();
        } else {
            // 开始语音验证码计时
            voiceCountdown.start();
        }

        showToast("已下发验证码，请注意查收");

    }

    @Override
    public void onMobileCodeVerified() {
        getBinding().verPhoneLayout.setVisibility(View.GONE);
        getBinding().setPwdLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after resetUser succeeds and shows a confirm dialog whose answer goes to
     * onWeChatDoubtConfirm.
     */
    @Override
    public void onResetSuccess() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,
                getString(R.string.dialog_set_phone_success_unbound_we_chat_doubt),
                this::onWeChatDoubtConfirm);
    }

    /**
     * Confirm calls unbindPhone with the routed unionId and keeps the page open; cancel finishes
     * the page.
     */
    private void onWeChatDoubtConfirm(boolean confirm) {
        if (confirm) {
            getPresenter().unbindPhone(unionId);
        } else {
            finish();
        }
    }

    private void resetSendCodeButton() {
        getBinding().voiceCodeText.setVisibility(View.VISIBLE);
        // Visibility of voiceCodeText is restored even when the activity is finishing. Only the getVerText update is
        // skipped.
        if (isFinishing()) {
            return;
        }
        getBinding().getVerText.setVisibility(View.VISIBLE);
        getBinding().getVerText.setText("重新发送(60S)");
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then this one branches on view id.
        super.onClick(v);
        int id = v.getId();
        // Posting the close event before finishing also closes any other page that observes
        // CloseAccountAboutPageEvent.
        if (id == R.id.itv_back) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (id == R.id.tv_get_ver) {
            // A code is requested only for a number that isMobileExact accepts. Otherwise a
            // warning toast is shown and nothing is sent.
            if (PhoneUtils.isMobileExact(phone)) {
                requestVerificationCode();
            } else {
                showIconToastWarning(getString(R.string.toast_please_input_correct_phone));
            }
        } else if (id == R.id.tv_next_step) {
            // nextStepText is enabled only after afterTextChanged has accepted both phone and
            // code. A successful check arrives as onMobileCodeVerified.
            getPresenter().checkMobileCode(phone, verificationCode);
        } else if (id == R.id.itv_eye) {
            // Both branches move the cursor to the end and flip passwordVisible. Only the icon and
            // the transformation method differ between them.
            if (passwordVisible) {
                getBinding().eyeIcon.setText(getResources().getString(R.string.ic_account_visual));
                getBinding().setPwdInput.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                getBinding().setPwdInput.getEditText().setSelection(getBinding().setPwdInput.getEditText().getText().toString().length());
                passwordVisible = !passwordVisible;
            } else {
                getBinding().eyeIcon.setText(getResources().getString(R.string.ic_account_invisible));
                getBinding().setPwdInput.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                getBinding().setPwdInput.getEditText().setSelection(getBinding().setPwdInput.getEditText().getText().toString().length());
                passwordVisible = !passwordVisible;
            }
        } else if (id == R.id.tv_last_step) {
            // Returns to the phone step without clearing any input, so phone, code and password
            // keep their typed values.
            getBinding().setPwdLayout.setVisibility(View.GONE);
            getBinding().verPhoneLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_save) {
            // saveText is enabled only once password has at least 6 characters, so this runs only
            // with such a password.
            getPresenter().resetUser(password, phone, verificationCode);
        }
    }

    /**
     * SMS path: codeType is reset to 0 here in case a voice request last set it to 1.
     */
    private void requestVerificationCode() {
        codeType = 0;
        getPresenter().startGeetestFlow(phone, codeType);
    }

    /**
     * Runs on every global layout of contentLayout. The gap between the root view height and the
     * bottom of the visible frame is taken as the keyboard height, and more than 120dp counts as
     * open. For example, a 2340px root with the frame bottom at 1500px gives 840px, which exceeds
     * 360px at a density of 3.
     */
    private void adjustForKeyboard() {
        Rect r = new Rect();
        getBinding().contentLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = getBinding().contentLayout.getRootView().getHeight();
        int heightDifference = screenHeight - r.bottom;

        if (heightDifference > DensityUtils.dip2px(this, 120.0F)) {
            // No scroll happens while either countdown is running, or while verPhoneLayout is hidden.
            if (smsCountdown == null || smsCountdown.getReady()) {
                if (voiceCountdown == null || voiceCountdown.getReady()) {

                    if (getBinding().verPhoneLayout.getVisibility() == View.VISIBLE) {
                        int[] location = new int[2];
                        getBinding().nextStepText.getLocationOnScreen(location);

                        int y = location[1] + getBinding().nextStepText.getHeight();

                        // Scrolls so the bottom of nextStepText sits 5dp above the visible frame. For
                        // example, nextStepText bottom at 1700px, frame bottom at 1500px and 5dp as 15px give
                        // 215px.
                        int offset = y - r.bottom + DensityUtils.dip2px(this, 5.0F);
                        // The new offset is added to the running total, so keyboardOffset holds
                        // the whole amount to undo when the keyboard closes.
                        keyboardOffset += offset;
                        animateScrollTo(getBinding().contentLayout, 0, keyboardOffset);
                    }
                }
            }

        } else {
            // When the keyboard is closed or the gap is at most 120dp, this scrolls back from the
            // accumulated offset to 0 and clears it. With no keyboard shown, keyboardOffset is
            // already 0.
            animateScrollTo(getBinding().contentLayout, keyboardOffset, 0);
            keyboardOffset = 0;
        }
    }

    /**
     * This activity is the shared watcher for the phone and code inputs, while the password input
     * gets its own watcher. It is called once from onCreate.
     */
    public void initListeners() {
        getBinding().bindPhoneInput.getEditText().addTextChangedListener(this);
        getBinding().verCodeInput.getEditText().addTextChangedListener(this);

        getBinding().setPwdInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // StringUtils.getInputStr processes the raw password text before the length check.
                password = StringUtils.getInputStr(getBinding().setPwdInput.getEditText().getText().toString());
                // Enables saveText only from 6 characters up. Empty input or 5 or fewer characters
                // disables it.
                if (!TextUtils.isEmpty(password) && password.length() > 5) {
                    getBinding().saveText.setEnabled(true);
                } else {
                    getBinding().saveText.setEnabled(false);
                }
            }
        });

        // Hooks adjustForKeyboard to every layout pass, which is where a keyboard opening or
        // closing shows up.
        getBinding().contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::adjustForKeyboard);
    }

    /**
     * Rebuilds voiceCodeText from account_get_voice_code and makes characters 10 to 14 clickable
     * (end index 15 is exclusive). The string needs at least 15 characters, or setSpan throws
     * IndexOutOfBoundsException.
     */
    public void setupVoiceCodeLink() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getString(R.string.account_get_voice_code));
        ClickableSpan deleteSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // The confirm dialog appears only for an 11-character number that isMobileExact
                // accepts; any other value shows an error toast.
                if (phone.length() == 11 && PhoneUtils.isMobileExact(phone)) {
                    new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.account_send_voice_code_hint), "取消", "发送", this::onVoiceCodeConfirmed);
                } else {
                    showIconToastError("请输入正确手机号格式");
                }
            }

            // Only a confirmed dialog sets codeType to 1 and starts the flow; cancelling sends
            // nothing.
            private void onVoiceCodeConfirmed(boolean confirm) {
                if (confirm) {
                    codeType = 1;
                    getPresenter().startGeetestFlow(phone, codeType);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.text_link));
                ds.setUnderlineText(false);
            }
        };
        int nameLength = 5;
        spannableString.setSpan(deleteSpan, 10, 10 + nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().voiceCodeText.setText(spannableString);
        // A transparent highlight leaves no colored background when the link is pressed, and
        // LinkMovementMethod is what delivers clicks to the ClickableSpan.
        getBinding().voiceCodeText.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        getBinding().voiceCodeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The voice link and timer exist before the watchers and the layout listener are attached.
        initVoiceCountdown();
        initListeners();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().backIcon.setOnClickListener(this);
        getBinding().getVerText.setOnClickListener(this);
        getBinding().nextStepText.setOnClickListener(this);
        getBinding().eyeIcon.setOnClickListener(this);
        getBinding().lastStepText.setOnClickListener(this);
        getBinding().saveText.setOnClickListener(this);
    }

    /**
     * beforeTextChanged and onTextChanged are empty because all the work happens in
     * afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by bindPhoneInput and verCodeInput. Both values are reread on every change, so editing either field refreshes
     * phone and verificationCode.
     */
    @Override
    public void afterTextChanged(Editable s) {
        phone = StringUtils.getInputStr(getBinding().bindPhoneInput.getEditText().getText().toString());
        verificationCode = StringUtils.getInputStr(getBinding().verCodeInput.getEditText().getText().toString());
        // nextStepText is enabled only for an 11-character number that isMobileExact accepts, together with a
        // non-empty code.
        if ((phone.length() == 11 && PhoneUtils.isMobileExact(phone)) && !TextUtils.isEmpty(verificationCode)) {
            getBinding().nextStepText.setEnabled(true);
        } else {
            getBinding().nextStepText.setEnabled(false);
        }
    }

    @Override
    protected SetPhonePwdContract.Presenter createPresenter() {
        return new SetPhonePwdContract.Presenter(this);
    }

    @Override
    public ActSetPhonePwdBinding initViewBinding() {
        return ActSetPhonePwdBinding.inflate(getLayoutInflater());
    }
}
