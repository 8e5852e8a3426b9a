/*
 * Defines the callbacks of a video-flow screen and a presenter that sends that screen's network
 * requests and reports each outcome back through those callbacks. Each Presenter method takes a
 * request from a manager singleton's API, hands it to the inherited parse helper along with an
 * anonymous HttpCallback, and turns the callback's onError, onErrorMessage or onNext into view
 * calls. Those view calls carry the position and id the caller supplied, unchanged. Most write
 * actions show a loading dialog before the request and close it in onComplete. Follow, favorite
 * and experience outcomes are also posted on EventBusHelper. Presenter declares no fields; it uses
 * only the inherited mView and mContext.
 */
package com.zenlavex.dynamic.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.dynamic.CommentReplyEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentsEntity;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.other.ReportRequestBean;
import com.zenlavex.common.event.user.ChangeFavoriteDynamicVideoEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.entity.CommentReplyBean;
import com.zenlavex.dynamic.entity.DynamicCommentBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Only a namespace: it holds the view interface and its presenter and declares no members of its
 * own.
 */
public class DynamicVideoFlowFragContract {
    /**
     * Each method here is called by Presenter when a request finishes. Several take a success flag
     * plus the adapter position and item id that the caller passed in, returned unchanged so the
     * view can find the affected row.
     */
    public interface DynamicVideoFlowView extends BaseView {
        /**
         * Called only from countShare and only when the request succeeded, so success is always
         * true when the presenter calls it.
         */
        void updateShareCount(boolean success, int position, int dynamicId);

        /**
         * Called only from deleteReply on success, so success is always true here. The row is
         * located by position and replyId.
         */
        void setReplyDeleted(boolean success, int position, int replyId);

        /**
         * The first argument is the new praised state, not a request result: it is true after
         * praiseComment and false after unpraiseComment. Both calls happen only after a successful
         * request.
         */
        void setCommentPraised(boolean success, int position, int commentId);

        /**
         * Comments are null both on failure and when a successful response had no result body. The
         * view receives only the list, not the rest of DynamicCommentsEntity.
         */
        void showComments(boolean success, List<DynamicCommentEntity> comments);

        /**
         * As with setCommentPraised, the first argument is the new praised state: true from
         * praiseDynamic and false from unpraiseDynamic, each sent only after success.
         */
        void setDynamicPraised(boolean success, int position, int dynamicId);

        /**
         * Sent only for page 1 with a non-null result, and always before showVideos for that same
         * page.
         */
        void showVideoTotal(int videoTotal);

        /**
         * The first argument is the new favorite state: true from favoriteDynamic and false from
         * unfavoriteDynamic. Each call is paired with a ChangeFavoriteDynamicVideoEvent carrying
         * the same value.
         */
        void setFavoriteState(boolean success, int position, int dynamicId);

        /**
         * Called only from deleteComment on success. The position and commentId given to
         * deleteComment come back here as they were.
         */
        void setCommentDeleted(boolean success, int position, int commentId);

        /**
         * Receives the list loaded for Type.REPORT_MODULE.DYNAMIC_COMMENT together with the id and
         * fromRefresh flag that were passed to loadReportTypes202.
         */
        void showReportTypes202(List<ReportTypeEntity> reportTypes, int dynamicId, boolean fromRefresh);

        /**
         * Receives the list loaded for Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY together with the
         * id and fromRefresh flag that were passed to loadReportTypes203.
         */
        void showReportTypes203(List<ReportTypeEntity> reportTypes, int commentId, boolean fromRefresh);

        /**
         * The first argument is the new praised state of a reply: true from praiseReply and false
         * from unpraiseReply, each sent only on success.
         */
        void setReplyPraised(boolean success, int position, int replyId);

        /**
         * Receives the list loaded for Type.REPORT_MODULE.DYNAMIC together with the userId and
         * fromRefresh flag that were passed to loadReportTypes201.
         */
        void showReportTypes201(List<ReportTypeEntity> reportTypes, int userId, boolean fromRefresh);

        /**
         * The presenter always passes true as the first argument. isFollowing carries the new
         * state: true after followUser and false after unfollowUser.
         */
        void setFollowState(boolean success, boolean isFollowing, int position);

        /**
         * Three cases reach this method. A list with true means a page arrived. Null with true
         * means the response succeeded but carried no result. Null with false means the load
         * failed. The same method serves loadDynamicVideos and favoriteVideos.
         */
        void showVideos(ListResult<DynamicVideoEntity> videoDtos, boolean success);

        /**
         * On failure the comment is always null. On success it is whatever the response held,
         * which can also be null.
         */
        void onCommentPublished(boolean success, int position, DynamicCommentEntity comment);

