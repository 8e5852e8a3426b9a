/*
 * Pairs a view interface with a presenter for an open-course detail screen. The presenter sends
 * read-time, read-completion, comment, reply, share-card and share-experience requests through the
 * API managers. It turns each response into calls on the view. Every request goes through the
 * inherited parse, either with no callback, so nothing returns to the view, or with an
 * HttpCallback whose onNext, onErrorMessage and onError branches choose what the view shows. The
 * callbacks use the inherited mView and mContext, and the comment methods cast the host activity,
 * so they need a BaseBindingActivity host when called.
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

public class OpenCourseDetailFragContract {

    public interface OpenCourseDetailView extends BaseView {

        /**
         * status is true on any successful completion report and false on every failure; title
         * holds the score text only when the server sets the toast flag, else an empty string.
         */
        void showReadComplete(boolean status, String title);

        /**
         * On success the presenter passes the requested page number as count and true for
         * isRefresh; on failure it passes a null list, the same page and false.
         */
        void showComments(List<EventCommentsEntity.CommentsBean> comments, int count, boolean isRefresh);

        /**
         * content is the submitted text on success or verify-pending replies but the error message
         * otherwise; isClear is isFromCache on success, and code is ResponseCode.OK, the server
         * error code, or -1 for a thrown error.
         */
        void showCommentResult(CommentResultEntity result, String content, boolean isReply, boolean isClear, int code);
    }

    public static class Presenter extends BasePresenter<OpenCourseDetailView> {

        public Presenter(OpenCourseDetailView view) {
            super(view);
        }

        /**
         * No callback is passed, so nothing in this method updates the view.
         */
        public void reportReadTime(int id, int readTime) {
            parse(ArticlesApiManager.getInstance().getApis().updateReadTime(id, readTime));
        }

        public void recordReading(int articleID, String locationCombined) {
            parse(ArticlesApiManager.getInstance().getApis().viewReading(articleID, locationCombined));
        }

        public void reportReadComplete(final int articleID, final int readTime) {
            parse(ArticlesApiManager.getInstance().getApis().completeRead(articleID, readTime),
                    new HttpCallback<HttpResult<ReadCompleteResultEntity>>() {

                        @Override
                        public void onNext(HttpResult<ReadCompleteResultEntity> result, boolean isFromCache) {
                            // A result with isToast true yields its score string as the title,
                            // while a null result or a false flag still counts as complete but
                            // with an empty title.
                            if(null != result.getResult() && result.getResult().isToast()){
                                mView.showReadComplete(true, result.getResult().getScoreStr());
                            }else{
                                mView.showReadComplete(true, "");
                            }

                            // readTime is captured from the enclosing call and is only logged
                            // here, after it was already sent in the request.
                            LogUtils.logE("本文阅读完成时间：" + readTime);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Thrown errors and server error messages both end as a failed
                            // completion with no title.
                            mView.showReadComplete(false, "");
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String message) {
                            mView.showReadComplete(false, "");
                        }
                    });
        }

        /**
         * 加载评论列表，每页20条
         */
        public void loadComments(final int page, int activeId) {
            // page is final because both callbacks read it after this method has returned.
            parse(ArticlesApiManager.getInstance().getApis().getCommentList(activeId, 20, page),
                    new HttpCallback<HttpResult<EventCommentsEntity>>() {
                @Override
                public void onNext(HttpResult<EventCommentsEntity> result, boolean isFromCache) {
                    // showContent runs before the null check, so a null result leaves the screen
                    // in content state without calling showComments.
                    mView.showContent();
                    if (null != result.getResult()) mView.showComments(result.getResult().getComments(), page, true);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    // A failure calls showComments with a null list, the same page and false
                    // before the toast.
                    mView.showComments(null, page, false);
                    // An empty server message falls back to the request_data_fail string.
                    mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.showComments(null, page, false);
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                }
            });
        }

        /**
         * 发表评论
         */
        public void publishComment(final int eventId, String content) {
            // The cast needs the host activity to be a BaseBindingActivity, else a
            // ClassCastException is thrown before any request; its mEventLocationPre is read at
            // call time and sent with the fixed location tag.
            parse(ArticlesApiManager.getInstance().getApis()
                            .publishEventComment(eventId, content, "event::open_class_event_detail@comment", ((BaseBindingActivity) getActivity()).mEventLocationPre),
                    new HttpCallback<HttpResult<CommentResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<CommentResultEntity> result, boolean isFromCache) {
                            // isFromCache is passed as isClear; when the response came from cache,
                            // the local edit cache entry of type TYPE_ARTICLE_CONTENT for this
                            // eventId, keyed by its string form, is deleted too.
                            mView.showCommentResult(result.getResult(), content, false, isFromCache, ResponseCode.OK);
                            if (isFromCache) new LocalEditCacheDaoUtil(mContext.getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT).deleteCacheByTypeId(String.valueOf(eventId));
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String message) {
                            // VERIFY_SUBMIT_SUCCESS arrives as an error code but is handled as
                            // accepted: the local edit cache entry is deleted and the view gets
                            // the original content with isClear true.
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == errorCode) {
                                new LocalEditCacheDaoUtil(mContext.getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT).deleteCacheByTypeId(String.valueOf(eventId));
                                mView.showCommentResult(null, content, false, true, errorCode);
                            }else if(ResponseCode.SUBMIT_TOO_FAST == errorCode){//提交过于频繁
                                mView.showToast(mContext.getString(R.string.toast_submission_too_fast_take_break_and_read_the_article));
                            }else{
                                // Any other code sends the server message in the content slot with
                                // isClear false.
                                mView.showCommentResult(null, message, false, false, errorCode);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showCommentResult(null, message, false, false, -1);
                        }
                    });
        }

        /**
         * 回复评论
         */
        public void replyComment(int eventId, int commentId, final String content) {
            // Same flow as publishComment with isReply true and the same activity cast, but no
            // branch below deletes the local edit cache.
            parse(ArticlesApiManager.getInstance().getApis().replyEventComment(eventId, commentId, content, "event::open_class_event_detail@comment", ((BaseBindingActivity) getActivity()).mEventLocationPre),
                    new HttpCallback<HttpResult<CommentResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<CommentResultEntity> result, boolean isFromCache) {
                            mView.showCommentResult(result.getResult(), content, true, isFromCache, ResponseCode.OK);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String message) {
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == errorCode) {
                                mView.showCommentResult(null, content, true, true, errorCode);
                            }else if(ResponseCode.SUBMIT_TOO_FAST == errorCode){//提交过于频繁
                                mView.showToast(mContext.getString(R.string.toast_submission_too_fast_take_break_and_read_the_article));
                            }else{
                                mView.showCommentResult(null, message, true, false, errorCode);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showCommentResult(null, message, true, false, -1);
                        }
                    });
        }

        /**
         * 获取文章分享卡片
         */
        public void loadShareCards(int id, EventDetailFragContract.ShareCardCallback callback){
            // Each outcome closes the loading dialog first; a null callback means only the dialog
            // closes.
            parse(ArticlesApiManager.getInstance().getApis().getArticleShareCard(id),
                    new HttpCallback<HttpResult<ShareArticleCardEntity>>() {

                @Override
                public void onNext(HttpResult<ShareArticleCardEntity> result, boolean isFromCache) {
                    mView.closeLoadingDialog();
                    // Success passes the cards, or null when the result is null, with a null
                    // message; both failure branches below pass null cards with the error text.
                    if(null != callback) callback.onShareCardsLoaded(null != result.getResult() ? result.getResult().getShareCards() : null, null);
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, throwable);
                    if(null != callback) callback.onShareCardsLoaded(null, message);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.closeLoadingDialog();
                    if(null != callback) callback.onShareCardsLoaded(null, message);
                }
            });
        }

        /**
         * 分享经验
         */
        public void shareExperience(){
            // The user sees the thank-you toast on every path except a result whose xp toast flag
            // is set.
            parse(OtherApiManager.getInstance().getApis().shareExp(), new HttpCallback<HttpResult<CommonExpResult>>() {

                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean isFromCache) {
                    // With the flag set, the score string fills toast_exp_share_tips and a
                    // UserExpChangeEvent is posted on the event bus for its subscribers.
                    if(null != result.getResult() && result.getResult().getXp().isToast()){
                        mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_share_tips), result.getResult().getXp().getScoreStr()));
                        EventBusHelper.getInstance().post(new UserExpChangeEvent());
                    }else{
                        mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Failures show the same thank-you toast as the no-reward case.
                    mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                }
            });
        }
    }

    /**
     * 返回文本列表的回调
     */
    public interface TextListCallback{
        void onResult(List<String> result, String extra);
    }
}
