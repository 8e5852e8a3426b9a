/*
 * Shows one answer to a question: the question header, the answer body (rich text, or a voice clip
 * with up to three pictures), likes, favorites, replies, and share and report actions. onCreate
 * asks the presenter for the detail. showAnswerDetail stores it in answerDetail and fills the
 * question and answer sections, and most click handlers later read that field. Replies load page
 * by page into a bottom dialog, which shares its adapter, refresh layout and page counter through
 * fields. Bus events and presenter callbacks either reload the detail or patch state in place.
 * Scroll, expand and audio flags keep animations and playback from overlapping.
 */
package com.zenlavex.wen.ui.act;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemLongClickListener;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.other.ShareDataEntity;
import com.zenlavex.common.entity.question.AnswerDetailEntity;
import com.zenlavex.common.entity.question.ReplyListBean;
import com.zenlavex.common.event.question.AddNewReplyEvent;
import com.zenlavex.common.event.question.AddQuestionTagSuccessEvent;
import com.zenlavex.common.event.question.ChangeQuesEvent;
import com.zenlavex.common.event.question.DeleteAnswerEvent;
import com.zenlavex.common.event.user.ChooseBestAnswerSuccessEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.ResumeActHelper;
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
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActAnswerDetailBinding;
import com.zenlavex.wen.ui.adapter.QuesAnswerReplyAdapter;
import com.zenlavex.wen.ui.contract.AnswerDetailContract;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.LinkHolder;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lxj.xpopup.interfaces.SimpleCallback;

import pl.droidsonroids.gif.GifDrawable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 描述：回答详情页面
 */
@Route(path = "/Wen/AnswerDetail")
public class AnswerDetailActivity extends BaseBindingActivity<AnswerDetailContract.Presenter, ActAnswerDetailBinding> implements AnswerDetailContract.AnswerDetailView {
    /**
     * Route parameter "answerId". It drives the detail and reply requests, favorites and tracking.
     * It is also the default draft key, and DeleteAnswerEvent is matched against it.
     */
    @Autowired(name = "answerId")
    int answerId;//问题回答ID
    /**
     * Route parameter "from". Only the value "fromAdWelcome" changes behaviour: the back buttons
     * then navigate to the main route before finishing, so a screen remains underneath.
     */
    @Autowired(name = "from")
    String from;//来自哪里

    /**
     * Written twice per load: first from the question in bindQuestionInfo, then from the answer's
     * own question id in bindCommentInfo, which runs afterwards. Reply sends, reply deletes and
     * share tracking use the last value written.
     */
    private int questionId;//问题ID
    /**
     * Null until showAnswerDetail first receives data. Every reload replaces the whole object, so
     * handlers always read the latest response. Flags such as isAttention and invitation state are
     * patched directly on this object.
     */
    private AnswerDetailEntity answerDetail;//回答详情

    //问题描述文本展开
    private boolean expanded;//是否展开
    /**
     * Both heights are in pixels, and zero means "not measured yet". toggleDescription falls back
     * to an instant visibility swap while either height is zero, or when the expanded text is not
     * taller than the collapsed one.
     */
    private int collapseHeight;//折叠状态文本高度
    private int expandHeight;//展开状态文本高度

    //语音回答回复
    private PlayAudioUtils audioPlayer;
    private int audioState = -1;//-1：初始状态 0：暂停中 1：播放中
    /**
     * Last reported playback percent, handed back to playToUrl so a paused clip resumes where it
     * stopped. resetAudioPlayer(true) and the end of a clip set it to 0. Values of 100 or more are
     * never stored, because those trigger a reset instead.
     */
    private int audioProgress = 0;//播放进度

    //问题回答回复
    private SmartRefreshLayout refreshLayout;
    /**
     * Caches the first page of replies so that reopening the reply dialog shows them without a new
     * request. Only page-1 results replace it. Pages loaded later go into the adapter, not into
     * this list.
     */
    private List<ReplyListBean> replyList;
    /**
     * Adapter of the most recently opened reply dialog. It stays null until setupReplyList first
     * runs, and showReplyList ignores every result while it is null.
     */
    private QuesAnswerReplyAdapter replyAdapter;
    /**
     * One-based reply page. It is reset to 1 when a dialog is set up, on pull-to-refresh, and
     * whenever bindCommentInfo sees replies. Load-more increments it, and a failed load above page
     * 1 steps it back so the same page is retried.
     */
    private int page = 1;
    /**
     * Draft key of the input dialog currently open. When replying to a reply it is that reply's id
     * (the floor argument); otherwise it is the answer id. Example: replying to the answer uses
     * the answerId string, while replying to reply 57 uses "57".
     */
    private String replyKey;
    private HashMap<String, String> drafts = new HashMap<>();
    /**
     * sendButton and inputEditText point at the views of the most recently bound input dialog.
     * setReplyEnabled, onAddNewReply and the dismiss callback reach them after that dialog has
     * closed.
     */
    private TextView sendButton;
    private EditText inputEditText;
    /**
     * Set just before a reply is sent and cleared only in setReplyEnabled. A second send tap while
     * it is true shows a toast instead of posting again.
     */
    private boolean submitting;

    //问题回答海报
    private View posterView;
    //问题回答举报相关
    private List<ReportTypeEntity> answerReportTypes;
    /**
     * Report-reason lists for answers and for replies. An empty or null list makes the next report
     * request fetch the reasons again.
     */
    private List<ReportTypeEntity> replyReportTypes;

