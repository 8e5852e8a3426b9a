/*
 * Backs the question detail screen: a view interface plus a presenter that sends each user action
 * to QuestionApiManager or OtherApiManager and turns every outcome into toasts, view state changes
 * or list data. Most actions follow one pattern: record an event location with
 * EventTrackingHelper, show a loading dialog, then hand a request and an HttpCallback to parse. In
 * that callback, onNext handles a response, onErrorMessage handles a server code and message, and
 * onError handles a thrown failure. Many successful actions also post EventBus events so other
 * screens can refresh. Every tracked request casts mContext to BaseBindingActivity to read
 * mEventLocationPre, so the presenter needs an activity of that type. Its only declared state is
 * the invitationExhausted flag.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.db.dao.QuesHistory;
import com.zenlavex.common.db.dao.RewardAnswerDialogShowRecords;
import com.zenlavex.common.db.util.QuesHistoryDaoUtil;
import com.zenlavex.common.db.util.RewardAnswerDialogShowRecordsDaoUtil;
import com.zenlavex.common.entity.DefaultBean;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.question.AnswerCommentListBean;
import com.zenlavex.common.entity.question.InvitationResultEntity;
import com.zenlavex.common.entity.question.QuestionAnswerEntity;
import com.zenlavex.common.entity.question.QuestionDetailEntity;
import com.zenlavex.common.entity.question.QuestionReplyEntity;
import com.zenlavex.common.entity.question.RecommendAnswerResultEntity;
import com.zenlavex.common.entity.question.ReplyListBean;
import com.zenlavex.common.entity.question.ReplyResultEntity;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.entity.question.ShareQuesCardEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.question.AddNewReplyEvent;
import com.zenlavex.common.event.question.DeleteNewQuesEvent;
import com.zenlavex.common.event.question.RecommendAnswerEvent;
import com.zenlavex.common.event.question.SinkQuesEvent;
import com.zenlavex.common.event.user.ChangeFavoriteQuesEvent;
import com.zenlavex.common.event.user.ChooseBestAnswerSuccessEvent;
import com.zenlavex.common.event.user.UpdatePushSwitchConfigEvent;
import com.zenlavex.common.event.user.UpdateQuesHistoryEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.act.QuesAnswerDetailActivity;
import com.zenlavex.wen.ui.adapter.AnswerCommentAdapter;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import app.config.ResponseCode;

/**
 * 问题详情页面契约类
 */
public class QuesAnswerDetailContract {

    /**
     * The presenter drives the screen through these callbacks. It also uses methods inherited from
     * BaseView: showLoadingDialog, closeLoadingDialog, showToast, the icon toasts, showErrorView,
     * showEmptyView, showLoadingView, showContent and getContext. An implementation must handle
     * both sets.
     */
    public interface QuestionDetailView extends BaseView {

        /**
         * 显示问题详情
         *
         * @param entity entity
         */
        void showQuestionDetail(QuestionDetailEntity entity);

        /**
         * 刷新头部
         */
        void refreshHeader();

        /**
         * 回答列表
         *
         * @param entities entities
         */
        void showAnswers(List<AnswerCommentListBean> entities);


        /**
         * 列表加载中loading框关闭
         */
        void hideAnswerLoading();

        /**
         * 回答列表数据请求失败
         */
        void showAnswersError();

        /**
         * 回复列表
         */
        void showReplies(List<ReplyListBean> entities, boolean canLoadMore);

        /**
         * 设置输入框是否可用
         */
        void setInputEnabled(boolean enable);


        /**
         * 设置是否存在悬赏
         */
        void setHasReward(boolean hasReward);

        /**
         * 显示相关资源
         */
        void showQuestionExtras();

        /**
         * 问题收藏成功
         */
        void onFavorited();

        /**
         * 取消问题收藏成功
         */
        void onFavoriteCancelled();

        /**
         * 回复被删除
         */
        void onReplyDeleted(int replyId);

        /**
         * 问题被沉底
         */
        void onQuestionSunk(boolean success);

        /**
         * 邀请回答问题
         *
         * @param success  是否邀请成功
         * @param position 如果是在回答列表页面的话
         */
        void onInvitationSent(boolean success, int position);

        /**
         * 显示悬赏红包信息
         */
        void showReward(RewardInfoDetailEntity entity);

        /**
         * 设置页面白屏loading是否显示
         */
        void setLoadingState(boolean isVisible);

        void refreshUi();

        /**
         * 显示悬赏弹窗
         */
        void showRewardDialog(int path);
    }

    /**
     * Each public method starts one request or one local action. Callbacks report back through
     * mView and never return values, except showRewardDialogOnce, which reads the local database
     * synchronously. Server error messages are shown when they are non-empty; otherwise a default
     * string is shown.
     */
    public static class Presenter extends BasePresenter<QuestionDetailView> {

        /**
         * Set to true when an invitation reply reports zero invitations left, or when the server
         * returns INVITATION_ANSWER_COUNT_USED. After that, inviteAnswer shows a warning and makes
         * no request. Nothing shown here resets it, so it lasts for the life of this presenter.
         */
        private boolean invitationExhausted;

        /**
         * The view is handed to BasePresenter, which supplies the mView and mContext used
         * throughout.
         */
        public Presenter(QuestionDetailView view) {
            super(view);
        }


