/*
 * Serves the event detail fragment: it reports reading time and completion, pages comments, posts
 * comments and replies, loads share cards and claims the share experience reward. Each method
 * hands an API call to parse with an HttpCallback, and results return through EventDetailFragView,
 * or through a ShareCardCallback for share cards. publishComment and replyComment cast
 * getActivity() to BaseBindingActivity to read mEventLocationPre, so they need a host activity of
 * that type. Both report through showCommentResult, where the isReply argument tells them apart.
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

public class EventDetailFragContract {


    public static class Presenter extends BasePresenter<EventDetailFragContract.EventDetailFragView> {

        public Presenter(EventDetailFragContract.EventDetailFragView view) {
            super(view);
        }

        /**
         * 更新阅读时间
         */
        public void updateReadTime(int articleId, int cost) {
            // Passed to parse without a callback, so no result reaches the view.
            parse(ArticlesApiManager.getInstance().getApis().updateReadTime(articleId, cost));
        }

        /**
         * Any server reply counts as success for the view; the score string is passed only when
         * the result asks for a toast, otherwise an empty string is passed.
         */
        public void markReadComplete(final int articleId, final int cost) {
            parse(ArticlesApiManager.getInstance().getApis().completeRead(articleId, cost),
                    new HttpCallback<HttpResult<ReadCompleteResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<ReadCompleteResultEntity> result, boolean isLocal) {
                            if (result.getResult() != null && result.getResult().isToast()) {
                                mView.showReadCompleteResult(true, result.getResult().getScoreStr());
                            } else {
                                mView.showReadCompleteResult(true, "");
                            }

                            // Logs the cost that was reported, after the view has been told.
                            LogUtils.logE("本文阅读完成时间：" + cost);

                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showReadCompleteResult(false, "");
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showReadCompleteResult(false, "");
                        }
                    });

        }

        /**
         * 上报文章阅读
         *
         * @param aid  文章ID
         */
        public void reportReading(int aid, String type) {
            // Same viewReading request as EventDetailContract.reportReading, but with no callback
            // at all.
            parse(ArticlesApiManager.getInstance().getApis().viewReading(aid, type));
        }

        /**
         * The page size is fixed at 20. The page number is passed back to showCommentList on every
         * outcome, in its second argument.
         */
        public void loadCommentList(final int page, int articleId) {
            int pageSize = 20;
            parse(ArticlesApiManager.getInstance().getApis().getCommentList(articleId, pageSize, page),
                    new HttpCallback<HttpResult<EventCommentsEntity>>() {
                        @Override
                        public void onNext(HttpResult<EventCommentsEntity> result, boolean cache) {
                            // showContent runs before the null check, so a reply with no result
                            // switches to content without calling showCommentList.
                            mView.showContent();
                            if (result.getResult() != null) {
                                mView.showCommentList(result.getResult().getComments(), page, true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A null list with false marks the page as failed; a toast follows
                            // with the mapped message, or request_data_fail when that is empty.
                            mView.showCommentList(null, page, false);

                            String errorMessage = ErrorMessages.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showCommentList(null, page, false);
                            mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                        }
                    });
        }


        /**
         * Posts a top-level comment with a fixed source string and the host activity's
         * mEventLocationPre, then reports the outcome through showCommentResult with isReply
         * false.
         */
        public void publishComment(final int aid, final String comment) {
            parse(ArticlesApiManager.getInstance().getApis().
                    publishEventComment(aid, comment,
                            "event::industry_conference_event_detail@comment",
                            ((BaseBindingActivity) getActivity()).mEventLocationPre),
                    new HttpCallback<HttpResult<CommentResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<CommentResultEntity> result, boolean cache) {
                            // The callback's cache flag is passed as the view's isSuccess
                            // argument; when it is true, the saved draft for this article is
                            // deleted below.
                            mView.showCommentResult(result.getResult(), comment, false, cache, ResponseCode.OK);

                            if (cache) {

                                // The draft is stored under TYPE_ARTICLE_CONTENT and keyed by the
                                // article id as a string, e.g. aid 42 deletes the entry "42".
                                LocalEditCacheDaoUtil localUtil = new LocalEditCacheDaoUtil(mContext.getApplicationContext(),
                                        LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                                localUtil.deleteCacheByTypeId(String.valueOf(aid));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // VERIFY_SUBMIT_SUCCESS is handled like a success: the draft is
                            // deleted and the view gets the original comment with isSuccess true.
                            // SUBMIT_TOO_FAST shows only a toast and skips showCommentResult. Any
                            // other code passes the server message in the comment slot with
                            // isSuccess false.
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {

                                LocalEditCacheDaoUtil localUtil = new LocalEditCacheDaoUtil(mContext.getApplicationContext(),
                                        LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                                localUtil.deleteCacheByTypeId(String.valueOf(aid));

                                mView.showCommentResult(null, comment, false, true, code);
                            } else if (ResponseCode.SUBMIT_TOO_FAST == code) {
                                mView.showToast(mContext.getString(R.string.toast_submission_too_fast_take_break_and_read_the_article));
                            } else {
                                mView.showCommentResult(null, msg, false, false, code);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failures use code -1 and put the mapped error text where the
                            // comment text would go.
                            String errorMessage = ErrorMessages.error(mContext, e);
                            mView.showCommentResult(null, errorMessage, false, false, -1);
                        }
                    });
        }


        /**
         * Mirrors publishComment with isReply true and forwards cid to replyEventComment, but
         * never deletes a local draft on any outcome.
         */
        public void replyComment(final int aid, int cid, final String comment) {
            parse(ArticlesApiManager.getInstance().getApis().
                    replyEventComment(aid, cid, comment,
                            "event::industry_conference_event_detail@comment",
                            ((BaseBindingActivity) getActivity()).mEventLocationPre),
                    new HttpCallback<HttpResult<CommentResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<CommentResultEntity> result, boolean cache) {
                            mView.showCommentResult(result.getResult(), comment, true, cache, ResponseCode.OK);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                                // Unlike publishComment, the VERIFY_SUBMIT_SUCCESS branch here
                                // reports success without touching the draft cache.
                                mView.showCommentResult(null, comment, true, true, code);
                            } else if (ResponseCode.SUBMIT_TOO_FAST == code) {
                                mView.showToast(mContext.getString(R.string.toast_submission_too_fast_take_break_and_read_the_article));
                            } else {
                                mView.showCommentResult(null, msg, true, false, code);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorMessage = ErrorMessages.error(mContext, e);
                            mView.showCommentResult(null, errorMessage, true, false, -1);
                        }
                    });
        }

        /**
         * The loading dialog is closed on every outcome. The callback may be null, in which case
         * the result is dropped.
         */
        public void loadShareCards(int articleId, final ShareCardCallback callback) {
            parse(ArticlesApiManager.getInstance().getApis().getArticleShareCard(articleId),
                    new HttpCallback<HttpResult<ShareArticleCardEntity>>() {
                        @Override
                        public void onNext(HttpResult<ShareArticleCardEntity> result, boolean cache) {
                            mView.closeLoadingDialog();
                            if (callback != null) {
                                // A reply without a result is reported as a failure with the
                                // generic request_data_fail text.
                                if (result.getResult() != null) {
                                    callback.onShareCardsLoaded(result.getResult().getShareCards(), null);
                                } else {
                                    callback.onShareCardsLoaded(null, mContext.getString(R.string.request_data_fail));
                                }
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.closeLoadingDialog();
                            if (callback != null) {
                                // The server message is forwarded as is, so it may be empty.
                                callback.onShareCardsLoaded(null, msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            String errorMessage = ErrorMessages.error(mContext, e);
                            if (callback != null) {
                                callback.onShareCardsLoaded(null, errorMessage);
                            }
                        }
                    });
        }

        /**
         * Every outcome shows a positive toast; only a result whose xp entry asks for a toast
         * shows the score message and posts UserExpChangeEvent.
         */
        public void shareArticleForExp() {
            parse(OtherApiManager.getInstance().getApis().shareExp(),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean cache) {
                            if (result.getResult() != null
                                    && result.getResult().getXp().isToast()) {
                                // String.format puts the score string from the result into the
                                // toast_exp_share_tips template.
                                mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_share_tips), result.getResult().getXp().getScoreStr()));

                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                            } else {
                                mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                            }

                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // On an error from the server or the network, the plain thanks toast
                            // is still shown and no experience event is posted.
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                        }
                    });
        }

    }

    /**
     * The presenter calls every method here from its response callbacks.
     */
    public interface EventDetailFragView extends BaseView {
        void showReadCompleteResult(boolean isSuccess, String msg);

        /**
         * The second argument receives the page number that loadCommentList was called with.
         */
        void showCommentList(List<EventCommentsEntity.CommentsBean> comments, int id, boolean isRefresh);

        /**
         * comment holds either the submitted text or an error message; code is ResponseCode.OK,
         * the server code, or -1 for a network failure.
         */
        void showCommentResult(CommentResultEntity result, String comment, boolean isReply, boolean isSuccess, int code);
    }


    /**
     * When the load succeeds errorMsg is null; on every failure shareCards is null and errorMsg
     * carries the text.
     */
    public interface ShareCardCallback {
        public void onShareCardsLoaded(List<String> shareCards, String errorMsg);
    }


}
