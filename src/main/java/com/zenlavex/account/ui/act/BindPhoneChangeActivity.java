/*
 * Lets the user bind a phone number or replace the bound one, then verify it with a code of at
 * least six characters sent by SMS or by voice call. Both input fields feed afterTextChanged,
 * which copies them into newPhone and verifyCode and enables the commit button. "Next" asks the
 * presenter to check the number, and onPhoneChecked goes on to start the SMS flow. onCodeSent
 * reveals the code field, swaps Next for Commit and starts the countdown that matches codeType,
 * and Commit hands the number and code to the presenter's bindPhone. A layout listener scrolls the
 * page so the commit button stays above the keyboard.
 */
package com.zenlavex.account.ui.act;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActBindPhoneChangeBinding;
import com.zenlavex.account.ui.contract.BindPhoneChangeContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.util.CodeCountdownTimer;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;

/**
 * 更改绑定手机
 *
 */
@Route(path = "/Account/BindPhoneChange")
public class BindPhoneChangeActivity extends BaseBindingAccountActivity<BindPhoneChangeContract.Presenter, ActBindPhoneChangeBinding> implements BindPhoneChangeContract.BindPhoneChangeView, TextWatcher {

    /**
     * Created anew for every SMS send in onCodeSent. It is null until the first send and is
     * cancelled in onDestroy.
     */
    private CodeCountdownTimer resendTimer;
    /**
     * Created once in setupVoiceCodeTimer during onCreate and reused for every voice send.
     * onCodeSent starts it without a null check, so setup must run first.
     */
    private CodeCountdownTimer voiceTimer;

    /**
     * 原手机号
     */

    @Autowired(name = "phone")
    String phone;

    /**
     * 新手机号
     */
    private String newPhone;
    // 验证码
    private String verifyCode;

    /**
     * Set just before each startGeetestFlow call and read later in onCodeSent, so it decides which
     * countdown starts for the code that arrived.
     */
    private int codeType = 0;   // 验证码获取模式 0 短信发送  1 语音发送

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty phone extra means nothing is bound yet, so the screen shows bind wording and
        // hides the current-number line. Otherwise it shows change wording and the number with its
        // middle masked.
        if (TextUtils.isEmpty(phone)) {
            getBinding().tvTips.setText(getString(R.string.tips_bind_complete_can_use_phone_login_and_retrieve_pwd));

            getBinding().tvOldBindPhone.setVisibility(View.GONE);
        } else {
            getBinding().tvTips.setText(getString(R.string.tips_change_phone_next_login_can_use));

            getBinding().tvOldBindPhone.setText("当前手机号：" + PhoneUtils.hideMiddlePhone(phone));
            getBinding().tvOldBindPhone.setVisibility(View.VISIBLE);
        }

        // The voice timer must exist before any code can be sent, since onCodeSent may start it.
        setupVoiceCodeTimer();

