/*
 * Shows one question opened from a message: a header with the question, its collapsible
 * description, tags and reward status, then a sticky list of answers with their replies, and a
 * bottom bar for answering, liking, following, sharing and claiming a red packet. onCreate builds
 * the list header and footers and asks the presenter for data, which comes back through
 * showQuesTransfer and the other view callbacks; these store the result in questionEntity and
 * redraw the header and list. Popups for replies, invitations, posters and the red packet share
 * fields such as replyAdapter, refreshLayout, pageIndex, cacheKey and rewardInfo, so the most
 * recently opened popup is the one those fields serve. Event bus subscriptions reload the data
 * after answers, replies, tags, best-answer choices or login changes.
 */
package com.zenlavex.wen.ui.act;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemLongClickListener;
import com.zenlavex.basic.listener.StateListener;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.constant.Keys;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.push.PushSwitchConfigEntity;
import com.zenlavex.common.entity.question.AnswerCommentListBean;
import com.zenlavex.common.entity.question.QuesTransferEntity;
import com.zenlavex.common.entity.question.ReplyListBean;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.event.question.AddNewReplyEvent;
import com.zenlavex.common.event.question.AddOrEditAnswerEvent;
import com.zenlavex.common.event.question.AddQuestionTagSuccessEvent;
import com.zenlavex.common.event.user.ChooseBestAnswerSuccessEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.report.ReportHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PlayAudioUtils;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.animation.ExpandCollapseAnimation;
import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.common.widget.discretescrollview.transform.ScaleTransformer;
import com.zenlavex.common.widget.rotate3danimation.Rotate3dAnimation;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActQuesTransferBinding;
import com.zenlavex.wen.ui.adapter.CommentListAdapter;
import com.zenlavex.wen.ui.adapter.QuesAnswerReplyAdapter;
import com.zenlavex.wen.ui.adapter.QuesPostersAdapter;
import com.zenlavex.wen.ui.adapter.QuesTranAvatarRcyAdapter;
import com.zenlavex.wen.ui.contract.QuesTransferContract;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.LinkHolder;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lxj.xpopup.interfaces.SimpleCallback;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zenlavex.wen.entity.TagItem;

/**
 * Registered under the router path shown, with the ARouterExtras.IS_LOGIN extra attached to the
 * route. The activity is both the contract's view, receiving presenter callbacks, and the single
 * click listener for the bottom bar and the more-answers footer, which onClick tells apart by view
 * id.
 */