    /**
     * 获取问题描述行数事件
     */
    ViewTreeObserver.OnGlobalLayoutListener lineCountListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //当前页面销毁则不处理
            if (null == getBinding()) {
                return;
            }
            // isAlive guards against using an observer that has been replaced since the listener
            // was added.
            if (getBinding().tvQuestionDes.getViewTreeObserver().isAlive()) {
                LogUtils.logD("问题描述行数：" + getBinding().tvQuestionDes.getLineCount());
                // A line count of zero means the text has not been laid out yet. The pass is
                // skipped so that a later layout can decide.
                if (getBinding().tvQuestionDes.getLineCount() > 0) {
                    if (!answerDetail.getQuestion().isExistImg() && getBinding().tvQuestionDes.getLineCount() <= 2) {
                        //无图且不超过两行则不需要展开按钮
                        getBinding().tvQuestionDesHidden.setVisibility(View.GONE);
                        getBinding().tvQuestionDes.setVisibility(View.VISIBLE);
                        getBinding().tvExpand.setVisibility(View.GONE);
                        expanded = true;//展开状态
                        //移除事件绑定,避免多次调用onGlobalLayout
                        if (lineCountListener != null && null != getBinding()) {
                            getBinding().tvQuestionDes.getViewTreeObserver().removeOnGlobalLayoutListener(lineCountListener);
                        }
                    } else {
                        //默认折叠状态
                        getBinding().tvQuestionDesHidden.setText(answerDetail.getQuestion().getContentSimple());
                        getBinding().tvQuestionDesHidden.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the full text laid out. Its measured
                        // height therefore stays the real expanded height when the delayed task
                        // reads it.
                        getBinding().tvQuestionDes.setVisibility(View.INVISIBLE);
                        expanded = false;
                        getBinding().tvExpand.setText("展开");
                        getBinding().tvExpand.setVisibility(View.VISIBLE);
                        bindExpandButton();
                        //延迟记录展开状态的高度
                        getBinding().tvQuestionDes.postDelayed(() -> {
                            // The binding is checked again because the activity may be destroyed
                            // during the 100 ms delay. Afterwards the full view is set to GONE and
                            // the listener is removed, so this capture happens once.
                            if (lineCountListener != null && null != getBinding()) {
                                expandHeight = getBinding().tvQuestionDes.getMeasuredHeight();
                                getBinding().tvQuestionDes.setVisibility(View.GONE);
                                getBinding().tvQuestionDes.getViewTreeObserver().removeOnGlobalLayoutListener(lineCountListener);
                            }
                        }, 100);

                    }
                }
            }
        }
    };

    private boolean barAnimating;
    private int scrollThreshold;

    /**
     * Makes the same collapse decision as lineCountListener, but it is called directly from
     * onQuesDescLoaded and registers nothing. Example: a description with no image and 2 lines is
     * shown in full with no button; with 3 lines, or with any image, it starts collapsed behind
     * the expand label.
     */
    private void updateQuestionDescLayout() {
        if (null == getBinding()) {
            return;
        }
        if (getBinding().tvQuestionDes.getViewTreeObserver().isAlive()) {
            LogUtils.logD("问题描述行数：" + getBinding().tvQuestionDes.getLineCount() + "\n");

            if (answerDetail.getQuestion().isExistImg() || getBinding().tvQuestionDes.getLineCount() > 2) {
                //如果存在图片或者内容大于2行则显示展开
                getBinding().tvQuestionDesHidden.setText(answerDetail.getQuestion().getContentSimple());
                getBinding().tvQuestionDesHidden.setVisibility(View.VISIBLE);
                getBinding().tvQuestionDes.setVisibility(View.INVISIBLE);
                expanded = false;
                getBinding().tvExpand.setText("展开");
                getBinding().tvExpand.setVisibility(View.VISIBLE);
                bindExpandButton();
                //延迟记录展开状态的高度
                getBinding().tvQuestionDes.postDelayed(() -> {
                    // The same delayed capture as in the listener: the measured height of the
                    // still-INVISIBLE full text becomes expandHeight, then the view is removed
                    // from layout.
                    if (lineCountListener != null && null != getBinding()) {
                        expandHeight = getBinding().tvQuestionDes.getMeasuredHeight();
                        getBinding().tvQuestionDes.setVisibility(View.GONE);
                    }
                }, 100);
            } else {//不需要展开按钮
                getBinding().tvQuestionDesHidden.setVisibility(View.GONE);
                getBinding().tvQuestionDes.setVisibility(View.VISIBLE);
                getBinding().tvExpand.setVisibility(View.GONE);
                expanded = true;//展开状态
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order here: record a view tracking event with the answer id, request the detail with
        // scrollPosition true (so the floating bar is checked once the content is laid out),
        // attach the scroll listener, then subscribe to the bus events that trigger reloads.
        super.onCreate(savedInstanceState);
        Map<String, Object> extra = new HashMap<>();
        extra.put("answer_id", answerId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "question_answer", "wen::answer_detail", extra);
        getPresenter().loadAnswerDetail(answerId, true);
        setupScrollListener();
        subEvent();

        //友盟统计
        UMengHelper.onEvent(getContext(), "answerDetail_show");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saves this route together with the answer id in ResumeActHelper, keyed by route path and
        // id.
        ResumeActHelper.getInstance().saveAct("/Wen/AnswerDetail", String.valueOf(answerId));
    }

    @Override
    protected void onDestroy() {
        // Stops playback if a clip is playing, or if the audio view is still disabled.
        // onAudioClick disables that view until the player reports back, so a play or toggle that
        // is still in flight is also stopped.
        if (audioPlayer != null && (audioState == 1 || (null != getBinding() && !getBinding().itemQuestionAnswerContent.rlyAudioContent.isEnabled()))) {
            audioPlayer.playEndOrFail(true);
        }
        super.onDestroy();
    }

    /**
     * 绑定内容滚动监听
     */
    private void setupScrollListener() {
        // The cast picks the NestedScrollView listener interface so that the lambda matches
        // onScrollChanged's parameter types.
        getBinding().scrollViewContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    //滚动监听处理
    private void onScrollChanged(NestedScrollView contentScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //显示/隐藏顶部导航栏
        if (scrollY > DensityUtils.dip2px(getContext(), 30F)) {
            // Beyond 30dp of scroll (90 px at density 3) the compact title row appears. Scrolling
            // back to 30dp or less hides it, and the floating-bar logic below is skipped at that
            // depth.
            getBinding().llyQuesTitle.setVisibility(View.VISIBLE);
            //处理浮动查看更多按钮
            if (scrollThreshold <= 0) {
                //求解浮动按钮的出现的阈值
                scrollThreshold = (getBinding().scrollViewContent.getChildAt(0).getHeight()
                        + getBinding().scrollViewContent.getChildAt(0).getPaddingBottom())
                        - (getBinding().scrollViewContent.getScrollY() + getBinding().scrollViewContent.getHeight()
                        - getBinding().scrollViewContent.getPaddingTop() - getBinding().scrollViewContent.getPaddingBottom())
                        - DensityUtils.dip2px(getContext(), 100F);//再预留100dp
            }
            // scrollThreshold is computed on the first event past 30dp and recomputed while it
            // stays zero or negative. It equals the child height plus bottom padding, minus the
            // visible bottom edge, minus 100dp. Example at density 3: child 3000 px, scrollY 100,
            // view height 1800, no padding gives 3000 − 1900 − 300 = 800.
            LogUtils.logD("ScrollChange:" + scrollY + "----->>" + scrollThreshold);
            // There are three cases. Past the threshold, the "more answers" bar always shows, even
            // while an animation runs. An upward move of more than 10dp in one event also shows
            // it. Any downward move at or below the threshold hides it. The last two wait for
            // barAnimating to clear, so they do not start a new animation over a running one.
            if (scrollY > scrollThreshold && getBinding().tvLookMoreAnswer.getVisibility() != View.VISIBLE) {
                animateFloatingBar(true);
            } else if (((oldScrollY - scrollY) > DensityUtils.dip2px(getContext(), 10F)) && getBinding().tvLookMoreAnswer.getVisibility() != View.VISIBLE && !barAnimating) {
                animateFloatingBar(true);
            } else if (scrollY <= scrollThreshold && scrollY > oldScrollY && getBinding().tvLookMoreAnswer.getVisibility() == View.VISIBLE && !barAnimating) {
                animateFloatingBar(false);
            }
        } else {
            getBinding().llyQuesTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the "more answers" bar up by 16dp while fading it in, or slides it back to zero
     * translation while fading it out. Each 250 ms run uses a decelerate curve. The visibility
     * change is tied to the animation edges, so the bar is never GONE while it is fading in.
     */
    private void animateFloatingBar(boolean isShow) {
        if (null == getBinding()) {
            return;
        }
        ObjectAnimator objectAnimX;
        ObjectAnimator objectAnimY;
        if (isShow) {
            // Translation starts from the current translationY rather than a fixed value, so a
            // show that interrupts a hide continues from where the bar is.
            objectAnimX = ObjectAnimator.ofFloat(getBinding().tvLookMoreAnswer, "translationY", getBinding().tvLookMoreAnswer.getTranslationY(), -DensityUtils.dip2px(getContext(), 16F));
            objectAnimY = ObjectAnimator.ofFloat(getBinding().tvLookMoreAnswer, "alpha", 0f, 1f);
        } else {
            objectAnimX = ObjectAnimator.ofFloat(getBinding().tvLookMoreAnswer, "translationY", getBinding().tvLookMoreAnswer.getTranslationY(), 0);
            objectAnimY = ObjectAnimator.ofFloat(getBinding().tvLookMoreAnswer, "alpha", 1f, 0f);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(objectAnimX).with(objectAnimY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // barAnimating blocks the scroll-driven show and hide cases until this animation
                // ends or is cancelled. The bar becomes VISIBLE at the start so that the fade-in
                // can be seen.
                barAnimating = true;
                if (isShow && null != getBinding()) {
                    getBinding().tvLookMoreAnswer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a hide sets GONE at the end, once the bar is fully transparent.
                barAnimating = false;
                if (!isShow && null != getBinding()) {
                    getBinding().tvLookMoreAnswer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancel clears the flag but leaves visibility as it was, so the next scroll
                // event decides again.
                barAnimating = false;
            }
        });
        animatorSet.start();
    }

    /**
     * Callback from the add-tag tip dialog. It navigates to question tagging only when the user
     * confirmed, the detail has at least one available tag and the question id is positive.
     * Otherwise it does nothing.
     */
    private void goToQuestionTagging(boolean isConfirm) {
        if (isConfirm && !ListUtils.isEmpty(answerDetail.getTotalTagList()) && answerDetail.getQuestion().getId() > 0) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"wen::answer_detail@question_tagging");
            RouterHelper.getInstance().navigate("/Wen/QuestionTagging", "questionId", String.valueOf(answerDetail.getQuestion().getId()), "title", answerDetail.getQuestion().getTitle());
            //友盟统计
            UMengHelper.onEvent(getContext(), "quesAnswerDetail_click_goChoiceTags");
        }
    }

    /**
     * Each subscription routes one bus event to a handler below. Most handlers reload the detail
     * with scrollPosition false, so the floating-bar check does not run again. The delete handler
     * reloads only when the event's id matches this answer.
     */
    private void subEvent() {
        //订阅事件
        EventBusHelper.getInstance().toObservable(this, ChooseBestAnswerSuccessEvent.class).subscribe(this::onChooseBestAnswer).isDisposed();
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AddQuestionTagSuccessEvent.class).subscribe(this::onAddTagSuccess).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ChangeQuesEvent.class).subscribe(this::onChangeQuesEvent).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AddNewReplyEvent.class).subscribe(this::onAddNewReply).isDisposed();
        EventBusHelper.getInstance().toObservable(this, DeleteAnswerEvent.class).subscribe(this::onDeleteAnswer).isDisposed();//订阅删除回答事件
    }

    //操作事件
    @Override
    public void onClick(View v) {
        // Both back buttons share this path.
        if (v.getId() == R.id.itv_back || v.getId() == R.id.itv_bottom_back) {
            if (from != null && from.equals("fromAdWelcome")) {
                RouterHelper.getInstance().navigate("/APP/Main");
            }
            finish();
        } else if (v.getId() == R.id.tv_questioner) {//提问者
            // The questioner's profile opens only when the detail has a question.
            if (answerDetail.getQuestion() != null) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"wen::answer_detail@questioner");
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", answerDetail.getQuestion().getUID());
            }
        } else if (v.getId() == R.id.tv_answer_count) {//回答统计
            if (answerDetail.getQuestion() != null) {
                //友盟统计
                UMengHelper.onEvent(getContext(), "answerDetail_click_answerCount");
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"wen::answer_detail@answer_count");
                RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(answerDetail.getQuestion().getId()));
            }
        } else if (v.getId() == R.id.tv_look_more_answer) {//查看更多回答
            if (answerDetail.getQuestion() != null) {
                //友盟统计
                UMengHelper.onEvent(getContext(), "answerDetail_click_moreAnswer");
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"wen::answer_detail@more_answer");
                RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(answerDetail.getQuestion().getId()));
            }
        } else if (v.getId() == R.id.tv_invite_answer) {//邀请回答
            // Inviting requires login. If the user already has tags bound, the invite list opens
            // directly; otherwise a tip offers to add tags first. The analytics event fires
            // whether or not the login check passed.
            if (PmAppUtils.checkLogin(this)) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"wen::answer_detail@invite_answer");
                if (!ListUtils.isEmpty(answerDetail.getMyTagList())) {//标签已绑定，直接显示
                    showInviteDialog();
                } else {//标签还没绑定，先绑定标签
                    showAddTagDialog();
                }
            }

            //友盟统计
            UMengHelper.onEvent(getContext(), "answerDetail_click_inviteAnswer");
        } else if (v.getId() == R.id.lly_add_answer) {//添加回答
            if (PmAppUtils.checkLogin(getApplicationContext())) {
                // A value of 0 for isAllowComment blocks answering. The warning is chosen in
                // order: the asker's own question first, then an already-rewarded state, then a
                // generic no-permission message. A value of 1 with a positive question id
                // continues to the config check and the publish screen.
                if (answerDetail.getIsAllowComment() == 0) {
                    if (answerDetail.getIsRewardOwer() > 0) {
                        showIconToastWarning(getString(R.string.toast_no_answer_myself_ques));
                    } else if (answerDetail.getIsRewardAlready() > 0) {
                        showIconToastWarning(getString(R.string.toast_unable_to_reply));
                    } else {
                        showIconToastWarning(getString(R.string.toast_do_not_permission_answer));
                    }
                } else if (answerDetail.getIsAllowComment() == 1 && answerDetail.getQuestion().getId() > 0) {
                    //判断问题回答功能是否禁用
                    if (CommonConfigCheckHelper.getInstance().getQuestionAnswerState() == 2) {
                        showIconToastWarning(getString(R.string.toast_config_ban));
                        return;
                    }
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"wen::answer_detail@add_answer");
                    // isUserQues is true when the question's uid matches the cached user uid.
                    // isInvitationQues is true when the invitation flag equals 1.
                    RouterHelper.getInstance().navigate("/Wen/AnswerPublish", "questionId", String.valueOf(answerDetail.getQuestion().getId()), "name", answerDetail.getQuestion().getUName(), "title", answerDetail.getQuestion().getTitle(), "isUserQues", answerDetail.getQuestion().getUid() == PmCacheHelper.getInstance().getUserUid(), "isAllowAudio", answerDetail.getIsAllowAudio(), "isInvitationQues", answerDetail.getIsInvitationQuestion() == 1, "from", "fromAnswerDetail");
                    //友盟统计
                    UMengHelper.onEvent(getContext(), "answerDetail_click_addAnswer");
                }
            }
        } else if (v.getId() == R.id.itv_detail_more_operation) {//更多操作
            showMoreOperationDialog();
        } else if (v.getId() == R.id.civ_answer_avatar || v.getId() == R.id.lly_answer_user_info) {//回答人信息
            if (answerDetail.getComment() != null) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"wen::answer_detail@answerer");
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", answerDetail.getComment().getUID());
            }
        } else if (v.getId() == R.id.lly_praise || v.getId() == R.id.cly_praise2) {//点赞
            // A like is sent only when the comment is not already praised. A second tap shows the
            // "already liked" toast instead of another request.
            if (PmAppUtils.checkLogin(getContext())) {
                if (answerDetail.getComment() != null && answerDetail.getComment().isPraise()) {
                    showIconToastWarning(getString(R.string.toast_already_liked));
                } else {
                    getPresenter().likeAnswer(answerDetail.getQuestion().getId(), answerDetail.getComment().getId());
                }
            }
        } else if (v.getId() == R.id.tv_more_reply || v.getId() == R.id.cly_reply) {//回复
            // With existing replies the list dialog opens. With none, the input dialog opens
            // directly, addressed to the answer's author.
            if (answerDetail.getComment().getReplyCount() > 0) {
                showReplyListDialog();
            } else {
                showReplyInputDialog(questionId, String.valueOf(answerId), null, null, answerDetail.getComment().getUName());
            }
        } else if (v.getId() == R.id.civ_my_avatar) {//我的头像
            if (PmAppUtils.checkLogin(getContext()) && PmCacheHelper.getInstance().getUserInfo() != null) {
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", PmCacheHelper.getInstance().getUserInfo().getUid());
            }
        } else if (v.getId() == R.id.tv_add_reply) {//回复内容
            showReplyInputDialog(questionId, String.valueOf(answerId), null, null, answerDetail.getComment().getUName());
        } else if (v.getId() == R.id.itv_favorite) {//收藏
            // The isAttention flag picks the request. markFavorited and markUnfavorited flip that
            // flag, so the next tap sends the opposite call.
            if (answerDetail.getComment().isIsAttention()) {
                getPresenter().removeFavorite(answerId);
            } else {
                getPresenter().addFavorite(answerId);
            }
            //友盟统计
            UMengHelper.onEvent(getContext(), "answerDetail_click_favoriteAnswer");
        } else if (v.getId() == R.id.itv_answer_share) {//分享
            // Type 0 (text) opens the link-and-poster share sheet. Type 1 (voice) only shows a
            // toast. Any other type does nothing.
            if (answerDetail.getComment().getType() == 0) {//文字回答
                shareAnswer(answerDetail.getShare());
            } else if (answerDetail.getComment().getType() == 1) {//语音回答
                showIconToastWarning("语音回答暂不支持图片分享");
            }
        }
    }

    /**
     * 更多操作
     */
    private void showMoreOperationDialog() {
        // Edit is offered only when the comment allows operation and is a text answer. Report is
        // always offered.
        if (null == answerDetail || null == answerDetail.getComment()) {
            return;
        }
        List<String> items = new ArrayList<>();
        if (answerDetail.getComment().isIsOperate() && answerDetail.getComment().getType() == 0) {
            items.add(getString(R.string.edit));//拥有操作权限的文字回答才显示编辑
        }
        items.add(getString(R.string.report));//举报
        new PmDialog.Builder(this).showBottomOperationDialog(items, (item, position) -> onMoreOperationSelected(item, position));
    }

    /**
     * 更多操作
     */
    private void onMoreOperationSelected(String item, int position) {
        // Menu choices are matched by their label text, not by position. The edit route is blocked
        // when the question-answer config state is 2. Otherwise it opens the publish screen
        // prefilled with the current answer's text, image flag and praise data.
        if (getString(R.string.edit).equals(item)) {
            //判断问题回答功能是否禁用
            if (CommonConfigCheckHelper.getInstance().getQuestionAnswerState() == 2) {
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            RouterHelper.getInstance().navigate("/Wen/AnswerPublish",
                    "questionId", String.valueOf(answerDetail.getQuestion().getId()),
                    "commentId", String.valueOf(answerDetail.getComment().getId()),
                    "title", answerDetail.getQuestion().getTitle(),
                    "desc", answerDetail.getComment().getComment(),
                    "isExistImg", answerDetail.getComment().isExistImg(),
                    "isUserQues", true,
                    "havePraised", answerDetail.getComment().isPraise(),
                    "praiseCount", answerDetail.getComment().getPraiseCount(),
                    "isAllowAudio", answerDetail.getIsAllowAudio(),
                    "from", "fromQuestionDetail");
        } else if (getString(R.string.report).equals(item)) {
            if (PmAppUtils.checkLogin(getContext())) {
                // An answer is reported only by someone other than its author. A missing cached
                // user info falls through to the report path.
                if (null != PmCacheHelper.getInstance().getUserInfo() && PmCacheHelper.getInstance().getUserInfo().getUid() == answerDetail.getComment().getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else {
                    reportAnswer(true, answerDetail.getComment().getId());
                }
            }
        }
    }

    @Override
    public void markFavorited() {
        // Presenter callback after a favorite succeeds. It sets the filled icon and color and
        // records isAttention true on the cached comment, so the toggle in onClick sends a remove
        // next time.
        getBinding().itvFavorite.setText(getString(R.string.ic_common_collect_fill));
        getBinding().itvFavorite.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
        if (null != answerDetail && null != answerDetail.getComment()) {
            answerDetail.getComment().setIsAttention(true);
        }
    }

    @Override
    public void markUnfavorited() {
        // The counterpart for removal: the outline icon, a grey color and isAttention false.
        getBinding().itvFavorite.setText(getString(R.string.ic_common_collect));
        getBinding().itvFavorite.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_strong));
        if (null != answerDetail && null != answerDetail.getComment()) {
            answerDetail.getComment().setIsAttention(false);
        }
    }

    /**
     * Hands question-body links to ScenesJumpHelper with the question-content location tag, then
     * returns true to report the click as handled.
     */
    private boolean onQuestionLinkClick(String clickBean) {
        ScenesJumpHelper.urlLinkJumpAct(getApplicationContext(), "wen::answer_detail@question_content_link", clickBean);
        return true;
    }

    /**
     * Receives the rich-text "done" flag for the question description.
     */
    private void onQuesDescLoaded(boolean setup) {
        //内容加载完成才能获取内容的行数
        LogUtils.logD("问题描述加载完成：" + getBinding().tvQuestionDes.getLineCount());

        // Text without images is laid out once, right away. With images, the layout is redone only
        // when the loader passes setup as true, so line counts come from the final image-inclusive
        // layout.
        if (answerDetail.getQuestion().isExistImg()) {//存在图片时等图片加载完成再处理
            if (setup) {
                updateQuestionDescLayout();
            }
        } else {
            updateQuestionDescLayout();
        }
    }

    /**
     * 问题标题描述
     */
    private void bindQuestionInfo(AnswerDetailEntity question) {
        // The same question title goes into both the compact title row and the main header.
        questionId = question.getQuestion().getId();
        //标题
        getBinding().tvQuesTitle.setText(question.getQuestion().getTitle());
        getBinding().tvQuestionTitle.setText(question.getQuestion().getTitle());
        //内容描述
        setQuesDescRichText(getBinding().tvQuestionDes, question.getQuestion().getContent());

        //提问人信息
        getBinding().tvQuestioner.setText(question.getQuestion().getUName());
        if (!ListUtils.isEmpty(question.getQuestion().getTags())) {
            UserBadgeUtils.showUserTags(getContext(), question.getQuestion().getTags(), getBinding().flyQuestionerBadge);
        } else {
            getBinding().flyQuestionerBadge.setVisibility(View.GONE);
        }
        getBinding().tvQuestionTime.setText(question.getQuestion().getModifyTimeStr());
        // The answer count is formatted as "<n>个回答"; for example, 12 becomes "12个回答".
        getBinding().tvAnswerCount.setText(String.format("%d个回答", question.getQuestion().getCommentCount()));

        //邀请回答按钮
        if (question.getInvitationState() == 1) {
            getBinding().tvInviteAnswer.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvInviteAnswer.setVisibility(View.GONE);
        }
        //悬赏问题按悬赏状态切换添加回答按钮样式
        if (question.getQuestion().getQuestionType() == 1 || question.getQuestion().getQuestionType() == 2) {
            // Question types 1 and 2 get reward styling. Reward state 1 uses the plain write
            // style; any other state uses the red envelope icon and red text. Every other question
            // type uses the plain style.
            if (question.getQuestion().getRewardState() == 1) {
                getBinding().llyAddAnswer.setBackgroundResource(R.drawable.selector_skyblue_light_or_lv_weak_fill2_radius4);
                getBinding().itvAddAnswer.setText(getString(R.string.ic_common_write));
                getBinding().itvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_strong));
                getBinding().tvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.text_strong));
            } else {
                getBinding().llyAddAnswer.setBackgroundResource(R.drawable.shape_red_weakest_radius6);
                getBinding().itvAddAnswer.setText(getString(R.string.ic_common_red_envelope));
                getBinding().itvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.red_default));
                getBinding().tvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.red_default));
            }
        } else {
            getBinding().llyAddAnswer.setBackgroundResource(R.drawable.selector_skyblue_light_or_lv_weak_fill2_radius4);
            getBinding().itvAddAnswer.setText(getString(R.string.ic_common_write));
            getBinding().itvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_strong));
            getBinding().tvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.text_strong));
        }
    }

    /**
     * 问题回答内容
     */
    private void bindCommentInfo(AnswerDetailEntity answer) {
        // Fills the answer header, badges, praise and favorite state, the best or recommended
        // marker, the body or voice clip, the reply counters and the inline reply preview, in that
        // order.
        questionId = answer.getComment().getQuestionId();

        //头像 个人信息 徽章标签
        ImageLoaderUtils.loadImage(answer.getComment().getUAvatar(), getBinding().itemDetailAnswerHeader.civAnswerAvatar, R.drawable.ic_default_avatar);
        getBinding().itemDetailAnswerHeader.tvAnswerName.setText(answer.getComment().getUName());
        getBinding().itemDetailAnswerHeader.tvUserDes.setText(answer.getComment().getUDep());
        UserBadgeUtils.showUserTags(getContext(), answer.getComment().getTags(), getBinding().itemDetailAnswerHeader.flyAnswerBadge);

        //点赞信息
        getBinding().itemDetailAnswerHeader.tvPraiseNum.setText(String.valueOf(answer.getComment().getPraiseCount()));
        // The bottom bar caps the count at "99+" and hides it at zero. For example, 150 shows
        // "99+", 7 shows "7", and 0 hides the label. The header count always shows the exact
        // number.
        getBinding().tvPraiseNum2.setText(answer.getComment().getPraiseCount() > 99 ? "99+" : String.valueOf(answer.getComment().getPraiseCount()));
        getBinding().tvPraiseNum2.setVisibility(answer.getComment().getPraiseCount() > 0 ? View.VISIBLE : View.GONE);
        getBinding().itemDetailAnswerHeader.tvPraiseNum.setSelected(answer.getComment().isPraise());
        getBinding().itemDetailAnswerHeader.itvPraise.setSelected(answer.getComment().isPraise());
        getBinding().itemDetailAnswerHeader.itvPraise.setText(getString(answer.getComment().isPraise() ? R.string.ic_common_good_fill : R.string.ic_common_good));
        getBinding().itemDetailAnswerHeader.llyPraise.setSelected(answer.getComment().isPraise());
        getBinding().itvPraise2.setTextColor(ContextCompat.getColor(getContext(), answer.getComment().isPraise() ? R.color.skyblue_strong : R.color.icon_basegray_strong));
        getBinding().itvPraise2.setText(getString(answer.getComment().isPraise() ? R.string.ic_common_good_fill : R.string.ic_common_good));

        //收藏icon
        getBinding().itvFavorite.setText(getString(answer.getComment().isIsAttention() ? R.string.ic_common_collect_fill : R.string.ic_common_collect));
        getBinding().itvFavorite.setTextColor(ContextCompat.getColor(getContext(), answer.getComment().isIsAttention() ? R.color.orange_ultrastrong : R.color.icon_basegray_strong));

        //优质回答标识
        if (answer.getComment().getIsBestComment() == 1) {//最佳答案
            // The best-answer flag is checked before the recommend flag, so an answer marked as
            // both shows only the best-answer style.
            getBinding().itemQuestionAnswerContent.llyGoodAnswer.setVisibility(View.VISIBLE);
            getBinding().itemQuestionAnswerContent.llyGoodAnswer.setBackgroundResource(R.drawable.shape_red_weakest_radius6);
            getBinding().itemQuestionAnswerContent.ivTopType.setImageResource(R.drawable.ic_best_answer);
            getBinding().itemQuestionAnswerContent.tvTopType.setTextColor(ContextCompat.getColor(getContext(), R.color.red_FE474B));
            getBinding().itemQuestionAnswerContent.tvTopTips.setTextColor(ContextCompat.getColor(getContext(), R.color.red_FE474B));
            getBinding().itemQuestionAnswerContent.tvTopTips.setText("最佳回答");
        } else if (answer.getComment().getIsRecommend() == 1) {//优质回答
            getBinding().itemQuestionAnswerContent.llyGoodAnswer.setVisibility(View.VISIBLE);
            getBinding().itemQuestionAnswerContent.llyGoodAnswer.setBackgroundResource(R.drawable.shape_yellow_weakest_radius6);
            getBinding().itemQuestionAnswerContent.ivTopType.setImageResource(R.drawable.ic_quality_answer);
            getBinding().itemQuestionAnswerContent.tvTopType.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_C99100));
            getBinding().itemQuestionAnswerContent.tvTopTips.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_C99100));
            getBinding().itemQuestionAnswerContent.tvTopTips.setText("优质回答");
        } else {
            getBinding().itemQuestionAnswerContent.llyGoodAnswer.setVisibility(View.GONE);
        }

        //回答文本内容
        if (answer.getComment().getType() == 0) {//文字回答
            // Text answers are rendered as HTML rich text. Type 1 switches to the audio layout.
            // Other types leave both untouched.
            setAnswerDesRichText(getBinding().itemQuestionAnswerContent.tvAnswerContent, answer.getComment().getComment());
            getBinding().itemQuestionAnswerContent.tvAnswerContent.setVisibility(View.VISIBLE);
        } else if (answer.getComment().getType() == 1) {//语音回答
            bindAudioAnswer(answer);
        }
        getBinding().itemQuestionAnswerContent.tvAnswerTime.setText(answer.getComment().getModifyTimeStr());

        //回复信息
        if (answer.getComment().getReplyCount() > 0) {
            // The reply count caps at "99+" above 99. "More replies" appears only when there are
            // more than 2 replies, matching the check repeated in showAnswerDetail.
            getBinding().tvReplyNum.setText(answer.getComment().getReplyCount() <= 99 ? String.valueOf(answer.getComment().getReplyCount()) : "99+");
            getBinding().tvReplyNum.setVisibility(View.VISIBLE);
            getBinding().tvMoreReply.setVisibility(answer.getComment().getReplyCount() > 2 ? View.VISIBLE : View.GONE);
            //获取回复列表第一页数据
            page = 1;
            // This request refreshes the cached first page. showReplyList ignores the result until
            // a reply dialog has created replyAdapter.
            getPresenter().loadReplyList(answerId, page);
        } else {
            getBinding().tvMoreReply.setVisibility(View.GONE);
            getBinding().tvReplyNum.setVisibility(View.GONE);
        }
        //回复列表
        if (!ListUtils.isEmpty(answer.getReplyList())) {
            // The inline preview gets a new adapter on every bind, built from the detail's own
            // reply list. The decoration count check prevents dividers from stacking when the
            // detail reloads.
            getBinding().rcyReply.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            if (getBinding().rcyReply.getItemDecorationCount() == 0) {
                getBinding().rcyReply.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_medium_left53_right14), 1));
            }
            QuesAnswerReplyAdapter adapter = new QuesAnswerReplyAdapter(getBinding().rcyReply);
            adapter.addData(answer.getReplyList());
            setReplyListeners(adapter);
        }

        // The viewer's avatar falls back to the default drawable when no user info is cached.
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), getBinding().civMyAvatar, R.drawable.ic_default_avatar);
        } else {
            getBinding().civMyAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
    }

    private void setQuesDescRichText(TextView targetView, String htmlContent) {
        // Renders the question HTML with clickable links and images. Tapping an image opens the
        // preview route with all image URLs and the tapped index. The load-complete callback
        // drives the collapse decision through onQuesDescLoaded.
        RichText.fromHtml(htmlContent)
                .autoFix(false)
                .scaleType(3)
                .clickable(true)
                .singleLoad(false)
                .cache(1)
                //图片点击回调，打开图片预览
                .imageClick((imageUrls, clicked) -> {
                    if (!ListUtils.isEmpty(imageUrls)) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("StringArray", ListUtils.list2Array(imageUrls));
                        bundle.putInt("position", clicked);
                        RouterHelper.getInstance().navigate("/Common/ImagesPreview", "Bundle", bundle);
                    }
                })
                //链接点击回调
                .urlClick(this::onQuestionLinkClick)
                //内容加载完成回调
                .done(this::onQuesDescLoaded)
                //设置到View中
                .into(targetView);
    }

    /**
     * Same as the question link handler, but tagged with the answer-content location.
     */
    private boolean onAnswerLinkClick(String clickBean) {
        ScenesJumpHelper.urlLinkJumpAct(getApplicationContext(), "wen::answer_detail@answer_content_link", clickBean);
        return true;
    }

    private void setAnswerDesRichText(TextView targetView, String htmlContent) {
        // The same rendering setup as the question description, except that links use the answer
        // tag and the done callback does nothing, so answer text has no collapse step.
        RichText.fromHtml(htmlContent)
                .autoFix(false)
                .scaleType(3)
                .clickable(true)
                .singleLoad(false)
                .cache(1)
                //图片点击回调，打开图片预览
                .imageClick((imageUrls, clicked) -> {
                    if (!ListUtils.isEmpty(imageUrls)) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("StringArray", ListUtils.list2Array(imageUrls));
                        bundle.putInt("position", clicked);
                        RouterHelper.getInstance().navigate("/Common/ImagesPreview", "Bundle", bundle);
                    }
                })
                //链接点击回调
                .urlClick(this::onAnswerLinkClick)
                .done(aBoolean -> {

                })
                .into(targetView);
    }

    /**
     * Fills the poster's answer text. Empty content leaves the view untouched. Content containing
     * ".gif" autoplays, keeps image taps and uses the GIF link style. Anything else uses scale
     * type 7 with non-clickable text.
     */
    private void setAnswerTextContent(TextView targetView, String htmlContent) {
        if (!TextUtils.isEmpty(htmlContent)) {
            if (htmlContent.contains(".gif")) {
                RichText.from(htmlContent)
                        .autoFix(false)
                        .autoPlay(true)
                        .singleLoad(true)
                        .clickable(false)
                        .scaleType(3)
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        //图片点击回调，打开图片预览
                        .imageClick((imageUrls, clicked) -> {
                            if (!ListUtils.isEmpty(imageUrls)) {
                                Bundle bundle = new Bundle();
                                bundle.putStringArray("StringArray", ListUtils.list2Array(imageUrls));
                                bundle.putInt("position", clicked);
                                RouterHelper.getInstance().navigate("/Common/ImagesPreview", "Bundle", bundle);
                            }
                        })
                        .linkFix(this::styleGifRichText)
                        //设置到View中
                        .into(targetView);
            } else {
                RichText.from(htmlContent)
                        .autoFix(false)
                        .singleLoad(true)
                        .clickable(false)
                        .scaleType(7)
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .linkFix(this::styleRichText)
                        .into(targetView);
            }
        }
    }

    /**
     * Both link stylers apply the same color and underline.
     */
    private void styleGifRichText(LinkHolder richText) {
        //链接颜色与下划线
        richText.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
        richText.setUnderLine(true);
    }

    private void styleRichText(LinkHolder richText) {
        //链接颜色与下划线
        richText.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
        richText.setUnderLine(true);
    }

    /**
     * 语音回答
     */
    private void bindAudioAnswer(AnswerDetailEntity voiceAnswer) {
        //喇叭音频
        getBinding().itemQuestionAnswerContent.tvAnswerContent.setVisibility(View.GONE);
        // Hides the text body and shows the voice row. The row's width is scaled from the clip's
        // duration, and the duration is shown as seconds followed by a quote mark, for example
        // 45".
        getBinding().itemQuestionAnswerContent.llyAudio.setVisibility(View.VISIBLE);
        int width = calcAudioWidth(voiceAnswer.getComment().getRecordAudio().getSize());
        ViewGroup.LayoutParams params = getBinding().itemQuestionAnswerContent.rlyAudioContent.getLayoutParams();
        params.width = width;
        getBinding().itemQuestionAnswerContent.rlyAudioContent.setLayoutParams(params);
        getBinding().itemQuestionAnswerContent.tvAudioTime.setText(String.format("%d\"", voiceAnswer.getComment().getRecordAudio().getSize()));
        // The player comes from PlayAudioUtils.getInstance(). onAudioClick and onDestroy go
        // through this field.
        audioPlayer = PlayAudioUtils.getInstance();
        getBinding().itemQuestionAnswerContent.rlyAudioContent.setOnClickListener(v -> onAudioClick(v));
        //配图信息
        if (ListUtils.isEmpty(voiceAnswer.getComment().getRecordImages())) {
            getBinding().itemQuestionAnswerContent.llyImg.setVisibility(View.GONE);
        } else {
            // Only the first three pictures are shown, and each opens the preview at its own
            // index. Any further pictures are ignored.
            getBinding().itemQuestionAnswerContent.llyImg.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(voiceAnswer.getComment().getRecordImages().get(0), getBinding().itemQuestionAnswerContent.ivImg1);
            getBinding().itemQuestionAnswerContent.ivImg1.setVisibility(View.VISIBLE);
            bindImageClick(voiceAnswer.getComment().getRecordImages(), getBinding().itemQuestionAnswerContent.ivImg1, 0);
            if (voiceAnswer.getComment().getRecordImages().size() > 1) {
                ImageLoaderUtils.loadImage(voiceAnswer.getComment().getRecordImages().get(1), getBinding().itemQuestionAnswerContent.ivImg2);
                getBinding().itemQuestionAnswerContent.ivImg2.setVisibility(View.VISIBLE);
                bindImageClick(voiceAnswer.getComment().getRecordImages(), getBinding().itemQuestionAnswerContent.ivImg2, 1);
                if (voiceAnswer.getComment().getRecordImages().size() > 2) {
                    ImageLoaderUtils.loadImage(voiceAnswer.getComment().getRecordImages().get(2), getBinding().itemQuestionAnswerContent.ivImg3);
                    getBinding().itemQuestionAnswerContent.ivImg3.setVisibility(View.VISIBLE);
                    bindImageClick(voiceAnswer.getComment().getRecordImages(), getBinding().itemQuestionAnswerContent.ivImg3, 2);
                } else {
                    // Unused picture slots become INVISIBLE rather than GONE, so they still take
                    // their space and the filled slots keep their width.
                    getBinding().itemQuestionAnswerContent.ivImg3.setVisibility(View.INVISIBLE);
                }
            } else {
                getBinding().itemQuestionAnswerContent.ivImg2.setVisibility(View.INVISIBLE);
                getBinding().itemQuestionAnswerContent.ivImg3.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onAudioClick(View v) {
        // The voice row is disabled until the player reports ready, an error, an end or progress.
        // This stops repeated taps from starting overlapping plays.
        getBinding().itemQuestionAnswerContent.rlyAudioContent.setEnabled(false);
        if (audioState == -1) {//初始播放状态
            playReplyAudio();
        } else {
            //播放中或者暂停状态
            audioPlayer.playEndOrFail(true);
            // With state 0 or 1 the current playback is always ended first. A paused clip then
            // restarts from audioProgress. A playing clip is reset to the paused state with its
            // progress kept, which acts as a pause.
            if (audioState == 0) {//暂停状态，则继续播放
                playReplyAudio();
            } else if (audioState == 1) {//播放中，则暂停
                resetAudioPlayer(false);
            }
        }
    }

    /**
     * Starts the answer's audio URL at audioProgress percent. The ready callback switches on the
     * playing animation. Ending and errors both reset to the initial state. Progress updates store
     * the percent so that the clip can resume later.
     */
    private void playReplyAudio() {
        audioPlayer.playToUrl(getContext(), answerDetail.getComment().getRecordAudio().getUrl(), audioProgress, new PlayAudioUtils.AudioControlListener() {
            @Override
            public void onAudioControllerReady(MediaPlayer mediaPlayer) {
                showAudioPlaying();
                getBinding().itemQuestionAnswerContent.rlyAudioContent.setEnabled(true);
            }

            @Override
            public void onEndPlay() {
                audioPlayer.playEndOrFail(true);
                resetAudioPlayer(true);
                getBinding().itemQuestionAnswerContent.rlyAudioContent.setEnabled(true);
            }

            @Override
            public void onPlayError() {
                audioPlayer.playEndOrFail(true);
                resetAudioPlayer(true);
                getBinding().itemQuestionAnswerContent.rlyAudioContent.setEnabled(true);
            }

            @Override
            public void updatePlayingProgress(int percent, int currentSec, int totalSec) {
                getBinding().itemQuestionAnswerContent.rlyAudioContent.setEnabled(true);
                // A percent of 100 or more is treated as the end, even before onEndPlay arrives,
                // so the progress bar never stays full.
                if (percent >= 100) {//停止播放
                    audioPlayer.playEndOrFail(true);
                    resetAudioPlayer(true);
                } else {
                    getBinding().itemQuestionAnswerContent.progressbarAudio.setProgress(percent);
                    audioProgress = percent;
                }
            }
        });
    }

    /**
     * initState true returns the clip to its initial state: progress 0, the "tap to listen" label
     * and state -1. false keeps the progress, shows "tap to continue" and sets state 0. Both stop
     * the animated icon and re-enable the voice row.
     */
    private void resetAudioPlayer(boolean initState) {
        if (initState) {
            getBinding().itemQuestionAnswerContent.progressbarAudio.setProgress(0);
            audioProgress = 0;
            getBinding().itemQuestionAnswerContent.tvPlayState.setText("点击收听");
        } else {
            getBinding().itemQuestionAnswerContent.tvPlayState.setText("点击继续");
        }
        if (getBinding().itemQuestionAnswerContent.ivPlayAudio.getDrawable() != null && getBinding().itemQuestionAnswerContent.ivPlayAudio.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) getBinding().itemQuestionAnswerContent.ivPlayAudio.getDrawable()).stop();
            getBinding().itemQuestionAnswerContent.ivPlayAudio.setImageResource(R.drawable.play_audio);
        }
        audioState = initState ? -1 : 0;
        getBinding().itemQuestionAnswerContent.rlyAudioContent.setEnabled(true);
    }

    /**
     * 音频播放gif图
     */
    private void showAudioPlaying() {
        // Shows the progress bar and the animated playing icon. audioState becomes 1 even if
        // loading the GIF fails, so the next tap still treats the clip as playing.
        getBinding().itemQuestionAnswerContent.progressbarAudio.setVisibility(View.VISIBLE);
        getBinding().itemQuestionAnswerContent.ivPlayAudio.setVisibility(View.VISIBLE);
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.play_gif_audio);
            getBinding().itemQuestionAnswerContent.ivPlayAudio.setImageDrawable(gifDrawable);
            if (getBinding().itemQuestionAnswerContent.ivPlayAudio.getDrawable() != null && getBinding().itemQuestionAnswerContent.ivPlayAudio.getDrawable() instanceof GifDrawable) {
                ((GifDrawable) getBinding().itemQuestionAnswerContent.ivPlayAudio.getDrawable()).start();
            }
            getBinding().itemQuestionAnswerContent.tvPlayState.setText("点击暂停");
        } catch (IOException e) {
            e.printStackTrace();
        }
        audioState = 1;
    }

    private void bindImageClick(List<String> images, ImageView imageView, int position) {
        imageView.setOnClickListener(v -> openImagePreview(imageView, images, position, v));
    }

    private void openImagePreview(ImageView imageView, List<String> images, int position, View v) {
        // The tapped image's URL is used as the shared-element transition name for the preview
        // screen.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, images.get(position));
        Bundle bundle = new Bundle();
        bundle.putStringArray("StringArray", ListUtils.list2Array(images));
        bundle.putInt("position", position);
        RouterHelper.getInstance().navigate(getContext(), "/Common/ImagesPreview", "Bundle", bundle, "ActivityOptionsCompat", options);
    }

    /**
     * 根据语音时长设置语音布局按钮宽度
     * 反正切函数：f(x) = (a-b)*(2/pi)* arctan(0.1x) + b
     * x变化范围是0--120， f(x) 变化范围是b--a
     */
    private int calcAudioWidth(long timeSize) {
        // 最大显示值
        int maxWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
        // 最小显示值
        int minWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.2);
        //音频时长转换为实际布局宽度
        int width = 0;
        if (timeSize <= 0) {
            width = minWidth;
        } else if (timeSize <= 120) {
            // Duration in seconds is mapped through an arctangent curve between 20% and 80% of
            // screen width. On a 1080 px screen the range is 216 to 864. 10 s gives 216 +
            // 648·(2/π)·atan(1) = 540. 60 s gives about 795. 0 s or less gives 216, and anything
            // over 120 s gives 864.
            width = (int) (((maxWidth - minWidth) * (2 / Math.PI) * Math.atan(timeSize / 10.0)) + minWidth);
        } else {
            width = maxWidth;
        }
        //最小宽度限制
        if (width < minWidth) {
            // Final clamp, so rounding can never push the width outside the 20% to 80% range.
            width = minWidth;
        } else if (width > maxWidth) {
            //最大宽度限制
            width = maxWidth;
        }
        return width;
    }

    private void bindExpandButton() {
        getBinding().tvExpand.setOnClickListener(v -> onExpandToggle(v));
    }

    /**
     * expanded is flipped before toggleDescription runs, because that method reads it as the
     * target state. The label then shows the opposite action.
     */
    private void onExpandToggle(View v) {
        if (expanded) {
            expanded = false;
            toggleDescription();
            getBinding().tvExpand.setText("展开");
        } else {
            expanded = true;
            toggleDescription();
            getBinding().tvExpand.setText("收起");
        }
    }

    /**
     * 切换问题文本描述展开、折叠状态
     */
    private void toggleDescription() {
        // The collapsed height is read lazily from the summary view on the first toggle. By then
        // the summary has been laid out as VISIBLE.
        if (collapseHeight == 0) {
            collapseHeight = getBinding().tvQuestionDesHidden.getMeasuredHeight();
        }
        LogUtils.logD("onAnimation--------mCollapseHeight:" + collapseHeight + "---mExpandHeight:" + expandHeight);
        // Without both heights, or when the full text is not taller, the views are swapped
        // instantly. After an instant expand the full view's measured height is saved, so later
        // toggles can animate.
        if (collapseHeight == 0 || expandHeight == 0 || expandHeight <= collapseHeight) {
            getBinding().tvQuestionDes.setVisibility(expanded ? View.VISIBLE : View.GONE);
            getBinding().tvQuestionDesHidden.setVisibility(expanded ? View.GONE : View.VISIBLE);
            if (expanded) {
                expandHeight = getBinding().tvQuestionDes.getMeasuredHeight();
            }
        } else {
            Animation animation;
            if (expanded) {
                // The height animates between the two recorded values, from collapsed to expanded
                // or the reverse, over 250 ms.
                animation = new ExpandCollapseAnimation(getBinding().tvQuestionDes, collapseHeight, expandHeight);
            } else {
                animation = new ExpandCollapseAnimation(getBinding().tvQuestionDes, expandHeight, collapseHeight);
            }
            animation.setDuration(250);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // During the animation the full text is visible and clipped by its animated
                    // height, while the summary is INVISIBLE. The end state is restored from
                    // expanded when the animation finishes.
                    getBinding().tvQuestionDes.setVisibility(View.VISIBLE);
                    getBinding().tvQuestionDesHidden.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getBinding().tvQuestionDes.setVisibility(expanded ? View.VISIBLE : View.GONE);
                    getBinding().tvQuestionDesHidden.setVisibility(expanded ? View.GONE : View.VISIBLE);
                    LogUtils.logD("onAnimationEnd:" + expanded);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            getBinding().tvQuestionDes.startAnimation(animation);
            // The page jumps back to the top whenever the description animates, so the header
            // stays in view.
            getBinding().scrollViewContent.scrollTo(0, 0);
        }
    }


    /**
     * 显示回复输入框
     */
    public void showReplyInputDialog(int questionId, String answerId, String replyId, String floor, String replyUName) {
        // Requires login. replyKey is set before the dialog binds, because both the draft restore
        // in bindInputDialog and the save in onDismiss read it.
        if (PmAppUtils.checkLogin(getApplicationContext())) {
            //采用ID作为唯一值保留回复草稿
            replyKey = !TextUtils.isEmpty(floor) ? floor : answerId;

            // Each call builds a fresh dialog that is destroyed on dismiss. Only the send button
            // is routed to onSendClick.
            new PmDialog.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .setOnBindViewListener((holder, popupView) -> bindInputDialog(replyUName, floor, holder, popupView))
                    .addOnClickListener(R.id.tv_send)
                    .setOnViewClickListener((holder, v, popupView) -> onSendClick(questionId, answerId, replyId, floor, replyUName, holder, v, popupView))
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            //对话框消失，则保存输入的内容
                            if (!TextUtils.isEmpty(inputEditText.getText().toString())) {
                                drafts.put(replyKey, inputEditText.getText().toString());
                            } else {
                                // An emptied box drops its draft, so the next dialog for the same
                                // key opens blank.
                                drafts.remove(replyKey);
                            }
                        }
                    })
                    .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                    .show();
        }
    }

    /**
     * Points the shared send and input fields at this dialog's views. It then restores any draft
     * for replyKey, shows who is being replied to and keeps a live character count.
     */
    private void bindInputDialog(String replyUName, String floor, BindViewHolder holder, BasePopupView popupView) {
        LinearLayout objLayout = holder.getView(R.id.lly_obj);
        TextView typeText = holder.getView(R.id.tv_type);
        TextView objText = holder.getView(R.id.tv_obj);
        EditText editText = holder.getView(R.id.et_input);
        TextView countText = holder.getView(R.id.tv_input_count);
        sendButton = holder.getView(R.id.tv_send);
        inputEditText = editText;
        editText.setHint(getString(R.string.toast_what_do_you_think));
        //恢复草稿内容
        editText.post(() -> {
            // The restore runs after binding returns. The counter is set from the draft's raw
            // length, for example "5/300" for a five-character draft.
            if (drafts.containsKey(replyKey)) {
                String local = drafts.get(replyKey);
                editText.setText(local);
                editText.setSelection(editText.length());
                countText.setText(String.format("%d/300", local.length()));
            }
        });

        if (!TextUtils.isEmpty(replyUName)) {
            // A reply to the answer itself, with no floor, gets the "（答主）" suffix after the
            // answerer's name. A reply to a reply shows the name alone.
            objText.setText(TextUtils.isEmpty(floor) ? replyUName + "（答主）" : replyUName);
            typeText.setText(TextUtils.isEmpty(floor) ? "回复" : "回复");
            objLayout.setVisibility(View.VISIBLE);
        } else {
            objLayout.setVisibility(View.GONE);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter ignores spaces and newlines. For example, "a b\nc" counts as 3 and
                // shows "3/300".
                String content = s.toString().replace(" ", "").replace("\n", "");
                countText.setText(String.format("%d/300", content.length()));
            }
        });
    }

    /**
     * Only the send button is handled. Whitespace-only input shows a warning and keeps the dialog
     * open. The analytics event fires in both cases.
     */
    private void onSendClick(int questionId, String answerId, String replyId, String floor, String replyUName, BindViewHolder holder, View v, BasePopupView popupView) {
        if (R.id.tv_send == v.getId()) {
            EditText reply = holder.getView(R.id.et_input);
            if (TextUtils.isEmpty(reply.getText().toString().trim())) {
                showIconToastWarning("请输入回复内容");
            } else {
                if (submitting) {
                    ToastUtils.showShort(R.string.toast_comment_publishing);
                    return;
                }
                submitting = true;
                sendButton.setEnabled(false);
                // The untrimmed text is what gets posted. The trim above only rejects blank input.
                getPresenter().addReply(questionId, answerId, replyId, floor, replyUName, reply.getText().toString());
                // Dismissing runs onDismiss while the text is still in the box, so the draft is
                // kept. setReplyEnabled(true) removes it only once the presenter reports success.
                popupView.dismiss();
            }

            //友盟统计
            UMengHelper.onEvent(getContext(), "answerDetail_click_inputDialogSend");
        }
    }

    /**
     * 设置回复状态
     */
    @Override
    public void setReplyEnabled(boolean enable) {
        // Presenter callback once a send finishes. It always clears submitting and re-enables
        // send. Only on success does it empty the box and drop the draft for the current key, so a
        // failed reply keeps its text.
        submitting = false;
        if (enable) {
            if (inputEditText != null) {
                inputEditText.setText("");
            }
            drafts.remove(replyKey);
        }
        if (sendButton != null) {
            sendButton.setEnabled(true);
        }
    }

    /**
     * 显示邀请回答弹窗
     */
    private void showInviteDialog() {
        // Opens the invite list, capped at 630dp tall. The three share icons and the close icon
        // all route to onShareDialogClick.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .maxHeight(DensityUtils.dip2px(getContext(), 630F))
                .setOnBindViewListener((holder, popupView) -> bindInviteDialog(holder, popupView))
                .addOnClickListener(R.id.itv_we_chat, R.id.itv_friends_circle, R.id.itv_qq, R.id.itv_close)
                .setOnViewClickListener((holder, view, popupView) -> onShareDialogClick(holder, view, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_invite_answer_list))
                .show();
    }

    /**
     * 问题未绑定标签时提示添加标签
     */
    private void showAddTagDialog() {
        // Shown when the user has no tags bound. Confirming leads to goToQuestionTagging;
        // returning just closes the dialog.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_ques_no_tags), getString(R.string.dialog_ques_add_tags_recommended_professional_response), getString(R.string.dialog_return), getString(R.string.dialog_add_tags), true, isConfirm -> goToQuestionTagging(isConfirm));
    }

    private void bindInviteDialog(BindViewHolder holder, BasePopupView popupView) {
        TextView shareCircle = holder.getView(R.id.tv_invite_tips);
        RecyclerView recyclerView = holder.getView(R.id.rcy_invite);

        // With candidates, the list is bound and the first tip is shown. With none, the tip
        // depends on invitationTimes: zero gives the second text and any other value the third.
        if (!ListUtils.isEmpty(answerDetail.getInvitationList())) {
            bindInviteList(recyclerView);
            shareCircle.setText(getString(R.string.dialog_invite_answer_tips1));
        } else {
            shareCircle.setText(answerDetail.getInvitationTimes() == 0 ? getString(R.string.dialog_invite_answer_tips2) : getString(R.string.dialog_invite_answer_tips3));
        }
    }

    private void bindInviteList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The adapter reads answerDetail's invitation list directly. setInvited changes the same
        // items, so they show up the next time the dialog binds.
        BaseAdapter<AnswerDetailEntity.InvitationListBean> adapter = new BaseAdapter<AnswerDetailEntity.InvitationListBean>(recyclerView, R.layout.item_invite_ans, answerDetail.getInvitationList()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AnswerDetailEntity.InvitationListBean item) {
                CircleImageView avatar = holder.getView(R.id.civ_avatar);
                TextView invite = holder.getView(R.id.tv_invite);
                ImageLoaderUtils.loadImage(item.getAvartar(), avatar, R.drawable.ic_default_avatar);
                holder.setText(R.id.tv_invite_name, item.getNickName());
                holder.setText(R.id.tv_desc, item.getDescription());
                TagFlowLayout tags = holder.getView(R.id.fly_badge_tag);
                UserBadgeUtils.showUserTags(AnswerDetailActivity.this.getContext(), item.getTags(), tags);
                //邀请用户标签信息：1：近期活跃；2：回答过类似
                if (item.getInvitationUserTagType() > 0) {
                    // Types 1 and 2 each get their own text, background and color. Any other type,
                    // including zero or negative, takes the setGone(..., false) path.
                    switch (item.getInvitationUserTagType()) {
                        case 1:
                            holder.setText(R.id.tv_user_tag, "近期活跃")
                                    .setBackgroundRes(R.id.tv_user_tag, R.drawable.shape_red_weakest_radius4)
                                    .setTextColor(R.id.tv_user_tag, ContextCompat.getColor(AnswerDetailActivity.this.getContext(), R.color.red_default))
                                    .setGone(R.id.tv_user_tag, true);
                            break;
                        case 2:
                            holder.setText(R.id.tv_user_tag, "答过类似")
                                    .setBackgroundRes(R.id.tv_user_tag, R.drawable.shape_azure_weak_radius4)
                                    .setTextColor(R.id.tv_user_tag, ContextCompat.getColor(AnswerDetailActivity.this.getContext(), R.color.azure_strong))
                                    .setGone(R.id.tv_user_tag, true);
                            break;
                        default:
                            holder.setGone(R.id.tv_user_tag, false);
                            break;
                    }
                } else {
                    holder.setGone(R.id.tv_user_tag, false);
                }
                if (item.getState() == 0) {
                    invite.setText("邀请");
                } else {
                    invite.setText("已邀请");
                    invite.setTextColor(ContextCompat.getColor(AnswerDetailActivity.this.getContext(), R.color.text_weak));
                    invite.setBackgroundResource(R.drawable.shape_lv_weak_fill2_radius12);
                }
                // Only candidates in state 0 can be invited. Any other state shows the disabled
                // "invited" style.
                invite.setEnabled(item.getState() == 0);
                invite.setOnClickListener(v -> sendInvite(item, holder, invite, v));
            }

            private void sendInvite(AnswerDetailEntity.InvitationListBean item, BaseViewHolder holder, TextView invite, View v) {
                // Passes the question id, the invitee's uid, the row's layout position and the
                // button to the presenter. setInvited later receives that position back.
                AnswerDetailActivity.this.getPresenter().inviteAnswer(String.valueOf(answerDetail.getQuestion().getId()), item.getUid(), holder.getLayoutPosition(), invite);
            }
        };
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onInviteItemClick(baseQuickAdapter, view, position));
    }

    private void onInviteItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A tap on the row opens the profile when the position is still within the list.
        if (!ListUtils.isEmpty(answerDetail.getInvitationList()) && answerDetail.getInvitationList().size() > position) {
            RouterHelper.getInstance().navigate("/User/UserProfile", "uid", answerDetail.getInvitationList().get(position).getUid());
        }
    }

    /**
     * The close icon only dismisses. Each share icon records its own analytics event, starts the
     * share for its platform key and then dismisses.
     */
    private void onShareDialogClick(BindViewHolder holder, View view, BasePopupView popupView) {
        if (view.getId() == R.id.itv_close) {
            popupView.dismiss();
        } else if (view.getId() == R.id.itv_we_chat) {
            //友盟统计
            UMengHelper.onEvent(getContext(), "answerDetail_click_share_ques_weChat");
            shareQuestion("Wechat");
            popupView.dismiss();
        } else if (view.getId() == R.id.itv_friends_circle) {
            //友盟统计
            UMengHelper.onEvent(getContext(), "answerDetail_click_share_ques_moments");
            shareQuestion("WechatMoments");
            popupView.dismiss();
        } else if (view.getId() == R.id.itv_qq) {
            //友盟统计
            UMengHelper.onEvent(getContext(), "answerDetail_click_share_ques_qq");
            shareQuestion("QQ");
            popupView.dismiss();
        }
    }

    private void shareQuestion(String platform) {
        showLoadingDialog(getString(R.string.sharing));
        // Reward questions (any type above 0) get the reward share description; others get the
        // normal one. Every outcome closes the loading dialog. Success also asks the presenter for
        // the share reward.
        ShareHelper.shareUrl(this, platform, answerDetail.getQuestion().getTitle(), answerDetail.getQuestion().getQuestionType() > 0 ? getString(R.string.dialog_share_question_reward_desc_tips) : getString(R.string.dialog_share_question_normal_desc_tips), answerDetail.getQuestion().getLink(), null, new ShareHelper.OnShareResultListener() {
            @Override
            public void onResult(String platform) {
                getPresenter().shareForExp();
                closeLoadingDialog();
            }

            @Override
            public void onError(String platform, Throwable t) {
                showIconToastError(getString(R.string.toast_share_fail));
                closeLoadingDialog();
            }

            @Override
            public void onCancel(String platform) {
                showToast(getString(R.string.toast_share_cancel));
                closeLoadingDialog();
            }
        });
    }

    /**
     * 分享问题回答
     */
    private void shareAnswer(ShareDataEntity answerDetail) {
        // The parameter hides the answerDetail field. Code inside the listeners reaches the detail
        // through AnswerDetailActivity.this.answerDetail.
        if (answerDetail == null) {
            showToast(getString(R.string.toast_share_info_empty_please_retry));
        } else {
            List<String> otherPlats = new ArrayList<>();
            // These extra entries are added alongside the usual share platforms. "Poster" opens
            // the poster dialog, and "Dynamic" opens the publish screen.
            otherPlats.add("Poster");
            otherPlats.add("Dynamic");

            ShareHelper.shareLinkAndOperationDialog(this, answerDetail.getShareUrl(), answerDetail.getShareImg(), answerDetail.getShareTitle(), answerDetail.getShareDes(), otherPlats, null, new ShareHelper.OnPlatSelectedListener() {
                @Override
                public void onPlatSelected(String platform) {
                    // Share style 0 marks a link share. "Dynamic" additionally needs login before
                    // the publish route opens. That route is flagged as a reward question for
                    // types 1 and 2.
                    shareToPlatform(platform, 0);
                    //保存到动态
                    if ("Dynamic".equals(platform) && PmAppUtils.checkLogin(getContext())) {
                        RouterHelper.getInstance().navigate("/Dynamic/PublishDynamic",
                                "type", 10,
                                "sentenceId", answerId,
                                "title", answerDetail.getShareTitle(),
                                "imgUrl", answerDetail.getShareImg(),
                                "isRewardQues", AnswerDetailActivity.this.answerDetail.getQuestion().getQuestionType() == 1 || AnswerDetailActivity.this.answerDetail.getQuestion().getQuestionType() == 2);
                    }

                }
            }, new ShareHelper.OnShareResultListener() {
                @Override
                public void onResult(String platform) {
                    // A result that arrives after the activity starts finishing is ignored.
                    // Logged-in users get the share reward request; guests get a thank-you toast.
                    if (!isFinishing()) {
                        //已登录则请求分享奖励，否则显示感谢提示
                        if (PmAppUtils.isLogin(getContext(), false)) {
                            getPresenter().shareForExp();
                        } else {
                            showIconToastOk(getString(R.string.toast_thank_share_tips));
                        }
                        closeLoadingDialog();
                    }
                }

                @Override
                public void onError(String platform, Throwable t) {
                    showIconToastError(getString(R.string.toast_share_fail));
                    closeLoadingDialog();
                }

                @Override
                public void onCancel(String platform) {
                    showToast(getString(R.string.toast_share_cancel));
                    closeLoadingDialog();
                }
            });

        }
    }

    /**
     * "Poster" opens the poster dialog instead of being tracked.
     */
    private void shareToPlatform(String targetName, int shareStyle) {
        if ("Poster".equals(targetName)) {
            showAnswerPosterDialog();
        } else {
            int channelType = ShareHelper.getShareChannel(targetName);
            // Only channels that map to a positive code get a share tracking event. The style is 0
            // for a link share and 1 for a poster share.
            if (channelType > 0) {
                Map<String, Object> extra = new HashMap<>();
                extra.put("ques_id", questionId);
                extra.put("answer_id", answerId);
                extra.put("share_channel", channelType);
                extra.put("share_style", shareStyle);
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "question_answer", "wen::answer_detail@answer_share", extra);
            }
        }
    }

    public void showAnswerPosterDialog() {
        if (null == answerDetail.getComment()) {
            return;
        }
        // Guests, and viewers who are not the answer's author, get the first layout. The author
        // gets the second layout, which also shows the answer date.
        boolean isCommentPoster = !PmCacheHelper.getInstance().isUserLogin() || PmCacheHelper.getInstance().getUserUid() != answerDetail.getComment().getUid();
        int layoutResId = isCommentPoster ? R.layout.layout_share_answer_poster1 : R.layout.layout_share_answer_poster2;
        ShareHelper.showShareViewPosterDialog(this, layoutResId, new ShareHelper.OnSharePosterViewListener() {
            @Override
            public void initStubPoster(View view) {
                if (view != null) {
                    posterView = view;
                    CircleImageView answerAvatar = posterView.findViewById(R.id.iv_answer_avatar);
                    TextView answerName = posterView.findViewById(R.id.tv_answer_name);
                    TagFlowLayout badges = posterView.findViewById(R.id.fly_answer_badge);
                    TextView quesTitle = posterView.findViewById(R.id.tv_ques_title);
                    TextView answerContent = posterView.findViewById(R.id.tv_answer);
                    ImageView iv_qr_code = posterView.findViewById(R.id.iv_qr_code);
                    if (!TextUtils.isEmpty(answerDetail.getCommentQrUrl())) {
                        ImageLoaderUtils.loadImage(answerDetail.getCommentQrUrl(), iv_qr_code);
                    }

                    //自己回答的分享海报增加回答时间,格式：MM/dd/yyyy
                    if (!isCommentPoster) {
                        // The date view is looked up and null-checked, so layouts without it are
                        // skipped.
                        TextView ansDate = posterView.findViewById(R.id.tv_answer_time);
                        if (ansDate != null) {
                            ansDate.setText(DateUtils2.getDateToString(answerDetail.getComment().getModifyTime(), "MM/dd/yyyy"));
                        }
                    }

                    String headImg = answerDetail.getComment().getUAvatar();
                    ImageLoaderUtils.loadImage(headImg != null && StringUtils.isContainChinese(headImg) ? StringUtils.utf8ToGb2312(headImg) : headImg, answerAvatar, R.drawable.ic_default_avatar);
                    answerName.setText(answerDetail.getComment().getUName());
                    UserBadgeUtils.showUserTags(getContext(), answerDetail.getComment().getTags(), badges);
                    // The answer text is rendered in its poster form through setAnswerTextContent,
                    // not with the page's clickable renderer.
                    setAnswerTextContent(answerContent, answerDetail.getComment().getComment());
                    //回答问题标题
                    if (answerDetail.getQuestion() != null) {
                        quesTitle.setText(answerDetail.getQuestion().getTitle());
                    }
                }
            }
        }, new ShareHelper.OnPlatSelectedListener() {
            @Override
            public void onPlatSelected(String platform) {
                // Share style 1 marks a poster share in tracking.
                shareToPlatform(platform, 1);
            }
        }, new ShareHelper.OnShareResultListener() {
            @Override
            public void onResult(String platform) {
                getPresenter().shareForExp();
                closeLoadingDialog();
            }

            @Override
            public void onError(String platform, Throwable t) {
                // A poster share error appends the exception message to the failure toast.
                showIconToastError(getString(R.string.toast_share_fail) + t.getMessage());
                closeLoadingDialog();
            }

            @Override
            public void onCancel(String platform) {
                showToast(getString(R.string.toast_share_cancel));
                closeLoadingDialog();
            }
        });
    }

    /**
     * 显示问题回答回复列表对话框
     */
    public void showReplyListDialog() {
        // Opens the paged reply list. Close, the viewer's avatar and the add-reply field route to
        // onReplyDialogClick. The dialog is destroyed on dismiss, so each opening runs
        // setupReplyList again.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> bindReplyDialog(holder, popupView))
                .addOnClickListener(R.id.itv_close, R.id.civ_my_avatar, R.id.tv_add_reply)
                .setOnViewClickListener((holder, v, popupView) -> onReplyDialogClick(holder, v, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_answer_reply_list))
                .show();
        //友盟统计
        UMengHelper.onEvent(getContext(), "answerDetail_show_commentListDialog");
    }

    private void bindReplyDialog(BindViewHolder holder, BasePopupView popupView) {
        CircleImageView myAvatar = holder.getView(R.id.civ_my_avatar);
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), myAvatar, R.drawable.ic_default_avatar);
        } else {
            myAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        // Loads the viewer's avatar with the default fallback, then builds the reply list in this
        // dialog's views.
        setupReplyList(holder);
    }

    private void onReplyDialogClick(BindViewHolder holder, View v, BasePopupView popupView) {
        if (v.getId() == R.id.itv_close) {
            popupView.dismiss();
        } else if (v.getId() == R.id.civ_my_avatar) {
            if (PmAppUtils.checkLogin(getContext()) && PmCacheHelper.getInstance().getUserInfo() != null) {
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", PmCacheHelper.getInstance().getUserInfo().getUid());
            }
        } else if (v.getId() == R.id.tv_add_reply) {
            // Writing from the list dialog always addresses the answer's author, not a specific
            // reply.
            showReplyInputDialog(questionId, String.valueOf(answerId), null, null, answerDetail.getComment().getUName());
            //友盟统计
            UMengHelper.onEvent(getContext(), "answerDetail_click_commentListDialogComment");
        }
    }

    /**
     * Shared by the inline preview adapter and the dialog adapter, so both react to taps the same
     * way.
     */
    private void setReplyListeners(QuesAnswerReplyAdapter adapter) {
        adapter.setOnItemChildClickListener(new ChildClickListener<QuesAnswerReplyAdapter, ReplyListBean>() {
            @Override
            protected void handleItemChildClick(QuesAnswerReplyAdapter adapter, View view, int childId, int position, ReplyListBean item) {
                if (childId == R.id.civ_reply_avatar || childId == R.id.tv_reply_name1) {//回复人信息
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(AnswerDetailActivity.this,"wen::answer_detail@answer_replyer");
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getUid());
                } else if (childId == R.id.tv_reply_name2) {//被回复人信息
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(AnswerDetailActivity.this,"wen::answer_detail@answer_replyer");
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getReply2Uid());
                } else {
                    // Opening a profile needs no login. Deleting or replying to a reply does.
                    // Replying is also blocked when the reply config state is 2.
                    if (PmAppUtils.checkLogin(getContext())) {
                        if (childId == R.id.tv_delete) {//删除
                            showDeleteReplyDialog(adapter, item, position);
                        } else if (childId == R.id.tv_go_reply) {//回复
                            //判断回复功能是否禁用
                            if (CommonConfigCheckHelper.getInstance().getReplyAnswerState() == 2) {
                                showIconToastWarning(getString(R.string.toast_config_ban));
                                return;
                            }
                            // A reply to a reply passes the reply's comment id as the answer id
                            // and its author uid as replyId. The reply's own id is passed as
                            // floor, which also becomes the draft key.
                            showReplyInputDialog(questionId, String.valueOf(item.getCommentId()), String.valueOf(item.getUid()), String.valueOf(item.getId()), item.getUName());
                            //友盟统计
                            UMengHelper.onEvent(getContext(), "answerDetail_click_commentListDialogReply");
                        }
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new ItemLongClickListener<QuesAnswerReplyAdapter, ReplyListBean>() {
            @Override
            protected boolean handleItemLongClick(QuesAnswerReplyAdapter adapter, View view, int position, ReplyListBean item) {
                // Returning true consumes the long press, so no plain click follows it.
                showReplyOperationDialog(item);
                return true;
            }
        });
    }

    private void showDeleteReplyDialog(QuesAnswerReplyAdapter adapter, ReplyListBean item, int position) {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_sure_delete_it), confirmed -> onDeleteConfirmed(adapter, item, position, confirmed));
    }

    private void onDeleteConfirmed(QuesAnswerReplyAdapter adapter, ReplyListBean item, int position, boolean isConfirm) {
        if (isConfirm) {
            // Deletion is requested only after confirmation. The adapter and position are passed
            // along so that removeReplyItem can update the same list.
            getPresenter().deleteReply(adapter, questionId, item.getId(), position);
        }
    }

    @Override
    public void removeReplyItem(QuesAnswerReplyAdapter adapter, int position) {
        // The item is removed only while the position is still inside the adapter's data, so a
        // stale position from an earlier delete is ignored.
        if (adapter != null && !ListUtils.isEmpty(adapter.getData()) && adapter.getData().size() > position) {
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    private void showReplyOperationDialog(ReplyListBean item) {
        if (null == item) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.copy));
        // Report is left out for the viewer's own reply. The selection handler checks ownership
        // again.
        if (PmCacheHelper.getInstance().getUserUid() != item.getUid()) {//非自己的回复才提供举报
            items.add(getString(R.string.report));
        }
        new PmDialog.Builder(this).showBottomOperationDialog(items, (operation, position) -> onReplyOperationSelected(item, operation, position));
    }

    /**
     * 回复的更多操作
     */
    private void onReplyOperationSelected(ReplyListBean item, String operation, int position) {
        // Copy puts the reply text on the clipboard as plain text with no label. Empty replies are
        // skipped without a toast.
        if (getString(R.string.copy).equals(operation)) {//复制
            if (!TextUtils.isEmpty(item.getReply())) {
                //复制到剪切板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, item.getReply());
                clipboard.setPrimaryClip(clip);
                if (clipboard.hasPrimaryClip()) {
                    clipboard.getPrimaryClip().getItemAt(0).getText();
                }
                ToastUtils.showShort(getString(R.string.toast_content_copied_to_the_clipboard));
            }
        } else if (getString(R.string.report).equals(operation)) {//举报
            if (PmAppUtils.checkLogin(getContext())) {
                if (PmCacheHelper.getInstance().getUserUid() == item.getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else {
                    reportReply(true, item.getId());
                }
            }
        }

    }

    @Override
    public void setInvited(boolean isSuccess, int position) {
        // Marks the invited candidate as state 1 on success when the position is still in range.
        // The next bind of the invite list then shows it as invited and disabled.
        if (isSuccess && !ListUtils.isEmpty(answerDetail.getInvitationList()) && answerDetail.getInvitationList().size() > position) {
            answerDetail.getInvitationList().get(position).setState(1);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarFollowMode(this, R.color.lv_default_fill);
    }

    @Override
    protected AnswerDetailContract.Presenter createPresenter() {
        return new AnswerDetailContract.Presenter(this);
    }

    @Override
    public ActAnswerDetailBinding initViewBinding() {
        return ActAnswerDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void retryLoad() {
        // Retries with scrollPosition true, so the floating-bar check runs again after the retry.
        getPresenter().loadAnswerDetail(answerId, true);
    }

    @Override
    public void showAnswerDetail(AnswerDetailEntity data, boolean scrollPosition) {
        if (data != null) {
            // A null response leaves the page as it was. A detail without a question or without a
            // comment skips that section's binding.
            answerDetail = data;
            if (data.getQuestion() != null) {
                bindQuestionInfo(data);
            }
            if (data.getComment() != null) {
                bindCommentInfo(data);
                // More than 2 replies brings "more replies" back into view here as well as in
                // bindCommentInfo.
                if (data.getComment().getReplyCount() > 2) {
                    getBinding().tvMoreReply.setVisibility(View.VISIBLE);
                }
            }
            // Reloads triggered by events pass false and stop here, so the bar check runs only for
            // the first load and retries.
            if (!scrollPosition || null == getBinding()) {
                return;
            }
            getBinding().scrollViewContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A one-shot layout listener schedules the check 500 ms later and removes
                    // itself at once, so further layouts do not queue more checks.
                    getBinding().scrollViewContent.postDelayed(() -> checkFloatingBar(), 500);
                    //只检查一次
                    getBinding().scrollViewContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                private void checkFloatingBar() {
                    // Only the sign of the argument matters to canScrollVertically. When the
                    // content cannot scroll either way, no scroll events will arrive, so the bar
                    // is shown directly.
                    if (!getBinding().scrollViewContent.canScrollVertically(5) && !getBinding().scrollViewContent.canScrollVertically(-5)) {
                        //内容不可滚动，则显示浮动查看更多按钮
                        if (getBinding().tvLookMoreAnswer.getVisibility() != View.VISIBLE) {
                            animateFloatingBar(true);
                        }
                    } else {
                        //内容可滚动，则先隐藏按钮
                        getBinding().tvLookMoreAnswer.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    //答案回复列表请求完成
    @SuppressLint("RestrictedApi")
    @Override
    public void showReplyList(List<ReplyListBean> data, boolean isSuccess) {
        // Results are dropped while no reply dialog exists. Page 1 replaces the list and the
        // cache. Later pages are appended.
        if (replyAdapter != null) {
            if (isSuccess) {
                if (page > 1) {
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
                            // An empty later page counts as the end of the list. This assigns the
                            // static "nothing more" footer text before load-more is finished.
                            ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    replyList = data;
                    replyAdapter.setNewData(data);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                }
            } else {
                // A failed later page steps the counter back. For example, a failed page 3 leaves
                // page at 2, so the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        }
    }

    @Override
    public void setOnClickListener() {
        // Routes every header, answer, reply and bottom-bar control to onClick.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvBottomBack.setOnClickListener(this);
        getBinding().tvQuestioner.setOnClickListener(this);
        getBinding().tvAnswerCount.setOnClickListener(this);
        getBinding().tvLookMoreAnswer.setOnClickListener(this);
        getBinding().tvInviteAnswer.setOnClickListener(this);
        getBinding().llyAddAnswer.setOnClickListener(this);

        // The more-operations icon is made visible here, since that menu is available on this
        // page.
        getBinding().itemQuestionAnswerContent.itvDetailMoreOperation.setVisibility(View.VISIBLE);
        getBinding().itemQuestionAnswerContent.itvDetailMoreOperation.setOnClickListener(this);
        getBinding().itemDetailAnswerHeader.civAnswerAvatar.setOnClickListener(this);
        getBinding().itemDetailAnswerHeader.llyAnswerUserInfo.setOnClickListener(this);
        getBinding().itemDetailAnswerHeader.llyPraise.setOnClickListener(this);
        getBinding().clyPraise2.setOnClickListener(this);
        getBinding().tvMoreReply.setOnClickListener(this);
        getBinding().clyReply.setOnClickListener(this);
        getBinding().civMyAvatar.setOnClickListener(this);
        getBinding().tvAddReply.setOnClickListener(this);
        getBinding().itvFavorite.setOnClickListener(this);
        getBinding().itvAnswerShare.setOnClickListener(this);
    }

    /**
     * 问题回复列表
     */
    private void setupReplyList(BindViewHolder holder) {
        // Resets paging and builds the list in the new dialog's views. The cached first page is
        // shown when present; otherwise page 1 is requested.
        page = 1;
        refreshLayout = holder.getView(R.id.refresh_layout);
        RecyclerView recyclerView = holder.getView(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_medium_left53_right14), 1));
        replyAdapter = new QuesAnswerReplyAdapter(recyclerView);
        if (!ListUtils.isEmpty(replyList)) {
            replyAdapter.setNewData(replyList);
        } else {
            getPresenter().loadReplyList(answerId, page);
        }
        refreshLayout.setEnabled(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        // Pull-to-refresh reloads page 1. Load-more requests the next page. Both results arrive in
        // showReplyList.
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        setReplyListeners(replyAdapter);
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().loadReplyList(answerId, page);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        getPresenter().loadReplyList(answerId, page);
    }

    //举报回答，举报类型未加载时先请求
    public void reportAnswer(boolean isOnlyLoadResult, int answerId) {
        // The reason list is fetched once and cached. With isOnlyLoadResult false the call only
        // fills the cache. With true the report dialog opens, either now from the cache or after
        // the fetch.
        if (ListUtils.isEmpty(answerReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ANSWER, (reports, msg) -> onAnswerReportTypes(isOnlyLoadResult, answerId, reports, msg));
        } else {
            if (isOnlyLoadResult) {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER, answerId, answerReportTypes);
            }
        }
    }

    private void onAnswerReportTypes(boolean isOnlyLoadResult, int answerId, List<ReportTypeEntity> reports, String msg) {
        // The fetched list is stored even when empty, so the next report tries again. An empty
        // result shows the returned message instead of a dialog.
        answerReportTypes = reports;
        if (isOnlyLoadResult) {
            if (ListUtils.isEmpty(answerReportTypes)) {
                showIconToastWarning(msg);
            } else {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER, answerId, answerReportTypes);
            }
        }
    }

    //举报回复，举报类型未加载时先请求
    public void reportReply(boolean isOnlyLoadResult, int replyId) {
        // The same caching flow as for answers, using the answer-reply report module and its own
        // cache.
        if (ListUtils.isEmpty(replyReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ANSWER_REPLY, (reports, msg) -> onReplyReportTypes(isOnlyLoadResult, replyId, reports, msg));
        } else {
            if (isOnlyLoadResult) {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER_REPLY, replyId, replyReportTypes);
            }
        }
    }

    private void onReplyReportTypes(boolean isOnlyLoadResult, int replyId, List<ReportTypeEntity> reports, String msg) {
        replyReportTypes = reports;
        if (isOnlyLoadResult) {
            if (ListUtils.isEmpty(replyReportTypes)) {
                showIconToastWarning(msg);
            } else {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER_REPLY, replyId, replyReportTypes);
            }
        }
    }

    /**
     * 用户状态变化，则刷新回答详情
     */
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // A login or status change reloads the detail, so viewer-specific flags such as praise,
        // favorite and permissions are refreshed.
        getPresenter().loadAnswerDetail(answerId, false);
    }

    /**
     * 当前用户回复内容，则更新回复列表
     *
     * @param event 回复消息回调
     */
    private void onAddNewReply(AddNewReplyEvent event) throws Exception {
        // A new reply clears the input box and reloads the detail, which refreshes the counts and
        // the inline preview. It also appends the reply to an open dialog's list when the event
        // carries one.
        if (inputEditText != null) {
            inputEditText.setText("");
        }
        //回复成功，刷新回答信息，回复列表显示
        getPresenter().loadAnswerDetail(answerId, false);
        if (null != replyAdapter && event.getNewReply() != null) {
            replyAdapter.addData(event.getNewReply());
        }
    }

    /**
     * 问题变更，则刷新回答详情
     */
    private void onChangeQuesEvent(ChangeQuesEvent event) throws Exception {
        getPresenter().loadAnswerDetail(answerId, false);
    }

    /**
     * 问题添加标签成功，则刷新回答详情
     */
    private void onAddTagSuccess(AddQuestionTagSuccessEvent event) throws Exception {
        getPresenter().loadAnswerDetail(answerId, false);
    }

    /**
     * 选为最佳回答成功，则刷新回答详情
     */
    private void onChooseBestAnswer(ChooseBestAnswerSuccessEvent event) throws Exception {
        getPresenter().loadAnswerDetail(answerId, false);
    }

    /**
     * 删除了回答，若为当前回答则刷新
     */
    private void onDeleteAnswer(DeleteAnswerEvent event) throws Exception {
        // Only a deletion of this answer triggers a reload. Events for other answers are ignored.
        if (event.getAnswerId() == answerId) {
            getPresenter().loadAnswerDetail(answerId, false);
        }
    }

}
