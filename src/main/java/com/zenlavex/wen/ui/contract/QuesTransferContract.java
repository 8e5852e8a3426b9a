/*
 * Drives a screen that shows a transferred question with its answers and replies. The nested view
 * interface lists the callbacks the screen implements, and the Presenter sends each network
 * request through parse with a HttpCallback, turning the outcomes into view calls, toasts and
 * event-bus posts. Most user actions first record a tracking location with track, then pass that
 * same location string and the activity's location prefix to the API, and many show a loading
 * dialog before the request. The only state shared across calls is invitationExhausted, which
 * stops later invite requests once the server reports none left. Some success paths chain into
 * other work: praising reloads the page, deleting a question finishes the activity, and a sent
 * reply is rebuilt locally and broadcast.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.question.InvitationResultEntity;
import com.zenlavex.common.entity.question.QuesTransferEntity;
import com.zenlavex.common.entity.question.QuestionReplyEntity;
import com.zenlavex.common.entity.question.ReplyListBean;
import com.zenlavex.common.entity.question.ReplyResultEntity;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.entity.question.ShareQuesCardEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.question.AddNewReplyEvent;
import com.zenlavex.common.event.question.DeleteNewQuesEvent;
import com.zenlavex.common.event.user.ChangeFavoriteQuesEvent;
import com.zenlavex.common.event.user.ChooseBestAnswerSuccessEvent;
import com.zenlavex.common.event.user.UpdatePushSwitchConfigEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.act.QuesTransferActivity;
import com.zenlavex.wen.ui.adapter.CommentListAdapter;

import java.util.List;
import app.config.ResponseCode;

/**
 * 消息中转（问题/回答转发）页面契约类，数据来自 QuestionApis.getQuesTransfer
 */
public class QuesTransferContract {

    /**
     * Besides the methods declared here, the presenter calls showErrorView, showContent, the toast
     * methods and showLoadingDialog on this view, so those come from BaseView and any
     * implementation must provide them too.
     */
    public interface QuesTransferView extends BaseView {

        /**
         * 路由传入的消息 ID
         */
        String getQuesId();

        /**
         * 显示中转数据
         */
        void showQuesTransfer(QuesTransferEntity data);

        /**
         * 设置空页面是否显示
         */
        void setLoadingEnabled(boolean enabled);

        /**
         * 回复列表
         */
        void onReplyLoaded(List<ReplyListBean> data, boolean hasMore);

        /**
         * 回复提交结果
         */
        void onReplySent(boolean success);

        /**
         * 回复被删除
         */
        void onReplyDeleted(int replyId);

        /**
         * 问题收藏成功
         */
        void onFavoriteAdded();

        /**
         * 取消问题收藏成功
         */
        void onFavoriteCancelled();

        /**
         * 邀请回答结果
         */
        void onInvitationDone(boolean success, int itemPsn);

        /**
         * 领取到的悬赏红包
         */
        void showRewardDetail(RewardInfoDetailEntity data);
    }

    /**
     * Each public method starts one request and reports its result to mView, and posts to the
     * event bus where other screens share the changed state. The host context must be a
     * BaseBindingActivity, because locationPre casts mContext to it.
     */
    public static class Presenter extends BasePresenter<QuesTransferView> {

        /**
         * 邀请次数用完后不再发请求
         */
        private boolean invitationExhausted;

        public Presenter(QuesTransferView view) {
            super(view);
        }

        /**
         * The cast throws ClassCastException if mContext is not a BaseBindingActivity. Every API
         * call that passes locationPre() depends on that host type.
         */
        private String locationPre() {
            return ((BaseBindingActivity) mContext).mEventLocationPre;
        }

