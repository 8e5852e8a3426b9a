/*
 * Defines the view callbacks and the presenter for a screen that shows one dynamic with its
 * comments and replies. Every presenter method sends one request from an API manager singleton to
 * the inherited parse with an anonymous HttpCallback. It then turns the outcome into calls on the
 * view: loading dialogs or page states, toasts, and a typed result callback. Presenter and view
 * share only the inherited mView and mContext. Most write requests cast mContext to
 * BaseBindingActivity to read its mEventLocationPre, so mContext must be such an activity whenever
 * they run.
 */
package com.zenlavex.dynamic.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.dynamic.CommentReplyEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentsEntity;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.other.ReportRequestBean;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.entity.CommentReplyBean;
import com.zenlavex.dynamic.entity.DynamicCommentBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.config.ResponseCode;

/**
 * Groups the view contract and its presenter so the screen and its logic are declared together;
 * the outer class itself holds no state.
 */
public class DynamicDetailContract {

    /**
     * Callbacks the presenter drives. The presenter also uses the BaseView methods for loading
     * dialogs, loading, error and empty views, and toasts, so an implementation has to handle both
     * sets.
     */
    public interface DynamicDetailView extends BaseView {

        /**
         * Called by loadDynamicDetail only with success true and a non-null entity. A missing
         * entity goes to showEmptyView instead, and failures go to the error view.
         */
        void showDynamicDetail(boolean success, DynamicEntity result);

        /**
         * Receives three shapes from loadComments. Any failure sends false with null. An absent
         * body or result sends true with null. Otherwise it gets true with the result's list,
         * which itself may still be null.
         */
        void showComments(boolean success, List<DynamicCommentEntity> comments);

        /**
         * The presenter only ever passes true for success. isPraise is the new state: true after
         * praiseDynamic and false after unpraiseDynamic.
         */
        void onDynamicPraiseChanged(boolean success, boolean isPraise);

        /**
         * Only called after a successful followTopic, always with true; the topic id is not passed
         * back.
         */
        void onTopicFollowed(boolean success);

        /**
         * Gets back both ids given to deleteComment, although only the comment id is sent to the
         * server. This lets the view locate the comment within its dynamic.
         */
        void onDynamicCommentDeleted(boolean success, int dynamicId, int commentId);

        /**
         * Unlike the dynamic praise callback this has no success flag. It is only called on
         * success, and the first argument is the new praise state.
         */
        void onCommentPraiseChanged(boolean isPraise, int dynamicId, int commentId);

        /**
         * Mirrors onCommentPraiseChanged for replies and is driven by praiseReply and
         * unpraiseReply, only on success.
         */
        void onReplyPraiseChanged(boolean isPraise, int dynamicId, int replyId);

        /**
         * Called only after a successful deleteDynamic, with the id that was deleted.
         */
        void onDynamicDeleted(boolean success, int dynamicId);

        /**
         * showError is passed through unchanged from loadCommentReportTypes. The list is non-null
         * whenever this is called.
         */
        void showCommentReportTypes(List<ReportTypeEntity> data, int commentId, boolean showError);

        /**
         * Fed by loadDynamicReportTypes with a non-null list, the dynamic id and the caller's
         * showError flag.
         */
        void showDynamicReportTypes(List<ReportTypeEntity> data, int dynamicId, boolean showError);

        /**
         * anyId carries the userId given to loadUserReportTypes. As with the other report type
         * callbacks, the list is never null here.
         */
        void showUserReportTypes(List<ReportTypeEntity> data, int anyId, boolean showError);

        /**
         * success is always true. isFollow is true after followUser and false after unfollowUser,
         * and this runs after the success toast has been chosen.
         */
        void onUserFollowChanged(boolean success, boolean isFollow);

        /**
         * Only ever reached with true; recordView gives the view no call when the request does not
         * succeed.
         */
        void onViewRecorded(boolean success);

        /**
         * Called only on success, with the ids passed to deleteReply.
         */
        void onReplyDeleted(boolean success, int dynamicId, int replyId);

        /**
         * On failure this receives false and null. On success it receives true and whatever entity
         * the server returned, which can be null.
         */
        void onCommentPublished(boolean success, DynamicCommentEntity comment);

        /**
         * parentId receives the isReply argument given to publishReply in every outcome, so the
         * view sees the same value on failure and on success.
         */
        void onReplyPublished(boolean success, CommentReplyEntity data, int parentId);
    }

