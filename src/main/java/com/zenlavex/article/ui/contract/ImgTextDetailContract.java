/*
 * Drives the image-text article detail screen: the Presenter sends the requests for the article,
 * its paged comments, comment likes, comment and reply publishing, and following or unfollowing
 * the author, and reports each outcome through ImgTextDetailView callbacks. Every request goes
 * through BasePresenter.parse with an HttpCallback whose error handlers show a toast. The toast
 * uses the server or ErrorMessages text when it is non-empty and a string resource otherwise.
 * Several calls cast mContext to BaseBindingActivity to read mEventLocationPre, so the presenter
 * needs such an activity as its context. loadImageTextDetail also starts page 1 of the comments,
 * and only that page reports the total comment count.
 */
package com.zenlavex.article.ui.contract;

import android.text.TextUtils;

import com.zenlavex.article.R;
import com.zenlavex.article.enity.PublishCommentBean;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.article.ArticleCommentEntity;
import com.zenlavex.common.entity.article.CommentOrReplyResultEntity;
import com.zenlavex.common.entity.article.CommentReplyEntity;
import com.zenlavex.common.entity.article.ImageTextEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.event.dynamic.PublishDynamicSuccessEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.config.ResponseCode;

/**
 * PackageName : com.zenlavex.article.ui.contract
 * Description :图文文章详情 mvp 抽离
 */

public class ImgTextDetailContract {
    /**
     * Callbacks the Presenter invokes when a request finishes; most carry a flag plus identifiers
     * echoed from the request, so the view can update the matching list row.
     */
    public interface ImgTextDetailView extends BaseView {

        void onCommentDeleted(boolean success, int position, int commentId);

        /**
         * The first flag is true after a like and false after a like is withdrawn; a failed like
         * or unlike reaches the view only as a toast, never through this callback.
         */
        void onCommentPraiseChanged(boolean success, int position, int commentId);

        /**
         * Receives the total comment count, sent only together with the first page of comments.
         */
        void onCommentCountLoaded(int count);

        /**
         * Called with true and the new reply on success, where the reply is null if the body has
         * no result, and with false and null on transport or server errors; position and replyToId
         * are echoed from the request.
         */
        void onReplyPublished(boolean success, CommentReplyEntity replyEntity, int position, int replyToId);

        void onCommentPublished(boolean success, ArticleCommentEntity commentEntity);

        /**
         * comments may be null even when success is true, if the response carried no result.
         */
        void onCommentsLoaded(boolean success, List<ArticleCommentEntity> comments);

        /**
         * added is true after a follow and false after an unfollow; only successful requests reach
         * this method.
         */
        void onFollowChanged(boolean success, boolean added);

        /**
         * The presenter only calls this with true; a successful response without an article shows
         * the empty view instead.
         */
        void onImageTextDetailLoaded(boolean success, ImageTextEntity article);
    }

    /**
     * Holds no fields of its own; each method starts one request and reports through mView and
     * mContext inherited from BasePresenter.
     */
    public static class Presenter extends BasePresenter<ImgTextDetailView> {
        public Presenter(ImgTextDetailView imgTextDetailView) {
            super(imgTextDetailView);
        }

