/*
 * Shows the reward red-packet detail page: the poster, question title, list of receivers and the
 * current user's own amount. The detail comes either from the injected rewardInfo extra or from a
 * presenter load keyed by questionId. Each render ends with a fresh query for another unclaimed
 * packet, which arrives through showUnReceivedReward and updateRewardState. The next-packet entry
 * opens a dialog whose open button clears rewardInfoDetail, asks the presenter to receive the
 * packet and starts a 3D flip. The flip listener keeps flipping in half-turns until
 * showRewardDetail has stored a new detail on a full turn, then dismisses the dialog and
 * re-renders.
 */
package com.zenlavex.wen.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.entity.question.UnReceiveRewardInfoEntity;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.rotate3danimation.Rotate3dAnimation;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActRedPacketDetailBinding;
import com.zenlavex.wen.ui.adapter.RewardUsersAdapter;
import com.zenlavex.wen.ui.contract.RedPacketDetailContract;

import java.text.DecimalFormat;

/**
 * <p>
 * 悬赏红包详情页面。
 */
@Route(path = "/Wen/RedPacketDetail")
public class RedPacketDetailActivity extends BaseBindingActivity<RedPacketDetailContract.Presenter, ActRedPacketDetailBinding>
        implements RedPacketDetailContract.RedPacketDetailView {

    /**
     * Injected detail under "rewardInfo"; when present onCreate renders it directly, it is nulled
     * when a packet is opened, and it supplies the question id for the question-detail button.
     */
    @Autowired(name = "rewardInfo")
    RewardInfoDetailEntity rewardInfoDetail;
    /**
     * Question id used to load the detail when no entity was injected, and compared with the shown
     * question's id when the page was opened from question detail.
     */
    @Autowired(name = "questionId")
    String questionId;
    /**
     * Entry source: "fromRewardDialog" allows the next-packet entry to show, and
     * "fromQuestionDetail" stops navigation back to the same question.
     */
    @Autowired(name = "from")
    String from;
    /**
     * Next unclaimed packet, stored by showUnReceivedReward and cleared by resetUnReceiveReward;
     * the dialog binds from it and opening it sends its id.
     */
    UnReceiveRewardInfoEntity.RewardInfoBean unReceiveReward;
    /**
     * Kept so the flip listener can dismiss the dialog once the receive result has been rendered.
     */
    private BasePopupView rewardDialog;

    /**
     * Number of completed half-turn flips in the current open sequence; reset each time
     * playFlipAnimation starts.
     */
    private int rotationCount;
    /**
     * Angle range of the next flip, alternating between 0–180 and 180–360.
     */
    private float rotationStart = 0, rotationEnd = 180;

    /**
     * 清空未领取的红包信息并重新查询。
     */
    private void resetUnReceiveReward() {
        // Cleared before the query so the next-packet click shows the warning toast, not a dialog
        // for a packet already handled, until a new one is stored.
        unReceiveReward = null;
        getPresenter().checkReward2();
    }

    /**
     * 绑定领取红包弹窗数据。
     */
    private void bindDialogView(BindViewHolder holder, BasePopupView view) {
        RoundedImageView rivAvatar = holder.getView(R.id.riv_avatar);
        TextView tvQuesName = holder.getView(R.id.tv_ques_name);
        TextView tvTips = holder.getView(R.id.tv_tips);
        TextView tvQuesTitle = holder.getView(R.id.tv_ques_title);
        // Type 1 and type 2 get different tip strings; any other type keeps the layout's default
        // text.
        if (unReceiveReward.getQuestionType() == 1) {
            tvTips.setText(getResources().getString(R.string.dialog_red_packet_best_tips));
        } else if (unReceiveReward.getQuestionType() == 2) {
            tvTips.setText(getResources().getString(R.string.dialog_red_packet_random_tips));
        }
        tvQuesName.setText(unReceiveReward.getUName());
        tvQuesTitle.setText(unReceiveReward.getTitle());
        ImageLoaderUtils.loadImage(unReceiveReward.getUAvatar(), rivAvatar, R.drawable.ic_default_avatar);
    }

    /**
     * 领取红包弹窗点击监听。
     */
    private void onDialogViewClick(BindViewHolder holder, View view, BasePopupView view1) {
        int id = view.getId();
        if (id == R.id.itv_close) {
            view1.dismiss();
        } else if (id == R.id.iv_open) {
            // Nulling the detail makes the flip listener keep flipping until showRewardDetail
            // stores the receive result.
            rewardInfoDetail = null;
            getPresenter().receiveReward(unReceiveReward.getId());
            // The clicked open button itself is the view that flips.
            playFlipAnimation(view);
            UMengHelper.onEvent(getContext(), "redPacketDetail_click_dialogOpen");
        }
    }

    /**
     * 显示悬赏红包详情。
     *
     * @param rewardInfo 悬赏红包详情数据
     */
    private void showRewardDetail2(RewardInfoDetailEntity rewardInfo) {
        // With no detail or no info block nothing is drawn, but the unclaimed-packet query below
        // still runs.
        if (rewardInfo != null && rewardInfo.getRewardInfo() != null) {
            showRewardInfo2(rewardInfo.getRewardInfo());
            if (rewardInfo.getReward() != null) {
                // Formats to two decimals, e.g. 3.5 becomes "3.50"; an amount of 0 or less leaves
                // the amount and state views as they were.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                if (rewardInfo.getReward().getReward() > 0) {
                    String reward = decimalFormat.format(rewardInfo.getReward().getReward());
                    getBinding().redPacketValueText.setText(reward);
                    getBinding().redPacketValueLayout.setVisibility(View.VISIBLE);
                    getBinding().receiveStateText.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs after every render, including the one after a successful receive, so the
        // next-packet entry is refreshed.
        resetUnReceiveReward();
    }

    /**
     * 显示领取红包弹窗。
     */
    private void showRewardDialog() {
        // Touching outside and pressing back are both disabled, so the dialog closes only through
        // itv_close or after a finished flip sequence.
        rewardDialog = new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true) // 消失时销毁
                // 设置下面两个属性来控制对点击进行拦截
                .dismissOnTouchOutside(false) // 外部不可取消
                .dismissOnBackPressed(false)
                .setOnBindViewListener((holder, view) -> bindDialogView(holder, view))
                .addOnClickListener(R.id.itv_close, R.id.iv_open)
                .setOnViewClickListener((holder, view, view1) -> onDialogViewClick(holder, view, view1))
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_open_red_packet))
                .show();
        UMengHelper.onEvent(getContext(), "redPacketDetail_show_redPacketDialog");
    }

    /**
     * 添加红包卡片3d翻转效果。
     */
    private void playFlipAnimation(View view) {
        rotationCount = 0;
        // Pivot is the view's centre so it spins in place.
        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;
        // Starts from the current field angles; every finished sequence ends on an even count,
        // which leaves them at 0–180, so each new sequence starts there.
        Rotate3dAnimation rotation = new Rotate3dAnimation(getContext(), rotationStart, rotationEnd, centerX, centerY, 1.0f, true);
        rotation.setDuration(600);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setAnimationListener(new RotationAnimationListener());
        view.startAnimation(rotation);
    }

    /**
     * 显示悬赏详情中的基本信息。
     */
    @Override
    public void showRewardInfo2(RewardInfoDetailEntity.RewardInfoBean rewardInfo) {
        // A missing user leaves the avatar and name views unchanged.
        if (rewardInfo.getUser() != null) {
            ImageLoaderUtils.loadImage(rewardInfo.getUser().getAvartar(), getBinding().avatarImage, R.drawable.ic_default_avatar);
            getBinding().questionNameText.setText(rewardInfo.getUser().getNickName() + "的红包");
        }

        if (rewardInfo.getQuestion() != null) {
            getBinding().questionTitleText.setText(rewardInfo.getQuestion().getTitle());
            // With an empty receiver list the progress text and the list are not updated.
            if (!ListUtils.isEmpty(rewardInfo.getList())) {
                int rewardSize = rewardInfo.getList().size();
                // The receiver count fills both of the first two placeholders, e.g. 5 receivers
                // gives 5 and 5, followed by the question's reward.
                getBinding().receiveProgressText.setText(String.format(getResources()
                                .getString(R.string.red_packet_receive_progress_tips),
                        rewardSize, rewardSize, rewardInfo.getQuestion().getReward()));

                getBinding().receiveRecycler.setLayoutManager(new LinearLayoutManager(this));
                // This method can run again after each receive, so the divider is added only once
                // to avoid stacking decorations.
                if (getBinding().receiveRecycler.getItemDecorationCount() == 0) {
                    getBinding().receiveRecycler.addItemDecoration(new DividerItemDecoration(
                            ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_weak_left15_right15), 1));
                }
                // A new adapter is built for each render from the current list and the recycler,
                // and the instance is not kept.
                new RewardUsersAdapter(getBinding().receiveRecycler, rewardInfo.getList());
            }
        }
    }

    /**
     * 更新下一个红包领取入口状态。
     *
     * @param needShow 是否需要显示入口。
     * @param conflict 是否同时调整列表底部间距。
     */
    @Override
    public void updateRewardState(boolean needShow, boolean conflict) {
        // The entry shows only when a packet is available and the page was opened from the reward
        // dialog.
        if (needShow && "fromRewardDialog".equals(from)) {
            getBinding().nextRedPacketText.setVisibility(View.VISIBLE);
            if (conflict) {
                // Bottom padding is a raw 160 pixels, not dp, to keep the last row clear of the
                // entry.
                getBinding().receiveRecycler.setPadding(0, 0, 0, 160);
            }
        } else {
            getBinding().nextRedPacketText.setVisibility(View.GONE);
            if (conflict) {
                getBinding().receiveRecycler.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_ques_detail) {
            // Stays 0 when the detail or its question is missing, and 0 means no navigation.
            int questionId = 0;
            if (!TextUtils.isEmpty(from) && "fromQuestionDetail".equals(from)) {
                if (rewardInfoDetail != null && rewardInfoDetail.getRewardInfo() != null
                        && rewardInfoDetail.getRewardInfo().getQuestion() != null) {
                    questionId = rewardInfoDetail.getRewardInfo().getQuestion().getId();
                }

                // For example, if the page was opened for "42" and the shown question is 42,
                // nothing is opened and the page just finishes back to that question.
                if (questionId > 0 && !this.questionId.equals(String.valueOf(questionId))) {
                    RouterHelper
                            .getInstance()
                            .navigate("/Wen/QuestionDetail", "questionId", String.valueOf(questionId));
                }

            } else {
                if (rewardInfoDetail != null && rewardInfoDetail.getRewardInfo() != null
                        && rewardInfoDetail.getRewardInfo().getQuestion() != null) {
                    questionId = rewardInfoDetail.getRewardInfo().getQuestion().getId();
                }
                if (questionId > 0) {
                    RouterHelper
                            .getInstance()
                            .navigate("/Wen/QuestionDetail", "questionId", String.valueOf(questionId));
                }
            }
            // The page closes whether or not it navigated.
            finish();

        } else if (id == R.id.tv_receive_next_red_packet) {
            // An id of 0 or less counts as no packet.
            if (unReceiveReward != null && unReceiveReward.getId() > 0) {
                showRewardDialog();
                UMengHelper.onEvent(getContext(), "redPacketDetail_click_receiveNext");
            } else {
                showIconToastWarning("未获取到有未领取的红包信息");
            }
        }
    }

    /**
     * 【旋转动画监听器】 3d翻转效果动画监听器。
     */
    private class RotationAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Each end swaps the range, e.g. 0–180 becomes 180–360 and back, so two flips make a
            // full turn.
            if (rotationStart == 0) {
                rotationStart = 180;
                rotationEnd = 360;
            } else {
                rotationStart = 0;
                rotationEnd = 180;
            }

            rotationCount++;
            // 翻转两次结束
            if (rewardInfoDetail != null && rotationCount % 2 == 0) {
                showToast("领取成功");
                if (rewardDialog != null) {
                    rewardDialog.dismiss();
                }
                // Re-rendering also re-queries the next unclaimed packet through
                // resetUnReceiveReward.
                showRewardDetail2(rewardInfoDetail);
            } else if (animation instanceof Rotate3dAnimation) {
                ((Rotate3dAnimation) animation).setDegrees(rotationStart, rotationEnd);
                animation.reset();
                animation.setAnimationListener(new RotationAnimationListener());
                animation.start();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title bar height becomes status bar height plus 42dp, with top padding equal to the
        // status bar, so content sits below the transparent status bar.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().titleLayout.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight() + DensityUtils.dip2px(getContext(), 42);
            getBinding().titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            getBinding().titleLayout.setLayoutParams(params);
        }

        // The injected detail takes precedence over loading by questionId; with neither, nothing
        // is loaded.
        if (rewardInfoDetail != null) {
            showRewardDetail2(rewardInfoDetail);
        } else if (!TextUtils.isEmpty(questionId)) {
            getPresenter().loadRewardInfo(questionId);
            // Amount views stay hidden until a render finds a positive amount.
            getBinding().redPacketValueLayout.setVisibility(View.GONE);
            getBinding().receiveStateText.setVisibility(View.GONE);
            resetUnReceiveReward();
        }
        UMengHelper.onEvent(getContext(), "redPacketDetail_show");
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().backText.setOnClickListener(this);
        getBinding().questionDetailText.setOnClickListener(this);
        getBinding().nextRedPacketText.setOnClickListener(this);
    }

    @Override
    public ActRedPacketDetailBinding initViewBinding() {
        return ActRedPacketDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
    }

    @Override
    protected RedPacketDetailContract.Presenter createPresenter() {
        return new RedPacketDetailContract.Presenter(this);
    }

    @Override
    public void showRewardDetail(RewardInfoDetailEntity rewardInfo) {
        // Only stores the detail; it is drawn by the flip listener or by a later showRewardDetail2
        // call.
        this.rewardInfoDetail = rewardInfo;
    }

    /**
     * 保存未领取的悬赏信息。
     */
    @Override
    public void showUnReceivedReward(UnReceiveRewardInfoEntity.RewardInfoBean unReceivedReward) {
        // Read by the next-packet click and by the dialog's bind and open handlers.
        this.unReceiveReward = unReceivedReward;
    }
}
