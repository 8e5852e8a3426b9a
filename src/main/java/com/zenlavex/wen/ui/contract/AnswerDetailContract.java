/*
 * Runs the answer detail screen: it loads an answer and its paged replies, posts and deletes
 * replies, adds and removes favorites, likes the answer, sends answer invitations and claims
 * experience for sharing. Each action builds a request through QuestionApiManager or
 * OtherApiManager, hands it to the inherited parse with an HttpCallback, and reports the outcome
 * only through AnswerDetailView calls and toasts. Successful replies and experience gains are also
 * broadcast on EventBusHelper as AddNewReplyEvent and UserExpChangeEvent. Reply, delete, favorite,
 * like and invite first record an event location and cast mContext to BaseBindingActivity to read
 * mEventLocationPre, so the presenter must be built from such an activity. The inviteExhausted
 * flag is the only state carried between calls.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.question.AnswerDetailEntity;
import com.zenlavex.common.entity.question.InvitationResultEntity;
import com.zenlavex.common.entity.question.QuestionReplyEntity;
import com.zenlavex.common.entity.question.ReplyListBean;
import com.zenlavex.common.entity.question.ReplyResultEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.question.AddNewReplyEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.adapter.QuesAnswerReplyAdapter;

import java.util.List;
import app.config.ResponseCode;

/**
 * Groups the presenter with the view interface it drives, so the screen's contract is defined in
 * one place.
 */
public class AnswerDetailContract {
    /**
     * Uses mView, mContext, getActivity and parse inherited from BasePresenter; every result
     * reaches the screen through mView rather than through a return value.
     */
    public static class Presenter extends BasePresenter<AnswerDetailView> {
        /**
         * Set to true only when an invitation fails with INVITATION_ANSWER_COUNT_USED and never
         * reset in this class, so for the rest of this presenter's life inviteAnswer stops before
         * any tracking, dialog or network call.
         */
        private boolean inviteExhausted;

        public Presenter(AnswerDetailView view) {
            super(view);
        }

        /**
         * 加载回答详情
         *
         * @param answerId    回答ID
         * @param showLoading 是否显示加载状态
         */
        public void loadAnswerDetail(int answerId, boolean showLoading) {
            // The full-screen loading view appears only for visible loads; likeAnswer reloads with
            // false so a refresh after liking does not replace the page with the loading view.
            if (showLoading) {
                mView.showLoadingView();
            }
            parse(QuestionApiManager.getInstance().getApis()
                            .getAnswerDetail(answerId),
                    new HttpCallback<HttpResult<AnswerDetailEntity>>() {
                        @Override
                        public void onNext(HttpResult<AnswerDetailEntity> httpResult,
                                           boolean b) {
                            // Content is shown before the null check, so a null response or null
                            // result still moves the page through content and then straight into
                            // the empty view.
                            mView.showContent();
                            if (httpResult == null ||
                                    httpResult.getResult() == null) {
                                mView.showEmptyView();
                                return;
                            }
                            // The showLoading flag is passed on as the second argument, letting
                            // the view tell a first visible load from a silent refresh.
                            mView.showAnswerDetail(httpResult.getResult(), showLoading);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // COMMENT_ID_ERROR is handled as deleted content: the empty view
                            // offers a return button that closes the activity, and the warning
                            // toast is shown whether or not the load was visible. An empty msg
                            // falls back to status_empty_content_delete in both places.
                            if (code == ResponseCode.COMMENT_ID_ERROR) {
                                mView.showEmptyView(TextUtils.isEmpty(msg) ?
                                                mContext.getString(R.string.status_empty_content_delete)
                                                : msg, null,
                                        mContext.getString(R.string.dialog_return),
                                        v -> finishOnClick(v));
                                mView.showIconToastWarning(TextUtils.isEmpty(msg) ?
                                        mContext.getString(R.string.status_empty_content_delete)
                                        : msg);
                            } else {
                                // Any other code always switches to the error view, but the toast
                                // is shown only for visible loads, so a silent refresh fails
                                // without a popup.
                                mView.showErrorView(TextUtils.isEmpty(msg) ?
                                                mContext.getString(R.string.request_data_fail)
                                                : msg,
                                        mContext.getString(R.string.status_error_load_fail_tips));
                                if (showLoading) {
                                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ?
                                            mContext.getString(R.string.request_data_fail)
                                            : msg);
                                }
                            }
                        }

                        // Closes the hosting activity; the View argument exists only to satisfy
                        // the click listener signature used by the empty view button.
                        private void finishOnClick(View v) {
                            getActivity().finish();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // ErrorMessages.error turns the throwable into display text; when that
                            // text is empty, request_data_fail is used for both the error view and
                            // the toast.
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showErrorView(TextUtils.isEmpty(message) ?
                                            mContext.getString(R.string.request_data_fail)
                                            : message,
                                    mContext.getString(R.string.status_error_load_fail_tips));
                            if (showLoading) {
                                mView.showIconToastError(TextUtils.isEmpty(message) ?
                                        mContext.getString(R.string.request_data_fail)
                                        : message);
                            }
                        }
                    });
        }