@Route(path = "/Wen/QuestionTransit", extras = ARouterExtras.IS_LOGIN)
public class QuesTransferActivity extends BaseBindingActivity<QuesTransferContract.Presenter, ActQuesTransferBinding>
        implements QuesTransferContract.QuesTransferView, View.OnClickListener {

    /**
     * Inflated once in initListHeader and added as the list header; the reward section and header
     * renderer look up their child views in it by id on every redraw.
     */
    private View headerView;
    /**
     * Created lazily on the first load that returns answers; the null check in showQuesTransfer
     * keeps it from being added to the list more than once across reloads.
     */
    private View footerView;
    /**
     * Cleared at the start of each answer poster request and set when that poster's stub view is
     * inflated.
     */
    private View posterView;
    /**
     * Footer shown from the start; showQuesTransfer removes it once answers or the empty state
     * arrive, or hides it when the answer or reply has been deleted.
     */
    private View loadingView;

    /**
     * Injected from the route extra named messageId. The presenter receives it through getQuesId,
     * and the editing, tagging and red packet detail routes pass it on as the question id.
     * onCreate parses it with Integer.parseInt, so a non-numeric value throws there.
     */
    @Autowired(name = "messageId")
    String messageId;

    /**
     * Cleared before each open tap on the red packet dialog and filled by showRewardDetail; the
     * flip animation keeps spinning in half turns until this is non-null.
     */
    private RewardInfoDetailEntity rewardInfo;
    /**
     * Latest result from the presenter. Many handlers dereference it and its question info without
     * a null check, so they rely on showQuesTransfer having run first.
     */
    private QuesTransferEntity questionEntity;
    private CommentListAdapter answerAdapter;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    /**
     * The open red packet popup, kept so FlipAnimationListener can dismiss it once the claim
     * result has arrived.
     */
    private BasePopupView rewardDialog;

    /**
     * 翻转动画的起止角度，startAngle 为 0 表示正面
     **/
    private float startAngle = 0;
    /**
     * Paired with startAngle; after each half turn FlipAnimationListener swaps the pair between 0
     * to 180 and 180 to 360, so after an even number of half turns it is back at 0 to 180.
     */
    private float endAngle = 180f;
    /**
     * 当前页，从1开始
     */
    private int pageIndex = 1;
    /**
     * True from a send tap until onReplySent; while set, further send taps only show a publishing
     * toast.
     */
    private boolean submitting;
    private TextView descTextView;
    private TextView collapseTextView;
    private RelativeLayout descContainer;
    private TextView expandTextView;
    private boolean expanded;
    private String selectedImage;
    private QuesAnswerReplyAdapter replyAdapter;
    /**
     * Report reason lists cached per module; an empty or null list makes the matching report
     * method fetch them first.
     */
    private List<ReportTypeEntity> questionReportTypes;
    private List<ReportTypeEntity> answerReportTypes;
    private List<ReportTypeEntity> replyReportTypes;
    /**
     * Pixel height of the collapsed preview text; zero means not yet measured, which together with
     * expandHeight decides whether animateDescription animates or simply swaps views.
     */
    private int collapseHeight;
    private int expandHeight;
    /**
     * Half turns completed since the last open tap; only even counts may end the animation.
     */
    private int flipCount;
    private TextView sendButton;
    /**
     * Set whenever updateDescriptionLayout runs, even if the description view is missing.
     */
    private boolean descMeasured;
    private EditText replyEditText;
    /**
     * Draft slot for the reply input currently open: the reply id when answering a reply,
     * otherwise the answer id.
     */
    private String cacheKey;
    /**
     * Unsent reply drafts keyed by cacheKey; written to the instance state under cacheMap when not
     * empty and restored from it after recreation.
     */
    private HashMap<String, String> inputCache = new HashMap<>();
    private int questionType = 0; // 0 无奖励 ;1 悬赏最佳;2 悬赏随机
    /**
     * Global layout callback that decides, once the description has lines, whether to show the
     * short preview with an expand label or the full text. On the collapse path it measures the
     * full text before hiding it, and in every finished path it removes itself so later layout
     * passes do not repeat the decision.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // getLineCount is zero before the text has been laid out, so the whole check waits for
            // a later layout pass that has real lines.
            if (descTextView.getViewTreeObserver().isAlive()) {
                LogUtils.logD("问题描述行数：" + descTextView.getLineCount());
                if (descTextView.getLineCount() > 0) {
                    // Descriptions containing pictures always start collapsed, whatever their line
                    // count, because their final height depends on the images.
                    if (questionEntity.getQuestionInfo().getStateInfo().isIncludePicture()) {
                        collapseTextView.setText(questionEntity.getQuestionInfo().getCollapseContent());
                        collapseTextView.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the full text taking part in layout, so
                        // the delayed measureDone can read its expanded height.
                        descTextView.setVisibility(View.INVISIBLE);
                        expanded = false;
                        expandTextView.setText("展开");
                        expandTextView.setVisibility(View.VISIBLE);
                        bindExpandClick();
                        // 延迟测量展开后的高度
                        descTextView.postDelayed(this::measureDone, 100);
                    } else {
                        // Text without pictures collapses only past five lines; for example six
                        // lines collapse to the preview, while five lines stay fully shown.
                        if (descTextView.getLineCount() > 5) {
                            collapseTextView.setText(questionEntity.getQuestionInfo().getCollapseContent());
                            collapseTextView.setVisibility(View.VISIBLE);
                            descTextView.setVisibility(View.INVISIBLE);
                            expanded = false;
                            expandTextView.setText("展开");
                            expandTextView.setVisibility(View.VISIBLE);
                            bindExpandClick();
                            descTextView.postDelayed(this::measureDone, 100);
                        } else {
                            collapseTextView.setVisibility(View.GONE);
                            descTextView.setVisibility(View.VISIBLE);
                            expandTextView.setVisibility(View.GONE);
                            // expanded true with the label hidden marks a short description that
                            // never toggles.
                            expanded = true;
                            if (layoutListener == null || descTextView == null) {
                                return;
                            }
                            // Short text needs no measuring, so the listener stops listening right
                            // away.
                            descTextView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                        }
                    }
                }

            }
        }

        // Runs 100 ms after collapsing: records the expanded height from the still laid-out
        // INVISIBLE text, then hides it with GONE so only the preview shows, and removes the
        // listener. The null checks make it a no-op once the fields are cleared.
        private void measureDone() {
            if (layoutListener != null && descTextView != null) {
                expandHeight = descTextView.getMeasuredHeight();
                descTextView.setVisibility(View.GONE);
                descTextView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }
    };

    /**
     * Fills the header's reward block for type 1 (best answer) or type 2 (random). The parameter
     * shadows the questionType field, but setupRewardSection passes the same value. rewardState 1
     * and 0 get separate branches; any other state leaves only the price, type text and top strip
     * set.
     */
    private void updateRewardSection(int questionType) {

        // With rewardState 1 the bottom reward icon is hidden and the add-answer label greyed; any
        // other state shows the icon and keeps the label red.
        if (questionEntity.getQuestionInfo().getRewardState() == 1) {
            getBinding().itvReward.setVisibility(View.GONE);
            getBinding().tvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
        } else {
            getBinding().itvReward.setVisibility(View.VISIBLE);
            getBinding().tvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.red_default));
        }

        ConstraintLayout cly_reward_status = headerView.findViewById(R.id.cly_reward_status);//悬赏信息布局
        TextView tv_reward_price = headerView.findViewById(R.id.tv_reward_price);//红包金额
        TextView tv_reward_type = headerView.findViewById(R.id.tv_reward_type);//红包类型

        //悬赏规则
        IconTextView itv_reward_rules_tips = headerView.findViewById(R.id.itv_reward_rules_tips);
        //未获得悬赏，去邀请
        LinearLayout lly_share_reward = headerView.findViewById(R.id.lly_share_reward);

        TextView tv_progress_tips = headerView.findViewById(R.id.tv_progress_tips);


        //进度条
        RelativeLayout rly_progress = headerView.findViewById(R.id.rly_progress);
        ProgressBar progressbar_reward = headerView.findViewById(R.id.progressbar_reward);
        IconTextView itv_progress_tag = headerView.findViewById(R.id.itv_progress_tag);
        progressbar_reward.setEnabled(false);

        //已获得悬赏
        LinearLayout lly_reward_avatar = headerView.findViewById(R.id.lly_reward_avatar);
        RecyclerView rcy_reward_avatar = headerView.findViewById(R.id.rcy_reward_avatar);
        TextView itv_have_more = headerView.findViewById(R.id.itv_have_more);
        CircleImageView civ_reward_best = headerView.findViewById(R.id.civ_reward_best);
        TextView tv_result_tips = headerView.findViewById(R.id.tv_result_tips);

        View view_reward_top = headerView.findViewById(R.id.view_reward_top);
        // The top strip, the price and the block itself are shown for both reward types before the
        // type-specific branches fill the rest.
        view_reward_top.setVisibility(View.VISIBLE);
        tv_reward_price.setText(String.valueOf(questionEntity.getQuestionInfo().getReward()));
        cly_reward_status.setVisibility(View.VISIBLE);

        switch (questionType) {
            case 1://悬赏最佳
                tv_reward_type.setText(getResources().getString(R.string.best_answer_get_complete_red_packet));

                //已获得悬赏 or 可能获得
                if (questionEntity.getQuestionInfo().getRewardState() == 1) {

                    if (!ListUtils.isEmpty(questionEntity.getQuestionInfo().getRewardUsers())) {
                        // Only the first reward user is named. A name longer than ten characters
                        // is cut to its first ten plus an ellipsis, so a 12-character name becomes
                        // 13 characters.
                        String userGain = questionEntity.getQuestionInfo().getRewardUsers().get(0).getNickName();
                        if (!TextUtils.isEmpty(userGain)) {
                            if (userGain.length() > 10) {
                                userGain = userGain.substring(0, 10) + "...";
                            }
                        }
                        String format = getResources().getString(R.string.best_answer_ready_get_red_packet);

                        // The colour span starts at index 0 and runs for the length of the
                        // possibly shortened name.
                        getPresenter().setTextSpanString(tv_result_tips, String.format(format, userGain),
                                0, userGain.length(), ContextCompat.getColor(getContext(),
                                        R.color.text_ultrastrong));

                        // The first reward user's avatar sits beside the tip.
                        ImageLoaderUtils.loadImage(questionEntity.getQuestionInfo().getRewardUsers().get(0).getAvatar(), civ_reward_best);
                        civ_reward_best.setVisibility(View.VISIBLE);

                    } else {
                        tv_result_tips.setText("悬赏红包已送出");
                    }

                    lly_reward_avatar.setVisibility(View.VISIBLE);
                    tv_progress_tips.setVisibility(View.GONE);
                    rly_progress.setVisibility(View.GONE);

                } else if (questionEntity.getQuestionInfo().getRewardState() == 0) {
                    //分享悬赏
                    lly_share_reward.setVisibility(View.VISIBLE);
                    // While the best-answer reward is open the share block invites others through
                    // the question poster, after a login check.
                    lly_share_reward.setOnClickListener(this::onInviteFriendsClick);

                    int need = questionEntity.getQuestionInfo().getRewardNeedCount();
                    int count = questionEntity.getQuestionInfo().getCommentCount();
                    // No answers yet: only the first-answer tip is shown and the progress bar
                    // stays hidden.
                    if (count <= 0) {
                        tv_progress_tips.setText(getResources().getString(R.string.first_answer_is_more_advantageous));
                        tv_progress_tips.setVisibility(View.VISIBLE);
                    } else {
                        tv_progress_tips.setVisibility(View.VISIBLE);
                        rly_progress.setVisibility(View.VISIBLE);
                        if (count < need) {
                            // Integer percentage of the answers still needed: need 10 and count 3
                            // give 30, and the tip below reports 7 answers missing.
                            progressbar_reward.setProgress((count * 100) / need);
                            // The missing count is formatted into the tip; setTextSpanString
                            // receives 2 and the count's digit length plus one as span bounds, so
                            // 12 missing gives 2 and 3.
                            String sorry = getResources().getString(R.string.best_answer_for_distance_selection_is_N);

                            //设置字符颜色
                            getPresenter().setTextSpanString(tv_progress_tips, String.format(sorry, (need - count)),
                                    2, String.valueOf(need - count).length() + 1,
                                    ContextCompat.getColor(getContext(), R.color.red_default));

                            itv_progress_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_weak));
                        } else {
                            // With count at or above need the bar is full, the fixed tip is shown
                            // and the tag turns orange.
                            progressbar_reward.setProgress(100);
                            tv_progress_tips.setText(getResources().getString(R.string.the_chance_to_get_the_best));
                            itv_progress_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_medium));
                        }
                    }
                }

                // For best-answer rewards the rules link is bound whatever the reward state.
                itv_reward_rules_tips.setOnClickListener(v -> {
                    //悬赏规则
                    RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", Configs.LINK.BEST_REWARD_RULE);
                });

                break;
            case 2://悬赏随机
                tv_reward_type.setText(getResources().getString(R.string.all_answer_chance_to_get_red_packet));

                if (questionEntity.getQuestionInfo().getRewardState() == 1) {

                    if (!ListUtils.isEmpty(questionEntity.getQuestionInfo().getRewardUsers())) {
                        // The tip carries how many users were rewarded; the span starts at 0 and
                        // its other bound is that number's digit length plus one, so 12 users give
                        // 0 and 3.
                        String sorry = getResources().getString(R.string.grant_red_packet_in_24_hours);
                        //已获得
                        getPresenter().setTextSpanString(tv_result_tips,
                                String.format(sorry, questionEntity.getQuestionInfo().getRewardUsers().size()), 0,
                                String.valueOf(questionEntity.getQuestionInfo().getRewardUsers().size()).length() + 1,
                                ContextCompat.getColor(getContext(), R.color.red_default));

                        List<QuesTransferEntity.QuestionInfo.RewardUser> rewardUsers;
                        // At most four avatars are shown. subList is a view over the first four,
                        // and the more indicator appears only with extras, so six users show four
                        // avatars plus the indicator.
                        if (questionEntity.getQuestionInfo().getRewardUsers().size() > 4) {
                            rewardUsers = questionEntity.getQuestionInfo().getRewardUsers().subList(0, 4);
                            itv_have_more.setVisibility(View.VISIBLE);
                        } else {
                            rewardUsers = questionEntity.getQuestionInfo().getRewardUsers();
                            itv_have_more.setVisibility(View.GONE);
                        }

                        //设置头像
                        rcy_reward_avatar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        rcy_reward_avatar.setAdapter(new QuesTranAvatarRcyAdapter(rcy_reward_avatar, rewardUsers));

                        lly_reward_avatar.setVisibility(View.VISIBLE);
                    } else {
                        lly_reward_avatar.setVisibility(View.GONE);
                    }

                    tv_progress_tips.setVisibility(View.GONE);
                    rly_progress.setVisibility(View.GONE);

                    // Both the avatar strip and its container lead to openRedPacketDetail, which
                    // either opens the claim dialog or the detail page.
                    rcy_reward_avatar.setOnClickListener(this::onRewardDetailClick);
                    lly_reward_avatar.setOnClickListener(this::onRewardAvatarClick);

                } else if (questionEntity.getQuestionInfo().getRewardState() == 0) {
                    lly_share_reward.setVisibility(View.VISIBLE);
                    // Same invite flow as onInviteFriendsClick: login check, then the question
                    // poster and an analytics event.
                    lly_share_reward.setOnClickListener(v -> {
                        if (PmAppUtils.checkLogin(getApplicationContext())) {
                            showQuestionPoster();
                            UMengHelper.onEvent(getContext(), "quesAnswerDetail_click_inviteFriends");
                        }
                    });

                    int need = questionEntity.getQuestionInfo().getRewardNeedCount();
                    int count = questionEntity.getQuestionInfo().getCommentCount();
                    if (count <= 0) {
                        tv_progress_tips.setText(getResources().getString(R.string.answer_number_up_to_standard_get_random_red_packet));
                        tv_progress_tips.setVisibility(View.VISIBLE);
                    } else {
                        rly_progress.setVisibility(View.VISIBLE);
                        tv_progress_tips.setVisibility(View.VISIBLE);
                        if (count < need) {
                            // Same integer percentage as the best-answer branch; need 4 and count
                            // 1 give 25 with 3 answers missing.
                            progressbar_reward.setProgress((count * 100) / need);
                            String sorry = getResources().getString(R.string.invite_friends_to_answer_red_packet);
                            getPresenter().setTextSpanString(tv_progress_tips, String.format(sorry, (need - count)),
                                    2, String.valueOf(need - count).length() + 1,
                                    ContextCompat.getColor(getContext(), R.color.red_default));

                            itv_progress_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_weak));
                        } else {
                            progressbar_reward.setProgress(100);
                            tv_progress_tips.setText(getResources().getString(R.string.get_all_answer_and_handed_red_packet));

                            itv_progress_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_medium));
                        }
                    }

                    // Unlike the best-answer case, this rules link is bound only while the random
                    // reward is still open.
                    itv_reward_rules_tips.setOnClickListener(v -> {
                        //悬赏规则
                        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", Configs.LINK.RANDOM_REWARD_RULE);
                    });
                }

                break;

        }
    }

    /**
     * 设置回答内容
     */
    private void renderAnswerText(TextView textView, String content) {
        // Empty or null content leaves the text view as it was inflated.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Content containing the substring .gif is rendered with auto-play and tappable images;
        // any other content gets no image click handling and a different scale type.
        if (content.contains(".gif")) {
            //是否带 .gif
            RichText.from(content)
                    .autoFix(false)
                    .autoPlay(true)
                    .singleLoad(true)
                    .clickable(false)
                    .scaleType(3)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .imageClick((strings, position) -> {
                        if (!ListUtils.isEmpty(strings)) {
                            Bundle bundle = new Bundle();
                            // The preview route expects the full image list and the tapped index
                            // together in one Bundle.
                            bundle.putStringArray("StringArray", ListUtils.list2Array(strings));
                            bundle.putInt("position", position);
                            RouterHelper.getInstance().navigate("/Common/ImagesPreview", "Bundle", bundle);
                        }
                    })
                    .linkFix(this::applyRichTextStyle).into(textView);
        } else {
            RichText.from(content)
                    .autoFix(false)
                    .singleLoad(true)
                    .clickable(false)
                    .scaleType(7)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .linkFix(this::applyInlineRichTextStyle).into(textView);
        }

    }

    /**
     * Chooses between claiming and viewing. The receive button is visible only after
     * showQuesTransfer saw a rewardLogId above zero, and showRewardDetail hides it, so once a
     * claim has succeeded taps go to the detail page instead.
     */
    private void openRedPacketDetail() {
        // Records where the user came from before either the dialog or the navigation.
        EventTrackingHelper.newInstance(getContext())
                .updatePageLastEventLocation(this, "wen::question_transit@reward_redpacket_detail");
        if (getBinding().tvReceiveRedPacket.getVisibility() == View.VISIBLE && questionEntity.getQuestionInfo().getRewardLogId() > 0) { //弹开红包
            showOpenRedPacketDialog();
        } else { //跳转详情页
            RouterHelper.getInstance().navigate("/Wen/RedPacketDetail", "questionId"
                    , String.valueOf(questionEntity.getQuestionInfo().getId()));
        }
    }

    private void toggleAttention() {
        // isLogin is called with true; without a logged-in user nothing is sent.
        if (!PmAppUtils.isLogin(this, true)) {
            return;
        }
        // Only the request is sent here; the icon and the attention flag change in onFavoriteAdded
        // or onFavoriteCancelled.
        if (questionEntity.getQuestionInfo().getStateInfo().isAttention()) { // 取消关注问题
            getPresenter().cancelFavoriteQues(String.valueOf(questionEntity.getQuestionInfo().getId()));
        } else { //关注问题
            getPresenter().favoriteQues(String.valueOf(questionEntity.getQuestionInfo().getId()));
        }
    }

    /**
     * Prepares the reply list inside an answer's reply popup and requests its page 1. replyAdapter
     * and refreshLayout are fields, so onReplyLoaded, onReplyDeleted and onAddNewReply act on the
     * most recently opened popup.
     */
    private void setupCommentDialog(BindViewHolder holder, QuesTransferEntity.CommentInfo data) {
        // Each popup starts from page 1 regardless of what a previous popup had loaded.
        this.pageIndex = 1;

        refreshLayout = holder.getView(R.id.refresh_layout);
        RecyclerView rvList = holder.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setHasFixedSize(true);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(),
                R.drawable.divider_line_border_medium_left53_right14), LinearLayoutManager.VERTICAL));
        replyAdapter = new QuesAnswerReplyAdapter(rvList);

        refreshLayout.setEnabled(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);

        // Both listeners capture this answer, so refreshing and paging keep requesting its
        // replies.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            onRefreshAnswers(data, refreshLayout1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            onLoadMoreAnswers(data, refreshLayout1);
        });

        getPresenter().loadReplyList(data.getId(), this.pageIndex);

        // Row clicks use the answer's question id for delete and reply requests.
        setQuesAnswerReplyAdapterClickListener(replyAdapter, data.getQuestionId());

    }

    /**
     * Builds the answer list scaffolding in a fixed order: sticky headers, the question header, a
     * loading footer, a hidden empty footer, the adapter, and only then the first load, since
     * showQuesTransfer writes to answerAdapter and adds or removes these footers.
     */
    private void initListHeader() {
        getBinding().exStickyLvContent
                .setAreHeadersSticky(true);
        getBinding().exStickyLvContent.setAlpha(1f);
        getBinding().exStickyLvContent.setDrawingListUnderStickyHeader(false);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_qa_detail_header, null);
        // With the transparent status bar the placeholder view and the list's top margin both take
        // its height so content starts below it; a zero height keeps the layout defaults.
        int height = StatusBarUtils.getStatusBarHeight();
        if (height > 0) {
            getBinding().viewStatusBar.getLayoutParams().height = height;
            ((ConstraintLayout.LayoutParams) getBinding().exStickyLvContent.getLayoutParams()).topMargin = height;
        }
        // Header added as non-selectable with no data object.
        getBinding().exStickyLvContent.addHeaderView(headerView, null, false);

        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.common_data_loading, null);
        // The loading footer comes first; showQuesTransfer removes whichever of the two footers no
        // longer applies.
        getBinding().exStickyLvContent.addFooterView(loadingView);

        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_qa_detail_no_data, null);
        getBinding().exStickyLvContent.addFooterView(emptyView);
        emptyView.setVisibility(View.GONE);

        // The adapter gets this activity so answer rows can call back into shareAnswer,
        // reportAnswer and the comment favourite methods.
        answerAdapter = new CommentListAdapter(getContext(), this, getBinding().exStickyLvContent);
        getBinding().exStickyLvContent.setAdapter(answerAdapter);

        getPresenter().loadQuesTransfer();
    }

    /**
     * Binds the suggested invitees into the invite popup's list. Each row shows avatar, name,
     * description, badges, an optional user tag and an invite button whose label, colour and
     * enabled state come from the item's state.
     */
    private void setupInviteList(RecyclerView rvSuccess) {
        rvSuccess.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        new BaseAdapter<QuesTransferEntity.InvitationInfos>(rvSuccess, R.layout.item_invite_ans, questionEntity.getInvitationInfos()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, QuesTransferEntity.InvitationInfos item) {
                CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
                TextView tvInvite = helper.getView(R.id.tv_invite);
                ImageLoaderUtils.loadImage(item.getAvatar(), civAvatar, R.drawable.ic_default_avatar);
                helper.setText(R.id.tv_invite_name, item.getNickName());
                helper.setText(R.id.tv_desc, item.getDescription());
                TagFlowLayout mFlyBadge = helper.getView(R.id.fly_badge_tag);
                UserBadgeUtils.showUserTags(QuesTransferActivity.this.getContext(), item.getTags(), mFlyBadge);
                // Tag types 1 and 2 get their own label and colours; any other value, zero or
                // negative included, hides the tag.
                if (item.getInvitationUserTagType() > 0) {
                    switch (item.getInvitationUserTagType()) {
                        case 1:
                            //活跃用户
                            helper.setText(R.id.tv_user_tag, "近期活跃")
                                    .setBackgroundRes(R.id.tv_user_tag, R.drawable.shape_red_weakest_radius4)
                                    .setTextColor(R.id.tv_user_tag, ContextCompat.getColor(QuesTransferActivity.this.getContext(), R.color.red_default))
                                    .setGone(R.id.tv_user_tag, true);
                            break;
                        case 2:
                            //答过类似问题
                            helper.setText(R.id.tv_user_tag, "答过类似")
                                    .setBackgroundRes(R.id.tv_user_tag, R.drawable.shape_azure_weak_radius4)
                                    .setTextColor(R.id.tv_user_tag, ContextCompat.getColor(QuesTransferActivity.this.getContext(), R.color.azure_strong))
                                    .setGone(R.id.tv_user_tag, true);
                            break;
                        default:
                            helper.setGone(R.id.tv_user_tag, false);
                            break;
                    }
                } else {
                    helper.setGone(R.id.tv_user_tag, false);
                }

                // State 0 means not yet invited; any other state shows the invited label in muted
                // colours, and the button is disabled so it cannot be sent again.
                if (item.getState() == 0) {
                    tvInvite.setText("邀请");
                } else {
                    tvInvite.setText("已邀请");
                    tvInvite.setTextColor(ContextCompat.getColor(QuesTransferActivity.this.getContext(), R.color.text_weak));
                    tvInvite.setBackgroundResource(R.drawable.shape_lv_weak_fill2_radius12);
                }

                tvInvite.setEnabled(item.getState() == 0);
                tvInvite.setOnClickListener(v -> {
                    sendInvite(item, helper, tvInvite, v);
                });

            }

            private void sendInvite(QuesTransferEntity.InvitationInfos item, BaseViewHolder helper, TextView tvInvite, View v) {
                // The row's layout position and button go to the presenter, which reports back
                // through onInvitationDone with that position.
                getPresenter().inviteAnswer(String.valueOf(questionEntity.getQuestionInfo().getId()), item.getUid(), helper.getLayoutPosition(), tvInvite);
            }
        }.setOnItemClickListener((adapter, view, position) -> {
            onInviteItemClick(adapter, view, position);
        });
    }

    /**
     * Opens the invitee's profile; the size check keeps a stale position from reading past the
     * list.
     */
    private void onInviteItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ListUtils.isEmpty(questionEntity.getInvitationInfos()) && questionEntity.getInvitationInfos().size() > position) {
            RouterHelper.getInstance().navigate("/User/UserProfile", "uid",
                    questionEntity.getInvitationInfos().get(position).getUid());
        }
    }

    /**
     * Wires reply row taps: avatar and names open profiles without a login check, while delete and
     * reply go through checkLogin first. Long presses open the copy and report sheet.
     */
    private void setQuesAnswerReplyAdapterClickListener(QuesAnswerReplyAdapter replyAdapter, int questionId) {
        //点击 删除，回复 头像 名字等
        replyAdapter.setOnItemChildClickListener(new ChildClickListener<QuesAnswerReplyAdapter, ReplyListBean>() {
            @Override
            protected void handleItemChildClick(QuesAnswerReplyAdapter adapter, View view, int id, int position, ReplyListBean data) {
                // The author's avatar and first name open the reply author's profile; the second
                // name opens the profile of the user being replied to.
                if (id == R.id.civ_reply_avatar || id == R.id.tv_reply_name1) { //跳个人主页
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", data.getUid());
                } else if (id == R.id.tv_reply_name2) { //跳被回复者主页
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", data.getReply2Uid());
                } else {
                    //必须登录
                    if (!PmAppUtils.checkLogin(getContext())) {
                        return;
                    }

                    if (id == R.id.tv_delete) {
                        confirmDeleteReply(questionId, data.getId());
                    } else if (id == R.id.tv_go_reply) {

                        // A reply config state of 2 blocks replying with a warning before the
                        // input opens.
                        if (CommonConfigCheckHelper.getInstance().getReplyAnswerState() == 2) {
                            showIconToastWarning(getString(R.string.toast_config_ban));
                            return;
                        }
                        // Passing the reply's own id makes cacheKey that id, so drafts are kept
                        // per reply rather than per answer.
                        showReplyInput(questionId, String.valueOf(data.getCommentId()), String.valueOf(data.getUid()),
                                String.valueOf(data.getId()), data.getUName());
                    }
                }
            }
        });
        //长按事件
        replyAdapter.setOnItemLongClickListener(new ItemLongClickListener<QuesAnswerReplyAdapter, ReplyListBean>() {
            @Override
            protected boolean handleItemLongClick(QuesAnswerReplyAdapter adapter, View view, int position, ReplyListBean data) {
                // Returning true consumes the long press so no item click follows.
                showReplyOperations(data);
                return true;
            }
        });
    }


    /**
     * 设置采纳最佳回答监听器
     */
    private void setAnswerClickListener() {
        // Requires answerAdapter, so onCreate calls it after initListHeader; a call before that
        // would do nothing.
        if (answerAdapter != null) {
            answerAdapter.setCollectListener((questionId, commentId, name) -> showChooseBestDialog(questionId, commentId, name));
        }
    }

    /**
     * 悬赏详情点击
     *
     * @param v
     */
    private void onRewardDetailClick(View v) {
        openRedPacketDetail();
    }

    /**
     * 开始动画时，默认第一次执行的是 0-180
     *
     * @param view
     */

    private void playRewardFlipAnimation(View view) {

        // Each open tap restarts the half-turn count from zero.
        flipCount = 0;
        // The rotation pivots around the view's centre; a 200 by 120 view pivots at 100, 60.
        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;

        // 创建一个3D旋转动画
        Rotate3dAnimation rotation = new Rotate3dAnimation(this, startAngle, endAngle, centerX, centerY,
                1.0f, true);

        // 动画持续时间，执行速度
        rotation.setDuration(600);
        // setFillAfter keeps the view at the end angle between half turns so the next one starts
        // where this ended.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new LinearInterpolator());
        // The listener decides after each half turn whether to stop or chain another one.
        rotation.setAnimationListener(new FlipAnimationListener());
        view.startAnimation(rotation);
    }

    private void showOpenRedPacketDialog() {
        // Outside touches and back presses do not close it, leaving the close and open buttons as
        // the only exits; the popup is destroyed on dismiss, so each call builds a fresh one.
        rewardDialog = new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)//触摸外面，是否消失
                .dismissOnBackPressed(false)
                .setOnBindViewListener((holder, popupView) -> setupRewardDialog(holder, popupView))
                .addOnClickListener(R.id.itv_close, R.id.iv_open)
                .setOnViewClickListener((holder, view, popupView) -> {
                    onRewardDialogClick(holder, view, popupView);
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_open_red_packet))
                .show();
    }

    /**
     * 悬赏头像点击
     *
     * @param v
     */
    private void onRewardAvatarClick(View v) {
        openRedPacketDetail();
    }

    /**
     * @param v
     */
    private void onInviteFriendsClick(View v) {
        // Invite flow: login check, then the question poster dialog and an analytics event.
        if (PmAppUtils.checkLogin(getApplicationContext())) {
            showQuestionPoster();
            UMengHelper.onEvent(getContext(), "quesAnswerDetail_click_inviteFriends");
        }
    }

    /**
     * Opens the link share sheet with an extra Poster entry. The description text depends on
     * questionType, which setupRewardSection fills from the loaded question.
     */
    private void shareQuestion() {
        List<String> platList = new ArrayList<>();
        platList.add("Poster");
        ShareHelper.shareLinkAndOperationDialog(this
                , questionEntity.getQuestionInfo().getLink()
                , null
                , questionEntity.getQuestionInfo().getTitle()
                , questionType > 0 ? getString(R.string.dialog_share_question_reward_desc_tips) : getString(R.string.dialog_share_question_normal_desc_tips)
                , platList
                , null
                , new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String plat) {
                        // Every picked platform goes through trackQuestionShare first; for Poster
                        // that opens the poster dialog instead of recording a share.
                        trackQuestionShare(plat, 0);
                        if ("Copy".equals(plat)) {
                            // Copy builds title, a newline, the description and the link, then
                            // places it on the clipboard as plain text labelled text when the
                            // service exists.
                            String copyUrl = questionType > 0 ?
                                    questionEntity.getQuestionInfo().getTitle() + "\n" + getString(R.string.dialog_share_question_reward_desc_tips) + questionEntity.getQuestionInfo().getLink() :
                                    questionEntity.getQuestionInfo().getTitle() + "\n" + getString(R.string.dialog_share_question_normal_desc_tips) + questionEntity.getQuestionInfo().getLink();
                            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("text", copyUrl);
                            if (cmb != null) {
                                cmb.setPrimaryClip(mClipData);
                            }
                        }
                    }
                }
                , new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onResult(String plat) {
                        // Results that arrive after the activity started finishing are ignored.
                        if (isFinishing()) {
                            return;
                        }
                        // Logged-in users claim share experience; guests only get a thank-you
                        // toast.
                        if (PmAppUtils.isLogin(getContext(), false)) {
                            getPresenter().claimShareExp();
                        } else {
                            showIconToastOk(getString(R.string.toast_thank_share_tips));
                        }
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(String plat, Throwable t) {
                        showIconToastError(getString(R.string.toast_share_fail));
                        closeLoadingDialog();
                    }

                    @Override
                    public void onCancel(String plat) {
                        showToast(getString(R.string.toast_share_cancel));
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Fills the claim dialog with the asker's avatar, name and title; the tip text changes only
     * for question types 1 and 2, other types keep the layout's text.
     */
    private void setupRewardDialog(BindViewHolder holder, BasePopupView popupView) {
        RoundedImageView riv_avatar = holder.getView(R.id.riv_avatar);
        TextView tv_ques_name = holder.getView(R.id.tv_ques_name);
        TextView tv_tips = holder.getView(R.id.tv_tips);
        TextView tv_ques_title = holder.getView(R.id.tv_ques_title);

        if (questionEntity.getQuestionInfo() != null) {
            if (questionEntity.getQuestionInfo().getQuestionType() == 1) {
                tv_tips.setText(getResources().getString(R.string.dialog_red_packet_best_tips));
            } else if (questionEntity.getQuestionInfo().getQuestionType() == 2) {
                tv_tips.setText(getResources().getString(R.string.dialog_red_packet_random_tips));
            }

            tv_ques_name.setText(questionEntity.getQuestionInfo().getNickName());
            tv_ques_title.setText(questionEntity.getQuestionInfo().getTitle());
            ImageLoaderUtils.loadImage(questionEntity.getQuestionInfo().getAvatar(), riv_avatar, R.drawable.ic_default_avatar);
        }
    }

    private void onRewardDialogClick(BindViewHolder holder, View view, BasePopupView popupView) {
        // Close only dismisses. Open clears any earlier rewardInfo before spinning the tapped view
        // and requesting the claim, so the animation can stop only on this claim's result.
        if (view.getId() == R.id.itv_close) {
            popupView.dismiss();
        } else if (view.getId() == R.id.iv_open) {
            rewardInfo = null;
            playRewardFlipAnimation(view);
            getPresenter().receiveReward(questionEntity.getQuestionInfo().getRewardLogId());

        }
    }

    /**
     * Shows the carousel poster share dialog. Posters load when the dialog's stub is inflated, and
     * the one in focus is tracked in selectedImage, which the dialog reads back through
     * getSelectedImage when sharing.
     */
    private void showQuestionPoster() {
        if (questionEntity == null || questionEntity.getQuestionInfo() == null) {
            showIconToastError("未知ID，无法获取海报");
            return;
        }
        ShareHelper.showShareDsvPosterDialog(this,
                new ShareHelper.OnSharePosterViewListener() {

                    @Override
                    public void initStubPoster(View view) {
                        if (view != null) {
                            DiscreteScrollView dsvPoster = view.findViewById(R.id.dsv_poster);
                            ProgressBar progressLoading = view.findViewById(R.id.progress_loading);
                            progressLoading.setVisibility(View.VISIBLE);
                            // The spinner stays visible until the presenter hands back the poster
                            // list.
                            getPresenter().loadShareCard(questionEntity.getQuestionInfo().getId(), list -> setupPosterList(progressLoading, dsvPoster, list));
                        }
                    }

                    private void setupPosterList(ProgressBar progressLoading, DiscreteScrollView dsvPoster, List<String> list) {
                        progressLoading.setVisibility(View.GONE);
                        // An empty list leaves the carousel blank and selectedImage as it was.
                        if (ListUtils.isEmpty(list)) {
                            return;
                        }
                        dsvPoster.setItemTransitionTimeMillis(100);
                        dsvPoster.addOnItemChangedListener((viewHolder, adapterPosition) -> onPosterChanged(list, viewHolder, adapterPosition));
                        // Reward questions (types 1 and 2) use a narrower scale range, 0.945 to
                        // 1.055, than other questions, 0.915 to 1.085.
                        dsvPoster.setItemTransformer(new ScaleTransformer.Builder()
                                .setMinScale(1 == questionType || 2 == questionType ? 0.945f : 0.915f)
                                .setMaxScale(1 == questionType || 2 == questionType ? 1.055f : 1.085f)
                                .build());
                        new QuesPostersAdapter(dsvPoster, list, questionType);
                        // Defaults to the first poster so sharing works before any swipe.
                        selectedImage = list.get(0);
                    }

                    private void onPosterChanged(List<String> list, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                        if (!ListUtils.isEmpty(list)) {
                            // Keeps selectedImage in step with the carousel's current position.
                            selectedImage = list.get(adapterPosition);
                        }
                    }

                    @Override
                    public String getSelectedImage() {
                        return selectedImage;
                    }

                }, plat -> trackQuestionShare(plat, 1)
                , new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onResult(String plat) {
                        closeLoadingDialog();
                        getPresenter().claimShareExp();
                    }

                    @Override
                    public void onError(String plat, Throwable t) {
                        closeLoadingDialog();
                        showIconToastError(getString(R.string.share_fail) + t.getMessage());
                    }

                    @Override
                    public void onCancel(String plat) {
                        closeLoadingDialog();
                        showIconToastWarning(getString(R.string.share_cancel));
                    }
                });
    }

    /**
     * Records a share with style 0 from the link sheet or 1 from the poster dialog. A Poster pick
     * opens the poster dialog and records nothing, and platforms whose channel is 0 or below are
     * not recorded.
     */
    private void trackQuestionShare(String platform, int shareStyle) {
        if ("Poster".equals(platform)) {
            showQuestionPoster();
            return;
        }

        int channel = ShareHelper.getShareChannel(platform);
        if (channel > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("ques_id", questionEntity.getQuestionInfo().getId());
            params.put("reward_mode", questionEntity.getQuestionInfo().getQuestionType());
            params.put("share_channel", channel);
            params.put("share_style", shareStyle);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share",
                            "question", "wen::question_transit@question_share", params);
        }
    }

    /**
     * 设置链接样式
     *
     * @param textView
     */
    private void applyRichTextStyle(LinkHolder textView) {
        // Link style used for content rendered along the .gif path: sky-blue and underlined.
        textView.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
        textView.setUnderLine(true);
    }

    /**
     * Redraws the whole question header from questionEntity on every load. It also stores the
     * description views in fields that setupQuestionContent and the layout callbacks use, so those
     * must run after this.
     */
    public void renderQuestionHeader() {
        if (questionEntity.getQuestionInfo() == null) {
            return;
        }

        QuesTransferEntity.QuestionInfo questionInfo = questionEntity.getQuestionInfo();

        CircleImageView civQuestionerAvatar = headerView.findViewById(R.id.civ_questioner_avatar);
        TextView tvQuestionTitle = headerView.findViewById(R.id.tv_question_title);
        descContainer = headerView.findViewById(R.id.rly_ques_desc);
        collapseTextView = headerView.findViewById(R.id.tv_question_des_hidden);
        descTextView = headerView.findViewById(R.id.tv_question_des);
        expandTextView = headerView.findViewById(R.id.tv_expand);

        //更多操作
        IconTextView itv_more_operation = headerView.findViewById(R.id.itv_more_operation);
        TextView tvQuestioner = headerView.findViewById(R.id.tv_questioner);
        TagFlowLayout flyQuestionerBadge = headerView.findViewById(R.id.fly_questioner_badge);

        TextView tvQuestionTime = headerView.findViewById(R.id.tv_question_time);
        TextView tvAnswerCount = headerView.findViewById(R.id.tv_answer_count);

        LinearLayout llySortType = headerView.findViewById(R.id.lly_sort_type);

        TextView tvInviteAnswer = headerView.findViewById(R.id.tv_invite_answer);
        LinearLayout llyQuesLike = headerView.findViewById(R.id.lly_ques_like);
        TextView tvQuesLike = headerView.findViewById(R.id.tv_ques_like);
        llySortType.setVisibility(View.GONE);
        llyQuesLike.setVisibility(View.VISIBLE);//点赞
        RelativeLayout relative_special = headerView.findViewById(R.id.rly_special);
        TextView tv_go_special = headerView.findViewById(R.id.tv_go_special);

        //更多操作
        boolean canReport = !PmCacheHelper.getInstance().isUserLogin()
                || PmCacheHelper.getInstance().getUserUid() != questionEntity.getQuestionInfo().getUid();
        // canReport is true for guests or when the viewer is not the asker; it is fixed at render
        // time and passed into the operations sheet.
        itv_more_operation.setOnClickListener(view -> {
            showMoreOperations(canReport, questionInfo, view);
        });

        if (questionInfo.getTitle() != null) {
            tvQuestionTitle.setText(questionInfo.getTitle());
        }
        // Relies on descContainer and descTextView having been assigned above.
        setupQuestionContent();

        setupTags();

        ImageLoaderUtils.loadImage(questionInfo.getAvatar(), civQuestionerAvatar, R.drawable.ic_default_avatar);
        tvQuestioner.setText(questionInfo.getNickName());
        civQuestionerAvatar.setOnClickListener(v -> onQuestionerAvatarClick(questionInfo, v));
        tvQuestioner.setOnClickListener(v -> onQuestionerNameClick(questionInfo, v));

        // The badge row is only hidden here when the question has no tags; it is not filled in
        // this method.
        if (ListUtils.isEmpty(questionEntity.getQuestionInfo().getTags())) {
            flyQuestionerBadge.setVisibility(View.GONE);
        }

        // 问题时间
        tvQuestionTime.setText(questionInfo.getModifyTimeStr());

        // 回答数量
        if (questionInfo.getCommentCount() <= 0) {
            // Zero or negative answer counts hide the label.
            tvAnswerCount.setVisibility(View.GONE);
        } else {
            tvAnswerCount.setVisibility(View.VISIBLE);
            tvAnswerCount.setText(String.format("%d个回答", questionInfo.getCommentCount()));
        }

        // The invite action appears only when the state says the question is invitable.
        if (questionEntity.getQuestionInfo().getStateInfo().isInvitable()) {
            tvInviteAnswer.setVisibility(View.VISIBLE);
            tvInviteAnswer.setOnClickListener(v -> onInviteClick(v));
        } else {
            tvInviteAnswer.setVisibility(View.GONE);
        }

        // 问题点赞数
        if (questionInfo.getPraiseCount() > 0) {
            tvQuesLike.setText(String.format("好问题 %d", questionInfo.getPraiseCount()));
            // The bottom count caps at 99+, so 150 shows 99+ and 42 shows 42; with no likes it
            // turns INVISIBLE, keeping its space in the bar.
            getBinding().tvBottomLikeNum.setText(questionInfo.getPraiseCount() > 99 ? "99+" :
                    String.valueOf(questionInfo.getPraiseCount()));
            getBinding().tvBottomLikeNum.setVisibility(View.VISIBLE);
        } else {
            tvQuesLike.setText("好问题");
            getBinding().tvBottomLikeNum.setVisibility(View.INVISIBLE);
        }

        //是否点赞
        getBinding().itvBottomLike.setTextColor(ContextCompat.getColor(getContext(), questionEntity.getQuestionInfo().getStateInfo().isPraised() ? R.color.skyblue_strong : R.color.icon_basegray_strong));
        // The filled icon and sky-blue colour mark a liked question; the outline icon and grey
        // mark an unliked one.
        getBinding().itvBottomLike.setText(getString(questionEntity.getQuestionInfo().getStateInfo().isPraised() ? R.string.ic_common_applaud_fill : R.string.ic_common_applaud_line));
        llyQuesLike.setSelected(questionEntity.getQuestionInfo().getStateInfo().isPraised());

        // Liking only goes one way; a liked question answers further taps with a toast.
        llyQuesLike.setOnClickListener(v -> onPraiseClick(questionInfo, v));

        //是否关注问题
        getBinding().itvFavorite.setText(getString(questionEntity.getQuestionInfo().getStateInfo().isAttention() ? R.string.ic_common_collect_fill : R.string.ic_common_collect));
        getBinding().itvFavorite.setTextColor(ContextCompat.getColor(getContext(), questionEntity.getQuestionInfo().getStateInfo().isAttention() ? R.color.orange_ultrastrong : R.color.icon_basegray_strong));

        // 是否是活动的问题，显示前往专题按钮
        if (questionEntity.getQuestionInfo().getActivityId() > 0) {
            // Questions tied to an activity show a link to its detail page.
            relative_special.setVisibility(View.VISIBLE);
            tv_go_special.setOnClickListener(v -> openActivityDetail(v));
        } else {
            relative_special.setVisibility(View.GONE);
        }

        // 悬赏红包 视图控制
        setupRewardSection();
    }

    /**
     * Stores the type in the questionType field, which shareQuestion, the poster scale and answer
     * sharing also read, then draws the reward block. Types other than 0, 1 and 2 leave the bottom
     * bar as it was.
     */
    private void setupRewardSection() {
        questionType = questionEntity.getQuestionInfo().getQuestionType();
        switch (questionType) {
            case 1: //悬赏最佳
                updateRewardSection(1);
                break;
            case 2: // 悬赏随机
                updateRewardSection(2);
                break;
            case 0: //无
                getBinding().itvReward.setVisibility(View.GONE);
                getBinding().tvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                break;
        }
    }

    private void openActivityDetail(View v) {
        //前往专题
        RouterHelper.getInstance().navigate("/Wen/QuesActivityDetail", "quesTopicId",
                String.valueOf(questionEntity.getQuestionInfo().getActivityId()));
    }

    private void showMoreOperations(boolean canReport, QuesTransferEntity.QuestionInfo questionInfo, View view) {
        // Reads the current editable and deletable flags from the entity at tap time.
        showOperationDialog(questionEntity.getQuestionInfo().getStateInfo().isQuestionEditable(),
                questionEntity.getQuestionInfo().getStateInfo().isQuestionDeletable(), canReport, questionInfo);
    }

    /**
     * Edit and delete appear only when allowed; report is always listed. The handler matches the
     * tapped label text rather than the position, since the list length varies: with delete only,
     * report sits at position 1.
     */
    private void showOperationDialog(boolean isQuestionEditable, boolean isQuestionDeletable,
                                     boolean canReport, QuesTransferEntity.QuestionInfo questionInfo) {
        List<String> operations = new ArrayList<>();
        if (isQuestionEditable) {
            operations.add(getString(R.string.edit));
        }
        if (isQuestionDeletable) {
            operations.add(getString(R.string.delete));
        }
        operations.add(getString(R.string.report));
        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(operations, (operation, position) -> {
                    onQuestionOperationSelected(questionInfo, canReport, operation, position);
                });
    }

    private void confirmDeleteQuestion(QuesTransferEntity.QuestionInfo questionInfo) {
        // The confirm callback receives whether the delete button was chosen.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_sure_delete_it),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_delete),
                        confirmed -> onDeleteQuestionConfirmed(questionInfo, confirmed));
    }

    //复制自己的回复，举报别人的回复
    private void showReplyOperations(ReplyListBean data) {
        // A null reply opens nothing.
        if (data == null) {
            return;
        }
        List<String> operations = new ArrayList<>();

        operations.add(getString(R.string.copy));
        // Report is offered only for other users' replies.
        if (PmCacheHelper.getInstance().getUserUid() != data.getUid()) {
            operations.add(getString(R.string.report));
        }
        new PmDialog.Builder(this).
                showBottomOperationDialog(operations, (s, i) -> {
                    onReplyOperation(data, s, i);
                });
    }

    private void onReplyOperation(ReplyListBean data, String operation, int position) {
        // Copy puts the reply text on the clipboard and confirms with a toast; an empty reply
        // copies nothing.
        if (getString(R.string.copy).equals(operation)) {
            if (!TextUtils.isEmpty(data.getReply())) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, data.getReply()));
                if (cmb.hasPrimaryClip()) {
                    cmb.getPrimaryClip().getItemAt(0).getText();
                }
                ToastUtils.showShort(getString(R.string.toast_content_copied_to_the_clipboard));
            }
        } else if (getString(R.string.report).equals(operation) && PmAppUtils.checkLogin(getContext())) {
            // Ownership is checked again before reporting, with a warning for the viewer's own
            // reply.
            if (PmCacheHelper.getInstance().getUserUid() == data.getUid()) {
                showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
            } else {
                reportReply(true, data.getId());
            }
        }
    }

    private void showChooseBestDialog(int questionId, int commentId, String name) {
        // The answerer's name is formatted into the confirmation title.
        String title = String.format(getResources().getString(R.string.dialog_choose_best_answer_tips), name);
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, title,
                        getString(R.string.dialog_cancel), getString(R.string.dialog_confirm),
                        confirmed -> onBestAnswerConfirmed(questionId, commentId, confirmed));
    }

    /**
     * Shares one answer using its server share info; missing info shows a retry toast instead.
     * Poster and Dynamic are added as extra entries in the sheet.
     */
    public void shareAnswer(QuesTransferEntity.CommentInfo data) {
        if (data == null || data.getShareInfo() == null) {
            showToast(getString(R.string.toast_share_info_empty_please_retry));
            return;
        }
        List<String> platList = new ArrayList<>();
        platList.add("Poster");
        platList.add("Dynamic");

        ShareHelper.shareLinkAndOperationDialog(this
                , data.getShareInfo().getShareUrl()
                , data.getShareInfo().getShareImg()
                , data.getShareInfo().getShareTitle()
                , data.getShareInfo().getShareDes()
                , platList
                , null
                , new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String plat) {
                        if ("Poster".equals(plat)) {
                            showAnswerPoster(data);
                        } else {
                            trackAnswerShare(plat, data.getId(), 0);

                            // Dynamic requires login and opens the publisher with type 10, the
                            // answer id, share title and image, and whether this is a reward
                            // question.
                            if ("Dynamic".equals(plat) && PmAppUtils.checkLogin(getContext())) { // 圈子分享答案
                                RouterHelper.getInstance().navigate("/Dynamic/PublishDynamic",
                                        "type", 10,
                                        "sentenceId", data.getId(),
                                        "title", data.getShareInfo().getShareTitle(),
                                        "imgUrl", data.getShareInfo().getShareImg(),
                                        "isRewardQues", questionType == 1 || questionType == 2);
                            }
                        }
                    }
                }
                , new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onResult(String plat) {
                        if (isFinishing()) {
                            return;
                        }
                        if (PmAppUtils.isLogin(getContext(), false)) {
                            getPresenter().claimShareExp();
                        } else {
                            showIconToastOk(getString(R.string.toast_thank_share_tips));
                        }
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(String plat, Throwable t) {
                        showIconToastError(getString(R.string.toast_share_fail));
                        closeLoadingDialog();
                    }

                    @Override
                    public void onCancel(String plat) {
                        showToast(getString(R.string.toast_share_cancel));
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Builds the answer poster: one layout for other people's answers or guests, another for the
     * viewer's own answer, which also shows the answer date. Content, badges, question title and
     * QR code are filled when the poster stub is inflated.
     */
    public void showAnswerPoster(QuesTransferEntity.CommentInfo comment) {
        posterView = null;
        //未登录或不是自己的回答
        boolean isOtherAnswer = !PmCacheHelper.getInstance().isUserLogin()
                || PmCacheHelper.getInstance().getUserUid() != comment.getUid();
        ShareHelper.showShareViewPosterDialog(this,
                isOtherAnswer ? R.layout.layout_share_answer_poster1 : R.layout.layout_share_answer_poster2,
                new ShareHelper.OnSharePosterViewListener() {
                    @Override
                    public void initStubPoster(View view) {
                        if (view != null) {
                            posterView = view;
                            CircleImageView ivAnswerAvatar = posterView.findViewById(R.id.iv_answer_avatar);//头像
                            TextView tvAnswerName = posterView.findViewById(R.id.tv_answer_name);//名字
                            //badge
                            TagFlowLayout mFlyAnswerBadge = posterView.findViewById(R.id.fly_answer_badge);
                            TextView tvQuestionTitle = posterView.findViewById(R.id.tv_ques_title);//问题
                            TextView tvAnswerContent = posterView.findViewById(R.id.tv_answer);//内容
                            ImageView ivQrCode = posterView.findViewById(R.id.iv_qr_code);//二维码


                            //回答时间
                            if (!isOtherAnswer) {
                                TextView tvAnswerTime = posterView.findViewById(R.id.tv_answer_time);
                                if (tvAnswerTime != null) {
                                    // The date comes from the answer's modify time in MM/dd/yyyy
                                    // form.
                                    tvAnswerTime.setText(DateUtils2.getDateToString(comment.getModifyTime(), "MM/dd/yyyy"));
                                }
                            }
                            String avatar = comment.getAvatar();
                            // Avatar URLs containing Chinese characters go through
                            // StringUtils.utf8ToGb2312 before loading.
                            if (avatar != null && StringUtils.isContainChinese(avatar)) {
                                avatar = StringUtils.utf8ToGb2312(avatar);
                            }
                            ImageLoaderUtils.loadImage(avatar, ivAnswerAvatar, R.drawable.ic_default_avatar);
                            tvAnswerName.setText(comment.getNickName());
                            // 设置用户标签
                            UserBadgeUtils.showUserTags(getContext(), comment.getTags(), mFlyAnswerBadge);

                            renderAnswerText(tvAnswerContent, comment.getContent());

                            // The question title and QR code are filled only while a question is
                            // loaded; without a QR URL the image stays empty.
                            if (questionEntity != null) {
                                //问题
                                if (questionEntity.getQuestionInfo().getTitle() != null) {
                                    tvQuestionTitle.setText(questionEntity.getQuestionInfo().getTitle());
                                }
                                //二维码
                                if (!TextUtils.isEmpty(comment.getQrUrl())) {
                                    LogUtils.logD("二维码地址:" + comment.getQrUrl());
                                    ImageLoaderUtils.loadImage(comment.getQrUrl(), ivQrCode);
                                } else {
                                    LogUtils.logD("二维码地址:null");
                                }
                            }

                        }
                    }
                }, plat -> trackAnswerShare(plat, comment.getId(), 1),
                new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onResult(String platform) {

                        // Every successful poster share claims share experience, logged in or not.
                        getPresenter().claimShareExp();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(String platform, Throwable t) {
                        showIconToastError(getString(R.string.toast_share_fail) + t.getMessage());
                        closeLoadingDialog();
                    }

                    @Override
                    public void onCancel(String platform) {
                        showToast(getString(R.string.toast_share_cancel));
                        closeLoadingDialog();
                    }
                });
        UMengHelper.onEvent(getContext(), "msgTrans_click_getAnswerPoster");
    }

    /**
     * Records an answer share with its question id, answer id, channel and style; platforms whose
     * channel is 0 or below are not recorded.
     */
    private void trackAnswerShare(String plat, int answerId, int shareStyle) {
        int channel = ShareHelper.getShareChannel(plat);
        if (channel > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("ques_id", questionEntity.getQuestionInfo().getId());
            params.put("answer_id", answerId);
            params.put("share_channel", channel);
            params.put("share_style", shareStyle);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share", "question_answer", "wen::question_transit@answer_share", params);
        }
    }

    private void showAddTagsDialog() {
        // The last boolean is passed to the dialog builder alongside the title, message and both
        // button texts.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(R.string.dialog_ques_no_tags),
                        getString(R.string.dialog_ques_add_tags_recommended_professional_response),
                        getString(R.string.dialog_return), getString(R.string.dialog_add_tags), true,
                        confirmed -> onTagDialogConfirmed(confirmed));
        UMengHelper.onEvent(getContext(), "msgTrans_show_addQuesTagsDialog");
    }

    private void onTagDialogConfirmed(boolean confirmed) {
        // Navigates to tagging only when confirmed and the question id is positive; a saved tag
        // later triggers a reload through AddQuestionTagSuccessEvent.
        if (confirmed && questionEntity.getQuestionInfo().getId() > 0) {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "wen::question_transit@question_tagging");
            RouterHelper.getInstance().navigate("/Wen/QuestionTagging",
                    "questionId", String.valueOf(questionEntity.getQuestionInfo().getId()),
                    "title", questionEntity.getQuestionInfo().getTitle());
            UMengHelper.onEvent(getContext(), "msgTrans_click_goChoiceTags");
        }
    }

    /**
     * 邀请回答
     *
     * @param v
     */
    private void onInviteClick(View v) {
        // Invitations need tags, so an untagged question gets the add-tags prompt instead; the
        // analytics event is logged either way after login succeeds.
        if (PmAppUtils.checkLogin(this)) {
            if (!ListUtils.isEmpty(questionEntity.getQuestionInfo().getTags())) {
                showInviteDialog();
            } else {//无标签
                showAddTagsDialog();
            }
            UMengHelper.onEvent(getContext(), "msgTrans_click_inviteAnswer");
        }

    }

    private void onTagAdded(AddQuestionTagSuccessEvent event) throws Exception {
        // A tag added elsewhere reloads the question so the tags and invite state refresh.
        getPresenter().loadQuesTransfer();
    }

    private void showInviteDialog() {
        // Bottom popup capped at 630 dp and destroyed on dismiss; the three share buttons and
        // close are routed to onInviteDialogClick.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .maxHeight(DensityUtils.dip2px(getContext(), 630))//固定高度
                .setOnBindViewListener((holder, popupView) -> setupInviteDialog(holder, popupView))
                .addOnClickListener(R.id.itv_we_chat, R.id.itv_friends_circle, R.id.itv_qq, R.id.itv_close)
                .setOnViewClickListener((holder, view, popupView) -> onInviteDialogClick(holder, view, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_invite_answer_list))
                .show();
        UMengHelper.onEvent(getContext(), "msgTrans_show_inviteAnswersDialog");
    }

    private void setupInviteDialog(BindViewHolder holder, BasePopupView popupView) {
        TextView tv_invite_tips = holder.getView(R.id.tv_invite_tips);
        RecyclerView rcy_invite = holder.getView(R.id.rcy_invite);

        // With invitees the list is shown; without them the tip depends on the remaining invite
        // count, above zero or none left.
        if (!ListUtils.isEmpty(questionEntity.getInvitationInfos())) {
            setupInviteList(rcy_invite);
            tv_invite_tips.setText(getString(R.string.dialog_invite_answer_tips1));
        } else {
            if (questionEntity.getQuestionInfo().getStateInfo().getRestInviteCount() > 0) {
                tv_invite_tips.setText(getString(R.string.dialog_invite_answer_tips3));
            } else {
                tv_invite_tips.setText(getString(R.string.dialog_invite_answer_tips2));
            }
        }
    }

    private void onInviteDialogClick(BindViewHolder holder, View view, BasePopupView popupView) {

        // Each share target logs its own event, shares the question link and closes the popup.
        if (view.getId() == R.id.itv_close) {
            popupView.dismiss();
        } else if (view.getId() == R.id.itv_we_chat) {
            //微信
            UMengHelper.onEvent(getContext(), "msgTrans_click_share_weChat");
            shareQuestionTo("Wechat");
            popupView.dismiss();
        } else if (view.getId() == R.id.itv_friends_circle) {
            //朋友圈
            UMengHelper.onEvent(getContext(), "msgTrans_click_share_moments");
            shareQuestionTo("WechatMoments");
            popupView.dismiss();
        } else if (view.getId() == R.id.itv_qq) {
            //QQ
            UMengHelper.onEvent(getContext(), "msgTrans_click_share_qq");
            shareQuestionTo("QQ");
            popupView.dismiss();
        }
    }

    private void shareQuestionTo(String platform) {
        // A sharing spinner is shown first and every result callback closes it.
        showLoadingDialog(getString(R.string.sharing));
        ShareHelper.shareUrl(this, platform, questionEntity.getQuestionInfo().getTitle()
                , questionEntity.getQuestionInfo().getQuestionType() > 0 ? getString(R.string.dialog_share_question_reward_desc_tips) : getString(R.string.dialog_share_question_normal_desc_tips)
                , questionEntity.getQuestionInfo().getLink(), null, new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onResult(String plat) {
                        getPresenter().claimShareExp();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(String plat, Throwable t) {
                        showIconToastError(getString(R.string.toast_share_fail));
                        closeLoadingDialog();
                    }

                    @Override
                    public void onCancel(String plat) {
                        showToast(getString(R.string.toast_share_cancel));
                        closeLoadingDialog();
                    }
                });
    }

    private void showDeletedDialog(boolean isCommentDeleted) {
        String toast;

        // The message tells whether the answer or the reply was deleted; both choices lead to
        // onDeletedExitConfirmed.
        if (isCommentDeleted) {
            toast = getString(R.string.status_empty_comment_delete);
        } else {
            toast = getString(R.string.status_empty_reply_delete);
        }
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, toast,
                        getString(R.string.dialog_return), getString(R.string.dialog_continue_to_view),
                        confirmed -> onDeletedExitConfirmed(confirmed));
    }

    /**
     * Refresh resets to page 1, which makes onReplyLoaded replace the list.
     */
    private void onRefreshAnswers(QuesTransferEntity.CommentInfo data, RefreshLayout refreshLayout) {
        this.pageIndex = 1;
        getPresenter().loadReplyList(data.getId(), this.pageIndex);
    }

    /**
     * Load more advances the page before requesting, so the first pull asks for page 2.
     */
    private void onLoadMoreAnswers(QuesTransferEntity.CommentInfo data, RefreshLayout refreshLayout) {
        this.pageIndex++;
        getPresenter().loadReplyList(data.getId(), this.pageIndex);
    }

    /**
     * 设置问题描述
     */
    private void setupQuestionContent() {
        if (questionEntity != null) {
            // Content is trimmed first; a whitespace-only description hides the container.
            String content = questionEntity.getQuestionInfo().getContent().trim();
            if (TextUtils.isEmpty(content)) {
                descContainer.setVisibility(View.GONE);
            } else {
                descContainer.setVisibility(View.VISIBLE);

                setRichTextDesc(descTextView, content);
            }
        }
    }

    /**
     * Animates between preview and full description. onDescExpandClick flips expanded before
     * calling this, so expanded true means animate open.
     */
    private void animateDescription() {
        // The preview height is read lazily on the first toggle, once the preview has been laid
        // out.
        if (collapseHeight == 0) {
            collapseHeight = collapseTextView.getMeasuredHeight();
        }

        LogUtils.logD("onAnimation--------mCollapseHeight:" + collapseHeight + "---mExpandHeight:" + expandHeight);
        // Without both heights, or when the full text is not taller, the views are swapped
        // directly; opening this way also records the full height for the next toggle.
        if (collapseHeight == 0 || expandHeight == 0 || expandHeight <= collapseHeight) {
            // 高度未知时直接切换显示
            descTextView.setVisibility(expanded ? View.VISIBLE : View.GONE);
            collapseTextView.setVisibility(expanded ? View.GONE : View.VISIBLE);
            if (expanded) {
                expandHeight = descTextView.getMeasuredHeight();
            }
            return;
        }
        Animation animation;
        if (expanded) {
            // With a 120 px preview and 480 px full text, opening animates 120 to 480 and closing
            // 480 to 120, each over 250 ms.
            animation = new ExpandCollapseAnimation(descTextView, collapseHeight, expandHeight);
        } else {
            animation = new ExpandCollapseAnimation(descTextView, expandHeight, collapseHeight);
        }
        animation.setDuration(250);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // During the animation only the resizing full text is visible; the end callback
                // restores the final pair.
                descTextView.setVisibility(View.VISIBLE);
                collapseTextView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                descTextView.setVisibility(expanded ? View.VISIBLE : View.GONE);
                collapseTextView.setVisibility(expanded ? View.GONE : View.VISIBLE);
                LogUtils.logD("onAnimationEnd:" + expanded);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        descTextView.startAnimation(animation);
        // Jumps the list back to its first row after starting the animation.
        getBinding().exStickyLvContent.setSelection(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //友盟
        ShareHelper.UMShareActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Back only finishes; the push case is handled in onKeyDown.
        if (v.getId() == R.id.itv_back) {
            finish();
        } else if (v.getId() == R.id.lly_add_answer) {
            // Adding an answer needs loaded data and a logged-in user; otherwise the tap does
            // nothing.
            if (questionEntity != null && PmAppUtils.checkLogin(this, true)) {
                // When answering is not allowed the toast says why: the viewer asked the question,
                // already answered it, or lacks permission.
                if (!questionEntity.getQuestionInfo().getStateInfo().isAllowComment()) {
                    if (questionEntity.getQuestionInfo().getStateInfo().isQuestionOwner()) {
                        showToast(getString(R.string.toast_no_answer_myself_ques));
                    } else {
                        if (questionEntity.getQuestionInfo().getStateInfo().isCommented()) {
                            showToast(getString(R.string.toast_unable_to_reply));
                        } else {
                            showToast(getString(R.string.toast_do_not_permission_answer));
                        }
                    }
                    return;
                }

                // With a message id present the publish page opens here and the method returns, so
                // the second navigation below runs only when messageId is null.
                if (questionEntity.getQuestionInfo() != null && messageId != null) {
                    // An answer config state of 2 blocks publishing with a warning.
                    if (CommonConfigCheckHelper.getInstance().getQuestionAnswerState() == 2) {
                        showIconToastWarning(getString(R.string.toast_config_ban));
                        return;
                    }
                    EventTrackingHelper.newInstance(getContext())
                            .updatePageLastEventLocation(this, "wen::question_transit@add_answer");
                    RouterHelper.getInstance().navigate("/Wen/AnswerPublish",
                            "questionId", String.valueOf(questionEntity.getQuestionInfo().getId()),
                            "title", questionEntity.getQuestionInfo().getTitle(),
                            "name", questionEntity.getQuestionInfo().getNickName(),
                            "isUserQues", questionEntity.getQuestionInfo().getUid() == PmCacheHelper.getInstance().getUserUid(),
                            "isAllowAudio", questionEntity.getQuestionInfo().getStateInfo().isAllowAudio(),
                            "isInvitationQues", questionEntity.getQuestionInfo().getStateInfo().isInvited(),
                            "from", "fromMessageQuesTrans");
                    return;
                }

            } else {
                return;
            }

            if (questionEntity != null && questionEntity.getQuestionInfo() != null && questionEntity.getQuestionInfo().getId() > 0) { //回答
                if (CommonConfigCheckHelper.getInstance().getQuestionAnswerState() == 2) {
                    showIconToastWarning(getString(R.string.toast_config_ban));
                    return;
                }
                RouterHelper.getInstance().navigate("/Wen/AnswerPublish",
                        "questionId", String.valueOf(questionEntity.getQuestionInfo().getId()),
                        "title", questionEntity.getQuestionInfo().getTitle(),
                        "name", questionEntity.getQuestionInfo().getNickName(),
                        "isUserQues", questionEntity.getQuestionInfo().getUid() == PmCacheHelper.getInstance().getUserUid(),
                        "isAllowAudio", questionEntity.getQuestionInfo().getStateInfo().isAllowAudio(),
                        "isInvitationQues", questionEntity.getQuestionInfo().getStateInfo().isInvited(),
                        "from", "fromMessageQuesTrans");
            }
        } else if (v.getId() == R.id.cly_bottom_like) {
            if (PmAppUtils.checkLogin(getContext()) && questionEntity != null) {
                // Liked questions only get a toast; unliking is not offered.
                if (questionEntity.getQuestionInfo().getStateInfo().isPraised()) {
                    showToast(getString(R.string.toast_already_liked));
                } else {
                    getPresenter().praiseQues(questionEntity.getQuestionInfo().getId());
                }
            }
        } else if (v.getId() == R.id.itv_favorite) {
            //关注问题
            if (questionEntity != null) {
                toggleAttention();
            }
        } else if (v.getId() == R.id.itv_ques_share) {
            //问题分享
            shareQuestion();
            UMengHelper.onEvent(getContext(), "msgTrans_click_share");
        } else if (v.getId() == R.id.tv_receive_red_packet) {
            // Guards against a missing question or a reward log id of 0 or below before opening
            // the claim dialog.
            if (questionEntity.getQuestionInfo() == null || questionEntity.getQuestionInfo().getRewardLogId() <= 0) {
                showIconToastWarning(getString(R.string.toast_unreceived_red_packet_information));
                return;
            }
            showOpenRedPacketDialog();
        } else if (v.getId() == R.id.tv_more_answer) {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "wen::question_transit@all_answer");
            if (questionEntity == null || questionEntity.getQuestionInfo().getId() <= 0) {
                return;
            }
            // Opens the full question page and closes this transit page.
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                    "questionId", String.valueOf(questionEntity.getQuestionInfo().getId()));
            finish();
        }

    }

    private void onQuestionOperationSelected(QuesTransferEntity.QuestionInfo questionInfo,
                                             boolean canReport, String operation, int position) {
        // Edit passes messageId as the question id plus the current title, content and picture
        // flag; a publish config state of 2 blocks it.
        if (getString(R.string.edit).equals(operation)) { //编辑
            if (questionInfo.getTitle() != null) {
                if (CommonConfigCheckHelper.getInstance().getQuestionPublishState() == 2) {
                    showIconToastWarning(getString(R.string.toast_config_ban));
                    return;
                }
                RouterHelper.getInstance().navigate("/Wen/QuestionPublish"
                        , "questionId", messageId
                        , "title", questionInfo.getTitle()
                        , "desc", questionInfo.getContent()
                        , "isExistImg", questionEntity.getQuestionInfo().getStateInfo().isIncludePicture());
            }
        } else if (getString(R.string.delete).equals(operation)) { //删除

            confirmDeleteQuestion(questionInfo);
        } else if (getString(R.string.report).equals(operation)) { //举报
            // Reporting requires login and is refused with a warning for the viewer's own
            // question.
            if (PmAppUtils.checkLogin(getContext())) {
                if (!canReport) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                    return;
                }
                reportQuestion(true, questionInfo.getId());
            }
        }
    }

    private void onDeleteQuestionConfirmed(QuesTransferEntity.QuestionInfo questionInfo, boolean confirmed) {
        if (confirmed) {
            // Only a confirmed choice sends the delete request.
            getPresenter().deleteQues(questionInfo.getId());
        }
    }

    private void onBestAnswerConfirmed(int questionId, int commentId, boolean confirmed) {
        if (confirmed) {
            getPresenter().chooseBestAnswer3(questionId, commentId);
        }
    }

    /**
     * Caches the fetched answer report types. With showDialog set, an empty list shows the toast
     * text the fetch returned, otherwise the report dialog opens.
     */
    private void onAnswerReportTypesLoaded(boolean showDialog, int commentId, List<ReportTypeEntity> data, String toast) {
        answerReportTypes = data;
        if (showDialog) {
            if (ListUtils.isEmpty(data)) {
                showIconToastWarning(toast);
            } else {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER, commentId, answerReportTypes);
            }
        }
    }

    private void onQuestionReportTypesLoaded(boolean showDialog, int questionId,
                                             List<ReportTypeEntity> data, String toast) {
        // Same caching and dialog rule as onAnswerReportTypesLoaded, for questions.
        questionReportTypes = data;
        if (showDialog) {
            if (ListUtils.isEmpty(data)) {
                showIconToastWarning(toast);
            } else {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.QUESTION
                        , questionId, questionReportTypes);
            }
        }
    }

    private void onReplyReportTypesLoaded(boolean showDialog, int replyId,
                                          List<ReportTypeEntity> data, String toast) {
        // Same caching and dialog rule as onAnswerReportTypesLoaded, for replies to answers.
        replyReportTypes = data;
        if (showDialog) {
            if (ListUtils.isEmpty(data)) {
                showIconToastWarning(toast);
            } else {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER_REPLY
                        , replyId, replyReportTypes);
            }
        }
    }

    private void onQuestionerAvatarClick(QuesTransferEntity.QuestionInfo questionInfo, View view) {
        // Avatar and name taps record the same location before opening the asker's profile.
        EventTrackingHelper.newInstance(getContext())
                .updatePageLastEventLocation(this, "wen::question_transit@questioner");
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", questionInfo.getUid());
    }

    private void onQuestionerNameClick(QuesTransferEntity.QuestionInfo questionInfo, View view) {
        EventTrackingHelper.newInstance(getContext())
                .updatePageLastEventLocation(this, "wen::question_transit@questioner");
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", questionInfo.getUid());
    }

    private void onPraiseClick(QuesTransferEntity.QuestionInfo questionInfo, View view) {
        if (PmAppUtils.checkLogin(getContext())) {
            if (questionEntity.getQuestionInfo().getStateInfo().isPraised()) {
                showToast(getString(R.string.toast_already_liked));
            } else {
                getPresenter().praiseQues(questionInfo.getId());
            }
        }
    }

    private void onBestAnswerChosen(ChooseBestAnswerSuccessEvent event) throws Exception {
        // Choosing a best answer elsewhere reloads the question so badges and buttons refresh.
        getPresenter().loadQuesTransfer();
    }

    private void onDeleteReplyConfirmed(int questionId, int replyId, boolean confirmed) {
        if (confirmed) {
            getPresenter().deleteReply(questionId, replyId);
        }
    }

    /**
     * Both choices finish the activity; confirming first opens the full question page.
     */
    private void onDeletedExitConfirmed(boolean confirmed) {
        if (confirmed) {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                    "questionId", String.valueOf(questionEntity.getQuestionInfo().getId()));
            finish();
        } else {
            finish();
        }
    }

    private void onAnswerReplyDialogClick(QuesTransferEntity.CommentInfo data, BindViewHolder holder,
                                          View view, BasePopupView popupView) {
        if (view.getId() == R.id.itv_close) {
            popupView.dismiss();
        } else if (view.getId() == R.id.civ_my_avatar) {
            // The viewer's own avatar opens their profile only when logged in with cached user
            // info.
            if (PmAppUtils.checkLogin(getContext()) && PmCacheHelper.getInstance().getUserInfo() != null) {
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid",
                        PmCacheHelper.getInstance().getUserInfo().getUid());
            }
        } else if (view.getId() == R.id.tv_add_reply) {
            // Replying from the answer popup passes the answer id and no reply id, so cacheKey is
            // the answer id and the target label gets its suffix.
            showReplyInput(data.getQuestionId(), String.valueOf(data.getId()), null, null, data.getNickName());
        }
    }

    /**
     * Subscribes to bus events scoped to this activity; most handlers simply reload the data,
     * while reply and answer events also patch the visible lists.
     */
    private void subEvent() {
        //选择最佳
        EventBusHelper.getInstance().toObservable(this, ChooseBestAnswerSuccessEvent.class).subscribe(event -> {
            onBestAnswerChosen(event);
        }).isDisposed();
        //登录状态改变
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(event -> {
            onUserStatusChanged(event);
        }).isDisposed();

        //回复
        EventBusHelper.getInstance().toObservable(this, AddNewReplyEvent.class).subscribe(event -> {
            onAddNewReply(event);
        }).isDisposed();

        //回答
        EventBusHelper.getInstance().toObservable(this, AddOrEditAnswerEvent.class).subscribe(this::onAnswerAddedOrEdited).isDisposed();

        //标签
        EventBusHelper.getInstance().toObservable(this, AddQuestionTagSuccessEvent.class).subscribe(event -> {
            onTagAdded(event);
        }).isDisposed();

    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Login changes reload the question so per-user flags such as liked and followed are
        // refreshed.
        getPresenter().loadQuesTransfer();
    }

    private void onAddNewReply(AddNewReplyEvent event) throws Exception {

        // Reloads the page and appends the new reply to the open popup list if there is one.
        getPresenter().loadQuesTransfer();
        if (replyAdapter != null && event.getNewReply() != null) {
            replyAdapter.addData(event.getNewReply());
        }
    }

    /**
     * 加载完成
     */
    private void onDescLoaded(boolean result) {

        // Called by RichText when the description finishes loading. With pictures the layout is
        // updated only on success, because the final height depends on the images; plain text is
        // updated either way.
        LogUtils.logD("问题描述加载完成：" + descTextView.getLineCount());
        //带图片时只在加载成功后更新布局
        if (questionEntity.getQuestionInfo().getStateInfo().isIncludePicture()) {
            if (result) {
                updateDescriptionLayout();
            }
        } else {
            updateDescriptionLayout();
        }
    }

    /**
     * Same decision as the layout listener: pictures or more than five lines collapse to the
     * preview, otherwise the full text shows and the label is hidden.
     */
    private void updateDescriptionLayout() {

        descMeasured = true;
        if (descTextView == null) {
            return;
        }
        if (descTextView.getViewTreeObserver().isAlive()) {
            StringBuilder sb = new StringBuilder();
            int lineCount = descTextView.getLineCount();
            sb.append("问题描述行数：").append(lineCount).append("\n");
            LogUtils.logD(sb.toString());
            if (questionEntity.getQuestionInfo().getStateInfo().isIncludePicture() || lineCount > 5) {
                collapseTextView.setText(questionEntity.getQuestionInfo().getCollapseContent());
                collapseTextView.setVisibility(View.VISIBLE);
                descTextView.setVisibility(View.INVISIBLE);
                expanded = false;
                expandTextView.setText("展开");
                expandTextView.setVisibility(View.VISIBLE);
                // The full text stays INVISIBLE for 100 ms so measureExpandHeight can read its
                // laid-out height.
                bindExpandClick();
                // 延迟测量展开后的高度
                descTextView.postDelayed(this::measureExpandHeight, 100);
            } else {
                collapseTextView.setVisibility(View.GONE);
                descTextView.setVisibility(View.VISIBLE);
                expandTextView.setVisibility(View.GONE);
                expanded = true;
            }
        }
    }

    /**
     * Stores the full height for animateDescription, then hides the full text.
     */
    private void measureExpandHeight() {
        if (layoutListener == null || descTextView == null) {
            return;
        }
        expandHeight = descTextView.getMeasuredHeight();
        descTextView.setVisibility(View.GONE);
    }

    private void bindExpandClick() {
        expandTextView.setOnClickListener(this::onDescExpandClick);
    }

    /**
     * Flips expanded, animates, then swaps the label text to match the new state.
     */
    private void onDescExpandClick(View view) {
        if (expanded) {
            expanded = false;
            animateDescription();
            expandTextView.setText("展开");
        } else {
            expanded = true;
            animateDescription();
            expandTextView.setText("收起");
        }
    }

    /**
     * 加载问题描述
     */
    private void setRichTextDesc(TextView textView, String content) {
        // Renders the description as HTML with clickable links and images. Image taps open the
        // preview, links go through onContentLinkClick, and the done callback triggers the
        // collapse decision in onDescLoaded.
        RichText.fromHtml(content)
                .autoFix(false)
                .scaleType(3)
                .clickable(true)
                .singleLoad(false)
                .cache(1)
                .imageClick((strings, position) -> {
                    if (!ListUtils.isEmpty(strings)) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("StringArray", ListUtils.list2Array(strings));
                        bundle.putInt("position", position);
                        RouterHelper.getInstance().navigate("/Common/ImagesPreview", "Bundle", bundle);
                    }
                })
                .urlClick(this::onContentLinkClick)
                .done(this::onDescLoaded)
                .into(textView);
    }

    private boolean onContentLinkClick(String url) {
        // Returning true tells RichText the link was handled here.
        ScenesJumpHelper.urlLinkJumpAct(getApplicationContext(), "wen::question_transit@question_content_link", url);
        return true;
    }

    /**
     * 设置链接样式
     *
     * @param textView
     */
    private void applyInlineRichTextStyle(LinkHolder textView) {
        textView.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
        textView.setUnderLine(true);
    }

    /**
     * Builds the horizontal tag row from topics (type 1, with ids) followed by non-empty tags
     * (type 2, id -1). With no tags the add-tag button may appear, yet topics still show in the
     * row.
     */
    private void setupTags() {
        RecyclerView rvTags = headerView.findViewById(R.id.rcy_tags);
        IconTextView itvAddTag = headerView.findViewById(R.id.itv_add_tag);
        List<TagItem> tags = new ArrayList<>();
        if (!ListUtils.isEmpty(questionEntity.getQuestionInfo().getTopics())) {
            for (int i = 0; i < questionEntity.getQuestionInfo().getTopics().size(); i++) {
                tags.add(new TagItem(1, questionEntity.getQuestionInfo().getTopics().get(i).getName(),
                        questionEntity.getQuestionInfo().getTopics().get(i).getId()));
            }
        }
        if (ListUtils.isEmpty(questionEntity.getQuestionInfo().getTags())) {
            rvTags.setVisibility(View.GONE);
            // The add-tag button is offered only for invitable questions.
            if (questionEntity.getQuestionInfo().getStateInfo().isInvitable()) {
                itvAddTag.setVisibility(View.VISIBLE);
                itvAddTag.setOnClickListener(this::openTagging);
            } else {
                itvAddTag.setVisibility(View.GONE);
            }
        } else {
            itvAddTag.setVisibility(View.GONE);
            rvTags.setVisibility(View.VISIBLE);
            for (int i = 0; i < questionEntity.getQuestionInfo().getTags().size(); i++) {
                if (!TextUtils.isEmpty(questionEntity.getQuestionInfo().getTags().get(i))) {
                    tags.add(new TagItem(2, questionEntity.getQuestionInfo().getTags().get(i), -1));
                }
            }
        }
        // With neither topics nor tags the row is hidden.
        if (ListUtils.isEmpty(tags)) {
            rvTags.setVisibility(View.GONE);
        } else {
            rvTags.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            new BaseAdapter<TagItem>(rvTags, R.layout.item_ques_tag, tags) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, TagItem item) {
                    if (item.getType() == 1) {
                        helper.setText(R.id.itv_tag_type, R.string.ic_wen_topics_fill)
                                .setText(R.id.tv_tag_name, item.getName())
                                .setBackgroundColor(R.id.itv_tag_type, Color.TRANSPARENT)
                                .setTextColor(R.id.itv_tag_type, ContextCompat.getColor(QuesTransferActivity.this.getContext(), R.color.skyblue_strong))
                                .setTextColor(R.id.tv_tag_name, ContextCompat.getColor(QuesTransferActivity.this.getContext(), R.color.skyblue_strong));
                        helper.itemView.setBackgroundResource(R.drawable.shape_skyblue_light_radius12);
                        helper.itemView.setVisibility(View.VISIBLE);
                    } else if (item.getType() == 2) {
                        helper.setText(R.id.itv_tag_type, R.string.ic_wen_label_fill)
                                .setText(R.id.tv_tag_name, item.getName())
                                .setBackgroundRes(R.id.itv_tag_type, R.drawable.shape_oval_lv_default_fill)
                                .setTextColor(R.id.itv_tag_type, ContextCompat.getColor(QuesTransferActivity.this.getContext(), R.color.text_medium))
                                .setTextColor(R.id.tv_tag_name, ContextCompat.getColor(QuesTransferActivity.this.getContext(), R.color.text_medium));
                        helper.itemView.setBackgroundResource(R.drawable.shape_lv_medium_fill1_radius13);
                        helper.itemView.setVisibility(View.VISIBLE);
                    } else {
                        // Types other than 1 and 2 are hidden rather than drawn.
                        helper.itemView.setVisibility(View.GONE);
                    }
                }
            }.setOnItemClickListener((adapter, view, position) -> {
                onTagItemClick(tags, adapter, view, position);
            });
            rvTags.setVisibility(View.VISIBLE);
        }
    }

    private void openTagging(View v) {
        // Requires a message id, which is passed as the question id; the from value marks activity
        // questions.
        if (!TextUtils.isEmpty(messageId)) { // 打开标签添加页面
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "wen::question_transit@question_tagging");
            RouterHelper.getInstance().navigate("/Wen/QuestionTagging",
                    "questionId", messageId,
                    "title", questionEntity.getQuestionInfo().getTitle(),
                    "from", questionEntity.getQuestionInfo().getActivityId() > 0 ? "fromSpecialQues" : "fromMessageQuesTrans");
            UMengHelper.onEvent(getContext(), "msgTrans_click_goChoiceTags");
        }
    }

    private void onTagItemClick(List<TagItem> tags, BaseQuickAdapter adapter, View view, int position) {
        // Topics open their topic page by id; tags open a search by tag name.
        if (1 == tags.get(position).getType()) { // 前往话题主页
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "wen::question_transit@wen_topics");
            RouterHelper.getInstance().navigate("/Wen/WenTopicDetail",
                    "quesTopicId", tags.get(position).getId());
        } else if (2 == tags.get(position).getType()) { //前往标签搜索问题页
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "wen::question_transit@question_tag_search");
            RouterHelper.getInstance().navigate("/Wen/TagSearchQuestions",
                    "tag", tags.get(position).getName());
        }
    }

    /**
     * 回复提交结果
     *
     * @param success
     */
    @Override
    public void onReplySent(boolean success) {
        // Re-enables sending. On success the input is cleared and the draft under cacheKey
        // dropped, so a failed send keeps what the dismiss callback stored.
        submitting = false;
        if (sendButton != null) {
            sendButton.setEnabled(true);
        }

        if (success) {
            if (replyEditText != null) {
                replyEditText.setText("");
            }
            inputCache.remove(cacheKey);
        }
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar, matched by the status bar spacing set in initListHeader.
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    public void onFavoriteAdded() {
        getBinding().itvFavorite.setText(getString(R.string.ic_common_collect_fill));
        getBinding().itvFavorite.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
        questionEntity.getQuestionInfo().getStateInfo().setAttention(true);

        // After a follow, the push guide shows only when the state is 0 or -1,
        // DateUtils.getTimeDifference with argument 3 returns at least 3 since the last showing,
        // and the user has not opted out.
        int state = getPushSwitchState();
        if (state <= 0 && DateUtils.getTimeDifference(PmCacheHelper
                .getInstance().getPushGuideDialogFollowQueGetAnsLastTime(), 3) >= 3 &&
                !PmCacheHelper.getInstance().isStopShowPushGuideDialogFollowQueGetAns()) {
            showPushGuideDialog(state);
        }
    }

    @Override
    public void onFavoriteCancelled() {
        getBinding().itvFavorite.setText(getString(R.string.ic_common_collect));
        getBinding().itvFavorite.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_strong));
        // Updates the icon and the cached attention flag so the next tap sends a follow.
        questionEntity.getQuestionInfo().getStateInfo().setAttention(false);
    }

    /**
     * 删除回复结果
     *
     * @param replyId
     */
    @Override
    public void onReplyDeleted(int replyId) {

        // Reloads the page, then removes the first reply with the deleted id from the popup list
        // and stops scanning.
        getPresenter().loadQuesTransfer();
        if (replyAdapter != null && replyAdapter.getData().size() > 0) {
            for (int i = 0; i < replyAdapter.getData().size(); i++) {
                if (replyAdapter.getData().get(i).getId() == replyId) {
                    replyAdapter.remove(i);
                    break;
                }
            }
        }

    }

    //恢复未发送的回复内容
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores drafts saved by onSaveInstanceState; the map is present only when there were
        // drafts.
        if (savedInstanceState != null && savedInstanceState.containsKey("cacheMap")) {
            inputCache = (HashMap<String, String>) savedInstanceState.getSerializable("cacheMap");
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        // An empty draft map is not written to the bundle.
        if (inputCache != null && inputCache.size() > 0) {
            outState.putSerializable("cacheMap", inputCache);
        }
        super.onSaveInstanceState(outState);

    }

    /**
     * 回复列表
     *
     * @param data
     * @param hasMore
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onReplyLoaded(List<ReplyListBean> data, boolean hasMore) {
        // Handles refresh and paging through pageIndex: page 1 replaces the data, later pages
        // append. When hasMore is false the load-more is finished as failed whatever the page.
        if (replyAdapter != null) {
            if (hasMore) {
                if (this.pageIndex > 1) {
                    if (!ListUtils.isEmpty(data)) {
                        replyAdapter.addData(data);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                        }
                    } else {
                        if (refreshLayout != null) {
                            if (refreshLayout.getRefreshFooter() != null) {
                                refreshLayout.getRefreshFooter().onFinish(refreshLayout, true);
                            }
                            // An empty later page finishes the footer and sets ClassicsFooter's
                            // static nothing-more text, which all footers of that class share.
                            ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    replyAdapter.setNewData(data);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                }
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        }
    }

    @Override
    public void showRewardDetail(RewardInfoDetailEntity data) {
        // Storing the data lets the flip listener stop; the receive button is hidden so later taps
        // open the detail page.
        rewardInfo = data;
        getBinding().tvReceiveRedPacket.setVisibility(View.GONE);
    }

    @Override
    public void onInvitationDone(boolean success, int itemPsn) {
        // Marks the invitee as invited in the model when the position still exists.
        if (success && !ListUtils.isEmpty(questionEntity.getInvitationInfos())
                && questionEntity.getInvitationInfos().size() > itemPsn) {
            questionEntity.getInvitationInfos().get(itemPsn).setState(1);
        }
    }

    /**
     * Fetches and caches answer report types on first use; later calls open the dialog straight
     * from the cache. With showDialog false a cached list does nothing and an empty one is only
     * fetched.
     */
    public void reportAnswer(boolean showDialog, int commentId) {
        if (ListUtils.isEmpty(answerReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ANSWER, (data, toast) -> {
                onAnswerReportTypesLoaded(showDialog, commentId, data, toast);
            });
        } else if (showDialog) {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER, commentId, answerReportTypes);
        }
    }

    /**
     * Returns -1 when system notifications are off. Otherwise 1, unless the cached push config has
     * an entry for this push type, in which case value 0 gives 1 and any other value gives 0; only
     * the first matching entry counts.
     */
    public int getPushSwitchState() {
        int state;
        if (!NotificationHelper.isNotificationEnabled(getApplicationContext())) {
            state = -1;
        } else { // 系统通知已开启
            state = 1;
            PushSwitchConfigEntity entity = PmCacheHelper.getInstance().getPushSwitchLastConfig();
            if (entity != null && !ListUtils.isEmpty(entity.getPushSwitch())) {
                for (int i = 0; i < entity.getPushSwitch().size(); i++) {
                    if (Keys.PushType.FAVORITE_QUE_GET_ANS == entity.getPushSwitch().get(i).getPushType()) {
                        String state2 = String.valueOf(entity.getPushSwitch().get(i).getPushValue());
                        state = "0".equals(state2) ? 1 : 0;
                        break;
                    }
                }
            }
        }
        return state;
    }

    /**
     * Same lazy caching as reportAnswer, for questions.
     */
    public void reportQuestion(boolean showDialog, int questionId) {
        if (ListUtils.isEmpty(questionReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.QUESTION, (data, toast) -> {
                onQuestionReportTypesLoaded(showDialog, questionId, data, toast);
            });
        } else if (showDialog) {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.QUESTION, questionId, questionReportTypes);
        }
    }

    /**
     * Same lazy caching as reportAnswer, for replies.
     */
    public void reportReply(boolean showDialog, int replyId) {
        if (ListUtils.isEmpty(replyReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ANSWER_REPLY, (data, toast) -> {
                onReplyReportTypesLoaded(showDialog, replyId, data, toast);
            });
        } else if (showDialog) {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER_REPLY, replyId, replyReportTypes);
        }
    }

    /**
     * Single-method callback that receives a list of strings.
     */
    public interface StringListCallback {
        void onLoaded(List<String> list);
    }

    /**
     * 目前开启状态 -1 系统通知未开启 0 问题推送关闭 1 开启
     */
    public void showPushGuideDialog(int state) {
        // Fixed order of open push, do not remind, close; onPushGuideChoice depends on these
        // positions.
        List<String> operations = new ArrayList<>();
        operations.add(getString(R.string.dialog_operation_open_push));
        operations.add(getString(R.string.dialog_operation_don_not_remind_again));
        operations.add(getString(R.string.dialog_close));
        new PmDialog.Builder(getContext())
                .showCenterOperationDialog(getString(R.string.dialog_open_push_tips_follow_que_get_ans),
                        operations, (operation, position) -> onPushGuideChoice(state, operation, position));
        // Records the show time that onFavoriteAdded compares against before showing again.
        PmCacheHelper.getInstance().updatePushGuideDialogFollowQueGetAnsLastTime(System.currentTimeMillis());
    }

    private void onPushGuideChoice(int state, String operation, int position) {
        // Position 0 turns the push on: with system notifications off it updates the switch with
        // false and opens push management, with only this push off it updates with true. Position
        // 1 opts out for good; position 2 changes nothing.
        switch (position) {
            case 0: //开启推送
                if (-1 == state) { // 系统通知未打开，跳推送管理页
                    getPresenter().updatePushGuideSwitch(false);
                    RouterHelper.getInstance().navigate("/User/PushManage");
                } else if (0 == state) {
                    getPresenter().updatePushGuideSwitch(true);
                }
                break;
            case 1: // 不再提醒
                PmCacheHelper.getInstance().updateStopShowPushGuideDialogFollowQueGetAns(true);
                break;
        }
    }

    /**
     * Applies an added or edited answer to the list. A position of -1 with an open type 1 or 2
     * reward triggers the success dialog and marks the answer as first.
     */
    public void onAnswerAddedOrEdited(AddOrEditAnswerEvent event) {

        int nowPosition = event.getNowPosition();
        boolean isFirstAnswer = false;
        // 新发布的悬赏问题回答，显示发布成功弹窗
        if (nowPosition == -1
                && questionEntity.getQuestionInfo() != null
                && (questionEntity.getQuestionInfo().getQuestionType() == 1 || questionEntity.getQuestionInfo().getQuestionType() == 2)
                && questionEntity.getQuestionInfo().getRewardState() == 0) {
            showPublishSuccessDialog(questionEntity.getQuestionInfo().getQuestionType(),
                    questionEntity.getQuestionInfo().getRewardNeedCount());
            isFirstAnswer = true;
        }


        // Converts the event's answer into the list model, copying user, likes and replies; the
        // head title comes from the current question.
        if (event.getNewAnswer() != null) {
            QuesTransferEntity.CommentInfo newData = new QuesTransferEntity.CommentInfo();

            AnswerCommentListBean newAnswer = event.getNewAnswer();

            newData.setHeadTitle(questionEntity.getQuestionInfo().getTitle());
            newData.setId(newAnswer.getId());
            newData.setAvatar(newAnswer.getUavatar());
            newData.setNickName(newAnswer.getUname());
            newData.setDescription(newAnswer.getUdep());
            newData.setUid(newAnswer.getUid());
            newData.setPraiseCount(newAnswer.getPraiseCount());
            newData.setPraised(newAnswer.isHasPraise());
            List<QuesTransferEntity.ReplyInfo> replyToBeAdd = new ArrayList<>();
            for (int i = 0; i < newAnswer.getReplyList().size(); i++) {
                replyToBeAdd.add(getReplyInfo(newAnswer, i));
            }
            newData.setReplyList(replyToBeAdd);

            // Patches the list at once, then reloads for fresh counts and reward state.
            answerAdapter.updateComment(event.getNowPosition(), newData, isFirstAnswer);
            getPresenter().loadQuesTransfer();

        }

    }

    /**
     * answerCount adds one to the loaded count to include the new answer, so 2 loaded gives 3.
     * Random rewards with need 5 then show 3 answers and 2 still missing; need 3 or less uses the
     * reached tip.
     */
    private void showPublishSuccessDialog(int rewardType, int rewardNeedCount) {
        int answerCount;
        if (questionEntity.getQuestionInfo() != null) {
            answerCount = questionEntity.getQuestionInfo().getCommentCount() + 1;
        } else {
            answerCount = 1;
        }
        String tips = String.format(getResources().getString(R.string.dialog_publish_random_answer_success_tips3),
                answerCount);
        if (rewardType == 1) {
            tips = String.format(getResources().getString(R.string.dialog_publish_best_answer_success_tips),
                    answerCount);
        } else if (rewardType == 2) {
            tips = rewardNeedCount > answerCount
                    ? String.format(getResources().getString(R.string.dialog_publish_random_answer_success_tips1),
                    answerCount, rewardNeedCount - answerCount)
                    : String.format(getResources().getString(R.string.dialog_publish_random_answer_success_tips2),
                    answerCount);
        }
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog("发布成功", tips, getString(R.string.dialog_close),
                        "去分享", getString(R.string.ic_common_success), R.color.green_strong, true, 17,
                        new StateListener() {
                            @Override
                            public void onStateChanged(boolean confirmed) {
                                // Confirming opens the question poster after a login check.
                                if (confirmed && PmAppUtils.checkLogin(QuesTransferActivity.this)) {
                                    showQuestionPoster();
                                }
                            }
                        });
    }

    @NonNull
    private static QuesTransferEntity.ReplyInfo getReplyInfo(AnswerCommentListBean newAnswer, int i) {
        QuesTransferEntity.ReplyInfo replyChild = new QuesTransferEntity.ReplyInfo();
        replyChild.setId(newAnswer.getReplyList().get(i).getId());
        replyChild.setUid(newAnswer.getReplyList().get(i).getUid());
        replyChild.setNickName(newAnswer.getReplyList().get(i).getUName());
        replyChild.setAvatar(newAnswer.getReplyList().get(i).getUAvatar());
        replyChild.setReply2Uid(newAnswer.getReplyList().get(i).getReply2Uid());
        replyChild.setReply2NickName(newAnswer.getReplyList().get(i).getReply2UName());
        replyChild.setContent(newAnswer.getReplyList().get(i).getReply());
        replyChild.setCommentId(newAnswer.getReplyList().get(i).getCommentId());
        replyChild.setCreateTimeStr(newAnswer.getReplyList().get(i).getCreateTimeStr());
        replyChild.setDeletable(newAnswer.getReplyList().get(i).isIsDelete());
        //用户标签
        replyChild.setTags(newAnswer.getReplyList().get(i).getTags());

        return replyChild;
    }

    /**
     * 删除回复确认
     */
    public void confirmDeleteReply(int questionId, int replyId) {
        // Only a confirmed choice sends the delete request for this reply.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_sure_delete_it),
                        confirmed -> onDeleteReplyConfirmed(questionId, replyId, confirmed));
    }

    /**
     * Opens the reply input popup. cacheKey is set before the popup binds, so restoreCachedInput
     * and the dismiss callback use the same draft slot.
     */
    public void showReplyInput(int questionId, String commentId, String replyUid, String replyId, String replyName) {
        if (!PmAppUtils.checkLogin(getApplicationContext())) {
            return;
        }

        cacheKey = !TextUtils.isEmpty(replyId) ? replyId : commentId;

        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .setOnBindViewListener((holder, popupView) -> setupReplyDialog(replyName, replyId, holder, popupView))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, popupView) -> onReplySendClick(questionId, commentId, replyUid, replyId, replyName, holder, view, popupView))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // 缓存未发送的内容
                        if (!TextUtils.isEmpty(replyEditText.getText().toString())) {
                            // Any dismiss, including the one right after sending, stores non-empty
                            // text and removes the draft for empty text.
                            inputCache.put(cacheKey, replyEditText.getText().toString());
                        } else {
                            inputCache.remove(cacheKey);
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

    public void showAnswerReplyDialog(QuesTransferEntity.CommentInfo data) {
        // The popup's bind step loads the viewer's avatar and the reply list; close, own avatar
        // and add-reply taps go to onAnswerReplyDialogClick.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> setupMyAvatarInDialog(data, holder, popupView))
                .addOnClickListener(R.id.itv_close, R.id.civ_my_avatar, R.id.tv_add_reply)
                .setOnViewClickListener((holder, view, popupView) -> onAnswerReplyDialogClick(data, holder, view, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_answer_reply_list))
                .show();

    }

    private void setupMyAvatarInDialog(QuesTransferEntity.CommentInfo data, BindViewHolder holder, BasePopupView popupView) {
        CircleImageView civMyAvatar = holder.getView(R.id.civ_my_avatar);
        // Guests and missing user info get the default avatar.
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(),
                    civMyAvatar, R.drawable.ic_default_avatar);
        } else {
            civMyAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        setupCommentDialog(holder, data);
    }

    /**
     * Keeps the send button and input in fields so onReplySent can re-enable and clear them later.
     */
    private void setupReplyDialog(String replyName, String replyId, BindViewHolder holder, BasePopupView popupView) {
        LinearLayout lly_obj = holder.getView(R.id.lly_obj);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_obj = holder.getView(R.id.tv_obj);
        EditText et_input = holder.getView(R.id.et_input);
        TextView tv_input_count = holder.getView(R.id.tv_input_count);

        //发送按钮
        sendButton = holder.getView(R.id.tv_send);
        replyEditText = et_input;
        //提示语
        et_input.setHint(getString(R.string.toast_what_do_you_think));

        // Posted so it runs after binding returns, by which time the text watcher below is
        // attached.
        et_input.post(() -> {
            restoreCachedInput(et_input, tv_input_count);
        });

        if (!TextUtils.isEmpty(replyName)) {
            // Without a reply id the target is the answer's author and a suffix is appended to the
            // name.
            tv_obj.setText(TextUtils.isEmpty(replyId) ? replyName + "(答主)" : replyName);

            tv_type.setText(TextUtils.isEmpty(replyId) ? "回复" : "回复");
            lly_obj.setVisibility(View.VISIBLE);
        } else {
            lly_obj.setVisibility(View.GONE);
        }

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter ignores spaces and newlines, so a, space, b, newline, c counts as
                // 3/300.
                String content = s.toString().replace(" ", "").replace("\n", "");
                tv_input_count.setText(content.length() + "/300");
            }
        });
    }

    private void restoreCachedInput(EditText etInput, TextView tvInputCount) {
        // Restores the draft with the cursor at its end and sets the count from the draft's raw
        // length.
        if (inputCache.containsKey(cacheKey)) {
            String cached = inputCache.get(cacheKey);
            etInput.setText(cached);
            etInput.setSelection(etInput.length());
            tvInputCount.setText(cached.length() + "/300");
        }
    }

    private void onReplySendClick(int questionId, String commentId, String replyUid, String replyId,
                                  String name, BindViewHolder holder, View view, BasePopupView popupView) {
        if (R.id.tv_send == view.getId()) {
            EditText et_input = holder.getView(R.id.et_input);

            String replyContent = et_input.getText().toString();
            // Whitespace-only input is rejected with a warning.
            if (TextUtils.isEmpty(replyContent.trim())) {
                showIconToastWarning("请输入回复内容");
            } else {
                // submitting blocks another tap until onReplySent; the button is also disabled and
                // the popup dismissed right after the request.
                if (submitting) {
                    ToastUtils.showShort(R.string.toast_comment_publishing);
                    return;
                } else {
                    submitting = true;
                    sendButton.setEnabled(false);
                    getPresenter().submitReply(questionId, commentId, replyUid, replyId,
                            name, et_input.getText().toString());
                    popupView.dismiss();
                }
            }
            // Logged for every send tap, accepted or not.
            UMengHelper.onEvent(getContext(), "quesAnswerDetail_click_reply_send");
        }
    }


    @Override
    public String getQuesId() {
        // The presenter receives messageId as the question id.
        return messageId;
    }

    @Override
    protected QuesTransferContract.Presenter createPresenter() {
        return new QuesTransferContract.Presenter(this);
    }

    public void favoriteComment(QuesTransferEntity.CommentInfo data, CommentListAdapter.ContentViewHolder holder) {
        getPresenter().favoriteComment(data, holder);
    }

    @Override
    public void setLoadingEnabled(boolean enabled) {
        // Toggles the empty-state footer.
        emptyView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showQuesTransfer(QuesTransferEntity data) {

        // Stored before the deletion checks so the deleted dialog can still read the question id.
        questionEntity = data;

        // A deleted answer or reply stops rendering and offers to open the full question or leave.
        if (data.getQuestionInfo().getStateInfo().isCommentDeleted()) {
            loadingView.setVisibility(View.GONE);
            showDeletedDialog(true);
            return;
        }

        if (questionEntity.getQuestionInfo().getStateInfo().isReplyDeleted()) {
            loadingView.setVisibility(View.GONE);
            showDeletedDialog(false);
            return;
        }
        //顶部内容
        if (questionEntity.getQuestionInfo() != null) {
            renderQuestionHeader();
        }
        //列表内容
        List<QuesTransferEntity.CommentInfo> answers = data.getCommentInfos();
        List<QuesTransferEntity.ReplyInfo> replies = data.getReplyInfos();
        List<QuesTransferEntity.ReplyInfo> replies2 = data.getReply2replyInfos();

        // Tells the adapter whether answers may carry audio.
        answerAdapter.setAllowAudio(questionEntity.getQuestionInfo().getStateInfo().isAllowAudio());

        // The empty state appears only when no answers came and the list is empty; a reload
        // without answers keeps existing rows.
        if (ListUtils.isEmpty(answers) && answerAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            getBinding().exStickyLvContent.removeFooterView(loadingView);
            emptyView.findViewById(R.id.tv_status_retry).setVisibility(View.GONE);
        } else if (!ListUtils.isEmpty(answers)) {
            getBinding().exStickyLvContent.removeFooterView(emptyView);

            // Each answer collects the replies whose comment id equals its id, direct replies
            // first and replies to replies after; answer 7 with replies a at 7 and b at 8 and
            // replies2 c at 7 gets a then c.
            for (int i = 0; i < answers.size(); i++) {
                answers.get(i).setHeadTitle(questionEntity.getQuestionInfo().getTitle());
                List<QuesTransferEntity.ReplyInfo> replyChildren = new ArrayList<>();
                if (!ListUtils.isEmpty(replies)) {
                    for (int j = 0; j < replies.size(); j++) {
                        if (replies.get(j).getCommentId() == answers.get(i).getId()) {
                            replyChildren.add(replies.get(j));
                        }
                    }
                }

                if (!ListUtils.isEmpty(replies2)) {
                    for (int j = 0; j < replies2.size(); j++) {
                        if (replies2.get(j).getCommentId() == answers.get(i).getId()) {
                            replyChildren.add(replies2.get(j));
                        }
                    }

                }
                answers.get(i).setReplyList(replyChildren);
            }
            //评论显示采纳按钮
            if (questionEntity.getQuestionInfo().getStateInfo() != null) {
                // The accept-best button is shown on rows only when the state allows choosing.
                answerAdapter.setShowCollect(questionEntity.getQuestionInfo().getStateInfo().isChooseBest());
            }


            answerAdapter.replaceComments(answers);
            getBinding().exStickyLvContent.removeFooterView(loadingView);
            //显示更多按钮（跳转问题页的）
            if (footerView == null) {
                // Inflated once; holds the more-answers button, handled in onClick.
                footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_question_transit_footerview, null);
                getBinding().exStickyLvContent.addFooterView(footerView);
                footerView.findViewById(R.id.tv_more_answer).setOnClickListener(this);
            }
        }

        // The receive button depends on a reward log id above zero.
        if (questionEntity.getQuestionInfo().getRewardLogId() > 0) {
            getBinding().tvReceiveRedPacket.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvReceiveRedPacket.setVisibility(View.GONE);
        }
    }

    @Override
    public void retryLoad() {
        getPresenter().loadQuesTransfer();
    }

    public void cancelCommentFavorite(QuesTransferEntity.CommentInfo data, CommentListAdapter.ContentViewHolder holder) {
        getPresenter().cancelCommentFavorite(data, holder);
    }

    @Override
    public ActQuesTransferBinding initViewBinding() {
        return ActQuesTransferBinding.inflate(getLayoutInflater());
    }


    /**
     * Logs the page view with message_id parsed as an int, then builds the list, subscribes events
     * and wires the best-answer callback, in that order because the last step needs answerAdapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Map<String, Object> params = new HashMap<>();
        params.put("message_id", Integer.parseInt(messageId));
        EventTrackingHelper.newInstance(getContext())
                .addEvent(this, "view",
                        "question", "wen::question_transit", params);

        initListHeader();

        subEvent();

        setAnswerClickListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases RichText work tied to this activity and ends any audio playback.
        RichText.clear(this);
        PlayAudioUtils.getInstance().playEndOrFail(true);
    }

    /**
     * 从推送进入时，返回回到首页
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opened from a push, back also navigates to the main screen; the default handling then
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            if (getIntent().getStringExtra("from") != null
                    && getIntent().getStringExtra("from").equals("fromPush")) { // from push
                RouterHelper.getInstance().navigate("/APP/Main");
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Bottom bar controls all go to onClick.
        getBinding().itvBack.setOnClickListener(this);
        getBinding().llyAddAnswer.setOnClickListener(this);
        getBinding().clyBottomLike.setOnClickListener(this);
        getBinding().itvFavorite.setOnClickListener(this);
        getBinding().itvQuesShare.setOnClickListener(this);
        getBinding().tvReceiveRedPacket.setOnClickListener(this);
    }

    /**
     * 翻转动画
     */
    private class FlipAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // 动画结束，切换下一次翻转的起止角度
            if (startAngle == 0) {
                // Swaps to the other half turn, so two half turns bring the angles back to 0 and
                // 180.
                startAngle = 180;
                endAngle = 360;
            } else {
                startAngle = 0;
                endAngle = 180;
            }

            flipCount++;
            // The claim result closes the dialog and opens the detail page only after an even
            // number of half turns; data arriving during the first half turn still waits for the
            // second.
            if (rewardInfo != null && (flipCount % 2) == 0) {
                showIconToastOk(getString(R.string.toast_receive_success));
                if (rewardDialog != null) {
                    rewardDialog.dismiss();
                }
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(QuesTransferActivity.this, "wen::question_transit@reward_redpacket");
                RouterHelper.getInstance().navigate("/Wen/RedPacketDetail",
                        "rewardInfo", rewardInfo,
                        "questionId", messageId,
                        "from", "fromRewardDialog");
            } else {
                if (animation instanceof Rotate3dAnimation) {
                    // 重新初始化 开始及结束 角度
                    ((Rotate3dAnimation) animation).setDegrees(startAngle, endAngle);
                    animation.reset();
                    animation.setAnimationListener(new FlipAnimationListener());
                    animation.start();
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
