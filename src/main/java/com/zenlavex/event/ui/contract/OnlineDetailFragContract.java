/*
 * Performs the same network work for an online event detail screen: read completion, comment
 * paging, share cards, comments and replies, share rewards, and read-time and view reporting.
 * OnlineDetailView receives the results, and the nested Presenter sends each request through parse
 * from BasePresenter with a one-off HttpCallback. That callback turns the outcome into view calls
 * through the inherited mView and mContext. The event id is sent to the same article endpoints,
 * and posts are tagged with an online location string. The presenter holds no state of its own, so
 * its methods are independent.
 */
package com.zenlavex.event.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.entity.article.ReadCompleteResultEntity;
import com.zenlavex.common.entity.article.ShareArticleCardEntity;
import com.zenlavex.common.entity.event.EventCommentsEntity;
import com.zenlavex.common.entity.other.CommentResultEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.event.R;

import java.util.List;

import app.config.ResponseCode;

/**
 * Only pairs the view contract with its presenter; it holds nothing itself.
 */
public class OnlineDetailFragContract {

    /**
     * Apart from these three methods, the presenter relies on showContent, showToast,
     * showIconToastOk and closeLoadingDialog, reached through BaseView.
     */
    public interface OnlineDetailView extends BaseView {

        /**
         * success is false only for the two failure paths. text is the score string when the toast
         * flag is set, else "".
         */
        void showReadComplete(boolean success, String text);

        /**
         * Receives the page number requested by loadComments as its second argument. A null list
         * with showFootText false marks a failure.
         */
        void showComments(List<EventCommentsEntity.CommentsBean> list, int commentCount, boolean showFootText);

        /**
         * commentContent is the user's text on success or verification and the error text on
         * failure. code is OK, -1, or the server code.
         */
        void showCommentResult(CommentResultEntity result, String commentContent, boolean reply, boolean needCaption, int code);

    }

    /**
     * Each method creates a new callback and calls parse; the presenter itself keeps no fields.
     */
    public static class Presenter extends BasePresenter<OnlineDetailView> {

        public Presenter(OnlineDetailView view) {
            super(view);
        }

        /**
         * The eventId goes to completeRead unchanged, and readTime is only forwarded and logged.
         */
        public void markReadComplete(final int eventId, int readTime) {
            HttpCallback<HttpResult<ReadCompleteResultEntity>> callback = new HttpCallback<HttpResult<ReadCompleteResultEntity>>() {
                @Override
                public void onNext(HttpResult<ReadCompleteResultEntity> response, boolean isFromCache) {
                    // For example, a result flagged for toast with a score string of "+3" gives
                    // showReadComplete(true, "+3"). A null result gives (true, "").
                    if (response.getResult() != null && response.getResult().isToast()) {
                        mView.showReadComplete(true, response.getResult().getScoreStr());
                    } else {
                        mView.showReadComplete(true, "");
                    }
                    LogUtils.logE("本文阅读完成时间：" + readTime);
                }

                @Override
                public void onError(Throwable e) {
                    // Both failure paths report (false, ""), with no message shown.
                    mView.showReadComplete(false, "");
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    mView.showReadComplete(false, "");
                }
            };

            parse(ArticlesApiManager.getInstance().getApis().completeRead(eventId, readTime),
                    callback);
        }