        /**
         * 加载回答回复列表
         *
         * @param answerId 回答ID
         * @param page     加载页
         */
        public void loadReplyList(int answerId, int page) {
            // The page size is fixed at 20 and the page number is passed through unchanged, so
            // paging is tracked by the caller.
            parse(QuestionApiManager.getInstance().getApis()
                            .getReplyList(answerId, page, 20),
                    new HttpCallback<HttpResult<QuestionReplyEntity>>() {
                        @Override
                        public void onNext(HttpResult<QuestionReplyEntity> questionReplyEntityHttpResult,
                                           boolean b) {
                            // If the response has no result, data stays null and the view still
                            // receives it as a successful page.
                            List<ReplyListBean> data = null;
                            if (questionReplyEntityHttpResult.getResult() != null) {
                                data = questionReplyEntityHttpResult.getResult().getReplyList();
                            }
                            // True here and false in both failure callbacks, so the view can tell
                            // a successful but possibly null page from a failed request.
                            mView.showReplyList(data, true);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // The view is told about the failure before the toast, so it can end
                            // any refresh or load-more state even when no data arrived.
                            mView.showReplyList(null, false);
                            mView.showToast(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.request_data_fail)
                                    : msg);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showReplyList(null, false);
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showToast(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.request_data_fail)
                                    : message);
                        }
                    });
        }

        /**
         * 添加评论
         *
         * @param answerId      答案ID
         * @param commentId     评论ID
         * @param replyId       评论ID（二级回复用）
         * @param repliedUserId 被回复的人的ID（二级回复用）
         * @param repliedUName  被回复的人的用户名（二级回复用）
         * @param content       回复内容
         */
        public void addReply(int answerId, String commentId, String replyId,
                             String repliedUserId,
                             String repliedUName, String content) {
            // The same tracking string is both recorded locally and sent with the reply request.
            String eventLocation;
            // An empty or null replyId marks a reply to the answer itself; any non-empty replyId
            // marks a second-level reply to a comment. For example, replyId "" selects
            // answer_reply and replyId "15" selects answer_reply_second.
            if (TextUtils.isEmpty(replyId)) {
                //回复回答事件
                eventLocation = "wen::answer_detail@answer_reply";
            } else {
                //回复评论事件
                eventLocation = "wen::answer_detail@answer_reply_second";
            }
            // The location is recorded before the loading dialog and request, so it is stored even
            // when the reply later fails.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), eventLocation);
            mView.showLoadingDialog(mContext.getString(R.string.loading_replying));
            // The cast to BaseBindingActivity throws ClassCastException if mContext is any other
            // kind of context.
            parse(QuestionApiManager.getInstance().getApis()
                            .reply(answerId, commentId, replyId, repliedUserId, repliedUName,
                                    content, eventLocation, ((BaseBindingActivity) mContext)
                                            .mEventLocationPre),
                    new HttpCallback<HttpResult<ReplyResultEntity>>() {

                        @Override
                        public void onNext(HttpResult<ReplyResultEntity> replyResultEntityHttpResult,
                                           boolean b) {
                            // The dialog is closed first, then reply input is enabled or disabled
                            // according to the callback's boolean.
                            mView.closeLoadingDialog();
                            mView.setReplyEnabled(b);
                            // The experience toast needs both a non-null xp flagged for toasting
                            // and a non-empty score string. If xp is flagged but the score is
                            // empty, neither the experience toast nor the plain success toast is
                            // shown.
                            if (replyResultEntityHttpResult.getResult().getXp() != null &&
                                    replyResultEntityHttpResult.getResult().getXp().isToast()) {
                                //评论加经验
                                String expNum = replyResultEntityHttpResult.getResult().getXp().getScoreStr();
                                if (!TextUtils.isEmpty(expNum)) {
                                    mView.showToast(String.format(mContext.
                                            getString(R.string.toast_exp_comment_tips), expNum));
                                    // UserExpChangeEvent is posted only when the experience toast
                                    // was actually shown.
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                }
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_comment_success_tips));
                            }
                            //评论添加成功
                            ReplyListBean replyListBean = new ReplyListBean();
                            replyListBean.setIsDelete(true);
                            // A non-numeric commentId only prints a stack trace and leaves the
                            // comment ID unset; the reply is still built and posted.
                            try {
                                //添加评论ID
                                if (!TextUtils.isEmpty(commentId)) {
                                    replyListBean.setCommentId(Integer.parseInt(commentId));
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // The display time is fixed text rather than a server timestamp.
                            replyListBean.setCreateTimeStr("刚刚");
                            // Name and avatar come from the cached user profile; when no profile
                            // is cached, both fields stay unset.
                            UserCenterInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
                            if (userInfo != null) {
                                replyListBean.setUName(userInfo.getNickName());
                                replyListBean.setUAvatar(userInfo.getAvartar());
                            }
                            replyListBean.setReply(content);
                            //二级回复处理
                            if (!TextUtils.isEmpty(repliedUName)) {
                                // The replied-to name is set only for second-level replies, where
                                // repliedUName is non-empty.
                                replyListBean.setReply2UName(repliedUName);
                            }
                            if (!TextUtils.isEmpty(repliedUserId)) {
                                // When non-empty, repliedUserId must be numeric, because
                                // Integer.parseInt here is outside the try block above.
                                replyListBean.setReply2Uid(Integer.parseInt(repliedUserId));
                            }
                            // Posted last, after every field is filled, so subscribers receive a
                            // complete reply bean.
                            EventBusHelper.getInstance().post(new AddNewReplyEvent(replyListBean));
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.closeLoadingDialog();
                            // VERIFY_SUBMIT_SUCCESS arrives on the error path but is treated as an
                            // accepted submission: it shows toast_config_check and keeps replying
                            // enabled, while every other code disables it.
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                                mView.showToast(mContext.getString(R.string.toast_config_check));
                                mView.setReplyEnabled(true);
                            } else {
                                mView.setReplyEnabled(false);
                                // Too-fast replies always get fixed warning text and ignore the
                                // server message; other codes prefer msg and fall back to
                                // toast_reply_fail_tips.
                                if (code == ResponseCode.REPLY_RATE_TOO_FAST_ERROR) {
                                    mView.showIconToastWarning("回复的太快了，请稍后再试！");
                                } else {
                                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ?
                                            mContext.getString(R.string.toast_reply_fail_tips)
                                            : msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Transport failures also disable reply input, the same as server-side
                            // errors other than the verify code.
                            mView.closeLoadingDialog();
                            mView.setReplyEnabled(false);
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_reply_fail_tips)
                                    : message);
                        }
                    });
        }

        /**
         * 删除回复
         *
         * @param adapter            回复列表适配器
         * @param answerId           回答ID
         * @param quesAnswerReplyBId 回复ID
         * @param pos                回复位置
         */
        public void deleteReply(QuesAnswerReplyAdapter adapter,
                                 int answerId, int quesAnswerReplyBId, int pos) {
            // The adapter and position are only passed back to removeReplyItem on success, so the
            // view removes exactly the row that was tapped.
            String eventLocation = "wen::answer_detail@answer_reply_delete";
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(),
                    eventLocation);
            mView.showLoadingDialog("删除中...");
            parse(QuestionApiManager.getInstance().getApis().deleteReply(answerId,
                            quesAnswerReplyBId, eventLocation,
                            ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> httpResult,
                                           boolean result) {
                            // Unlike addReply, the score string is not checked for emptiness
                            // before being formatted into toast_exp_delete_tips.
                            if (httpResult.getResult().getXp() != null
                                    && httpResult.getResult().getXp().isToast()) {
                                String expNum = httpResult.getResult().getXp().getScoreStr();
                                mView.showIconToastOk(String.format(mContext.
                                        getString(R.string.toast_exp_delete_tips), expNum));
                                // Posted only in the experience branch, so listeners refresh the
                                // user's experience only when the server flags a change.
                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                            } else {
                                mView.showIconToastOk(mContext.getString(R.string.toast_delete_success_tips));
                            }
                            // The row is removed only after a successful response and after the
                            // toast has been shown.
                            mView.removeReplyItem(adapter, pos);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // Falls back to fixed failure text when the server sends no message.
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    "删除失败"
                                    : msg);
                        }
                    });
        }

        /**
         * 取消收藏操作
         *
         * @param questionId 问题ID
         */
        public void removeFavorite(int questionId) {
            // Adding and removing a favorite share one tracking location and both act on the
            // question ID, not on the answer ID.
            String eventLocation = "wen::answer_detail@answer_favorites";
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), eventLocation);
            // Closing the dialog is left to onComplete rather than to the success or error
            // callbacks.
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_favorite));
            parse(QuestionApiManager.getInstance().getApis()
                            .commentCancelAttention(questionId,
                                    eventLocation,
                                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult httpResult, boolean b) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_favorite_success));
                            // The favorite state is flipped only on success; on either error path
                            // the view keeps its current state.
                            mView.markUnfavorited();
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_un_favorite_fail_please_retry)
                                    : msg);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_un_favorite_fail_please_retry)
                                    : message);
                        }

                        @Override
                        public void onComplete() {
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * 添加收藏操作
         *
         * @param questionId 问题ID
         */
        public void addFavorite(int questionId) {
            String eventLocation = "wen::answer_detail@answer_favorites";
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), eventLocation);
            mView.showLoadingDialog(mContext.getString(R.string.loading_favorite));
            // Mirrors removeFavorite, but with commentAttention, the favorite strings and
            // markFavorited.
            parse(QuestionApiManager.getInstance().getApis()
                            .commentAttention(questionId,
                                    eventLocation,
                                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult httpResult, boolean b) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_favorite_success));
                            mView.markFavorited();
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_favorite_fail_please_retry)
                                    : msg);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_favorite_fail_please_retry)
                                    : message);
                        }

                        @Override
                        public void onComplete() {
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * 点击喜欢操作
         *
         * @param questionId 问题ID
         * @param answerId   回答ID
         */
        public void likeAnswer(int questionId, int answerId) {
            String eventLocation = "wen::answer_detail@answer_like";
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), eventLocation);
            // The like dialog is shown immediately, before the request is sent, whatever the
            // outcome turns out to be.
            new PmDialog.Builder(mContext).showCustomImgDialog(R.drawable.prise_dialog);
            parse(QuestionApiManager.getInstance().getApis()
                            .praiseAnswer(questionId, answerId,
                                    eventLocation,
                                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult httpResult, boolean b) {
                            // Success needs both a non-null response and code equal to
                            // ResponseCode.OK. The answer is then reloaded with showLoading false,
                            // so a failed reload shows the error view without a toast.
                            if (httpResult != null &&
                                    ResponseCode.OK == httpResult.getCode()) {
                                //重新加载数据
                                loadAnswerDetail(answerId, false);
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // PRAISE_DEAL_ERROR means the answer is already liked and gets a
                            // warning; every other code gets an error toast with msg or the
                            // like-failed text.
                            if (ResponseCode.PRAISE_DEAL_ERROR == code) {
                                mView.showIconToastWarning(mContext.getString(R.string.toast_already_liked));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                        mContext.getString(R.string.toast_like_fail_please_retry)
                                        : msg);
                            }
                        }

                        @Override
                        public void onComplete() {
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * 邀请回答
         */
        public void inviteAnswer(String anonymous, int quesAnswerHistoryId, int pos, TextView tv) {
            // Once quota is exhausted, the warning repeats locally and no request is made.
            if (inviteExhausted) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_invitation_opportunity_is_exhausted_please_wait_answer));
                return;
            }
            String eventLocation = "wen::answer_detail@invite_answer";
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), eventLocation);
            mView.showLoadingDialog(mContext.getString(R.string.loading_inviting));
            parse(QuestionApiManager.getInstance().getApis()
                            .invitationAnswer(anonymous,
                                    quesAnswerHistoryId,
                                    eventLocation,
                                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<InvitationResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<InvitationResultEntity> invitationResultEntityHttpResult,
                                           boolean b) {
                            // Nothing happens when the callback's boolean is false; only
                            // onComplete then runs to close the dialog.
                            if (b) {
                                // The remaining invitation count decides the message. For example,
                                // 2 is formatted into the send-more text, while 0 or a negative
                                // value gives the plain success toast.
                                int remainInviteNum = invitationResultEntityHttpResult.getResult().getInviterNum();
                                if (remainInviteNum > 0) {
                                    //还可以邀请
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_invitation_success_and_send_more_invitations), remainInviteNum));
                                } else {
                                    //机会用完
                                    mView.showToast("邀请成功");
                                }
                                // The optional button is rewritten in place to a disabled,
                                // weak-colored invited state, separately from the view callback
                                // below.
                                if (tv != null) {
                                    //修改邀请状态
                                    tv.setText("已邀请");
                                    tv.setEnabled(false);//禁止点击
                                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_weak));
                                    tv.setBackgroundResource(R.drawable.shape_lv_weak_fill2_radius12);
                                }
                                // Only called with true, letting the view mark the invited row at
                                // pos.
                                mView.setInvited(true, pos);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // The base handlers run first in this callback, unlike the other
                            // callbacks in this presenter.
                            super.onErrorMessage(code, msg);
                            // Running out of quota sets the flag so later inviteAnswer calls stop
                            // before the network.
                            if (ResponseCode.INVITATION_ANSWER_COUNT_USED == code) {
                                //无可用配额
                                inviteExhausted = true;
                                mView.showIconToastWarning(mContext.getString(R.string.toast_invitation_opportunity_is_exhausted_please_wait_answer));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                        mContext.getString(R.string.operation_data_fail)
                                        : msg);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.operation_data_fail)
                                    : message);
                        }

                        @Override
                        public void onComplete() {
                            // The base completion runs before the loading dialog opened in
                            // inviteAnswer is closed.
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * 分享问答增加经验
         */
        public void shareForExp(){
            // Runs without tracking or a loading dialog, so only the toast marks its result.
            parse(OtherApiManager.getInstance().getApis()
                            .shareExp(),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> httpResult, boolean b) {
                            // The whole chain is null-checked here. An experience toast needs xp
                            // flagged for toasting, and UserExpChangeEvent is posted only then.
                            if(httpResult.getResult() != null &&
                                    httpResult.getResult().getXp()!=null &&
                                    httpResult.getResult().getXp().isToast()){
                                String expNum = httpResult.getResult().getXp().getScoreStr();
                                mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_share_tips),expNum));
                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                            }else{
                                mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Transport failure shows the same thank-you toast as a success
                            // without experience, so the user never sees an error for sharing.
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // Server errors are also reported as a plain thank-you, matching
                            // onError.
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }
                    });
        }
    }

    /**
     * Implemented by the screen; the presenter calls these alongside the BaseView loading, empty,
     * error, dialog and toast methods.
     */
    public interface AnswerDetailView extends BaseView {
        /**
         * The second argument receives the presenter's showLoading flag, true for visible loads
         * and false for silent reloads after a like.
         */
        void showAnswerDetail(AnswerDetailEntity result, boolean success);

        /**
         * The list may be null; the flag is true when the request succeeded and false when it
         * failed.
         */
        void showReplyList(List<ReplyListBean> replyList, boolean refresh);

        /**
         * Receives the same adapter and position that were passed to deleteReply.
         */
        void removeReplyItem(QuesAnswerReplyAdapter adapter, int position);

        void markUnfavorited(); //标记已取消收藏

        void markFavorited(); //标记已收藏

        /**
         * Receives the callback boolean after a posted reply, true for the verify code and false
         * for every other failure.
         */
        void setReplyEnabled(boolean isReplyEnabled);

        /**
         * The presenter only passes true, together with the position given to inviteAnswer.
         */
        void setInvited(boolean isSuccess, int pos);//邀请回答
    }
}
