/*
 * Base for account screens that keeps its own reference to the presenter, masks emails and phone
 * numbers, animates short scrolls and shows a feedback dialog with a tappable mail link. It gives
 * empty defaults for every AccountView callback and for the SMS receive callback, so subclasses
 * override only what they use. On destroy it hides the soft keyboard and unregisters smsReceiver
 * when it is set.
 */
package com.zenlavex.account.ui.act;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.account.R;
import com.zenlavex.account.ui.contract.BaseAccountContract;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.common.broadcast.sms.ReceiveSmsMessageListener;
import com.zenlavex.common.broadcast.sms.SmsBroadcastReceiver;
import com.zenlavex.common.broadcast.sms.SmsVerifyCodeFilter;
import com.zenlavex.common.entity.user.UserRegisterInfoEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

public abstract class BaseBindingAccountActivity<P extends BaseAccountContract.Presenter, VB extends ViewBinding>
        extends BaseBindingActivity<P, VB> implements BaseAccountContract.AccountView, ReceiveSmsMessageListener {

    public SmsVerifyCodeFilter smsCodeFilter;

    private SmsBroadcastReceiver smsReceiver;

    private P presenter;

    /**
     * The clickable span runs from offset 35 to the end of the feedback text and matches the
     * mailto target; substring(35) throws if the resource is shorter than 35 characters.
     */
    private void fillFeedbackText(BindViewHolder holder, BasePopupView popupView) {
        TextView tvContent = holder.getView(R.id.tv_content);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String contentText = getString(R.string.account_dialog_feedback);
        // the mail address starts at offset 35 of the feedback text
        String mailto = "mailto:" + contentText.substring(35);

        builder.append(getString(R.string.account_dialog_feedback));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.sendEmail(getContext(), mailto, "", "");
            }
        }, 35, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Highlight colour 0 is fully transparent, so tapping the link shows no background.
        tvContent.setHighlightColor(0);
        tvContent.setText(builder);
    }

    /**
     * Animates the view's vertical scroll from fromY to toY over 100 ms, keeping x at 0.
     */
    protected void animateScrollTo(final View view, int fromY, final int toY) {
        ValueAnimator animator = ValueAnimator.ofInt(fromY, toY);
        animator.setDuration(100);
        animator.addUpdateListener(animation -> view.scrollTo(0, (Integer) animation.getAnimatedValue()));
        animator.start();
    }

    protected String maskEmail(String email) {
        return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
    }

    protected String maskPhone(String phone) {
        // Masks the middle four digits of the first run of 11 digits: "13812345678" becomes
        // "138****5678". Shorter strings are returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the presenter after super.onCreate; the getPresenter override returns this field,
        // so it yields null before onCreate.
        presenter = super.getPresenter();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarFollowMode(this, R.color.lv_default_fill);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard both through the utility and directly through InputMethodManager
        // using the decor view's token, all before super.onDestroy.
        KeyboardUtils.hideSoftInput(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // Unregisters with the application context and clears the field, so a second pass skips
        // it.
        if (smsReceiver != null) {
            smsReceiver.unregister(getApplicationContext());
            smsReceiver = null;
        }
        super.onDestroy();
    }

    protected void showQuestionDialog() {
        // The dialog is destroyed on dismiss; tv_close is registered through addOnClickListener so
        // the view click listener below receives its taps.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> fillFeedbackText(holder, popupView))
                .addOnClickListener(R.id.tv_close)
                .setOnViewClickListener((holder, v, popupView) -> {
                    if (v.getId() == R.id.tv_close) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_question_feedback))
                .show();
    }

    /**
     * Empty defaults; subclasses such as BackPwdVerifyActivity override the callbacks they need.
     */
    @Override
    public void onUserInfoLoaded() {

    }

    @Override
    public void onPhoneChecked() {

    }

    @Override
    public void onUserExistChecked(boolean isExist, @Nullable UserRegisterInfoEntity entity) {

    }

    @Override
    public void onEmailCodeSent() {

    }

    @Override
    public void onCodeSendFailed() {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onEmailCodeVerified() {

    }

    @Override
    public void onMobileCodeVerified() {

    }

    public void onPageReset() {

    }

    @Override
    public void onReceive(String smsSender, String smsContent) {

    }

    /**
     * Returns the reference cached in onCreate rather than calling the superclass each time.
     */
    @Override
    public P getPresenter() {
        return presenter;
    }
}