        /**
         * Follows the user with the given id: records the tracking location first, then sends the
         * same tag string with the request, together with the activity's mEventLocationPre, behind
         * a loading dialog.
         */
        public void followAuthor(int id) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "article::article_detail@author_follow");
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            // mContext is cast to BaseBindingActivity to read mEventLocationPre; a context of any
            // other type throws ClassCastException here.
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(id,
                    "article::article_detail@author_follow",
                    ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> response, boolean result) {
                    if (result) {
                        // When the server attaches an XP result marked for display, the success
                        // toast includes its score string and a UserExpChangeEvent is posted on
                        // the event bus; otherwise a plain success toast is shown.
                        if (response!=null&&response.getResult()!=null &&response.getResult().getXp()!=null&& response.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips),response.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        mView.onFollowChanged(true, true);
                    } else {
                        // A response the callback marks as unsuccessful gets only a retry toast,
                        // and onFollowChanged is not called.
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Prefer the text ErrorMessages derives from the exception; an empty string
                    // falls back to the retry resource.
                    String errorTip = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorTip) ? mContext.getString(R.string.toast_follows_fail_please_retry) : errorTip);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_follows_fail_please_retry) : message);
                }

                @Override
                public void onComplete() {
                    // The loading dialog opened at the start is closed here rather than in onNext
                    // or the error handlers.
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });

        }

        /**
         * Same flow as followAuthor, using the unfollow endpoint and strings; it records the same
         * tracking tag and reports onFollowChanged(true, false).
         */
        public void unfollowAuthor(int id) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "article::article_detail@author_follow");
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(id,
                    "article::article_detail@author_follow",
                    ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> response, boolean result) {
                    if (result) {
                        if (response!=null&&response.getResult()!=null&&response.getResult().getXp()!=null&& response.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips),response.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        mView.onFollowChanged(true, false);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String errorTip = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorTip) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : errorTip);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : message);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * Loads the article body and, in the same call, the first page of its comments.
         */
        public void loadImageTextDetail(int articleId) {
            mView.showLoadingDialog();
            parse(ArticlesApiManager.getInstance().getApis().getImageTextDetail(articleId), new HttpCallback<HttpResult<ImageTextEntity>>() {
                // This callback has no onComplete override, so each branch closes the loading
                // dialog itself.
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String s = ErrorMessages.error(mContext, e);
                    // A failure shows both the full-screen error view and a toast, with the same
                    // text in both.
                    mView.showErrorView(TextUtils.isEmpty(s) ? mContext.getString(R.string.request_data_fail) : s, null);
                    mView.showIconToastError(TextUtils.isEmpty(s) ? mContext.getString(R.string.request_data_fail) : s);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, null);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                }

                @Override
                public void onNext(HttpResult<ImageTextEntity> response, boolean result) {
                    mView.closeLoadingDialog();
                    // When result is false, nothing is shown beyond closing the dialog.
                    if (result) {
                        if (response.getResult() != null) {
                            mView.onImageTextDetailLoaded(true, response.getResult());
                        } else {
                            // A successful response with no article is treated as empty content,
                            // shown as the empty view plus a warning toast.
                            mView.showEmptyView();
                            mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                        }
                    }

                }
            });
            // The comments request is issued right after the detail request, without waiting for
            // its callback; page 1 also delivers the comment count.
            loadArticleComments(articleId, 1);
        }

        /**
         * Likes comment postId, with id passed to the endpoint alongside it; position is only
         * echoed back so the view can update that row.
         */
        public void praiseComment(final int position, int id, int postId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_prising));
            parse(ArticlesApiManager.getInstance().getApis().commentPraise(id, postId), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult response, boolean result) {
                    if (result) {
                        mView.onCommentPraiseChanged(true, position, postId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }

                }

                @Override
                public void onError(Throwable e) {
                    String tips = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(tips) ? mContext.getString(R.string.toast_like_fail_please_retry) : tips);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * Withdraws a like from replyId; the loading text is a literal string rather than a
         * resource, and the view is told with false, position and replyId.
         */
        public void cancelPraiseComment(final int position, int id, final int replyId) {
            mView.showLoadingDialog("取消点赞中...");
            parse(ArticlesApiManager.getInstance().getApis().commentUnPraise(id, replyId), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult response, boolean result) {
                    if (result) {
                        mView.onCommentPraiseChanged(false, position, replyId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }

                }

                @Override
                public void onError(Throwable e) {
                    String tips = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(tips) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : tips);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }


        /**
         * 发表文章评论
         */
        public void publishComment(int id, final PublishCommentBean entity, final int position) {
            // entity is serialized to JSON and sent as the body of whichever request is chosen
            // below; the JSON is also written to the debug log.
            String requestBodyJson = JsonUtils.parseToJson(entity);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBodyJson);
            LogUtils.logD("RequestBody:---------" + requestBodyJson);
            mView.showLoadingDialog(mContext.getString(R.string.loading_publishing));
            // position selects the endpoint. Zero or more means a reply to the comment at that
            // list position, reported through onReplyPublished. A negative value such as -1 posts
            // a top-level comment through articleComment and onCommentPublished.
            if (position >= 0) {//回复
                parse(ArticlesApiManager.getInstance().getApis().articleCommentReply(id, body, "article::article_detail@comment", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommentOrReplyResultEntity<CommentReplyEntity>>>() {
                    @Override
                    public void onNext(HttpResult<CommentOrReplyResultEntity<CommentReplyEntity>> response, boolean result) {
                        if (result) {
                            // The view is told first, then the toast is chosen. The XP toast is
                            // shown only when the XP result asks for one and its score string is
                            // non-empty; otherwise the plain reply-success toast is shown.
                            mView.onReplyPublished(true, response.getResult() != null ? response.getResult().getComment() : null, position, entity.getReplyToId());
                            if (response.getResult() != null && response.getResult().getXpResult() != null && response.getResult().getXpResult().isToast()) {
                                String tip = response.getResult().getXpResult().getScoreStr();
                                if (!TextUtils.isEmpty(tip)) {
                                    mView.showIconToastOk(String.format(mContext.getResources().getString(R.string.toast_exp_comment_tips), tip));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showToast(mContext.getString(R.string.toast_reply_success_tips));
                                }
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_reply_success_tips));
                            }
                        } else {
                            // For an unsuccessful result here the view is not notified; only the
                            // error toast is shown.
                            mView.showIconToastError(mContext.getString(R.string.toast_reply_fail_tips));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onReplyPublished(false, null, position, entity.getReplyToId());
                        String message = ErrorMessages.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_reply_fail_tips) : message);
                    }

                    @Override
                    public void onErrorMessage(int code, String message) {
                        mView.onReplyPublished(false, null, position, entity.getReplyToId());
                        // For the code ResponseCode.VERIFY_SUBMIT_SUCCESS, a neutral toast
                        // replaces the error toast, while the view has already been told the
                        // publish did not succeed.
                        if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                            mView.showToast(mContext.getString(R.string.toast_config_check));
                        } else {
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_reply_fail_tips) : message);
                        }
                    }
                });
            } else {
                parse(ArticlesApiManager.getInstance().getApis().articleComment(id, body, "article::article_detail@comment", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommentOrReplyResultEntity<ArticleCommentEntity>>>() {
                    @Override
                    public void onNext(HttpResult<CommentOrReplyResultEntity<ArticleCommentEntity>> response, boolean result) {
                        if (result) {
                            // Same toast choice as in the reply branch, but using the
                            // comment-success string as the fallback.
                            mView.onCommentPublished(true, response.getResult() != null ? response.getResult().getComment() : null);
                            if (response.getResult() != null && response.getResult().getXpResult() != null && response.getResult().getXpResult().isToast()) {
                                String tip = response.getResult().getXpResult().getScoreStr();
                                if (!TextUtils.isEmpty(tip)) {
                                    mView.showIconToastOk(String.format(mContext.getResources().getString(R.string.toast_exp_comment_tips), tip));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showToast(mContext.getString(R.string.toast_comment_success_tips));
                                }
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_comment_success_tips));
                            }
                            // Only top-level comments can post PublishDynamicSuccessEvent, and
                            // only when the bean's isCreateDynamic flag is set.
                            if (entity.isCreateDynamic()) {
                                EventBusHelper.getInstance().post(new PublishDynamicSuccessEvent());
                            }
                        } else {
                            mView.showIconToastError(mContext.getString(R.string.toast_publish_comment_fail));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onCommentPublished(false, null);
                        String message = ErrorMessages.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_publish_comment_fail) : message);
                    }

                    @Override
                    public void onErrorMessage(int code, String message) {
                        mView.onCommentPublished(false, null);
                        // Same special case as the reply branch: this code gets a neutral toast
                        // after the view is told of the failure.
                        if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                            mView.showToast(mContext.getString(R.string.toast_config_check));
                        } else {
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_publish_comment_fail) : message);
                        }

                    }
                });
            }
        }

        /**
         * 加载文章评论
         */
        public void loadArticleComments(int id, final int page) {
            // Requests one page of ten comments; loadImageTextDetail asks for page 1 as the first
            // page.
            parse(ArticlesApiManager.getInstance().getApis().getArticleComments(id, page, 10), new HttpCallback<HttpResult
                    <ListResult<ArticleCommentEntity>>>() {
                @Override
                public void onNext(HttpResult<ListResult<ArticleCommentEntity>> response, boolean result) {
                    if (result) {
                        if (response != null && response.getResult() != null) {

                            // Only the first page carries the total, so loading later pages never
                            // changes the count shown.
                            if (1 == page) {
                                mView.onCommentCountLoaded(response.getResult().getTotalCount());
                            }
                            mView.onCommentsLoaded(true, response.getResult().getRecords());
                        } else {
                            // A successful call with no result still reports success, with a null
                            // list.
                            mView.onCommentsLoaded(true, null);
                        }

                    } else {
                        mView.onCommentsLoaded(false, null);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Errors show a toast and then report failure with a null list.
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message);
                    mView.onCommentsLoaded(false, null);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message);
                    mView.onCommentsLoaded(false, null);
                }
            });
        }

    }
}