        addListeners();
    }

    @Override
    protected BindPhoneChangeContract.Presenter createPresenter() {
        return new BindPhoneChangeContract.Presenter(this);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvGetVer.setOnClickListener(this);
        getBinding().tvNext.setOnClickListener(this);
        getBinding().tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int viewId = v.getId();
        if (viewId == R.id.itv_back) { //返回
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (viewId == R.id.tv_next) { //点击下一步，先校验手机号
            // Rejects a new number equal to the one already bound. When no number is bound, this
            // check is skipped and any input goes to the presenter.
            if (!TextUtils.isEmpty(phone) && phone.equals(newPhone)) {
                showIconToastWarning(getString(R.string.please_input_new_phone));
            } else {
                // onPhoneChecked below continues the flow by sending an SMS code.
                getPresenter().checkPhone(newPhone);
                UMengHelper.onEvent(getContext(), "bindPhoneChange_click_nextStep");
            }

        } else if (viewId == R.id.tv_get_ver) { //获取验证码
            sendVerifyCode();
        } else if (viewId == R.id.tv_commit) { // 提交
            // 验证码校验
            if (TextUtils.isEmpty(newPhone)) {
                showIconToastWarning(getResources().getString(R.string.please_input_phone));
            } else if (TextUtils.isEmpty(verifyCode)) {
                showIconToastWarning(getResources().getString(R.string.please_input_ver_code));
            } else if (verifyCode.length() < 6) {
                // Example: the code "12345" has length 5, so it is refused here, even though
                // afterTextChanged already enabled the button for any non-empty code.
                showIconToastWarning(getResources().getString(R.string.toast_please_input_complete_ver_code));
            } else {
                getPresenter().bindPhone(newPhone, verifyCode);

                UMengHelper.onEvent(getContext(), "bindPhoneChange_click_commit");
            }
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
        // Both EditTexts share this watcher, so each edit in either field re-reads both values.
        newPhone = StringUtils.getInputStr(getBinding().inputNewPhone.getEditText().getText().toString());

        verifyCode = StringUtils.getInputStr(getBinding().inputVerCode.getEditText().getText().toString());

        // 手机号不合法
        if (newPhone.length() != 11 || !PhoneUtils.isMobileExact(newPhone)) {
            // Commit stays disabled unless the number is exactly 11 characters, passes
            // isMobileExact and a code has been typed. The code's length is checked only on click.
            getBinding().tvCommit.setEnabled(false);
        } else {
            // 验证码为空
            if (!TextUtils.isEmpty(verifyCode)) {
                getBinding().tvCommit.setEnabled(true);
            } else {
                getBinding().tvCommit.setEnabled(false);
            }
        }
    }

    @Override
    public void onCodeSent() {
        getBinding().llyVer.setVisibility(View.VISIBLE); //显示验证码输入框

        // codeType was set by whichever request produced this code. A value of 0 builds a fresh
        // SMS countdown on tvGetVer with showResendText as its callback; any other value restarts
        // the shared voice countdown.
        if (codeType == 0) {
            resendTimer = new CodeCountdownTimer(getBinding().tvGetVer, "重新发送", this::showResendText);
            resendTimer.start();
        } else {
            voiceTimer.start();
        }

        showToast("已下发验证码，请注意查收");

        getBinding().tvTips.setText(getString(R.string.tips_send_ver_please_input));

        // From here on the user is in the code stage, so the button that sends the number for
        // checking is replaced by the commit button.
        getBinding().tvNext.setVisibility(View.GONE);
        getBinding().tvCommit.setVisibility(View.VISIBLE);
    }

    /**
     * Handed to the SMS countdown as its callback. It reveals the voice-code link and resets the
     * resend label, and the label reset is skipped while the activity is finishing.
     */
    private void showResendText() {
        getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
        if (!isFinishing()) {
            getBinding().tvGetVer.setVisibility(View.VISIBLE);
            getBinding().tvGetVer.setText("重新发送(60S)");
        }
    }

    /**
     * 发送一次性验证码过程
     */
    private void sendVerifyCode() {
        // Resetting to 0 makes onCodeSent start the SMS countdown, even if an earlier request was
        // by voice.
        codeType = 0;
        getPresenter().startGeetestFlow(newPhone, codeType);
    }

    @Override
    public void onPhoneChecked() {
        sendVerifyCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both timers are cancelled so no countdown keeps running after the activity is destroyed.
        // Nulling them also makes adjustForKeyboard skip its timer checks.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
        }
    }

    /**
     * Total scroll applied to rootContainer while the keyboard is open. It is reset to 0 when the
     * keyboard closes.
     */
    private int keyboardOffset = 0;

    private void adjustForKeyboard() {
        Rect visibleBounds = new Rect();
        getBinding().rootContainer.getWindowVisibleDisplayFrame(visibleBounds);
        // The keyboard height is estimated as the part of the root view that lies below the
        // visible window frame.
        int keyboardHeight = getBinding().rootContainer.getRootView().getHeight() - visibleBounds.bottom;
        // A gap above 120dp counts as an open keyboard. Smaller gaps take the else branch, which
        // scrolls back.
        if (keyboardHeight > DensityUtils.dip2px(this, 120.0F)) {
            // No scroll is made while either timer exists and its getReady() returns false.
            if (resendTimer != null && !resendTimer.getReady()) {
                return;
            }
            if (voiceTimer != null && !voiceTimer.getReady()) {
                return;
            }
            if (getBinding() != null) {
                if (getBinding().tvCommit.getVisibility() == View.VISIBLE) {
                    int[] location = new int[2];
                    getBinding().tvCommit.getLocationOnScreen(location);
                    // Example at density 3: a commit button with its top at 1150px and a height of
                    // 150px, against a visible bottom of 1200px, gives 1300 - 1200 + 15 = 115px,
                    // which lifts the button 5dp clear of the keyboard.
                    int distanceToCheckBox = (location[1] + getBinding().tvCommit.getHeight()) - visibleBounds.bottom + DensityUtils.dip2px(this, 5.0F);
                    // The gap is added to the running total, because each layout pass measures the
                    // button after any earlier scroll.
                    keyboardOffset += distanceToCheckBox;
                    animateScrollTo(getBinding().rootContainer, 0, keyboardOffset);
                }
            }
        } else {
            // Keyboard closed: passes the total and 0 to animateScrollTo, then clears the total so
            // the next opening starts from 0.
            animateScrollTo(getBinding().rootContainer, keyboardOffset, 0);
            keyboardOffset = 0;
        }
    }

    /**
     * 添加监听(文本、键盘)
     */
    private void addListeners() {
        // 监听文本内容
        getBinding().inputNewPhone.getEditText().addTextChangedListener(this);
        // Both fields use the same watcher, which is why afterTextChanged reads both inputs.
        getBinding().inputVerCode.getEditText().addTextChangedListener(this);
        // 监听键盘
        getBinding().rootContainer.getViewTreeObserver().
                addOnGlobalLayoutListener(() -> adjustForKeyboard());
    }

    @Override
    public ActBindPhoneChangeBinding initViewBinding() {
        return ActBindPhoneChangeBinding.inflate(getLayoutInflater());
    }

    private void setupVoiceCodeTimer() {
        setupVoiceCodeLink();
        // The timer's callback rebuilds the clickable link text on tvVoiceCode.
        voiceTimer = new CodeCountdownTimer(getBinding().tvVoiceCode, "语音验证码", () -> {
            setupVoiceCodeLink();
        });
    }

    public void setupVoiceCodeLink() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getString(R.string.account_get_voice_code));
        // Only characters 10 to 14 of the resource string are clickable. The string must be at
        // least 15 characters long, or setSpan throws.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Applies the same 11-character and isMobileExact rule as the commit button. A bad
                // number shows an error instead of the dialog.
                if (newPhone.length() != 11 || !PhoneUtils.isMobileExact(newPhone)) {
                    showIconToastError("请输入正确手机号格式");
                    return;
                }
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(null,
                                getString(R.string.account_send_voice_code_hint),
                                getString(R.string.dialog_cancel),
                                "发送",
                                confirm -> requestVoiceCode(confirm));
            }

            private void requestVoiceCode(boolean confirm) {
                // Only a confirmed dialog requests a code, and codeType 1 makes onCodeSent start
                // the voice countdown.
                if (confirm) {
                    codeType = 1;
                    getPresenter().startGeetestFlow(newPhone, codeType);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the text_link colour with no underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.text_link));
                ds.setUnderlineText(false);
            }
        }, 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置文字
        getBinding().tvVoiceCode.setText(spannableString);
        // 设置高亮背景颜色
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // 设置该方法，使点击事件生效
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