        /**
         * Loads one page of 20 comments for the event.
         */
        public void loadComments(final int page, final int eventId) {
            HttpCallback<HttpResult<EventCommentsEntity>> callback = new
                    HttpCallback<HttpResult<EventCommentsEntity>>() {
                        @Override
                        public void onNext(HttpResult<EventCommentsEntity> response, boolean isFromCache) {
                            // Content is shown even when the result is null; in that case
                            // showComments is skipped.
                            mView.showContent();
                            if (response.getResult() != null) {
                                mView.showComments(response.getResult().getComments(), page, true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The list is reset first. An empty mapped error falls back to the
                            // request_data_fail string.
                            mView.showComments(null, page, false);
                            String errorMsg = ErrorMessages.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string
                                    .request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            mView.showComments(null, page, false);
                            mView.showToast(TextUtils.isEmpty(errorMessage) ? mContext.getString
                                    (R.string.request_data_fail) : errorMessage);
                        }
                    };

            // The page size is fixed at 20 here.
            parse(ArticlesApiManager.getInstance().getApis().getCommentList(eventId, 20, page),
                    callback);

        }

        /**
         * Every outcome closes the loading dialog before touching callback. A null callback just
         * skips delivery of cards or message.
         */
        public void loadShareCards(int articleId, final EventDetailFragContract.ShareCardCallback callback) {
            HttpCallback<HttpResult<ShareArticleCardEntity>> httpCallback = new
                    HttpCallback<HttpResult<ShareArticleCardEntity>>() {
                        @Override
                        public void onNext(HttpResult<ShareArticleCardEntity> response, boolean isFromCache) {
                            mView.closeLoadingDialog();
                            if (callback != null) {
                                if (response.getResult() != null) {
                                    callback.onShareCardsLoaded(response.getResult().getShareCards(), null);
                                } else {
                                    // A missing result becomes the generic failure text, so the
                                    // callback still gets one of the two values.
                                    callback.onShareCardsLoaded(null, mContext.getString(R.string.request_data_fail));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            // The mapped message is forwarded even when empty; there is no
                            // fallback here.
                            String errorMsg = ErrorMessages.error(mContext, e);
                            if (callback != null) {
                                callback.onShareCardsLoaded(null, errorMsg);
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            mView.closeLoadingDialog();
                            if (callback != null) {
                                callback.onShareCardsLoaded(null, errorMessage);
                            }
                        }
                    };

            parse(ArticlesApiManager.getInstance().getApis().getArticleShareCard(articleId), httpCallback);
        }


        /**
         * Posts a comment tagged for the online event screen. getActivity() must be a
         * BaseBindingActivity, or the cast throws ClassCastException.
         */
        public void publishComment(final int eventId, final String commentText) {
            HttpCallback<HttpResult<CommentResultEntity>> callback = new
                    HttpCallback<HttpResult<CommentResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<CommentResultEntity> response, boolean isFromCache) {
                            // needCaption takes the isFromCache flag, and the result entity is
                            // forwarded even if null.
                            mView.showCommentResult(response.getResult(), commentText, false,
                                    isFromCache, ResponseCode.OK);
                            // Only a response flagged as from cache clears the
                            // TYPE_ARTICLE_CONTENT edit-cache entry keyed by
                            // String.valueOf(eventId).
                            if (isFromCache) {
                                new LocalEditCacheDaoUtil(mContext.getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT)
                                        .deleteCacheByTypeId(String.valueOf(eventId));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorMsg = ErrorMessages.error(mContext, e);
                            // -1 signals a thrown error, and the error text goes in the
                            // commentContent slot.
                            mView.showCommentResult(null, errorMsg, false, false, -1);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            // VERIFY_SUBMIT_SUCCESS comes through the error path but counts as
                            // submitted. It clears the edit cache and echoes the user's text with
                            // needCaption true.
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == errorCode) {
                                new LocalEditCacheDaoUtil(mContext.getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT)
                                        .deleteCacheByTypeId(String.valueOf(eventId));
                                mView.showCommentResult(null, commentText, false, true, errorCode);
                            } else if (ResponseCode.SUBMIT_TOO_FAST == errorCode) {
                                // This code shows only a toast, and showCommentResult is never
                                // reached.
                                mView.showToast(mContext.getString(R.string.toast_submission_too_fast_take_break_and_read_the_article));
                            } else {
                                mView.showCommentResult(null, errorMessage, false, false, errorCode);
                            }
                        }
                    };

            parse(ArticlesApiManager.getInstance().getApis().publishEventComment(eventId, commentText,
                    "event::online_course_event_detail@comment", ((BaseBindingActivity)getActivity
                            ()).mEventLocationPre), callback);
        }

        /**
         * Like publishComment but with reply true, and no branch touches the edit cache.
         */
        public void replyComment(final int eventId, final int replyId, final String commentText) {
            HttpCallback<HttpResult<CommentResultEntity>> callback = new
                    HttpCallback<HttpResult<CommentResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<CommentResultEntity> response, boolean isFromCache) {
                            mView.showCommentResult(response.getResult(), commentText, true, isFromCache,
                                    ResponseCode.OK);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorMsg = ErrorMessages.error(mContext, e);
                            mView.showCommentResult(null, errorMsg, true, false, -1);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == errorCode) {
                                mView.showCommentResult(null, commentText, true, true, errorCode);
                            } else if (ResponseCode.SUBMIT_TOO_FAST == errorCode) {
                                mView.showToast(mContext.getString(R.string.toast_submission_too_fast_take_break_and_read_the_article));
                            } else {
                                mView.showCommentResult(null, errorMessage, true, false, errorCode);
                            }
                        }
                    };

            parse(ArticlesApiManager.getInstance().getApis().replyEventComment(eventId, replyId,
                    commentText, "event::online_course_event_detail@comment",
                    ((BaseBindingActivity)getActivity()).mEventLocationPre), callback);
        }

        /**
         * Only a toast-flagged XP result posts UserExpChangeEvent; all other outcomes show the
         * thank-you toast.
         */
        public void shareExperience() {
            HttpCallback<HttpResult<CommonExpResult>> callback = new
                    HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> response, boolean isFromCache) {
                            if (response.getResult() != null && response.getResult()
                                    .getXp().isToast()) {
                                // For example, a score string of "+10" is inserted into
                                // toast_exp_share_tips before UserExpChangeEvent is posted.
                                mView.showIconToastOk(String.format(mContext.getString(R.string
                                        .toast_exp_share_tips), response.getResult().getXp().getScoreStr()));
                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                            } else {
                                mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                            }
                        }

                        // Errors look the same to the user as a success without the flag.
                        @Override
                        public void onError(Throwable e) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }
                    };
            parse(OtherApiManager.getInstance().getApis().shareExp(), callback);
        }

        /**
         * No callback is given, so outcomes rest on parse's default handling.
         */
        public void reportReadTime(int eventId, int readTime) {
            parse(ArticlesApiManager.getInstance().getApis().updateReadTime(eventId, readTime));
        }

        /**
         * referer goes to viewReading unchanged, without a callback.
         */
        public void trackReading(int eventId, String referer) {
            parse(ArticlesApiManager.getInstance().getApis().viewReading(eventId, referer));
        }
    }


    /**
     * Success gives cards with a null message; failure gives null cards with a message that may be
     * empty.
     */
    public interface ShareCardCallback {
        void onShareCardsLoaded(List<String> internalCards, String errorMessage);
    }

}
