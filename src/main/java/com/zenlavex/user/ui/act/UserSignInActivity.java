/*
 * Shows a seven-day sign-in cycle with a three-digit total, the state of each day and its
 * experience score. The presenter loads the record into showSignRecord, which keeps it in
 * signRecord and uses it to draw the page. A tap on the button then reloads the record, signs in
 * for today's sequence, or opens the gift page, depending on that record. After a sign-in
 * succeeds, showSignResult posts an experience change event, shows a dialog with today's score and
 * any gift, and loads the record again.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.entity.user.SignGiftEntity;
import com.zenlavex.common.entity.user.SignRecordEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActUserSignInBinding;
import com.zenlavex.user.ui.contract.UserSignInContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到：七天一轮的签到记录与每天的经验值，签到成功后弹窗提示，有连续签到礼物时可去 /User/UserSignInGift 领取
 */
@Route(path = "/User/UserSignIn", extras = ARouterExtras.IS_LOGIN)
public class UserSignInActivity extends BaseBindingActivity<UserSignInContract.Presenter, ActUserSignInBinding>
        implements UserSignInContract.SignInView {

    /**
     * The last record received. It stays null until the first load succeeds, and both the click
     * branches and getSequenceScore depend on it.
     */
    private SignRecordEntity signRecord;

    @Override
    protected UserSignInContract.Presenter createPresenter() {
        return new UserSignInContract.Presenter(this);
    }

    @Override
    public ActUserSignInBinding initViewBinding() {
        return ActUserSignInBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is transparent, so onCreate must size a spacer view to keep content below
        // it.
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the height is zero or less, the spacer keeps its layout height.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().viewStatusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight();
        }
        // The first load passes true. Reloads after returning and after a sign-in pass false.
        getPresenter().loadSignRecord(true);
        UMengHelper.onEvent(getContext(), "mySignIn_show");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从礼物页等返回时重新读取签到记录（礼物领取状态、经验值）
        getPresenter().loadSignRecord(false);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvSignIn.setOnClickListener(this);
        getBinding().tvRule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            finish();
        } else if (id == R.id.tv_sign_in) {
            // With no record yet, for example after a failed load, a tap retries the load instead
            // of signing in.
            if (signRecord == null) {
                getPresenter().loadSignRecord(true);
            } else if (signRecord.isHasSign()) {
                openGiftPage();
            } else {
                // The sign-in is sent with today's sequence from the record.
                getPresenter().signIn(signRecord.getTodaySeuence());
                UMengHelper.onEvent(getContext(), "mySignIn_click_signIn");
            }
        } else if (id == R.id.tv_rule) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_title", "经验值规则", "web_url", Configs.LINK.XP_RULES);
        }
    }

    @Override
    public void showSignRecord(SignRecordEntity signRecordEntity) {
        // A null record is ignored and the previous record and screen are kept.
        if (signRecordEntity == null) {
            return;
        }
        signRecord = signRecordEntity;
        // Experience comes from the cached user info, not from the record. It stays unchanged when
        // no info is cached.
        UserCenterInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            getBinding().tvMyExperience.setText(String.format("我的经验值：%d", userInfo.getXP()));
        }
        // Clamped to 0..999 and then left-padded to three digits, e.g. 7 gives "007", 1234 gives
        // "999" and -2 gives "000".
        String total = String.valueOf(Math.min(Math.max(signRecordEntity.getTotalSign(), 0), 999));
        while (total.length() < 3) {
            total = "0" + total;
        }
        getBinding().tvNum1.setText(total.substring(0, 1));
        getBinding().tvNum2.setText(total.substring(1, 2));
        getBinding().tvNum3.setText(total.substring(2, 3));

        // Index i holds day i + 1 in all three arrays, so each needs seven views in the same
        // order.
        ImageView[] dayImages = {getBinding().ivDayOne, getBinding().ivDayTwo, getBinding().ivDayThree,
                getBinding().ivDayFour, getBinding().ivDayFive, getBinding().ivDaySix, getBinding().ivDaySeven};
        TextView[] dayTexts = {getBinding().tvDayOne, getBinding().tvDayTwo, getBinding().tvDayThree,
                getBinding().tvDayFour, getBinding().tvDayFive, getBinding().tvDaySix, getBinding().tvDaySeven};
        TextView[] scoreTexts = {getBinding().tvScoreOne, getBinding().tvScoreTwo, getBinding().tvScoreThree,
                getBinding().tvScoreFour, getBinding().tvScoreFive, getBinding().tvScoreSix, getBinding().tvScoreSeven};
        // 今天签到后，今天及之前的天数都算已签
        int signedDays = signRecordEntity.isHasSign() ? signRecordEntity.getTodaySeuence() : signRecordEntity.getTodaySeuence() - 1;
        // E.g. today is sequence 3 and not yet signed, so signedDays is 2. Days 1 and 2 show as
        // signed, and day 3 is labelled as today but unsigned.
        for (int i = 0; i < dayImages.length; i++) {
            int sequence = i + 1;
            dayTexts[i].setText(sequence == signRecordEntity.getTodaySeuence() ? "今天" : String.format("第%d天", sequence));
            dayImages[i].setImageResource(sequence <= signedDays ? R.drawable.ic_sign_in_signed : R.drawable.ic_sign_in_unsigned);
            // Scores come from the record's xpConfig through getSequenceScore, and show +0 for a
            // day that has no entry.
            scoreTexts[i].setText(String.format("+%d", getSequenceScore(sequence)));
        }

        if (signRecordEntity.isHasSign()) {
            getBinding().tvSignIn.setText(signRecordEntity.isHasGift() ? "今日已签到，去领取礼物" : "今日已签到");
            // After signing, the button stays clickable only when there is a gift to claim.
            getBinding().tvSignIn.setEnabled(signRecordEntity.isHasGift());
        } else {
            getBinding().tvSignIn.setText("立即签到");
            getBinding().tvSignIn.setEnabled(true);
        }
    }

    @Override
    public void showSignResult(boolean success, SignGiftEntity signGiftEntity) {
        // A failed sign-in changes nothing and does not reload the record.
        if (!success) {
            return;
        }
        // The user tab refetches its info from the server on this event.
        EventBusHelper.getInstance().post(new UserExpChangeEvent());
        // The score is read from the record held before the reload below, and is 0 when there is
        // none.
        int score = signRecord != null ? getSequenceScore(signRecord.getTodaySeuence()) : 0;
        List<SignGiftEntity.GiftListBean> gifts = signGiftEntity != null ? signGiftEntity.getGiftList() : null;
        // A null or empty gift list counts as no gift, which changes the dialog text and the
        // button action.
        boolean hasGift = !ListUtils.isEmpty(gifts);
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    ((TextView) holder.getView(R.id.tv_sign_title)).setText("签到成功");
                    ((TextView) holder.getView(R.id.tv_sign_result)).setText(String.format("经验值 +%d", score));
                    ((TextView) holder.getView(R.id.tv_sign_tips)).setText(hasGift ? "恭喜获得连续签到礼物，快去领取吧" : "连续签到可获得更多奖励");
                    ((TextView) holder.getView(R.id.tv_sure)).setText(hasGift ? "去领取" : "知道了");
                })
                .addOnClickListener(R.id.tv_sure)
                .setOnViewClickListener((holder, v, popupView) -> {
                    // The dialog is dismissed before any navigation to the gift page.
                    popupView.dismiss();
                    if (hasGift) {
                        navigateToGift(gifts);
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_sign_in_success))
                .show();
        // Reloads so the days and the button show today as signed.
        getPresenter().loadSignRecord(false);
    }

    /**
     * Returns the score of the first config entry whose sequence matches, or 0 when there is no
     * record, no config or no match.
     */
    private int getSequenceScore(int sequence) {
        if (signRecord != null && signRecord.getXpConfig() != null) {
            for (SignRecordEntity.XpConfigBean config : signRecord.getXpConfig()) {
                if (config.getSequence() == sequence) {
                    return config.getScore();
                }
            }
        }
        return 0;
    }

    private void openGiftPage() {
        // Does nothing when the record has no gifts.
        if (signRecord != null && !ListUtils.isEmpty(signRecord.getGiftList())) {
            navigateToGift(signRecord.getGiftList());
        }
    }

    private void navigateToGift(List<SignGiftEntity.GiftListBean> gifts) {
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList takes only that
        // type.
        bundle.putParcelableArrayList("giftList", new ArrayList<>(gifts));
        RouterHelper.getInstance().navigate("/User/UserSignInGift", "Bundle", bundle);
    }
}