        /**
         * Callers invoke this before starting the request. The last event location is therefore
         * updated even when the request later fails.
         */
        private void track(String location) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), location);
        }

        /**
         * 加载中转数据
         */
        public void loadQuesTransfer() {
            // The empty page is switched off before the request. Only a response with no question
            // info turns it back on.
            mView.setLoadingEnabled(false);
            parse(QuestionApiManager.getInstance().getApis().getQuesTransfer(mView.getQuesId()),
                    new HttpCallback<HttpResult<QuesTransferEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // ErrorMessages turns the throwable into text, and an empty result
                            // falls back to the generic request-failed string. The second argument
                            // is the load-fail tip shown on the error view.
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error,
                                    mContext.getString(R.string.status_error_load_fail_tips));
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg,
                                    mContext.getString(R.string.status_error_load_fail_tips));
                        }

                        @Override
                        public void onNext(HttpResult<QuesTransferEntity> result, boolean success) {
                            // Content is shown on any response that reaches onNext. If the entity
                            // or its question info is null, the empty page is enabled instead of
                            // rendering the entity.
                            mView.showContent();
                            if (result != null && result.getResult() != null && result.getResult().getQuestionInfo() != null) {
                                mView.showQuesTransfer(result.getResult());
                            } else {
                                mView.setLoadingEnabled(true);
                            }
                        }
                    });
        }

        /**
         * 加载回复列表，每页 20 条
         */
        public void loadReplyList(int answerId, int page) {
            // Page size is fixed at 20, and the page number is passed through exactly as the
            // caller gives it.
            parse(QuestionApiManager.getInstance().getApis().getReplyList(answerId, page, 20),
                    new HttpCallback<HttpResult<QuestionReplyEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // A network failure reports a null list with hasMore false and shows
                            // no message. A server error toasts msg first.
                            mView.onReplyLoaded(null, false);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showToast(msg);
                            mView.onReplyLoaded(null, false);
                        }

                        @Override
                        public void onNext(HttpResult<QuestionReplyEntity> result, boolean success) {
                            // Any successful response reports hasMore as true, however many items
                            // came back. A null result passes a null list with hasMore still true.
                            mView.onReplyLoaded(result.getResult() != null ? result.getResult().getReplyList() : null, true);
                        }
                    });
        }

        /**
         * 收藏问题
         */
        public void favoriteQues(String questionId) {
            // The tracked location and the location sent to the API are the same string. The
            // activity prefix goes along as a separate argument.
            track("wen::question_transit@question_favorite");
            mView.showLoadingDialog(mContext.getString(R.string.loading_favorite));
            parse(QuestionApiManager.getInstance().getApis()
                            .attention(questionId, "wen::question_transit@question_favorite", locationPre()),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            // Adding a favorite only informs the view. Within this class, only
                            // cancelling a question favorite posts ChangeFavoriteQuesEvent.
                            mView.showIconToastOk(mContext.getString(R.string.toast_favorite_success));
                            mView.onFavoriteAdded();
                        }
                    });
        }

        /**
         * 取消收藏问题
         */
        public void cancelFavoriteQues(String questionId) {
            // This uses the same location string as favoriteQues, so adding and cancelling record
            // under one entry name.
            track("wen::question_transit@question_favorite");
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_favorite));
            parse(QuestionApiManager.getInstance().getApis()
                            .cancelAttention(questionId, "wen::question_transit@question_favorite", locationPre()),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_favorite_success));
                            mView.onFavoriteCancelled();
                            // questionId must be a decimal integer string. Otherwise parseInt
                            // throws inside this success callback, after the toast and
                            // onFavoriteCancelled have already run.
                            EventBusHelper.getInstance().post(new ChangeFavoriteQuesEvent(Integer.parseInt(questionId), -1, true));
                        }
                    });
        }

        /**
         * 点赞问题，成功后重新加载
         */
        public void praiseQues(int questionId) {
            // Unlike the other actions, praising shows no loading dialog before the request.
            track("wen::question_transit@question_like");
            parse(QuestionApiManager.getInstance().getApis()
                            .praiseQues(questionId, "wen::question_transit@question_like", locationPre()),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // PRAISE_DEAL_ERROR is shown as an already-liked warning rather than
                            // an error. Any other code shows msg, or the retry text if msg is
                            // empty.
                            if (ResponseCode.PRAISE_DEAL_ERROR == code) {
                                mView.showIconToastWarning(mContext.getString(R.string.toast_already_liked));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_like_fail_please_retry) : msg);
                            }
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            // A response that reaches onNext can still carry a code other than OK,
                            // so the code is checked here. Only ResponseCode.OK reloads the whole
                            // page through loadQuesTransfer; the like state is fetched again
                            // rather than patched locally.
                            if (result != null && ResponseCode.OK == result.getCode()) {
                                loadQuesTransfer();
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                            }
                        }
                    });
        }

        /**
         * 邀请回答
         */
        public void inviteAnswer(String questionId, int userId, int position, TextView textView) {
            // When the flag is set, no request is made and the same warning is shown as for the
            // server's count-used code. Nothing in this class resets the flag, so it lasts as long
            // as the presenter.
            if (invitationExhausted) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_invitation_opportunity_is_exhausted_please_wait_answer));
                return;
            }
            track("wen::question_transit@invite_answer");
            mView.showLoadingDialog(mContext.getString(R.string.loading_inviting));
            parse(QuestionApiManager.getInstance().getApis()
                            .invitationAnswer(questionId, userId, "wen::question_transit@invite_answer", locationPre()),
                    new HttpCallback<HttpResult<InvitationResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<InvitationResultEntity> result, boolean success) {
                            // A non-negative inviterNum is formatted into the success toast. For
                            // example, 2 shows the toast with 2. 0 shows it with 0 and also sets
                            // invitationExhausted. A negative value shows the plain success toast
                            // with no number.
                            int inviterNum = result.getResult().getInviterNum();
                            if (inviterNum >= 0) {
                                mView.showIconToastOk(String.format(mContext.getString(R.string.toast_invitation_success_and_send_more_invitations), inviterNum));
                                if (inviterNum == 0) {
                                    invitationExhausted = true;
                                }
                            } else {
                                mView.showIconToastOk(mContext.getString(R.string.toast_invitation_success));
                            }
                            // The tapped button is restyled in place as a disabled, weak-coloured
                            // invited label, so the row changes without rebinding the list. A null
                            // textView skips this, but the view still receives the position.
                            if (textView != null) {
                                textView.setText("已邀请");
                                textView.setEnabled(false);
                                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_weak));
                                textView.setBackgroundResource(R.drawable.shape_lv_weak_fill2_radius12);
                            }
                            mView.onInvitationDone(true, position);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // INVITATION_ANSWER_COUNT_USED also sets the flag, so later calls stop
                            // before any request is sent.
                            if (ResponseCode.INVITATION_ANSWER_COUNT_USED == code) {
                                invitationExhausted = true;
                                mView.showIconToastWarning(mContext.getString(R.string.toast_invitation_opportunity_is_exhausted_please_wait_answer));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.operation_data_fail) : msg);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.operation_data_fail) : error);
                        }
                    });
        }

        /**
         * 分享后领取经验
         */
        public void claimShareExp() {
            // Every path ends in a success-style toast. Errors, and responses without a
            // toast-enabled xp, fall back to the plain thanks text.
            parse(OtherApiManager.getInstance().getApis().shareExp(),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }

                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                            // The exp toast needs a result, an xp and xp.isToast() all present and
                            // true. Only then is UserExpChangeEvent posted as well.
                            if (result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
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
         * 加载问题海报卡片
         */
        public void loadShareCard(int questionId, QuesTransferActivity.StringListCallback cb) {
            // The id is sent as a string. cb receives the card list only from onNext; it is not
            // called on failure, and a null cb skips delivery.
            parse(QuestionApiManager.getInstance().getApis().getQuesShareCard(String.valueOf(questionId)),
                    new HttpCallback<HttpResult<ShareQuesCardEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            // When the mapped error text is empty, the fallback here is a fixed
                            // literal rather than a string resource.
                            mView.showIconToastError(TextUtils.isEmpty(error) ? "获取邀请卡失败，请返回重试" : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? "获取邀请卡失败，请返回重试" : msg);
                        }

                        @Override
                        public void onNext(HttpResult<ShareQuesCardEntity> result, boolean success) {
                            if (cb != null) {
                                cb.onLoaded(result.getResult().getShareCardList());
                            }
                        }
                    });
        }

        /**
         * 领取悬赏红包
         */
        public void receiveReward(int rewardLogId) {
            // The tracking location is recorded before the loading dialog is shown and the claim
            // request is sent.
            track("wen::question_transit@reward_redpacket");
            mView.showLoadingDialog("领取中...");
            parse(QuestionApiManager.getInstance().getApis()
                            .getReward(rewardLogId, "wen::question_transit@reward_redpacket", locationPre()),
                    new HttpCallback<HttpResult<RewardInfoDetailEntity>>() {
                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                        }

                        @Override
                        public void onNext(HttpResult<RewardInfoDetailEntity> result, boolean success) {
                            // A null result shows an empty-data warning, not an error. With data,
                            // the detail is shown and UserStatusChangedEvent is posted.
                            if (result.getResult() != null) {
                                mView.showRewardDetail(result.getResult());
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent());
                            } else {
                                mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                            }
                        }
                    });
        }

        /**
         * 删除问题，成功后关闭页面
         */
        public void deleteQues(int questionId) {
            track("wen::question_transit@question_delete");
            mView.showLoadingDialog("删除中...");
            parse(QuestionApiManager.getInstance().getApis()
                            .deleteQuestion(questionId, "wen::question_transit@question_delete", locationPre()),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? "删除失败" : msg);
                        }

                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                            // The delete event is posted first, then the toast is requested, then
                            // the activity is finished. getActivity() must still return the host
                            // when the response arrives.
                            EventBusHelper.getInstance().post(new DeleteNewQuesEvent());
                            showExpOrDefault(result, R.string.toast_exp_delete_tips, R.string.toast_delete_success_tips);
                            getActivity().finish();
                        }
                    });
        }

        /**
         * 删除回复
         */
        public void deleteReply(int questionId, int replyId) {
            track("wen::question_transit@answer_reply_delete");
            mView.showLoadingDialog("删除中...");
            parse(QuestionApiManager.getInstance().getApis()
                            .deleteReply(questionId, replyId, "wen::question_transit@answer_reply_delete", locationPre()),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? "删除失败" : msg);
                        }

                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                            // The view is told to remove the reply only after the server confirms.
                            // On an error code only a toast is shown.
                            showExpOrDefault(result, R.string.toast_exp_delete_tips, R.string.toast_delete_success_tips);
                            mView.onReplyDeleted(replyId);
                        }
                    });
        }

        /**
         * 有经验奖励时显示经验，否则显示默认提示
         */
        private void showExpOrDefault(HttpResult<CommonExpResult> result, int expTips, int defaultTips) {
            // expTips must be a format string that takes the xp score text. For example, with
            // isToast true and a score text of "+5", the exp tip is formatted with "+5" and
            // UserExpChangeEvent is posted. With xp null, defaultTips is shown and nothing is
            // posted.
            if (result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                mView.showIconToastOk(String.format(mContext.getString(expTips), result.getResult().getXp().getScoreStr()));
                EventBusHelper.getInstance().post(new UserExpChangeEvent());
            } else {
                mView.showIconToastOk(mContext.getString(defaultTips));
            }
        }

        /**
         * 采纳最佳回答
         */
        public void chooseBestAnswer3(int questionId, int answerId) {
            // The response is typed as a raw JsonObject and its contents are never read. Reaching
            // onNext alone counts as success.
            track("wen::question_transit@reward_best");
            mView.showLoadingDialog(mContext.getString(R.string.loading_choose_best));
            parse(QuestionApiManager.getInstance().getApis()
                            .chooseBestAnswer(questionId, answerId, "wen::question_transit@reward_best", locationPre()),
                    new HttpCallback<JsonObject>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_choose_best_fail_please_retry) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_choose_best_fail_please_retry) : msg);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject, boolean success) {
                            mView.showToast(mContext.getString(R.string.toast_choose_best_success));
                            // Success is reported only through this event, because the view
                            // interface has no callback for choosing a best answer.
                            EventBusHelper.getInstance().post(new ChooseBestAnswerSuccessEvent());
                        }
                    });
        }

        /**
         * 关注问题后的推送引导：打开问题推送（type 6）
         */
        public void updatePushGuideSwitch(boolean showToast) {
            // The arguments 6 and 0 are fixed. showToast only controls the toasts; it does not
            // control the event posted on success.
            parse(OtherApiManager.getInstance().getApis()
                            .updatePushSwitch(6, 0, "wen::question_transit@push_guide_dialog", locationPre()),
                    new HttpCallback<HttpResult<EmptyBean>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            if (showToast) {
                                String error = ErrorMessages.error(mContext, throwable);
                                mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_set_fail) : error);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            if (showToast) {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_set_fail) : msg);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<EmptyBean> result, boolean success) {
                            if (showToast) {
                                mView.showToast(mContext.getString(R.string.toast_set_success));
                            }
                            // The config event is posted on every success, even when showToast is
                            // false, so listeners learn of the change without any visible message.
                            EventBusHelper.getInstance().post(new UpdatePushSwitchConfigEvent());
                        }
                    });
        }

        /**
         * 回复回答（replyId 为空时为第一层回复）
         */
        public void submitReply(int questionId, String commentId, String replyUid, String replyId,
                                String replyName, String content) {
            // An empty or null replyId picks the first-level location, and any other value picks
            // the second-level one. For example, null gives answer_reply and "15" gives
            // answer_reply_second. The chosen string is both tracked and sent with the reply.
            String location = TextUtils.isEmpty(replyId) ? "wen::question_transit@answer_reply" : "wen::question_transit@answer_reply_second";
            track(location);
            mView.showLoadingDialog(mContext.getString(R.string.loading_replying));
            parse(QuestionApiManager.getInstance().getApis()
                            .reply(questionId, commentId, replyUid, replyId, replyName, content, location, locationPre()),
                    new HttpCallback<HttpResult<ReplyResultEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // A network failure reports false to the view without any toast.
                            mView.onReplySent(false);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // VERIFY_SUBMIT_SUCCESS arrives as an error code and shows its own
                            // check tip. Every error branch, including this one, reports
                            // onReplySent(false).
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                                mView.showToast(mContext.getString(R.string.toast_config_check));
                            } else if (ResponseCode.REPLY_RATE_TOO_FAST_ERROR == code) {
                                mView.showToast("回复的太快了，请稍后再试！");
                            } else {
                                mView.showToast(msg);
                            }
                            mView.onReplySent(false);
                        }

                        @Override
                        public void onNext(HttpResult<ReplyResultEntity> result, boolean success) {
                            // Unlike showExpOrDefault, this check also requires a non-empty score
                            // string before showing the exp toast.
                            if (result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()
                                    && !TextUtils.isEmpty(result.getResult().getXp().getScoreStr())) {
                                mView.showToast(String.format(mContext.getString(R.string.toast_exp_comment_tips),
                                        result.getResult().getXp().getScoreStr()));
                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_comment_success_tips));
                            }
                            // The view receives the callback's success flag. The broadcast below
                            // is sent whatever that flag is.
                            mView.onReplySent(success);
                            // The event carries a reply built locally from the submitted
                            // arguments, so listeners get the new entry without another fetch.
                            EventBusHelper.getInstance().post(new AddNewReplyEvent(buildLocalReply(commentId, replyUid, replyName, content)));
                        }
                    });
        }

        /**
         * 本地组装刚发布的回复，用于立即显示
         */
        private ReplyListBean buildLocalReply(String commentId, String replyUid, String replyName, String content) {
            // Fields come from the submit arguments and the cached user, and replyId is not
            // copied. commentId and replyUid must be numeric when non-empty, because parseInt
            // throws on other text.
            ReplyListBean reply = new ReplyListBean();
            reply.setIsDelete(true);
            if (!TextUtils.isEmpty(commentId)) {
                reply.setCommentId(Integer.parseInt(commentId));
            }
            // The creation time is a fixed display label, not a real timestamp.
            reply.setCreateTimeStr("刚刚");
            UserCenterInfoEntity user = PmCacheHelper.getInstance().getUserInfo();
            // If no user is cached, the name and avatar are left unset.
            if (user != null) {
                reply.setUName(user.getNickName());
                reply.setUAvatar(user.getAvartar());
            }
            reply.setReply(content);
            if (!TextUtils.isEmpty(replyName)) {
                reply.setReply2UName(replyName);
            }
            if (!TextUtils.isEmpty(replyUid)) {
                reply.setReply2Uid(Integer.parseInt(replyUid));
            }
            return reply;
        }

        /**
         * 收藏回答
         */
        public void favoriteComment(QuesTransferEntity.CommentInfo comment, CommentListAdapter.ContentViewHolder holder) {
            // Passes true, so the shared helper calls the add endpoint and raises the count by
            // one.
            changeCommentFavorite(comment, holder, true);
        }

        /**
         * 取消收藏回答
         */
        public void cancelCommentFavorite(QuesTransferEntity.CommentInfo comment, CommentListAdapter.ContentViewHolder holder) {
            // Passes false, so the shared helper calls the cancel endpoint and lowers the count by
            // one.
            changeCommentFavorite(comment, holder, false);
        }

        /**
         * The favorite flag chooses the loading text, the failure text, the endpoint and the count
         * change, so adding and cancelling share one callback body.
         */
        private void changeCommentFavorite(QuesTransferEntity.CommentInfo comment, CommentListAdapter.ContentViewHolder holder,
                                           boolean favorite) {
            track("wen::question_transit@answer_favorites");
            mView.showLoadingDialog(mContext.getString(favorite ? R.string.loading_favorite : R.string.loading_un_favorite));
            // The failure text is chosen before the request, so both error handlers use the same
            // fallback.
            int failTips = favorite ? R.string.toast_favorite_fail_please_retry : R.string.toast_un_favorite_fail_please_retry;
            parse(favorite
                            ? QuestionApiManager.getInstance().getApis().commentAttention(comment.getId(), "wen::question_transit@answer_favorites", locationPre())
                            : QuestionApiManager.getInstance().getApis().commentCancelAttention(comment.getId(), "wen::question_transit@answer_favorites", locationPre()),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(failTips) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(failTips) : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            mView.showIconToastOk(mContext.getString(favorite ? R.string.toast_favorite_success : R.string.toast_un_favorite_success));
                            // The comment object is changed in place before the row is repainted.
                            // For example, a count of 3 becomes 4 on favorite and 2 on cancel; the
                            // count is not clamped at zero.
                            comment.setAttention(favorite);
                            comment.setAttentionCount(comment.getAttentionCount() + (favorite ? 1 : -1));
                            updateFavoriteView(comment, holder);
                        }
                    });
        }

        /**
         * 只刷新该行的收藏图标与数量
         */
        private void updateFavoriteView(QuesTransferEntity.CommentInfo comment, CommentListAdapter.ContentViewHolder holder) {
            // With a null root, nothing is repainted, but the comment fields have already been
            // updated by the caller.
            View root = holder.rootView;
            if (root == null) {
                return;
            }
            // Favorited rows use the orange colour and others use medium text. The icon and the
            // count get the same colour.
            int color = ContextCompat.getColor(mContext, comment.isAttention() ? R.color.orange_ultrastrong : R.color.text_medium);
            TextView itvFavorite = root.findViewById(R.id.itv_favorite);
            TextView tvFavoriteCount = root.findViewById(R.id.tv_favorite_count);
            if (itvFavorite != null) {
                itvFavorite.setTextColor(color);
            }
            if (tvFavoriteCount != null) {
                tvFavoriteCount.setTextColor(color);
                // A count of zero or less shows a fixed label instead of a number. For example, 1
                // shows "1", and 0 or -1 shows the label.
                tvFavoriteCount.setText(comment.getAttentionCount() > 0 ? String.valueOf(comment.getAttentionCount()) : "收藏");
            }
        }
    }
}
