/*
 * Runs the network calls behind an offline event detail screen: marking reading complete, paging
 * comments, fetching share cards, posting comments and replies, rewarding shares, and reporting
 * read time and views. The view interface declares the screen callbacks, and the nested Presenter
 * drives them. Each presenter method builds a fresh anonymous HttpCallback, then hands the API
 * request and that callback to parse from BasePresenter. The callback maps success, thrown errors
 * and server error codes onto view calls through mView and mContext. The presenter keeps no fields
 * of its own, so calls may come in any order and overlap.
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
 * Only a holder that pairs the view interface with its presenter; it has no state or behaviour of
 * its own.
 */
public class OfflineDetailFragContract {

    /**
     * Besides the three methods declared here, the presenter also calls showContent, showToast,
     * showIconToastOk and closeLoadingDialog, which come through BaseView.
     */
    public interface OfflineDetailView extends BaseView {

        /**
         * success is true for every response that reaches onNext, even one with a null result.
         * text is a score string only when the server flags a toast, otherwise "".
         */
        void showReadComplete(boolean success, String text);

        /**
         * loadComments passes its requested page number as the second argument. A null list
         * together with showFootText false marks a failed load.
         */
        void showComments(List<EventCommentsEntity.CommentsBean> list, int commentCount, boolean showFootText);

        /**
         * commentContent holds the submitted text on success or verification, but the error
         * message on failure. code is ResponseCode.OK, -1 for a thrown error, or the server's
         * error code.
         */
        void showCommentResult(CommentResultEntity result, String commentContent, boolean reply, boolean needCaption, int code);

    }

    /**
     * Every request goes through parse with a callback that lives only for that call. mView and
     * mContext are used inside the callbacks without null checks here.
     */
    public static class Presenter extends BasePresenter<OfflineDetailView> {

        public Presenter(OfflineDetailView view) {
            super(view);
        }

        /**
         * readTime is only logged in onNext and sent to completeRead; it is not validated here.
         */
        public void markReadComplete(final int articleId, int readTime) {
            HttpCallback<HttpResult<ReadCompleteResultEntity>> callback = new HttpCallback<HttpResult<ReadCompleteResultEntity>>() {
                @Override
                public void onNext(HttpResult<ReadCompleteResultEntity> response, boolean isFromCache) {
                    // With a result whose isToast() is true and whose score string is "+5", the
                    // view gets (true, "+5"). A null result or a false flag gives (true, "").
                    if (response.getResult() != null && response.getResult().isToast()) {
                        mView.showReadComplete(true, response.getResult().getScoreStr());
                    } else {
                        mView.showReadComplete(true, "");
                    }
                    LogUtils.logE("本文阅读完成时间：" + readTime);
                }

                @Override
                public void onError(Throwable e) {
                    // A thrown error and a server error message both end the same way, so the view
                    // cannot tell them apart.
                    mView.showReadComplete(false, "");
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    mView.showReadComplete(false, "");
                }
            };

            parse(ArticlesApiManager.getInstance().getApis().completeRead(articleId, readTime),
                    callback);
        }