    /**
     * Keeps no fields of its own. Every method starts a new request and keeps the ids it needs
     * later in parameters captured by its callback.
     */
    public static class Presenter extends BasePresenter<DynamicDetailView> {

        /**
         * Hands the view to BasePresenter, which supplies the inherited mView, mContext and parse
         * used below.
         */
        public Presenter(DynamicDetailView view) {
            super(view);
        }

        /**
         * Loads one dynamic for the full-page state. The loading view is shown first and is then
         * replaced by the detail, an empty view or an error view. The second request argument is
         * the fixed value 1.
         */
        public void loadDynamicDetail(final int dynamicId) {
            mView.showLoadingView();
            parse(DynamicApiManager.getInstance().getApis().getDynamicDetail(dynamicId, 1), new HttpCallback<HttpResult<DynamicEntity>>() {

                @Override
                public void onError(Throwable e) {
                    // ErrorMessages turns the throwable into display text. TextUtils.isEmpty is
                    // true for both null and empty, and in either case the request_data_fail
                    // string is used for both the error view and the toast.
                    String error = ErrorMessages.error(mContext, e);
                    mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    // for this code the error view offers a back action that closes the page
                    if (ResponseCode.DYNAMIC_NOT_EXIST == code) {
                        mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error,
                                null,
                                "返回",
                                this::finishActivity);
                    } else {
                        mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                    }
                    // The toast is shown in both branches, after the error view, so a not-exist
                    // code produces the same toast text as any other code.
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                }

                // Checks getActivity for null first. When it is null, the action does nothing and
                // the page stays open.
                private void finishActivity() {
                    if (getActivity() != null)
                        getActivity().finish();
                }

                @Override
                public void onNext(HttpResult<DynamicEntity> result, boolean done) {
                    // When done is false, the generic error view is shown with no message and no
                    // toast.
                    if (done) {
                        // A finished request with no entity counts as empty content, not an error,
                        // and returns before showDynamicDetail.
                        if (null == result.getResult()) {
                            mView.showEmptyView();
                            return;
                        }
                        mView.showDynamicDetail(true, result.getResult());
                    } else {
                        mView.showErrorView();
                    }
                }
            });
        }