        /**
         * parentPosition is returned unchanged from replyComment so that the view can find the
         * parent comment row. On failure, reply is null.
         */
        void onReplyPublished(boolean success, int position, CommentReplyEntity reply, int parentPosition);
    }

    /**
     * Each public method starts one independent request. No method reads another's results, and
     * the view ties each callback to a row only through the returned position and id. Every method
     * that passes mEventLocationPre casts mContext to BaseBindingActivity, so this presenter needs
     * such an activity as its context.
     */
    public static class Presenter extends BasePresenter<DynamicVideoFlowView> {

        /**
         * BasePresenter receives the view. The mView and mContext fields used in every method come
         * from it.
         */
        public Presenter(DynamicVideoFlowView view) {
            super(view);
        }

        /**
         * Loads one page of videos for the given viewId and uid. Errors are shown as warning toasts
         * with a fallback text when the server or ErrorMessages gives an empty message.
         */
        public void loadDynamicVideos(final int page, int viewId, int uid) {
            // page is final because onNext reads it to decide whether to publish the total. viewId
            // and uid go only into the request.
            parse(DynamicApiManager.getInstance().getApis().getDynamicVideos(page, viewId, uid), new HttpCallback<HttpResult<ListResult<DynamicVideoEntity>>>() {
                @Override
                public void onError(Throwable e) {
                    // Both error handlers first report failure with a null list and then show a
                    // warning toast.
                    mView.showVideos(null, false);
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showVideos(null, false);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                }

                @Override
                public void onNext(HttpResult<ListResult<DynamicVideoEntity>> data, boolean success) {
                    if (success) {
                        if (data != null && data.getResult() != null) {
                            // Only the first page publishes the total. For example, page 1 calls
                            // showVideoTotal and then showVideos, while page 3 calls only
                            // showVideos.
                            if (1 == page) {
                                mView.showVideoTotal(data.getResult().getTotal());
                            }
                            mView.showVideos(data.getResult(), true);
                        } else {
                            // A successful response without a result is reported as success with a
                            // null list, and no toast is shown.
                            mView.showVideos(null, true);
                        }
                    } else {
                        // When onNext receives success false, the toast uses the fixed
                        // request-failure string rather than any message from the server.
                        mView.showVideos(null, false);
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                    }
                }
            });
        }

        /**
         * The page is fixed at 1 and only limit changes between calls, so every call fetches the
         * first limit comments of dynamicId.
         */
        public void loadDynamicComments(int dynamicId, int limit) {
            parse(DynamicApiManager.getInstance().getApis().getDynamicComments(dynamicId, 1, limit), new HttpCallback<HttpResult<DynamicCommentsEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    // Here the error toast comes before showComments, which is the reverse order
                    // from the video loaders.
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message);
                    mView.showComments(false, null);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message);
                    mView.showComments(false, null);
                }