        /**
         * Requests one page of 20 comments for the article; page is forwarded unchanged and echoed
         * back to the view.
         */
        public void loadComments(final int page, final int articleId) {
            HttpCallback<HttpResult<EventCommentsEntity>> callback = new
                    HttpCallback<HttpResult<EventCommentsEntity>>() {
                        @Override
                        public void onNext(HttpResult<EventCommentsEntity> response, boolean isFromCache) {
                            // showContent runs before the null check, so a null result still
                            // switches to content but never calls showComments.
                            mView.showContent();
                            if (response.getResult() != null) {
                                mView.showComments(response.getResult()
                                        .getComments(), page, true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The list is reset before the toast. When ErrorMessages yields an
                            // empty string, the generic request_data_fail text is shown instead.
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

            // The page size of 20 is fixed here, so paging on the view side must assume 20 items
            // per page.
            parse(ArticlesApiManager.getInstance().getApis().getCommentList(articleId, 20, page),
                    callback);

        }

        /**
         * All three outcomes close the loading dialog before anything else, and a null callback
         * only skips delivery. The callback gets either the card list with a null message, or null
         * with a message.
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
                                    // A null result is turned into the generic failure text, so
                                    // the caller still gets a message.
                                    callback.onShareCardsLoaded(null, mContext.getString(R.string.request_data_fail));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            // Unlike loadComments, an empty mapped message is passed through
                            // without a fallback.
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
         * Posts a top-level comment tagged with this screen's location string and the host
         * activity's mEventLocationPre. The hosting activity must be a BaseBindingActivity, or the
         * cast throws ClassCastException.
         */
        public void publishComment(final int articleId, final String commentText) {
            HttpCallback<HttpResult<CommentResultEntity>> callback = new
                    HttpCallback<HttpResult<CommentResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<CommentResultEntity> response, boolean isFromCache) {
                            // isFromCache is forwarded as needCaption. The result entity may be
                            // null, because it is passed through as it is.
                            mView.showCommentResult(response.getResult(), commentText, false,
                                    isFromCache, ResponseCode.OK);
                            // Only a response flagged as from cache deletes the
                            // TYPE_ARTICLE_CONTENT edit-cache entry, keyed by the article id as a
                            // string.
                            if (isFromCache) {
                                new LocalEditCacheDaoUtil(mContext.getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT)
                                        .deleteCacheByTypeId(String.valueOf(articleId));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorMsg = ErrorMessages.error(mContext, e);
                            // -1 marks a thrown error; the mapped error message rides in the
                            // commentContent slot.
                            mView.showCommentResult(null, errorMsg, false, false, -1);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            // VERIFY_SUBMIT_SUCCESS arrives as an error code but is handled like
                            // an accepted post. It clears the edit cache and passes the original
                            // text with needCaption true.
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == errorCode) {
                                new LocalEditCacheDaoUtil(mContext.getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT)
                                        .deleteCacheByTypeId(String.valueOf(articleId));
                                mView.showCommentResult(null, commentText, false, true, errorCode);
                            } else if (ResponseCode.SUBMIT_TOO_FAST == errorCode) {
                                // For this code only a toast is shown and showCommentResult is not
                                // called, so the view gets no result callback.
                                mView.showToast(mContext.getString(R.string.toast_submission_too_fast_take_break_and_read_the_article));
                            } else {
                                mView.showCommentResult(null, errorMessage, false, false, errorCode);
                            }
                        }
                    };

            parse(ArticlesApiManager.getInstance().getApis().publishEventComment(articleId, commentText,
                    "event::offline_course_event_detail@comment", ((BaseBindingActivity)getActivity())
                            .mEventLocationPre), callback);
        }

        /**
         * Mirrors publishComment with reply set to true, but no path here touches the local edit
         * cache.
         */
        public void replyComment(final int articleId, final int replyId, final String commentText) {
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

            parse(ArticlesApiManager.getInstance().getApis().replyEventComment(articleId, replyId,
                    commentText, "event::offline_course_event_detail@comment", ((BaseBindingActivity)getActivity())
                            .mEventLocationPre), callback);
        }

        /**
         * Only a toast-flagged XP result posts UserExpChangeEvent; every other outcome just thanks
         * the user.
         */
        public void shareExperience() {
            HttpCallback<HttpResult<CommonExpResult>> callback = new
                    HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> response, boolean isFromCache) {
                            if (response.getResult() != null && response.getResult()
                                    .getXp().isToast()) {
                                // For example, a score string of "+10" is formatted into
                                // toast_exp_share_tips, and UserExpChangeEvent is posted after the
                                // toast.
                                mView.showIconToastOk(String.format(mContext.getString(R.string
                                        .toast_exp_share_tips), response.getResult().getXp().getScoreStr()));
                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                            } else {
                                mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                            }
                        }

                        // Failures show the same thank-you toast as a success without the flag, so
                        // the user never sees an error for sharing.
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
         * Called without a callback, so any result or failure is left to parse's default handling.
         */
        public void reportReadTime(int articleId, int readTime) {
            parse(ArticlesApiManager.getInstance().getApis().updateReadTime(articleId, readTime));
        }

        /**
         * Also has no callback; locationPre is sent to viewReading exactly as given.
         */
        public void trackReading(int articleId, String locationPre) {
            parse(ArticlesApiManager.getInstance().getApis().viewReading(articleId, locationPre));
        }
    }


    /**
     * An implementation receives cards with a null message on success, or null cards with a
     * message that may be empty on failure.
     */
    public interface ShareCardCallback {
        void onShareCardsLoaded(List<String> internalCards, String errorMessage);
    }
}