        /**
         * Fetches comments for the dynamic with the fixed second argument 1 and the caller's size.
         * Unlike loadDynamicDetail it shows no loading state and reports only through toasts and
         * showComments.
         */
        public void loadComments(final int dynamicId, int size) {
            parse(DynamicApiManager.getInstance().getApis().getDynamicComments(dynamicId, 1, size), new HttpCallback<HttpResult<DynamicCommentsEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    // Falls back to status_error_load_fail when no message is derived, then
                    // reports the failure with a null list.
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail) : error);
                    mView.showComments(false, null);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    // The server code is ignored here; only the message, or its fallback, reaches
                    // the toast before the failure callback.
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail) : error);
                    mView.showComments(false, null);
                }

                @Override
                public void onNext(HttpResult<DynamicCommentsEntity> result, boolean done) {
                    if (done) {
                        // Checks result itself as well as its payload for null. Either case counts
                        // as a successful load with nothing to show.
                        if (result == null || null == result.getResult()) {
                            mView.showComments(true, null);
                            return;
                        }
                        // getList may still return null, and that value reaches the view
                        // unchanged.
                        mView.showComments(true, result.getResult().getList());
                    } else {
                        mView.showComments(false, null);
                    }
                }
            });
        }

        /**
         * Marks the dynamic as liked. The loading label is a literal string rather than a
         * resource. The call sends an event tag plus the activity's mEventLocationPre, and the
         * cast throws ClassCastException if mContext is not a BaseBindingActivity.
         */
        public void praiseDynamic(final int dynamicId) {
            mView.showLoadingDialog("点赞中...");
            parse(DynamicApiManager.getInstance().getApis().dynamicPraise(dynamicId, "dynamic::dynamic_detail@praise", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    // Uses toast_like_fail_please_retry as the fallback when ErrorMessages yields
                    // nothing. The view's praise state is not touched on failure.
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_like_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_like_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    // On success the view learns the new state (true) before the success toast. A
                    // not-done result only shows the fallback error toast.
                    if (done) {
                        mView.onDynamicPraiseChanged(true, true);
                        mView.showIconToastOk(mContext.getString(R.string.toast_like_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Mirror of praiseDynamic with the same event tag. It reports false as the new state and
         * uses the unlike strings throughout.
         */
        public void unpraiseDynamic(final int dynamicId) {
            mView.showLoadingDialog("取消点赞中...");
            parse(DynamicApiManager.getInstance().getApis().dynamicUnPraise(dynamicId, "dynamic::dynamic_detail@praise", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    if (done) {
                        mView.onDynamicPraiseChanged(true, false);
                        mView.showIconToastOk(mContext.getString(R.string.toast_unlike_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Deletes the whole dynamic. On success the view gets the id back through
         * onDynamicDeleted, followed by a success toast. The dialog is closed only in onComplete.
         */
        public void deleteDynamic(final int dynamicId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(DynamicApiManager.getInstance().getApis().deleteDynamic(dynamicId, "dynamic::dynamic_detail@delete", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_delete_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_delete_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    if (done) {
                        mView.onDynamicDeleted(true, dynamicId);
                        mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_delete_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Follows a topic using the joining strings. Only success reaches the view, through
         * onTopicFollowed(true).
         */
        public void followTopic(final int topicId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_joining));
            parse(DynamicApiManager.getInstance().getApis().followTopic(topicId, "dynamic::dynamic_detail@topic", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_join_fail_please_try_again) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_join_fail_please_try_again) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    if (done) {
                        mView.onTopicFollowed(true);
                        mView.showIconToastOk(mContext.getString(R.string.toast_join_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_join_fail_please_try_again));
                    }
                }
            });
        }

        /**
         * Deletes one comment by commentId alone; dynamicId is kept only for the view callback.
         * Unlike deleteDynamic, each handler here closes the dialog itself in addition to
         * onComplete doing so.
         */
        public void deleteComment(final int dynamicId, final int commentId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(DynamicApiManager.getInstance().getApis().deleteComment(commentId, "dynamic::dynamic_detail@comment", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_delete_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_delete_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    // Closing first means the dialog is gone before either the toast or
                    // onDynamicCommentDeleted runs.
                    mView.closeLoadingDialog();
                    if (done) {
                        mView.onDynamicCommentDeleted(true, dynamicId, commentId);
                        mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_delete_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Likes a comment. On success only onCommentPraiseChanged(true, ...) runs, with no success
         * toast, unlike praiseDynamic. The dialog is closed in onComplete.
         */
        public void praiseComment(final int dynamicId, final int commentId) {
            mView.showLoadingDialog("点赞中...");
            parse(DynamicApiManager.getInstance().getApis().commentPraise(commentId, "dynamic::dynamic_detail@comment_praise", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_like_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_like_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    if (done) {
                        mView.onCommentPraiseChanged(true, dynamicId, commentId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Same flow as praiseComment but against commentUnPraise. It reports false as the new
         * state and uses the unlike fallback text.
         */
        public void unpraiseComment(final int dynamicId, final int commentId) {
            mView.showLoadingDialog("取消点赞中...");
            parse(DynamicApiManager.getInstance().getApis().commentUnPraise(commentId, "dynamic::dynamic_detail@comment_praise", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    if (done) {
                        mView.onCommentPraiseChanged(false, dynamicId, commentId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Likes a reply by replyId with its own event tag; dynamicId is only echoed back to
         * onReplyPraiseChanged.
         */
        public void praiseReply(final int dynamicId, final int replyId) {
            mView.showLoadingDialog("点赞中...");
            parse(DynamicApiManager.getInstance().getApis().replyPraise(replyId, "dynamic::dynamic_detail@reply_praise", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_like_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_like_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    if (done) {
                        mView.onReplyPraiseChanged(true, dynamicId, replyId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Reverse of praiseReply, reporting false on success; failures use the unlike fallback
         * text.
         */
        public void unpraiseReply(final int dynamicId, final int replyId) {
            mView.showLoadingDialog("取消点赞中...");
            parse(DynamicApiManager.getInstance().getApis().replyUnPraise(replyId, "dynamic::dynamic_detail@reply_praise", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {

                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    if (done) {
                        mView.onReplyPraiseChanged(false, dynamicId, replyId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Deletes a reply by replyId. As in deleteComment, each handler closes the dialog directly
         * as well as in onComplete, and dynamicId only travels back to onReplyDeleted.
         */
        public void deleteReply(final int dynamicId, final int replyId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(DynamicApiManager.getInstance().getApis().deleteReply(replyId, "dynamic::dynamic_detail@reply", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_delete_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_delete_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    mView.closeLoadingDialog();
                    if (done) {
                        mView.onReplyDeleted(true, dynamicId, replyId);
                        mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_delete_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Posts a reply. JsonUtils serializes the bean to JSON, which is wrapped as a request
         * body, written to the debug log and sent with the dynamic id. Both error handlers call
         * onReplyPublished(false, null, isReply) before their toast. Success calls it with true,
         * then shows a plain toast rather than an icon toast.
         */
        public void publishReply(int dynamicId, CommentReplyBean commentBody, int isReply) {
            String requestBodyDes = JsonUtils.parseToJson(commentBody);
            // With the charset given in the media type, OkHttp encodes the JSON string as UTF-8
            // and sends that content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBodyDes);
            LogUtils.logD("RequestBody:---------" + requestBodyDes);
            mView.showLoadingDialog(mContext.getString(R.string.loading_replying));
            parse(DynamicApiManager.getInstance().getApis().commentReply(dynamicId, requestBody, "dynamic::dynamic_detail@comment", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult<CommentReplyEntity>>() {
                @Override
                public void onError(Throwable e) {
                    mView.onReplyPublished(false, null, isReply);
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_reply_fail_tips) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.onReplyPublished(false, null, isReply);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_reply_fail_tips) : error);
                }

                @Override
                public void onNext(HttpResult<CommentReplyEntity> result, boolean done) {
                    if (done) {
                        // The view gets the returned entity, or null when the body has none,
                        // together with success true. A not-done result shows only the fallback
                        // toast and does not call onReplyPublished.
                        mView.onReplyPublished(true, null != result.getResult() ? result.getResult(): null, isReply);
                        mView.showToast(mContext.getString(R.string.toast_reply_success_tips));
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_reply_fail_tips));
                    }
                }
            });
        }

        /**
         * Posts a top-level comment the same way publishReply posts a reply: JSON from JsonUtils
         * in a UTF-8 application/json body, logged, then sent with the same comment event tag.
         */
        public void publishComment(int dynamicId, DynamicCommentBean commentBody) {

            String requestBodyDes = JsonUtils.parseToJson(commentBody);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBodyDes);
            LogUtils.logD("RequestBody:---------" + requestBodyDes);
            mView.showLoadingDialog(mContext.getString(R.string.loading_publishing));
            parse(DynamicApiManager.getInstance().getApis().comment(dynamicId, requestBody, "dynamic::dynamic_detail@comment", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult<DynamicCommentEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // Like the other error handler, this reports the failure to the view before
                    // the toast. A not-done result in onNext reports only a toast.
                    mView.onCommentPublished(false, null);
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_publish_comment_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.onCommentPublished(false, null);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_publish_comment_fail) : error);
                }

                @Override
                public void onNext(HttpResult<DynamicCommentEntity> result, boolean done) {
                    if (done) {
                        // Success is reported with the returned comment, or null when the body has
                        // none, followed by a plain toast.
                        mView.onCommentPublished(true, null != result.getResult() ? result.getResult() : null);
                        mView.showToast(mContext.getString(R.string.toast_comment_success_tips));
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_publish_comment_fail));
                    }
                }
            });
        }

        /**
         * Reports a dynamic through OtherApiManager, using a ReportRequestBean built from the
         * three ids. Unlike the other write requests it sends no event tag and does not read
         * mEventLocationPre, so it does not cast mContext.
         */
        public void reportDynamic(final int dynamicId, int typeId, int reasonId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_reporting));
            String requestBodyDes = JsonUtils.parseToJson(new ReportRequestBean(dynamicId, typeId, reasonId));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBodyDes);
            parse(OtherApiManager.getInstance().getApis().report(requestBody), new HttpCallback<HttpResult>() {

                // There is no onComplete override here, so each handler closes the dialog itself
                // before showing its toast.
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_report_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_report_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult result, boolean done) {
                    mView.closeLoadingDialog();
                    // Success is shown only as a toast; the view receives no result callback for
                    // reports.
                    if (done) {
                        mView.showIconToastOk(mContext.getString(R.string.toast_report_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_report_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Follows a user through followUserOld on RelationshipApiManager. The response can carry
         * an experience payload that changes which success toast appears.
         */
        public void followUser(final int userId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(userId, "dynamic::dynamic_detail@follow_user", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_follows_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_follows_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean done) {
                    if (done) {
                        // Walks result, its payload, xp and isToast. Any null link, or isToast
                        // false, gives the plain success toast. For example, an xp with isToast
                        // true has its getScoreStr value formatted into
                        // toast_exp_follow_author_tips, and a UserExpChangeEvent is posted.
                        if (null == result || null == result.getResult() || null == result.getResult().getXp() ||
                                !result.getResult().getXp().isToast())
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        else {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips),
                                    result.getResult().getXp().getScoreStr()));
                            // Posted only in the experience branch, so listeners hear of an
                            // experience change only when the response asked for the experience
                            // toast.
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        }
                        // Whichever toast was chosen, the view is updated and a
                        // ChangeFollowUserEvent with the user id and true is posted on the event
                        // bus.
                        mView.onUserFollowChanged(true, true);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Mirror of followUser through unFollowUserOld with the same event tag. The experience
         * branch uses toast_exp_cancel_follow_author_tips, and the bus event carries false.
         */
        public void unfollowUser(final int userId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(userId, "dynamic::dynamic_detail@follow_user", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean done) {
                    if (done) {
                        if (null == result || null == result.getResult() || null == result.getResult().getXp() ||
                                !result.getResult().getXp().isToast())
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        else {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips),
                                    result.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        }
                        mView.onUserFollowChanged(true, false);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Counts a view of the dynamic through shareCounter with the literal key views; no loading
         * dialog or view is shown.
         */
        public void recordView(int dynamicId) {
            parse(OtherApiManager.getInstance().getApis().shareCounter("views", dynamicId), new HttpCallback<HttpResult>() {

                // Only onNext is overridden. This callback reports success to the view and adds no
                // handling of errors or not-done results.
                @Override
                public void onNext(HttpResult result, boolean done) {
                    if (done) {
                        mView.onViewRecorded(true);
                    }
                }
            });
        }

        /**
         * Fetches report reasons for a comment with module DYNAMIC_COMMENT_REPLY, carrying
         * commentId and showError through to the view.
         */
        public void loadCommentReportTypes(boolean showError, int commentId) {

            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY), new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {

                @Override
                public void onNext(HttpResult<List<ReportTypeEntity>> result, boolean done) {
                    // The list is shown whenever it is non-null, without checking done. A null
                    // list produces neither a view call nor a toast.
                    if(null != result.getResult()){
                        mView.showCommentReportTypes(result.getResult(),  commentId, showError);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    // With showError false, a failed fetch produces no toast and no view call at
                    // all.
                    if (showError) {
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : error);
                    }
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    // The server code is ignored; only showError decides whether the message, or
                    // its fallback, is shown.
                    if (showError) {
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : error);
                    }
                }
            });
        }

        /**
         * Same flow for dynamic report reasons, but with module DYNAMIC_COMMENT and dynamicId
         * passed back.
         */
        public void loadDynamicReportTypes(boolean showError, int dynamicId) {
            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.DYNAMIC_COMMENT), new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {

                @Override
                public void onNext(HttpResult<List<ReportTypeEntity>> result, boolean done) {
                    // As with comment report types, done is not consulted; any non-null list
                    // reaches showDynamicReportTypes.
                    if(null != result.getResult()){
                        mView.showDynamicReportTypes(result.getResult(), dynamicId,showError);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    if (showError) {
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : error);
                    }
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    if (showError) {
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : error);
                    }
                }
            });
        }

        /**
         * Same flow again with module DYNAMIC; the userId is passed to showUserReportTypes as its
         * anyId argument.
         */
        public void loadUserReportTypes(boolean showError, int userId) {
            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.DYNAMIC), new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {

                @Override
                public void onNext(HttpResult<List<ReportTypeEntity>> result, boolean done) {
                    if(null != result.getResult()){
                        mView.showUserReportTypes(result.getResult(), userId, showError);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    // As in the two methods above, failures stay silent unless the caller passed
                    // showError true.
                    if (showError) {
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : error);
                    }
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    if (showError) {
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : error);
                    }
                }
            });
        }
    }
}