        /**
         * 分享来赚取经验
         */
        public void shareForExp() {
            // Every branch ends in an OK-style toast, so a failed share-for-experience request
            // never shows an error. The experience score appears only when the server marks the xp
            // payload as toastable.
            parse(OtherApiManager.getInstance().getApis()
                            .shareExp(),
                    new HttpCallback<HttpResult<CommonExpResult>>() {

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // A server error is reported with the same thank-you text as an
                            // ordinary success.
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }

                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                            // Each level is null-checked before isToast is read, so a missing
                            // payload or xp object falls through to the plain thank-you toast.
                            if (result.getResult() != null && result.getResult().getXp() != null
                                    && result.getResult().getXp().isToast()) {
                                // The score string fills the placeholder in the share template.
                                // UserExpChangeEvent is posted only in this branch, because only
                                // here did the score change visibly.
                                mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_share_tips),
                                        result.getResult().getXp().getScoreStr()));
                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                            } else {
                                mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                            }
                        }
                    });
        }

        /**
         * 沉底问题
         */
        public void sinkQuestion(int questionId) {
            // The loading dialog appears before the tracking call and the request, so it is
            // already visible while the request is in flight.
            mView.showLoadingDialog("沉底中...");
            EventTrackingHelper
                    .newInstance(mView.getContext())
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@question_sink");
            // The same location string recorded by the tracker is also sent as a request
            // parameter, together with the activity's mEventLocationPre. The cast requires
            // mContext to be a BaseBindingActivity.
            parse(QuestionApiManager.getInstance().getApis()
                            .takeQuesToBottom(questionId, "wen::question_detail@question_sink", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<DefaultBean>>() {
                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // A server error with an empty message falls back to the fixed failure
                            // text.
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? "沉底失败，请稍后重试" : msg);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? "沉底失败，请稍后重试" : error);
                        }

                        @Override
                        public void onNext(HttpResult<DefaultBean> result, boolean success) {
                            // Nothing happens when onNext arrives with success false: no toast, no
                            // event and no view callback.
                            if (success) {
                                if (result != null && result.getResult() != null) {
                                    // A non-empty server message is preferred over the default
                                    // success text. A missing result object also leads to the
                                    // default text.
                                    mView.showToast(TextUtils.isEmpty(result.getResult().getMessage()) ? "沉底成功" : result.getResult().getMessage());
                                } else {
                                    mView.showToast("沉底成功");
                                }
                                // SinkQuesEvent is posted before the view is told, so other
                                // listeners learn of the change at the same point. Because of the
                                // enclosing check, onQuestionSunk is only ever called with true
                                // from here.
                                EventBusHelper.getInstance().post(new SinkQuesEvent());
                                mView.onQuestionSunk(success);
                            }
                        }
                    }
            );
        }

        /**
         * 加载答案列表
         */
        public void loadAnswerList(String questionId, int page, int pageSize) {
            // No loading dialog is used here; the view's list loading indicator is closed by
            // hideAnswerLoading in all three branches.
            parse(QuestionApiManager.getInstance()
                            .getApis().getAnswerList(questionId, page, pageSize),
                    new HttpCallback<HttpResult<QuestionAnswerEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // Only a thrown failure switches the list to its error state. A server
                            // error message only hides the loading indicator and shows nothing
                            // else.
                            mView.showAnswersError();
                            mView.hideAnswerLoading();
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.hideAnswerLoading();
                        }

                        @Override
                        public void onNext(HttpResult<QuestionAnswerEntity> entityHttpResult, boolean success) {
                            // A null response or payload leaves the current list untouched, but
                            // the loading indicator is still hidden.
                            if (entityHttpResult != null && entityHttpResult.getResult() != null) {
                                mView.showAnswers(entityHttpResult.getResult().getCommentList());
                            }
                            mView.hideAnswerLoading();
                        }
                    });
        }

        /**
         * Only delegates to BasePresenter; no extra setup happens here.
         */
        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
        }

        /**
         * 加载回复列表
         */
        public void loadReplyList(int answerId, int page) {
            // The page size is fixed at 20 here, while loadAnswerList takes its size from the
            // caller.
            parse(QuestionApiManager.getInstance()
                            .getApis().getReplyList(answerId, page, 20),
                    new HttpCallback<HttpResult<QuestionReplyEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // Passing null with canLoadMore false tells the view there is no data
                            // and no further page before it switches to the error view.
                            mView.showReplies(null, false);
                            mView.showErrorView();
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // A server error also shows the raw message as a toast, which the
                            // thrown-failure branch does not do.
                            mView.showToast(msg);
                            mView.showReplies(null, false);
                            mView.showErrorView();
                        }

                        @Override
                        public void onNext(HttpResult<QuestionReplyEntity> entityHttpResult, boolean success) {
                            // canLoadMore is passed as true on every response, even when the list
                            // is null or empty. Any end-of-list detection therefore has to come
                            // from the list the view receives.
                            List<ReplyListBean> entities = null;
                            if (entityHttpResult.getResult() != null) {
                                entities = entityHttpResult.getResult().getReplyList();
                            }
                            mView.showReplies(entities, true);
                        }
                    });
        }

        /**
         * 删除回复
         */
        public void deleteReply(int questionId, int replyId) {
            // Here the tracking location is recorded before the loading dialog appears, the
            // reverse of the order in sinkQuestion.
            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@answer_reply_delete");
            mView.showLoadingDialog("删除中...");
            parse(QuestionApiManager.getInstance()
                    .getApis()
                    .deleteReply(questionId, replyId, "wen::question_detail@answer_reply_delete", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                    // A toastable xp payload shows the score and posts UserExpChangeEvent.
                    // Otherwise the plain delete-success text is shown. In both cases the view
                    // then removes the reply.
                    if (result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                        String strXp = result.getResult().getXp().getScoreStr();
                        mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_delete_tips), strXp));
                        EventBusHelper.getInstance().post(new UserExpChangeEvent());
                    } else {
                        mView.showIconToastOk(mContext.getString(R.string.toast_delete_success_tips));
                    }
                    // The replyId passed to deleteReply is the one reported back, so the view can
                    // drop exactly that item.
                    mView.onReplyDeleted(replyId);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Only server errors are handled here; thrown failures fall to HttpCallback's
                    // own onError.
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? "删除失败" : msg);
                }

            });
        }

        /**
         * 设置推送提示配置
         */
        public void setPushGuideEnabled(boolean enable) {
            // The request arguments are the same whatever enable is. The flag only decides whether
            // the user sees success or failure toasts.
            parse(OtherApiManager.getInstance().getApis()
                            .updatePushSwitch(6, 0, "wen::question_detail@push_guide_dialog", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<EmptyBean>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // When enable is false, a failure is silent.
                            if (enable) {
                                String error = ErrorMessages.error(mContext, throwable);
                                mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_set_fail) : error);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            if (enable) {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_set_fail) : msg);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<EmptyBean> result, boolean success) {
                            if (enable) {
                                mView.showToast(mContext.getString(R.string.toast_set_success));
                            }
                            // UpdatePushSwitchConfigEvent is posted on every success, whatever
                            // enable is, so listeners reload the push configuration in both cases.
                            EventBusHelper.getInstance().post(new UpdatePushSwitchConfigEvent());
                        }
                    });
        }

        /**
         * 收藏问题
         */
        public void favoriteQuestion(String questionId) {
            // This uses a raw HttpResult callback, because the payload is never read. Success
            // depends only on onNext being reached.
            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@question_favorite");
            mView.showLoadingDialog(mContext.getString(R.string.loading_favorite));
            parse(QuestionApiManager.getInstance().getApis()
                            .attention(questionId, "wen::question_detail@question_favorite", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error)
                                    ? mContext.getString(R.string.toast_favorite_fail_please_retry)
                                    : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg)
                                    ? mContext.getString(R.string.toast_favorite_fail_please_retry)
                                    : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            // On success, the toast is shown first and then onFavorited, so the
                            // view updates its favorite state after the message.
                            mView.showIconToastOk(mContext.getString(R.string.toast_favorite_success));
                            mView.onFavorited();
                        }
                    });
        }

        /**
         * 取消收藏问题
         */
        public void unfavoriteQuestion(String questionId) {
            // Unfavoriting records the same question_favorite location string as favoriting.
            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@question_favorite");
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_favorite));
            parse(QuestionApiManager.getInstance().getApis()
                            .cancelAttention(questionId, "wen::question_detail@question_favorite", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error)
                                    ? mContext.getString(R.string.toast_un_favorite_fail_please_retry)
                                    : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg)
                                    ? mContext.getString(R.string.toast_un_favorite_fail_please_retry)
                                    : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_favorite_success));
                            mView.onFavoriteCancelled();
                            // questionId must be numeric text here: a non-numeric id makes
                            // parseInt throw NumberFormatException after the view has already been
                            // updated.
                            EventBusHelper.getInstance().post(new ChangeFavoriteQuesEvent(Integer.parseInt(questionId), -1, true));
                        }
                    });
        }

        /**
         * 邀请回答问题
         */
        public void inviteAnswer(String questionId, int userId, int position, TextView textView) {

            // A known exhausted quota is checked before any tracking, dialog or request, so a
            // repeat tap costs nothing and only shows the warning.
            if (invitationExhausted) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_invitation_opportunity_is_exhausted_please_wait_answer));
                return;
            }

            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@invite_answer");
            mView.showLoadingDialog(mContext.getString(R.string.loading_inviting));
            parse(QuestionApiManager.getInstance()
                            .getApis()
                            .invitationAnswer(questionId, userId, "wen::question_detail@invite_answer", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<InvitationResultEntity>>() {

                        @Override
                        public void onNext(HttpResult<InvitationResultEntity> entityHttpResult, boolean success) {
                            if (success) {
                                // When inviterNum is zero or more, it is shown as the remaining
                                // count. For example, 2 shows a toast with 2 and leaves the flag
                                // false. 0 shows a toast with 0 and sets invitationExhausted, so
                                // the next call stops early. A negative value shows plain success
                                // text.
                                if (entityHttpResult.getResult().getInviterNum() >= 0) {
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_invitation_success_and_send_more_invitations),
                                            entityHttpResult.getResult().getInviterNum()));

                                    if (entityHttpResult.getResult().getInviterNum() == 0) {
                                        invitationExhausted = true;
                                    }
                                } else if (entityHttpResult.getResult().getInviterNum() < 0) {
                                    mView.showIconToastOk(mContext.getString(R.string.toast_invitation_success));
                                }

                                // 更改按钮状态
                                if (textView != null) {
                                    textView.setText("已邀请");
                                    textView.setEnabled(false);
                                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_weak));
                                    textView.setBackgroundResource(R.drawable.shape_lv_weak_fill2_radius12);
                                }

                                // position is the caller's value passed back unchanged. This path
                                // only ever reports true; failures go through the toast branches
                                // instead.
                                mView.onInvitationSent(true, position);
                            }
                        }

                        // The loading dialog is closed here instead of in each branch, after
                        // HttpCallback's own completion handling runs.
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // HttpCallback's own handling runs first. After that, the quota code
                            // is treated like a zero count: the flag is set and a warning replaces
                            // the error toast.
                            super.onErrorMessage(code, msg);
                            if (ResponseCode.INVITATION_ANSWER_COUNT_USED == code) {
                                invitationExhausted = true;
                                mView.showIconToastWarning(mContext.getString(R.string.toast_invitation_opportunity_is_exhausted_please_wait_answer));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.operation_data_fail) : msg);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Base handling runs before the fallback error toast, as in
                            // onErrorMessage.
                            super.onError(throwable);
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.operation_data_fail) : error);
                        }
                    });
        }

        /**
         * 显示悬赏问题弹窗，每个问题一次
         */
        public boolean showRewardDialogOnce(String questionId) {
            // Returns false the first time it is called for a question and stores a record. It
            // returns true whenever a record already exists. For example, the first call with "42"
            // inserts a record and returns false, and a second call returns true. questionId must
            // be numeric text for parseInt.
            boolean flag = false;
            RewardAnswerDialogShowRecordsDaoUtil recordsDaoUtil = new RewardAnswerDialogShowRecordsDaoUtil();
            RewardAnswerDialogShowRecords records = recordsDaoUtil.queryAnswerDialogRecordByQuestionId(Integer.parseInt(questionId));
            if (null == records) {
                // The record is written synchronously before returning, so the next call for the
                // same question sees it.
                records = new RewardAnswerDialogShowRecords();
                records.setQuestionId(Integer.parseInt(questionId));
                records.setQuestionType(1);
                records.setShowPage(2);
                recordsDaoUtil.insertOrUpdateAnswerDialogRecord(records);
            } else {
                flag = true;
            }

            return flag;
        }

        /**
         * 点赞问题
         */
        public void praiseQuestion(final String questionId) {
            // The custom image dialog is shown right away, before the request, whatever the
            // outcome turns out to be.
            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@question_like");
            new PmDialog.Builder(mContext)
                    .showCustomImgDialog(R.drawable.prise_dialog);

            parse(QuestionApiManager
                            .getInstance()
                            .getApis()
                            .praiseQues(Integer.parseInt(questionId), "wen::question_detail@question_like", ((BaseBindingActivity) mContext).mEventLocationPre)
                    , new HttpCallback<HttpResult>() {

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // PRAISE_DEAL_ERROR is shown as an "already liked" warning instead of
                            // an error.
                            if (ResponseCode.PRAISE_DEAL_ERROR == code) {
                                mView.showIconToastWarning(mContext.getString(R.string.toast_already_liked));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(msg)
                                        ? mContext.getString(R.string.toast_like_fail_please_retry)
                                        : msg);
                            }
                        }

                        @Override
                        public void onNext(HttpResult entityHttpResult, boolean success) {
                            // Besides reaching onNext, the response code must equal
                            // ResponseCode.OK; any other code shows the like-failure toast.
                            if (null != entityHttpResult && ResponseCode.OK == entityHttpResult.getCode()) {
                                // After a like, the detail is reloaded with isReload false, so
                                // there is no full-screen loading view. isLoadExtra is true, so
                                // showQuestionExtras is skipped and only the header and counts
                                // refresh.
                                loadQuestionDetail(questionId, false, true);
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                            }
                        }

                        @Override
                        public void onComplete() {
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * 推荐回答
         */
        public void recommendAnswer(int answerid) {
            // The loading dialog is shown before tracking here, as in sinkQuestion.
            mView.showLoadingDialog(mContext.getString(R.string.loading_recommend));
            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@answer_recommended");
            parse(QuestionApiManager.getInstance()
                            .getApis()
                            .recommendAnswer(answerid, "wen::question_detail@answer_recommended", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<RecommendAnswerResultEntity>>() {

                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error)
                                    ? mContext.getString(R.string.toast_recommend_fail_please_retry)
                                    : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg)
                                    ? mContext.getString(R.string.toast_recommend_fail_please_retry)
                                    : msg);
                        }

                        @Override
                        public void onNext(HttpResult<RecommendAnswerResultEntity> entityHttpResult, boolean success) {
                            if (success) {
                                // Toast precedence: a non-empty MESSAGE wins. Next, a toastable xp
                                // shows the score plus the remaining recommend count, or only the
                                // count when the score string is empty. A non-toastable xp shows a
                                // plain toast with the count. With no xp and no message, no toast
                                // appears.
                                if (!TextUtils.isEmpty(entityHttpResult.getResult().getMESSAGE())) {
                                    mView.showToast(entityHttpResult.getResult().getMESSAGE());
                                } else if (entityHttpResult.getResult().getXp() != null && entityHttpResult.getResult().getXp().isToast()) {
                                    String strXp = entityHttpResult.getResult().getXp().getScoreStr();

                                    if (!TextUtils.isEmpty(strXp)) {
                                        mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_recommend_tips),
                                                strXp,
                                                entityHttpResult.getResult().getXp().getRestRecommendCount()));
                                    } else {
                                        mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_recommend_tips2),
                                                entityHttpResult.getResult().getXp().getRestRecommendCount()));
                                    }
                                } else if (entityHttpResult.getResult().getXp() != null) {
                                    mView.showToast(String.format(mContext.getString(R.string.toast_exp_recommend_tips2),
                                            entityHttpResult.getResult().getXp().getRestRecommendCount()));
                                }
                                // Both events are posted on every successful response, even when
                                // no toast was shown.
                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                EventBusHelper.getInstance().post(new RecommendAnswerEvent());
                            }
                        }
                    });
        }

        public void showNewbieGuide(View layout, View itvAnswer, View ivShare) {
            // Both animations go from alpha 1 to 1, so the pages appear and leave without a
            // visible fade over 150 ms. The same two Animation objects are shared by all three
            // pages.
            Animation enterAnimation = new AlphaAnimation(1f, 1f);
            enterAnimation.setDuration(150);
            enterAnimation.setFillAfter(true);

            Animation exitAnimation = new AlphaAnimation(1f, 1f);
            exitAnimation.setDuration(150);
            exitAnimation.setFillAfter(true);

            // Three pages run in order: the layout view, then itvAnswer, then ivShare. The label
            // and alwaysShow(false) let the guide library track by that label whether the guide
            // has been shown. Each page's layout comes with the id of its dismiss view
            // (tv_confirm, and tv_close on the last page).
            com.app.hubert.guide.NewbieGuide.with(getActivity())
                    .setLabel("QuesAnswerDetail")
                    .alwaysShow(false)
                    .addGuidePage(
                            com.app.hubert.guide.model.GuidePage.newInstance()
                                    .addHighLight(layout, com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE, 60, 0, null)
                                    .setLayoutRes(R.layout.layout_guide_ques_answer_detail1, R.id.tv_confirm)
                                    .setOnLayoutInflatedListener((view, controller) ->
                                            ((TextView) view.findViewById(R.id.tv_tips)).setText("有好想法，点此回答")
                                    )
                                    .setEverywhereCancelable(false)
                                    .setEnterAnimation(enterAnimation)
                                    .setExitAnimation(exitAnimation)
                    )
                    .addGuidePage(
                            com.app.hubert.guide.model.GuidePage.newInstance()
                                    .addHighLight(itvAnswer, com.app.hubert.guide.model.HighLight.Shape.CIRCLE, null)
                                    .setLayoutRes(R.layout.layout_guide_ques_answer_detail2, R.id.tv_confirm)
                                    .setOnLayoutInflatedListener((view, controller) -> {
                                    })
                                    .setEverywhereCancelable(false)
                                    .setEnterAnimation(enterAnimation)
                                    .setExitAnimation(exitAnimation)
                    )
                    .addGuidePage(
                            com.app.hubert.guide.model.GuidePage.newInstance()
                                    .addHighLight(ivShare, com.app.hubert.guide.model.HighLight.Shape.CIRCLE, null)
                                    .setLayoutRes(R.layout.layout_guide_ques_answer_detail3, R.id.tv_close)
                                    .setOnLayoutInflatedListener((view, controller) -> ((TextView) view.findViewById(R.id.tv_tips)).setText("若是喜欢，可分享给身边好友")
                                    )
                                    .setEverywhereCancelable(false)
                                    .setEnterAnimation(enterAnimation)
                                    .setExitAnimation(exitAnimation)

                    ).show();
        }

        /**
         * 删除问题
         */
        public void deleteQuestion(int questionId) {
            // The loading dialog and tracking come first. On success the screen closes, so no view
            // callback follows.
            mView.showLoadingDialog("删除中...");
            EventTrackingHelper
                    .newInstance(mView.getContext())
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@question_delete");
            parse(QuestionApiManager.getInstance()
                            .getApis()
                            .deleteQuestion(questionId, "wen::question_detail@question_delete", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<CommonExpResult>>() {

                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                            // DeleteNewQuesEvent is posted before any toast and before finish, so
                            // listeners are told even if a later step throws.
                            EventBusHelper.getInstance().post(new DeleteNewQuesEvent());
                            // Toasts by case: a payload with toastable xp shows the score and
                            // posts UserExpChangeEvent. A payload without it shows no toast. A
                            // null payload shows the plain delete-success text.
                            if (result.getResult() != null) {
                                if (result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                                    String strXp = result.getResult().getXp().getScoreStr();
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_delete_tips),
                                            strXp));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                }
                            } else {
                                mView.showIconToastOk(mContext.getString(R.string.toast_delete_success_tips));
                            }
                            // The activity is finished after the toast. requireNonNull throws
                            // NullPointerException if the presenter is no longer attached to an
                            // activity.
                            Objects.requireNonNull(getActivity()).finish();
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // Only server errors are handled here; thrown failures fall to
                            // HttpCallback's own onError.
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? "删除失败" : msg);
                        }

                    });
        }

        /**
         * 加载问题详情
         */
        public void loadQuestionDetail(String questionId, boolean isReload, boolean isLoadExtra) {
            // The white loading state is cleared on every call. The full-screen loading view is
            // shown only when isReload is true, so silent refreshes such as the one after a like
            // keep the current content visible.
            mView.setLoadingState(false);
            if (isReload) {
                mView.showLoadingView();
            }
            parse(QuestionApiManager.getInstance()
                            .getApis().getQuestionDetail(questionId),
                    new HttpCallback<HttpResult<QuestionDetailEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // A thrown failure shows the error view with a readable message when
                            // one can be derived, otherwise the generic request failure text.
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error, mContext.getString(R.string.status_error_load_fail_tips));
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // Either question code counts as the question being gone. The screen
                            // shows an empty view whose return button finishes the activity, plus
                            // a warning toast. Any other code shows the retryable error view.
                            if (ResponseCode.QUESTION_ID_ERROR == code || code == ResponseCode.QUESTION_DEAL_ERROR) {
                                mView.showEmptyView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.status_empty_content_delete) : msg, null, mContext.getString(R.string.dialog_return), this::finishActivity);
                                mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.status_empty_content_delete) : msg);
                            } else {
                                mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg, mContext.getString(R.string.status_error_load_fail_tips));
                            }
                        }

                        // Used as the click handler for the empty view's return button.
                        private void finishActivity(View v) {
                            getActivity().finish();
                        }

                        @Override
                        public void onNext(HttpResult<QuestionDetailEntity> entityHttpResult, boolean success) {
                            // showContent runs before the null check, so the error or loading view
                            // is replaced even when the payload is empty.
                            mView.showContent();
                            if (null != entityHttpResult && entityHttpResult.getResult() != null) {
                                QuestionDetailEntity entity = entityHttpResult.getResult();
                                mView.showQuestionDetail(entity);
                                // History is recorded and the header refreshed only when the
                                // detail part is present. Extras load only when isLoadExtra is
                                // false, so showQuestionExtras is not repeated on silent
                                // refreshes.
                                if (null != entity.getDetail()) {
                                    recordQuesHistory(entity.getDetail());
                                    mView.refreshHeader();
                                    if (!isLoadExtra) {
                                        mView.showQuestionExtras();
                                    }
                                }
                                // A reward counts only when the reward object exists and its id is
                                // above zero. For example, id 0 gives setHasReward(false).
                                if (entity.getIsHasReward() != null && entity.getIsHasReward().getId() > 0) {
                                    mView.setHasReward(true);
                                } else {
                                    mView.setHasReward(false);
                                }
                            }
                        }
                    });
        }

        /**
         * 记录问题浏览历史
         */
        public void recordQuesHistory(QuestionDetailEntity.DetailBean info) {
            // Builds a snapshot of the question with the current time as read time, and saves it
            // through the DAO helper's insertOrUpdate. The numeric id is stored as a string.
            QuesHistory quesHistory = new QuesHistory();
            quesHistory.setQuesId(String.valueOf(info.getId()));
            quesHistory.setQuesHeadPic(info.getUAvatar());
            quesHistory.setQuesName(info.getUName());
            quesHistory.setQuesTitle(info.getTitle());
            quesHistory.setReadTime(System.currentTimeMillis());

            QuesHistoryDaoUtil quesHistoryDaoUtil = QuesHistoryDaoUtil.getInstance(mContext);
            quesHistoryDaoUtil.insertOrUpdate(quesHistory);
            // 发出浏览了问题的事件，通知刷新问题浏览历史记录数据
            EventBusHelper.getInstance().post(new UpdateQuesHistoryEvent());
        }

        /**
         * 判断问题答案详情是否需要显示悬赏弹窗
         */
        public void showRewardDialogIfNeeded(QuestionDetailEntity entity, int activityPath) {
            // Both conditions must hold: the cached setting allows the guide dialog, and the
            // stored last-show time fails DateUtils.isSameDay. This method only reads that time
            // and never updates it.
            if (PmCacheHelper.getInstance().isAllowShowDialogGuideAnswerRewardQues() &&
                    !DateUtils.isSameDay(
                            new Date(PmCacheHelper.getInstance().getQuesDetailRewardDialogShowLastTime()))) {
                // A logged-in user sees the dialog only when their uid differs from the asker's
                // uid. Someone with no cached user always sees it. entity.getDetail() is read only
                // in the logged-in case.
                if (PmCacheHelper.getInstance().getUserInfo() != null &&
                        entity.getDetail().getUid() != PmCacheHelper.getInstance().getUserInfo().getUid()) {
                    mView.showRewardDialog(activityPath);
                } else if (PmCacheHelper.getInstance().getUserInfo() == null) {
                    mView.showRewardDialog(activityPath);
                }
            }
        }

        /**
         * 领取悬赏红包
         */
        public void receiveReward(int rewardId) {
            // Tracking comes before the loading dialog. A successful payload is handed to
            // showReward, and UserStatusChangedEvent is posted so listeners can reload user
            // status.
            EventTrackingHelper.newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@reward_redpacket");
            mView.showLoadingDialog("领取中...");
            parse(QuestionApiManager.getInstance().getApis()
                            .getReward(rewardId, "wen::question_detail@reward_redpacket", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<RewardInfoDetailEntity>>() {

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        }

                        @Override
                        public void onNext(HttpResult<RewardInfoDetailEntity> entity, boolean success) {
                            // A response without a payload shows the empty-data warning instead of
                            // a reward.
                            if (entity.getResult() != null) {
                                mView.showReward(entity.getResult());
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent());
                            } else {
                                mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                            }
                        }

                    });
        }

        /**
         * 选择最佳答案
         */
        public void chooseBestAnswer2(int questionId, int answerId) {
            // The response is parsed as a bare JsonObject, and its contents are never inspected.
            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@reward_best");
            mView.showLoadingDialog(mContext.getString(R.string.loading_choose_best));
            parse(QuestionApiManager.getInstance()
                            .getApis()
                            .chooseBestAnswer(questionId, answerId, "wen::question_detail@reward_best", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<JsonObject>() {

                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error)
                                    ? mContext.getString(R.string.toast_choose_best_fail_please_retry)
                                    : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg)
                                    ? mContext.getString(R.string.toast_choose_best_fail_please_retry)
                                    : msg);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject, boolean success) {
                            // Every call to onNext shows the success toast and posts
                            // ChooseBestAnswerSuccessEvent, whatever the body or success flag.
                            mView.showToast(mContext.getString(R.string.toast_choose_best_success));
                            EventBusHelper.getInstance().post(new ChooseBestAnswerSuccessEvent());
                        }
                    });
        }

        /**
         * 显示发布问题成功提示
         */
        public void showPublishExpTips(String questionId) {
            // No loading dialog and no tracking are used. Every branch shows an OK-style toast,
            // and a toastable xp payload only swaps in the score template and posts
            // UserExpChangeEvent.
            parse(QuestionApiManager.getInstance().getApis().queryQuestionXp(questionId), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                    if (result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                        String strXp = result.getResult().getXp().getScoreStr();
                        mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_publish_ques_tips), strXp));
                        EventBusHelper.getInstance().post(new UserExpChangeEvent());
                    } else {
                        mView.showIconToastOk(mContext.getString(R.string.toast_publish_success_tips));
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastOk(mContext.getString(R.string.toast_publish_success_tips));
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.showIconToastOk(mContext.getString(R.string.toast_publish_success_tips));
                }

            });
        }

        /**
         * 取消收藏答案
         */
        public void unfavoriteComment(AnswerCommentListBean commentBean,
                                      AnswerCommentAdapter.ContentViewHolder itemViewHolder) {
            // On success, the passed bean is changed in place and the holder's views are updated
            // directly. The adapter is never notified.
            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@answer_favorites");
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_favorite));
            parse(QuestionApiManager.getInstance().getApis()
                            .commentCancelAttention(commentBean.getId(), "wen::question_detail@answer_favorites", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error)
                                    ? mContext.getString(R.string.toast_un_favorite_fail_please_retry)
                                    : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg)
                                    ? mContext.getString(R.string.toast_un_favorite_fail_please_retry)
                                    : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_favorite_success));
                            commentBean.setHasAttention(false);
                            int attentionCount = commentBean.getAttentionCount();
                            // The count is lowered with no floor. For example, 5 becomes 4, and 0
                            // would become -1, which updateFavoriteView still shows as the text
                            // label because it is not above zero.
                            commentBean.setAttentionCount(attentionCount - 1);   // 设置收藏后数量减1
                            updateFavoriteView(commentBean, itemViewHolder);
                        }

                        @Override
                        public void onComplete() {
                            // The loading dialog is closed in onComplete, not in each branch.
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * 收藏回答
         */
        public void favoriteComment(AnswerCommentListBean commentBean,
                                    AnswerCommentAdapter.ContentViewHolder itemViewHolder) {
            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::question_detail@answer_favorites");
            mView.showLoadingDialog(mContext.getString(R.string.loading_favorite));
            parse(QuestionApiManager.getInstance().getApis()
                            .commentAttention(commentBean.getId(), "wen::question_detail@answer_favorites", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error)
                                    ? mContext.getString(R.string.toast_favorite_fail_please_retry)
                                    : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg)
                                    ? mContext.getString(R.string.toast_favorite_fail_please_retry)
                                    : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_favorite_success));
                            commentBean.setHasAttention(true);
                            int attentionCount = commentBean.getAttentionCount();
                            // For example, 0 becomes 1, which updateFavoriteView then shows as the
                            // number 1 in the highlight color.
                            commentBean.setAttentionCount(attentionCount + 1);   // 设置收藏后数量加1
                            updateFavoriteView(commentBean, itemViewHolder);
                        }

                        @Override
                        public void onComplete() {
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * Looks up the favorite icon and count views in the holder's root. Each one is
         * null-checked, so a layout missing either view just skips it. Both colors follow
         * hasAttention, and the count shows as a number only when it is above zero.
         */
        private void updateFavoriteView(AnswerCommentListBean commentBean,
                                        AnswerCommentAdapter.ContentViewHolder itemViewHolder) {
            View root = itemViewHolder.root;
            if (root != null) {
                IconTextView itvFavorite = root.findViewById(R.id.itv_favorite);
                // This reads itemViewHolder.root again, which is the same object already checked
                // as root.
                TextView tvFavoriteCount = itemViewHolder.root.findViewById(R.id.tv_favorite_count);

                if (itvFavorite != null) {
                    itvFavorite.setTextColor(ContextCompat.getColor(mContext, commentBean.isHasAttention() ? R.color.orange_ultrastrong : R.color.text_medium));
                }

                if (tvFavoriteCount != null) {
                    tvFavoriteCount.setTextColor(ContextCompat.getColor(mContext, commentBean.isHasAttention() ? R.color.orange_ultrastrong : R.color.text_medium));
                    tvFavoriteCount.setText(commentBean.getAttentionCount() > 0 ? String.valueOf(commentBean.getAttentionCount()) : "收藏");
                }
            }
        }

        /**
         * 回复答案
         *
         * @param commentId：评论ID
         * @param replyId：回复ID（为空时为第一层回复）
         * @param reply2UidStr：被回复的用户ID
         * @param reply2NameStr：被回复的用户昵称
         * @param replyMessage：内容
         */
        public void replyToAnswer(int answerId, String commentId, String replyId, String reply2UidStr, String reply2NameStr,
                                  String replyMessage) {
            // An empty replyId means a first-level reply and a non-empty one a second-level reply.
            // The chosen location is both recorded and sent with the request.
            String eventLocation = TextUtils.isEmpty(replyId) ? "wen::question_detail@answer_reply" : "wen::question_detail@answer_reply_second";
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), eventLocation);
            mView.showLoadingDialog(mContext.getString(R.string.loading_replying));
            parse(QuestionApiManager.getInstance().getApis()
                            .reply(answerId, commentId, replyId, reply2UidStr, reply2NameStr, replyMessage, eventLocation,
                                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<ReplyResultEntity>>() {

                        @Override
                        public void onError(Throwable throwable) {
                            // A thrown failure closes the dialog and disables input without any
                            // toast.
                            mView.closeLoadingDialog();
                            mView.setInputEnabled(false);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.closeLoadingDialog();
                            // VERIFY_SUBMIT_SUCCESS is treated as accepted: the config-check toast
                            // is shown and input stays enabled. Every other code disables input,
                            // and the rate-limit code gets fixed text instead of the server
                            // message.
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                                mView.showToast(mContext.getString(R.string.toast_config_check));
                                mView.setInputEnabled(true);
                            } else {
                                mView.setInputEnabled(false);
                                if (code == ResponseCode.REPLY_RATE_TOO_FAST_ERROR){
                                    mView.showToast("回复的太快了，请稍后再试！");
                                }else{
                                    mView.showToast(msg);
                                }
                            }
                        }

                        @Override
                        public void onNext(HttpResult<ReplyResultEntity> result, boolean success) {
                            mView.closeLoadingDialog();
                            // Input availability follows the success flag of the response.
                            mView.setInputEnabled(success);
                            // result.getResult() is read without a null check. With toastable xp,
                            // a toast appears only when the score string is non-empty, so
                            // toastable xp with an empty score shows nothing.
                            if (result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                                String strXp = result.getResult().getXp().getScoreStr();

                                if (!TextUtils.isEmpty(strXp)) {
                                    mView.showToast(String.format(mContext.getString(R.string.toast_exp_comment_tips),
                                            strXp));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                }
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_comment_success_tips));
                            }

                            // A local ReplyListBean is built from the submitted values so
                            // listeners can show the reply without reloading; it is flagged with
                            // setIsDelete(true).
                            ReplyListBean replyListBean = new ReplyListBean();
                            replyListBean.setIsDelete(true);
                            // A non-numeric commentId is caught and leaves the comment id unset
                            // instead of aborting the callback.
                            try {
                                if (!TextUtils.isEmpty(commentId)) {
                                    replyListBean.setCommentId(Integer.parseInt(commentId));
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // A fixed display string is used in place of a server timestamp.
                            replyListBean.setCreateTimeStr("刚刚");
                            // Name and avatar come from the cached user. With no cached user they
                            // stay unset.
                            UserCenterInfoEntity userInfoEntity = PmCacheHelper.getInstance().getUserInfo();
                            if (userInfoEntity != null) {
                                replyListBean.setUName(userInfoEntity.getNickName());
                                replyListBean.setUAvatar(userInfoEntity.getAvartar());
                            }
                            replyListBean.setReply(replyMessage);
                            if (!TextUtils.isEmpty(reply2NameStr)) {
                                replyListBean.setReply2UName(reply2NameStr);
                            }

                            // Unlike commentId, this parse has no catch, so a non-empty
                            // reply2UidStr must be numeric text.
                            if (!TextUtils.isEmpty(reply2UidStr)) {
                                replyListBean.setReply2Uid(Integer.parseInt(reply2UidStr));
                            }
                            // The bean reaches the screen only through this event; the presenter
                            // does not call the view with it directly.
                            EventBusHelper.getInstance().post(new AddNewReplyEvent(replyListBean));

                            // A UMeng analytics event is recorded only after a successful reply
                            // has been posted.
                            UMengHelper.onEvent(mContext, "quesAnswerDetail_success_reply");
                        }
                    });
        }

        /**
         * 加载分享卡片数据列表
         *
         * @param questionId 问题ID
         */
        public void loadShareCard(String questionId, QuesAnswerDetailActivity.StringListCallback cb) {
            // On success, the share card list goes to the callback if one was given. On either
            // failure path only a toast is shown and cb is never called, so callers must not wait
            // on it.
            parse(QuestionApiManager.getInstance().getApis().getQuesShareCard(questionId),
                    new HttpCallback<HttpResult<ShareQuesCardEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? "获取邀请卡失败，请返回重试" : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? "获取邀请卡失败，请返回重试" : msg);
                        }

                        @Override
                        public void onNext(HttpResult<ShareQuesCardEntity> entityHttpResult, boolean success) {
                            if (cb != null) {
                                // result.getResult() is read without a null check before the list
                                // is taken.
                                cb.onResult(entityHttpResult.getResult().getShareCardList());
                            }
                        }
                    });
        }
    }
}