                @Override
                public void onNext(HttpResult<DynamicCommentsEntity> data, boolean success) {
                    if (success) {
                        if (data != null && data.getResult() != null) {
                            // Only getList() of the result is passed on, and any other fields of
                            // DynamicCommentsEntity are dropped.
                            mView.showComments(true, data.getResult().getList());
                        } else {
                            mView.showComments(true, null);
                        }
                    } else {
                        // When onNext receives success false, no toast is shown; the view is only
                        // told that the load failed.
                        mView.showComments(false, null);
                    }
                }
            });
        }

        public void publishComment(final int position, final int dynamicId, DynamicCommentBean comment) {
            // The bean is serialized once. The same JSON string becomes the UTF-8 JSON request
            // body and is written to the debug log.
            String json = JsonUtils.parseToJson(comment);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            LogUtils.logD("RequestBody:---------" + json);
            // The dialog opens before the request is built, so the activity cast on the next line
            // runs while it is showing.
            mView.showLoadingDialog(mContext.getString(R.string.loading_publishing));
            // Sends a fixed source tag string together with the host activity's mEventLocationPre.
            // If mContext is not a BaseBindingActivity, this cast throws ClassCastException before
            // any request is made.
            parse(DynamicApiManager.getInstance().getApis().comment(dynamicId, requestBody, "dynamic::video_flow@video_comment_input", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<DynamicCommentEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // Both error handlers notify the view first, with a null comment, and then
                    // toast the server text or the publish-failure string.
                    mView.onCommentPublished(false, position, null);
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_publish_comment_fail) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.onCommentPublished(false, position, null);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_publish_comment_fail) : message);
                }

                @Override
                public void onNext(HttpResult<DynamicCommentEntity> data, boolean success) {
                    if (success) {
                        // Both branches of the conditional yield getResult(). A successful
                        // response without a result therefore reaches the view as success with a
                        // null comment.
                        mView.onCommentPublished(true, position, data.getResult() != null ? data.getResult() : null);
                        mView.showToast(mContext.getString(R.string.toast_comment_success_tips));
                    } else {
                        // On this path only the toast is shown; onCommentPublished is not called.
                        mView.showIconToastError(mContext.getString(R.string.toast_publish_comment_fail));
                    }
                }
            });
        }

        /**
         * Follows the same steps as publishComment, but posts the reply bean for commentId to
         * commentReply with its own source tag and returns parentPosition to the view.
         */
        public void replyComment(final int position, final int commentId, CommentReplyBean reply, final int parentPosition) {
            String json = JsonUtils.parseToJson(reply);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            LogUtils.logD("RequestBody:---------" + json);
            mView.showLoadingDialog(mContext.getString(R.string.loading_replying));
            // The source tag differs from publishComment's. mEventLocationPre comes from the same
            // required BaseBindingActivity cast.
            parse(DynamicApiManager.getInstance().getApis().commentReply(commentId, requestBody, "dynamic::video_flow@video_comment_items", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommentReplyEntity>>() {
                @Override
                public void onError(Throwable e) {
                    mView.onReplyPublished(false, position, null, parentPosition);
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_reply_fail_tips) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.onReplyPublished(false, position, null, parentPosition);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_reply_fail_tips) : message);
                }

                @Override
                public void onNext(HttpResult<CommentReplyEntity> data, boolean success) {
                    if (success) {
                        // As in publishComment, a successful response without a body reports
                        // success with a null reply.
                        mView.onReplyPublished(true, position, data.getResult() != null ? data.getResult() : null, parentPosition);
                        mView.showToast(mContext.getString(R.string.toast_reply_success_tips));
                    } else {
                        // When onNext receives success false, only the toast runs and
                        // onReplyPublished is not called.
                        mView.showIconToastError(mContext.getString(R.string.toast_reply_fail_tips));
                    }
                }
            });
        }

        /**
         * userId and position are final because onNext reads them for setFollowState and for the
         * ChangeFollowUserEvent.
         */
        public void followUser(final int userId, final int position) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            // Calls followUserOld on the relationship API. The CommonExpResult response can carry
            // an Xp block that decides which success toast is shown.
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(userId, "dynamic::video_flow@video_items_follow", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onComplete() {
                    // This is the only place in this callback that calls closeLoadingDialog. The
                    // error handlers below only show toasts.
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_follows_fail_please_retry) : message);

                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_follows_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> data, boolean success) {
                    if (success) {
                        // The experience toast needs all of the following: a result, a non-null
                        // Xp, and Xp.isToast() returning true. Its score string fills the format
                        // placeholder in the string resource, and a UserExpChangeEvent is posted.
                        // In every other success case the plain follow-success toast is shown.
                        if (data != null && data.getResult() != null && data.getResult().getXp() != null && data.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), data.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        // Both toast branches end here. The row is updated and
                        // ChangeFollowUserEvent(userId, true) is posted whether or not experience
                        // was granted.
                        mView.setFollowState(true, true, position);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                    } else {
                        // When onNext receives success false, only the fixed retry string is
                        // shown. The view's follow state and the event bus are left untouched.
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Mirrors followUser using unFollowUserOld and the cancel-follow strings. It uses the same
         * source tag as following and reports isFollowing false.
         */
        public void unfollowUser(final int userId, final int position) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(userId, "dynamic::video_flow@video_items_follow", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> data, boolean success) {
                    if (success) {
                        if (data != null && data.getResult() != null && data.getResult().getXp() != null && data.getResult().getXp().isToast()) {
                            // Follows the same Xp checks as followUser, but uses the cancel-follow
                            // experience string.
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), data.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        // The first argument stays true. The false that follows is the new follow
                        // state, and the event below carries the same false.
                        mView.setFollowState(true, false, position);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Forwards dynamicType unchanged to dynamicPraise. The raw HttpResult callback reads only
         * the success flag, never the body.
         */
        public void praiseDynamic(final int position, final int dynamicId, String dynamicType) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_prising));
            parse(DynamicApiManager.getInstance().getApis().dynamicPraise(dynamicId, dynamicType, ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    if (success) {
                        // Shows the toast before setDynamicPraised. unpraiseDynamic updates the
                        // view first and then shows the toast.
                        mView.showIconToastOk(mContext.getString(R.string.toast_like_success) );
                        mView.setDynamicPraised(true, position, dynamicId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Mirrors praiseDynamic using dynamicUnPraise, the unlike strings, and false as the new
         * praised state.
         */
        public void unpraiseDynamic(final int position, final int dynamicId, String dynamicType) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_prising));
            parse(DynamicApiManager.getInstance().getApis().dynamicUnPraise(dynamicId, dynamicType, ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);

                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    if (success) {
                        mView.setDynamicPraised(false, position, dynamicId);
                        mView.showIconToastOk(mContext.getString(R.string.toast_unlike_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }
                }
            });
        }

        /**
         * On success the view's favorite state is set and
         * ChangeFavoriteDynamicVideoEvent(dynamicId, true) is posted, so listeners outside this
         * screen see the change as well.
         */
        public void favoriteDynamic(final int position, final int dynamicId, String dynamicType) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_favorite));
            parse(DynamicApiManager.getInstance().getApis().dynamicFavorite(dynamicId, dynamicType, ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    if (success) {
                        mView.showIconToastOk(mContext.getString(R.string.toast_favorite_success));
                        mView.setFavoriteState(true, position, dynamicId);
                        // Sends the same dynamicId as setFavoriteState, together with the new
                        // state.
                        EventBusHelper.getInstance().post(new ChangeFavoriteDynamicVideoEvent(dynamicId, true));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_favorite_fail_please_retry));
                    }
                }
            });

        }

        /**
         * Mirrors favoriteDynamic using dynamicUnFavorite, the unfavorite strings, and false for
         * both the view state and the event.
         */
        public void unfavoriteDynamic(final int position, final int dynamicId, String dynamicType) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_favorite));
            parse(DynamicApiManager.getInstance().getApis().dynamicUnFavorite(dynamicId, dynamicType, ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    if (success) {
                        mView.showIconToastOk(mContext.getString(R.string.toast_un_favorite_success));
                        mView.setFavoriteState(false, position, dynamicId);
                        // The event carries false so that listeners can drop dynamicId from their
                        // favorites.
                        EventBusHelper.getInstance().post(new ChangeFavoriteDynamicVideoEvent(dynamicId, false));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_favorite_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Shows no dialog and overrides only onNext. This class makes no view call when the
         * request fails, and the view hears only of success.
         */
        public void countShare(final int position, final int dynamicId) {
            // The first argument is the fixed string "views" and is sent as is. The position is
            // not part of the request.
            parse(OtherApiManager.getInstance().getApis().shareCounter("views", dynamicId), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult data, boolean success) {
                    if (success) {
                        mView.updateShareCount(true, position, dynamicId);
                    }
                }
            });
        }

        /**
         * Loads favorite videos for page and viewId through UserApiManager. Results take the same
         * showVideoTotal and showVideos path as loadDynamicVideos, so the view handles both
         * sources the same way.
         */
        public void favoriteVideos(final int page, int viewId) {
            parse(UserApiManager.getInstance().getUserApis().getFavoriteVideos(page, viewId), new HttpCallback<HttpResult<ListResult<DynamicVideoEntity>>>() {
                @Override
                public void onError(Throwable e) {
                    mView.showVideos(null, false);
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showVideos(null, false);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                }

                @Override
                public void onNext(HttpResult<ListResult<DynamicVideoEntity>> data, boolean success) {
                    if (success) {
                        if (data != null && data.getResult() != null) {
                            // As in loadDynamicVideos, only page 1 publishes the total, and it
                            // does so before the list.
                            if (1 == page) {
                                mView.showVideoTotal(data.getResult().getTotal());
                            }
                            mView.showVideos(data.getResult(), true);
                        } else {
                            mView.showVideos(null, true);
                        }
                    } else {
                        mView.showVideos(null, false);
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                    }
                }
            });
        }

        /**
         * Shows no success toast; the view only receives setCommentPraised(true, ...). The failure
         * text reuses the like-failure strings of praiseDynamic.
         */
        public void praiseComment(final int position, final int commentId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_prising));
            // All four comment and reply praise methods send a source tag; unpraiseComment repeats
            // this one.
            parse(DynamicApiManager.getInstance().getApis().commentPraise(commentId, "dynamic::video_flow@video_comment_items_praise", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    if (success) {
                        mView.setCommentPraised(true, position, commentId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Mirrors praiseComment using commentUnPraise, with the same praise source tag and false
         * as the new praised state.
         */
        public void unpraiseComment(final int position, final int commentId) {
            mView.showLoadingDialog("取消点赞中...");
            parse(DynamicApiManager.getInstance().getApis().commentUnPraise(commentId, "dynamic::video_flow@video_comment_items_praise", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    if (success) {
                        mView.setCommentPraised(false, position, commentId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Follows the same steps as praiseComment for a reply, calling replyPraise with the
         * reply-praise source tag.
         */
        public void praiseReply(final int position, final int replyId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_prising));
            parse(DynamicApiManager.getInstance().getApis().replyPraise(replyId, "dynamic::video_flow@video_comment_items_reply_praise", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    if (success) {
                        mView.setReplyPraised(true, position, replyId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Mirrors praiseReply using replyUnPraise. setReplyPraised receives false as the new
         * state.
         */
        public void unpraiseReply(final int position, final int replyId) {
            mView.showLoadingDialog("取消点赞中...");
            parse(DynamicApiManager.getInstance().getApis().replyUnPraise(replyId, "dynamic::video_flow@video_comment_items_reply_praise", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    if (success) {
                        mView.setReplyPraised(false, position, replyId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Calls closeLoadingDialog in every handler as well as in onComplete, so a single request
         * can close the dialog twice.
         */
        public void deleteComment(final int position, final int commentId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(DynamicApiManager.getInstance().getApis().deleteComment(commentId, "dynamic::video_flow@video_comment_items_delete", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    mView.closeLoadingDialog();
                    if (success) {
                        // The view removes or marks the row before the success toast appears.
                        mView.setCommentDeleted(true, position, commentId);
                        mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_delete_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Follows the same steps as deleteComment for a reply: deleteReply with its own source
         * tag, and setReplyDeleted only on success.
         */
        public void deleteReply(final int position, final int replyId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(DynamicApiManager.getInstance().getApis().deleteReply(replyId, "dynamic::video_flow@video_comment_items_reply_delete", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    mView.closeLoadingDialog();
                    if (success) {
                        mView.setReplyDeleted(true, position, replyId);
                        mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_delete_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Has no onComplete override, so each of the three handlers closes the dialog itself
         * before showing its toast.
         */
        public void reportContent(final int itemId, final int type, final int typeId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_reporting));
            // itemId, type and typeId go into a ReportRequestBean, which is serialized as the JSON
            // body. No source tag or activity cast is involved, so any context works here.
            String json = JsonUtils.parseToJson(new ReportRequestBean(itemId, type, typeId));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            parse(OtherApiManager.getInstance().getApis().report(requestBody), new HttpCallback<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_report_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_report_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    mView.closeLoadingDialog();
                    // On success only a toast is shown; the view receives no other callback.
                    if (success) {
                        mView.showIconToastOk(mContext.getString(R.string.toast_report_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_report_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Fetches the report categories for Type.REPORT_MODULE.DYNAMIC and returns userId with
         * them. Failure toasts appear only when fromRefresh is true; with false, a failure
         * produces no feedback at all.
         */
        public void loadReportTypes201(final boolean fromRefresh, final int userId) {
            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.DYNAMIC), new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {
                @Override
                public void onNext(HttpResult<List<ReportTypeEntity>> data, boolean success) {
                    // The success flag is not checked: a non-null result list alone triggers the
                    // view call, and an empty list is still passed on.
                    if (data.getResult() != null) {
                        mView.showReportTypes201(data.getResult(), userId, fromRefresh);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    // The message is computed in every case, but it is shown only when fromRefresh
                    // is set.
                    if (fromRefresh)
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (fromRefresh)
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : message);
                }
            });
        }

        /**
         * Follows the same steps as loadReportTypes201, but for
         * Type.REPORT_MODULE.DYNAMIC_COMMENT, returning dynamicId through showReportTypes202.
         */
        public void loadReportTypes202(final boolean fromRefresh, final int dynamicId) {
            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.DYNAMIC_COMMENT), new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {
                @Override
                public void onNext(HttpResult<List<ReportTypeEntity>> data, boolean success) {
                    // As in loadReportTypes201, only a null result skips the callback.
                    if (data.getResult() != null) {
                        mView.showReportTypes202(data.getResult(), dynamicId, fromRefresh);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    if (fromRefresh)
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (fromRefresh)
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : message);
                }
            });
        }

        /**
         * Follows the same steps as loadReportTypes201, but for
         * Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY, returning commentId through
         * showReportTypes203.
         */
        public void loadReportTypes203(final boolean fromRefresh, final int commentId) {
            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY), new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {
                @Override
                public void onNext(HttpResult<List<ReportTypeEntity>> data, boolean success) {
                    if (data.getResult() != null) {
                        mView.showReportTypes203(data.getResult(), commentId, fromRefresh);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    // Like the other report-type loaders, it toasts only when fromRefresh is true,
                    // using the fallback string when the message is empty.
                    if (fromRefresh)
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (fromRefresh)
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : message);
                }
            });
        }
    }
}
