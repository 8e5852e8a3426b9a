/*
 * Drives the article detail screen: a presenter turns user actions and page loads into network
 * requests and reports each outcome back through the ArticleDetailView callbacks or a per-call
 * callback. Article detail is shown from the local cache first, then replaced by the network copy,
 * and the first page of comments is requested alongside it. Read progress comes from a locally
 * cached read-history list, which updateReadHistory keeps sorted newest first. Changes that other
 * screens care about, such as experience points, read history, dynamics and push settings, are
 * broadcast as EventBusHelper events.
 */
package com.zenlavex.article.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.article.R;
import com.zenlavex.article.enity.PublishCommentBean;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.article.ArticleCommentEntity;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.entity.article.ArticleReadLocalRecordEntity;
import com.zenlavex.common.entity.article.CommentOrReplyResultEntity;
import com.zenlavex.common.entity.article.CommentReplyEntity;
import com.zenlavex.common.entity.article.CreateSentenceCardRequestBody;
import com.zenlavex.common.entity.article.FavoriteSentenceRequestBody;
import com.zenlavex.common.entity.article.GoldenSentenceCardEntitiy;
import com.zenlavex.common.entity.article.GoldenSentenceEntity;
import com.zenlavex.common.entity.article.ReadCompleteResultEntity;
import com.zenlavex.common.entity.article.ShareArticleCardEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.push.PushSwitchConfigEntity;
import com.zenlavex.common.entity.web.MarkMetaInfoBean;
import com.zenlavex.common.event.dynamic.PublishDynamicSuccessEvent;
import com.zenlavex.common.event.user.UpdatePushSwitchConfigEvent;
import com.zenlavex.common.event.user.UpdateReadHistoryEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.config.ResponseCode;

/**
 * Groups the view contract, two single-method result callbacks and the presenter that calls them.
 */
public class ArticleDetailContract {

    /**
     * Screen-side callbacks the presenter invokes after each request; loading dialogs, toasts and
     * the empty, error and loading views come from BaseView.
     */
    public interface ArticleDetailView extends BaseView {

        /**
         * A single loadArticleDetail can call this twice: first with the cached copy (isCache
         * true), then with the network copy (isCache false).
         */
        void onArticleDetailLoaded(ArticleDetailEntity articleDetail, boolean isCache);

        /**
         * 作者关注、取消关注
         *
         * @param successFlag 操作是否成功
         * @param isFollow    true:关注 false:取消关注
         */
        void onFollowResult(boolean successFlag, boolean isFollow);

        /**
         * The presenter calls this only after a successful praise, always with (true, true);
         * failures are reported by toast alone.
         */
        void onPraiseArticleResult(boolean success, boolean praised);

        /**
         * favorite tells which action finished (true for favorite, false for cancel); message is
         * the server message or the error text and may be null.
         */
        void onFavoriteArticleResult(boolean favorite, boolean successFlag, String message);

        /**
         * subscribe is true for a subscribe request and false for an unsubscribe; message is never
         * empty on the failure paths because a fallback string is supplied.
         */
        void onTopicFavoriteResult(boolean subscribe, boolean success, String message);

        /**
         * Receives the value from getArticleUpdatePushStatus, which is -1 or 0 whenever followUser
         * decides to show the guide.
         */
        void showPushGuideDialog(int updatePushStatus);

        /**
         * comments is null on every failure, and also on success when the response carried no
         * result body.
         */
        void onCommentsLoaded(boolean successFlag, List<ArticleCommentEntity> comments);

        /**
         * Called only for page 1, before onCommentsLoaded for that page.
         */
        void onCommentCountLoaded(int totalCount);

        /**
         * On success the comment can still be null when the response body lacks it; on failure it
         * is always null.
         */
        void onCommentPublished(boolean successFlag, ArticleCommentEntity comment);

        /**
         * mPosition is the non-negative position given to publishComment and replyToId is read
         * from the submitted bean, so the view can locate the parent comment.
         */
        void onReplyPublished(boolean successFlag, CommentReplyEntity reply, int mPosition, int replyToId);

        /**
         * praised is true after praiseComment and false after unpraiseComment; only successful
         * requests reach this method.
         */
        void onCommentPraiseResult(boolean praised, int position, int commentId);

        /**
         * description holds the score string when the server asks for a toast and is empty
         * otherwise, including on every failure.
         */
        void onReadCompleteResult(boolean success, String description);

        /**
         * Only invoked with success true; failed deletions show a toast instead.
         */
        void onCommentDeleted(boolean success, int position, int commentId);

        /**
         * operateType is echoed from favoriteGoldenSentence2 so the view can tell which operation
         * the result belongs to; highlightData is null on every failure.
         */
        void onGoldenSentenceFavoriteResult(boolean success, GoldenSentenceEntity highlightData, int operateType, String message);

        /**
         * id is the sentence id that was passed to unFavoriteGoldenSentence2, returned unchanged
         * on every outcome.
         */
        void onGoldenSentenceUnfavoriteResult(boolean success, int id, String message);
    }

    /**
     * Per-call result for evaluateArticle2; message is null when the server answered and carries
     * error text otherwise.
     */
    public interface EvaluateCallback {
        void onEvaluateResult(boolean success, int evaluateType, String message);
    }

    /**
     * cardUrls is null when no URL was returned or the request failed; message is null on the
     * answered path and the error text otherwise.
     */
    public interface ShareCardCallback {
        void onCardsLoaded(List<String> cardUrls, String message);
    }

    /**
     * Each public method starts one request through parse; results come back on the callbacks, and
     * most user actions bracket the request with showLoadingDialog and closeLoadingDialog.
     */
    public static class Presenter extends BasePresenter<ArticleDetailView> {

        /**
         * Filled by loadLocalReadProgress when a cached history record matches the article; it is
         * only zeroed here, so if a later load finds no match it keeps the previous value.
         */
        public float readProgress;

        public Presenter(ArticleDetailView mView) {
            super(mView);
            readProgress = 0;
        }

        /**
         * Scans the cached history for the first record whose article id equals articleId and
         * copies its progress into readProgress; the loop breaks at that first match.
         */
        private void loadLocalReadProgress(int articleId) {
            List<ArticleReadLocalRecordEntity> readRecords = PmCacheHelper.getInstance().getArticleReadHistoryList();
            // With no cached history nothing is read and readProgress stays as it was.
            if (!ListUtils.isEmpty(readRecords)) {
                for (int i = 0; i < readRecords.size(); i++) {
                    if (articleId == readRecords.get(i).getArticleId()) {
                        readProgress = readRecords.get(i).getReadProgress();
                        LogUtils.logD("ArticleReadHistory:---->>存在本地阅读进度记录\n" + JsonUtils.parseToJson(readRecords.get(i)));
                        break;
                    }
                }
            }
        }

        /**
         * 保存本地阅读历史，已存在的记录替换后按最近阅读时间倒序排列
         *
         * @param articleDetail
         * @param progress
         */
        public void updateReadHistory(ArticleDetailEntity articleDetail, float progress) {
            // The new record captures the article's id, title, type, cover, author and the given
            // progress, stamped with the current time so the sort below puts it first.
            ArticleReadLocalRecordEntity record = new ArticleReadLocalRecordEntity();
            record.setArticleId(articleDetail.getNewsInfo().getID());
            record.setTitle(articleDetail.getNewsInfo().getTitle());
            record.setArticleType(articleDetail.getNewsInfo().getType());
            record.setCover(articleDetail.getNewsInfo().getFirstHighImage());
            record.setAuthorName(articleDetail.getNewsInfo().getUName());
            record.setAuthorId(articleDetail.getNewsInfo().getUID());
            record.setReadProgress(progress);
            record.setLastReadTime(System.currentTimeMillis());
            // Loads the whole cached list so it can be edited and written back in one update call.
            List<ArticleReadLocalRecordEntity> readRecords = PmCacheHelper.getInstance().getArticleReadHistoryList();
            // A missing list is replaced with an empty one so the append path below can still add
            // the record.
            if (readRecords == null) {
                readRecords = new ArrayList<>();
            }
            if (!ListUtils.isEmpty(readRecords)) {
                for (int i = 0; i < readRecords.size(); i++) {
                    // Matching relies on ArticleReadLocalRecordEntity.equals; the first equal
                    // entry is replaced in place, so the list size does not grow for an article
                    // already in history.
                    if (record.equals(readRecords.get(i))) {
                        readRecords.set(i, record);
                        // Negating Long.compare sorts by lastReadTime descending: for times 100
                        // and 200, compare gives -1, negated 1, so 200 comes first and the fresh
                        // record moves to the front.
                        Collections.sort(readRecords, (first, second) -> -Long.compare(first.getLastReadTime(), second.getLastReadTime()));
                        LogUtils.logD("ArticleReadHistory:---->>本地文章阅读历史记录\n" + JsonUtils.parseToJson(readRecords));
                        // The sorted list is persisted before the event is posted, so listeners
                        // that reread the cache see the new order.
                        PmCacheHelper.getInstance().updateArticleReadHistoryList(readRecords);
                        EventBusHelper.getInstance().post(new UpdateReadHistoryEvent());
                        // Returning here keeps the replaced record from also being appended below.
                        return;
                    }
                }
            }
            // No equal record exists, so the record is appended and the list resorted; this code
            // sets no limit on its length.
            readRecords.add(record);
            Collections.sort(readRecords, (first, second) -> -Long.compare(first.getLastReadTime(), second.getLastReadTime()));
            LogUtils.logD("ArticleReadHistory:---->>本地文章阅读历史记录\n" + JsonUtils.parseToJson(readRecords));
            PmCacheHelper.getInstance().updateArticleReadHistoryList(readRecords);
            EventBusHelper.getInstance().post(new UpdateReadHistoryEvent());
        }

        /**
         * clearLoad true shows the full-page loading view first; false refreshes without it, for
         * example when content is already on screen.
         */
        public void loadArticleDetail(int id, int windowWidth, boolean clearLoad) {
            final long startTime = System.currentTimeMillis();
            LogUtils.logD("文章加载>>----------请求 开始");
            if (clearLoad) {
                mView.showLoadingView();
            }

            // Runs before any onArticleDetailLoaded call, so readProgress is already set when the
            // view receives the cached detail.
            loadLocalReadProgress(id);

            // A cached copy is shown at once, before the network answer, so the page is not blank
            // while waiting.
            final ArticleDetailEntity cacheArticleDetail = PmCacheHelper.getInstance().getArticleDetailById(id);
            if (cacheArticleDetail != null) {
                mView.onArticleDetailLoaded(cacheArticleDetail, true);
            }
            // cacheArticleDetail is captured as final so every callback below knows whether a
            // cached page is already visible and can avoid replacing it with an empty or error
            // view.
            parse(ArticlesApiManager.getInstance().getApis().getArtOrActiveDetail(id, windowWidth), new HttpCallback<HttpResult<ArticleDetailEntity>>() {
                @Override
                public void onNext(HttpResult<ArticleDetailEntity> result, boolean isSuccess) {
                    // Only the presence of a result body is checked here, not isSuccess; a
                    // non-null body is shown and written back to the cache for the next open.
                    if (result.getResult() != null) {
                        mView.onArticleDetailLoaded(result.getResult(), false);
                        PmCacheHelper.getInstance().updateArticleDetail(result.getResult());
                    } else {
                        // With no body and a cached copy on screen nothing changes; the empty view
                        // appears only when there is nothing else to show.
                        if (cacheArticleDetail == null) {
                            mView.showEmptyView();
                            mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The error toast is always shown, with a generic fallback when the error text
                    // is empty; the error view replaces the page only when no cached copy is
                    // displayed.
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                    if (cacheArticleDetail == null) {
                        mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Server-side error codes use the same rule: toast every time, error view only
                    // without a cached copy.
                    mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                    if (cacheArticleDetail == null) {
                        mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg, null);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Logs the elapsed request time in milliseconds measured from startTime.
                    LogUtils.logD("文章加载>>----------请求 完成:耗时ms>>" + (System.currentTimeMillis() - startTime));
                }
            });
            // The first comments page is requested immediately, independent of how the detail
            // request ends.
            loadArticleComments(id, 1);
        }

        /**
         * Reads mEventLocationPre by casting getActivity() to BaseBindingActivity, so the
         * presenter must be attached to such an activity or the cast throws.
         */
        public void praiseArticle(int articleId) {
            mView.showLoadingDialog("点赞中...");
            parse(ArticlesApiManager.getInstance().getApis().praiseArticle(String.valueOf(articleId), "article::article_detail@favorites", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    // Only a successful answer updates the view; otherwise the retry toast is
                    // shown and the praise state is left as is.
                    if (isSuccess) {
                        mView.onPraiseArticleResult(true, true);
                        mView.showIconToastOk(mContext.getString(R.string.toast_like_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_like_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_like_fail_please_retry) : msg);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The loading dialog opened above is closed here, after whichever callback
                    // ran.
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * 收藏文章
         *
         * @param articleId
         */
        public void favoriteArticle2(final int articleId) {
            // The page's last event location is updated before the request, with the same location
            // string the request itself carries.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "article::article_detail@favorites");
            parse(ArticlesApiManager.getInstance().getApis().favoriteArticle(articleId, "article::article_detail@favorites", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult<JsonObject>>() {

                @Override
                public void onNext(HttpResult<JsonObject> result, boolean isSuccess) {
                    // No loading dialog is used here; the view gets favorite true plus the
                    // server's success flag and message, with the message null if there is no
                    // result.
                    mView.onFavoriteArticleResult(true, isSuccess, result != null ? result.getMESSAGE() : null);
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.onFavoriteArticleResult(true, false, error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.onFavoriteArticleResult(true, false, msg);
                }
            });
        }

        /**
         * 取消收藏文章
         *
         * @param articleId
         */
        public void cancelFavoriteArticle(final int articleId) {
            // Mirrors favoriteArticle2 with the cancel endpoint, and reports favorite as false.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "article::article_detail@favorites");
            parse(ArticlesApiManager.getInstance().getApis().cancelFavoriteNew(articleId, "article::article_detail@favorites", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult<JsonObject>>() {

                @Override
                public void onNext(HttpResult<JsonObject> result, boolean isSuccess) {
                    mView.onFavoriteArticleResult(false, isSuccess, result != null ? result.getMESSAGE() : null);
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.onFavoriteArticleResult(false, false, error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.onFavoriteArticleResult(false, false, msg);
                }
            });
        }

        /**
         * operateType, content and markMetaInfo go into the JSON body together with the article id
         * as bizId and a fixed type of 1.
         */
        public void favoriteGoldenSentence2(final int articleId, final int operateType, final String content, MarkMetaInfoBean markMetaInfo) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "article::article_detail@sentence_menu_favorites");
            FavoriteSentenceRequestBody requestBody = new FavoriteSentenceRequestBody();
            requestBody.setBizId(articleId);
            requestBody.setOperateType(operateType);
            requestBody.setType(1);
            requestBody.setContent(content);
            requestBody.setHighlightSource(markMetaInfo);
            String requestBodyJson = JsonUtils.parseToJson(requestBody);
            LogUtils.logD("requestBodyJson:" + requestBodyJson);
            // The body is serialized once to JSON and sent as an application/json UTF-8 request
            // body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBodyJson);
            // An operateType of 1 shows the favorite loading text; any other value shows the
            // share-card loading text.
            mView.showLoadingDialog(mContext.getString(1 == operateType ? R.string.loading_favorite : R.string.loading_share_card));
            parse(ArticlesApiManager.getInstance().getApis().favoriteGoldenSentence(body, "article::article_detail@sentence_menu_favorites", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult<GoldenSentenceEntity>>() {

                @Override
                public void onNext(HttpResult<GoldenSentenceEntity> result, boolean isSuccess) {
                    // Each callback closes the dialog itself before notifying the view, so the
                    // dialog is gone on every outcome.
                    mView.closeLoadingDialog();
                    mView.onGoldenSentenceFavoriteResult(isSuccess, result != null ? result.getResult() : null, operateType, result != null ? result.getMESSAGE() : null);
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    mView.onGoldenSentenceFavoriteResult(false, null, operateType, error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.closeLoadingDialog();
                    mView.onGoldenSentenceFavoriteResult(false, null, operateType, msg);
                }
            });
        }

        /**
         * 取消收藏金句
         *
         * @param id
         */
        public void unFavoriteGoldenSentence2(final int id) {
            // Logs the name of the calling thread before the request starts.
            LogUtils.logD("currentThread:----" + Thread.currentThread().getName());
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_favorite));
            // The id goes to the unfavorite endpoint and is echoed back to the view on each path.
            parse(ArticlesApiManager.getInstance().getApis().unFavoriteGoldenSentence(id, "article::article_detail@sentence_menu_favorites", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult<JsonObject>>() {
                @Override
                public void onNext(HttpResult<JsonObject> result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    mView.onGoldenSentenceUnfavoriteResult(isSuccess, id, result != null ? result.getMESSAGE() : null);
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    mView.onGoldenSentenceUnfavoriteResult(false, id, error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.closeLoadingDialog();
                    mView.onGoldenSentenceUnfavoriteResult(false, id, msg);
                }
            });
        }

        /**
         * 创建分享小名片
         *
         * @param articleId
         * @param shareContent
         */
        public void createSentenceCard2(int articleId, String shareContent, ShareCardCallback callback) {
            // Builds a JSON body with the article id, a fixed type of 1 and the text to put on the
            // card, then requests a new card.
            mView.showLoadingDialog(mContext.getString(R.string.loading_share_card));
            CreateSentenceCardRequestBody requestBody = new CreateSentenceCardRequestBody();
            requestBody.setBizId(articleId);
            requestBody.setType(1);
            requestBody.setContent(shareContent);
            String requestBodyJson = JsonUtils.parseToJson(requestBody);
            LogUtils.logD("requestBodyJson:" + requestBodyJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBodyJson);
            parse(ArticlesApiManager.getInstance().getApis().createSentenceCard(body), new HttpCallback<HttpResult<GoldenSentenceCardEntitiy>>() {
                @Override
                public void onNext(HttpResult<GoldenSentenceCardEntitiy> result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    // The callback runs only when it exists and the response has a body; a
                    // non-empty share URL gives a one-element list, an empty URL gives null.
                    if (callback != null && result.getResult() != null) {
                        List<String> picList = null;
                        if (!TextUtils.isEmpty(result.getResult().getShareCardUrl())) {
                            picList = new ArrayList<>();
                            picList.add(result.getResult().getShareCardUrl());
                        }
                        // A null message marks the answered path, whether or not a URL came back.
                        callback.onCardsLoaded(picList, null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    if (callback != null) {
                        callback.onCardsLoaded(null, error);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.closeLoadingDialog();
                    if (callback != null) {
                        callback.onCardsLoaded(null, msg);
                    }
                }
            });
        }

        /**
         * 获取小名片
         *
         * @param cardId
         */
        public void getSentenceCard2(int cardId, ShareCardCallback callback) {
            // Same reply handling as createSentenceCard2, but fetches an existing card by cardId
            // instead of creating one.
            mView.showLoadingDialog(mContext.getString(R.string.loading_share_card));
            parse(ArticlesApiManager.getInstance().getApis().getSentenceCard(cardId), new HttpCallback<HttpResult<GoldenSentenceCardEntitiy>>() {
                @Override
                public void onNext(HttpResult<GoldenSentenceCardEntitiy> result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    // As above, a body with an empty share URL hands the callback a null list
                    // rather than an empty one.
                    if (callback != null && result.getResult() != null) {
                        List<String> picList = null;
                        if (!TextUtils.isEmpty(result.getResult().getShareCardUrl())) {
                            picList = new ArrayList<>();
                            picList.add(result.getResult().getShareCardUrl());
                        }
                        callback.onCardsLoaded(picList, null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    if (callback != null) {
                        callback.onCardsLoaded(null, error);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.closeLoadingDialog();
                    if (callback != null) {
                        callback.onCardsLoaded(null, msg);
                    }
                }
            });
        }

        /**
         * Unlike unfollowUser, the caller supplies eventlocation; mEventLocationPre is read by
         * casting mContext, so mContext must be a BaseBindingActivity.
         */
        public void followUser(final int targetUserId, final String eventlocation) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), eventlocation);
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(targetUserId, eventlocation, ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean isSuccess) {
                    if (isSuccess) {
                        // Every link is null-checked; only when the server's experience result
                        // asks for a toast is its score string formatted into the message and
                        // UserExpChangeEvent posted.
                        if (result != null && result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), result.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        // The view learns of the follow before the push-guide check, so its follow
                        // state is updated even if a dialog follows.
                        mView.onFollowResult(true, true);
                        // 检测【订阅更新】推送开关状态, 根据情况是否需要弹框引导
                        int updatePushStatus = getArticleUpdatePushStatus();
                        // The guide opens when status is -1 or 0, DateUtils.getTimeDifference on
                        // the stored last-shown time with argument 3 returns at least 3, and the
                        // user has not turned the guide off; a status of 1 never opens it.
                        if (updatePushStatus <= 0 && DateUtils.getTimeDifference(PmCacheHelper.getInstance().getSubArticleUpdatesPushGuideDialogLastTime(),
                                3) >= 3 && !PmCacheHelper.getInstance().isStopShowSubArticleUpdatesPushGuideDialog()) {
                            mView.showPushGuideDialog(updatePushStatus);
                        }
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_follows_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : msg);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * Unfollowing uses a fixed event location and runs no push-guide check after success.
         */
        public void unfollowUser(final int targetUserId) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "article::article_detail@author_follow");
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));

            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(targetUserId, "article::article_detail@author_follow", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean isSuccess) {
                    if (isSuccess) {
                        if (result != null && result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), result.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        // Reports the unfollow to the view as a successful operation with isFollow
                        // false.
                        mView.onFollowResult(true, false);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : msg);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * No loading dialog is shown; the share itself is not reported to the view, only a toast
         * for experience or thanks.
         */
        public void shareArticle() {
            parse(OtherApiManager.getInstance().getApis().shareExp(), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean isSuccess) {
                    // An experience toast and UserExpChangeEvent come only when the server asks
                    // for the toast; any other answer gets the plain thank-you toast.
                    if (result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                        mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_share_tips), result.getResult().getXp().getScoreStr()));
                        EventBusHelper.getInstance().post(new UserExpChangeEvent());
                    } else {
                        mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Both failure paths still show the thank-you toast, so the user sees the same
                    // message whether or not the report reached the server.
                    mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastOk(mContext.getString(R.string.toast_thank_share_tips));
                }
            });
        }

        /**
         * 添加评论或回复评论
         */
        public void publishComment(int articleId, PublishCommentBean comment, final int mPosition) {
            // The bean is serialized once into a JSON request body shared by both endpoints below.
            final PublishCommentBean publishComment = comment;
            final String body = JsonUtils.parseToJson(publishComment);
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
            LogUtils.logD("RequestBody:---------" + body);
            mView.showLoadingDialog(mContext.getString(R.string.loading_publishing));
            // mPosition picks the endpoint: zero or more posts a reply to the comment at that
            // position, a negative value such as -1 posts a new top-level comment.
            if (mPosition >= 0) {
                parse(ArticlesApiManager.getInstance().getApis().articleCommentReply(articleId, requestBody, "article::article_detail@comment", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommentOrReplyResultEntity<CommentReplyEntity>>>() {
                    @Override
                    public void onNext(HttpResult<CommentOrReplyResultEntity<CommentReplyEntity>> result, boolean isSuccess) {
                        if (isSuccess) {
                            // The view is notified before the toast; the reply may be null if the
                            // response lacks a body.
                            mView.onReplyPublished(true, result.getResult() != null ? result.getResult().getComment() : null, mPosition, publishComment.getReplyToId());
                            // The plain reply toast is used when there is no experience result or
                            // it asks for no toast; an experience toast needs a non-empty score
                            // string, otherwise the plain toast is used.
                            if (result.getResult() == null || result.getResult().getXpResult() == null || !result.getResult().getXpResult().isToast()) {
                                mView.showToast(mContext.getString(R.string.toast_reply_success_tips));
                            } else {
                                String tipStr = result.getResult().getXpResult().getScoreStr();
                                if (!TextUtils.isEmpty(tipStr)) {
                                    mView.showIconToastOk(String.format(mContext.getResources().getString(R.string.toast_exp_comment_tips), tipStr));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showToast(mContext.getString(R.string.toast_reply_success_tips));
                                }
                            }
                        } else {
                            mView.showIconToastError(mContext.getString(R.string.toast_reply_fail_tips));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures hand the view a null reply with the same position and replyToId
                        // so it can restore its state.
                        mView.onReplyPublished(false, null, mPosition, publishComment.getReplyToId());
                        String error = ErrorMessages.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_reply_fail_tips) : error);
                    }

                    @Override
                    public void onErrorMessage(int code, String msg) {
                        mView.onReplyPublished(false, null, mPosition, publishComment.getReplyToId());
                        // A code equal to ResponseCode.VERIFY_SUBMIT_SUCCESS shows the
                        // config-check toast instead of an error toast.
                        if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                            mView.showToast(mContext.getString(R.string.toast_config_check));
                        } else {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_reply_fail_tips) : msg);
                        }
                    }
                });
            } else {
                parse(ArticlesApiManager.getInstance().getApis().articleComment(articleId, requestBody, "article::article_detail@comment", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommentOrReplyResultEntity<ArticleCommentEntity>>>() {
                    @Override
                    public void onNext(HttpResult<CommentOrReplyResultEntity<ArticleCommentEntity>> result, boolean isSuccess) {
                        if (isSuccess) {
                            // Same success handling as replies, but reported through
                            // onCommentPublished with the created top-level comment.
                            mView.onCommentPublished(true, result.getResult() != null ? result.getResult().getComment() : null);
                            if (result.getResult() == null || result.getResult().getXpResult() == null || !result.getResult().getXpResult().isToast()) {
                                mView.showToast(mContext.getString(R.string.toast_comment_success_tips));
                            } else {
                                String tipStr = result.getResult().getXpResult().getScoreStr();
                                if (!TextUtils.isEmpty(tipStr)) {
                                    mView.showIconToastOk(String.format(mContext.getResources().getString(R.string.toast_exp_comment_tips), tipStr));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showToast(mContext.getString(R.string.toast_comment_success_tips));
                                }
                            }
                            // When the bean's createDynamic flag is set, other screens are told a
                            // dynamic was published, after the toast.
                            if(comment.isCreateDynamic()){
                                EventBusHelper.getInstance().post(new PublishDynamicSuccessEvent());
                            }
                        } else {
                            // A non-success answer here shows a toast only; onCommentPublished is
                            // not called on this path.
                            mView.showIconToastError(mContext.getString(R.string.toast_publish_comment_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onCommentPublished(false, null);
                        String error = ErrorMessages.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_publish_comment_fail) : error);
                    }

                    @Override
                    public void onErrorMessage(int code, String msg) {
                        // The view is told of the failure before choosing between the config-check
                        // toast and the error toast.
                        mView.onCommentPublished(false, null);
                        if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                            mView.showToast(mContext.getString(R.string.toast_config_check));
                        } else {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_publish_comment_fail) : msg);
                        }
                    }
                });
            }
        }

        /**
         * evaluate is echoed back to the callback so the caller can match the result to the option
         * the user chose.
         */
        public void evaluateArticle2(int articleId, final int evaluate, final EvaluateCallback callback) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_evaluating));
            parse(ArticlesApiManager.getInstance().getApis().evaluateArticle(articleId, evaluate, "article::article_detail@evaluation", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    if (callback != null) {
                        // The callback gets the server's isSuccess with a null message; experience
                        // changes are broadcast without a toast.
                        callback.onEvaluateResult(isSuccess, evaluate, null);
                    }
                    if (result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                        EventBusHelper.getInstance().post(new UserExpChangeEvent());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    if (callback != null) {
                        callback.onEvaluateResult(false, evaluate, error);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.closeLoadingDialog();
                    if (callback != null) {
                        callback.onEvaluateResult(false, evaluate, msg);
                    }
                }
            });
        }

        /**
         * position is not used by the request; it is handed back on success so the view can remove
         * that row.
         */
        public void deleteComment2(final int position, final int commentId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(ArticlesApiManager.getInstance().getApis().deleteComment(commentId), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    if (isSuccess) {
                        // The list position passed in is handed back for the view to remove.
                        mView.onCommentDeleted(true, position, commentId);
                        mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_delete_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_delete_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_delete_fail_please_retry) : msg);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * bizId and commentId both go to the praise endpoint; position is only echoed back to the
         * view.
         */
        public void praiseComment(final int position, int bizId, final int commentId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_prising));
            parse(ArticlesApiManager.getInstance().getApis().commentPraise(bizId, commentId), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    if (isSuccess) {
                        mView.onCommentPraiseResult(true, position, commentId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_like_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_like_fail_please_retry) : msg);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * The unpraise counterpart: on success the view gets praised false for the same position
         * and comment.
         */
        public void unpraiseComment(final int position, int bizId, final int commentId) {
            mView.showLoadingDialog("取消点赞中...");
            parse(ArticlesApiManager.getInstance().getApis().commentUnPraise(bizId, commentId), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    if (isSuccess) {
                        mView.onCommentPraiseResult(false, position, commentId);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : msg);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * Pages are fixed at 10 comments; page 1 also reports the total count, so a request for
         * page 2 only delivers that page's records.
         */
        public void loadArticleComments(int articleId, final int currentPage) {
            parse(ArticlesApiManager.getInstance().getApis().getArticleComments(articleId, currentPage, 10), new HttpCallback<HttpResult<ListResult<ArticleCommentEntity>>>() {
                @Override
                public void onNext(HttpResult<ListResult<ArticleCommentEntity>> result, boolean isSuccess) {
                    if (isSuccess) {
                        // A success answer with no result body still counts as success and passes
                        // a null list.
                        if (result != null && result.getResult() != null) {
                            if (1 == currentPage) {
                                mView.onCommentCountLoaded(result.getResult().getTotalCount());
                            }
                            mView.onCommentsLoaded(true, result.getResult().getRecords());
                        } else {
                            mView.onCommentsLoaded(true, null);
                        }
                    } else {
                        mView.onCommentsLoaded(false, null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    // Both failure paths show an error toast and then report failure with a null
                    // list.
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail) : error);
                    mView.onCommentsLoaded(false, null);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.status_error_load_fail) : msg);
                    mView.onCommentsLoaded(false, null);
                }
            });
        }

        /**
         * 获取订阅更新推送状态
         *
         * @return -1 提示没有开启推送 0 未同步 1 已同步
         */
        public int getArticleUpdatePushStatus() {
            // 检测推送通知的系统开关状态
            boolean openNotify = NotificationHelper.isNotificationEnabled(mContext.getApplicationContext());
            // Returns -1 when system notifications are off; otherwise the cached push switch
            // config decides, and no config gives 1.
            if (openNotify) {
                PushSwitchConfigEntity mPushSwitchConfigEntity = PmCacheHelper.getInstance().getPushSwitchLastConfig();
                if (mPushSwitchConfigEntity != null && !ListUtils.isEmpty(mPushSwitchConfigEntity.getPushSwitch())) {
                    for (int i = 0; i < mPushSwitchConfigEntity.getPushSwitch().size(); i++) {
                        // The first switch with pushType 2 decides: a non-zero pushValue gives 0
                        // and a zero pushValue gives 1, so a value of 1 yields 0 and lets
                        // followUser show the guide.
                        if (2 == mPushSwitchConfigEntity.getPushSwitch().get(i).getPushType()) {
                            return mPushSwitchConfigEntity.getPushSwitch().get(i).getPushValue() != 0 ? 0 : 1;
                        }
                    }
                }
                // Reached when the config is missing or has no entry with pushType 2.
                return 1;
            } else {
                return -1;
            }
        }

        /**
         * Sends updatePushSwitch with type 2 and value 0; tipFlag only controls whether toasts are
         * shown.
         */
        public void updatePushGuideSwitch(final boolean tipFlag) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "article::article_detail@push_guide_dialog");
            parse(OtherApiManager.getInstance().getApis().updatePushSwitch(2, 0, "article::article_detail@push_guide_dialog", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<EmptyBean>>() {
                @Override
                public void onNext(HttpResult<EmptyBean> result, boolean isSuccess) {
                    if (tipFlag) {
                        mView.showToast(mContext.getString(R.string.toast_set_success));
                    }
                    // The config-change event is posted on any answer from the server, whether or
                    // not isSuccess is true, so listeners can reload the switch state.
                    EventBusHelper.getInstance().post(new UpdatePushSwitchConfigEvent());
                }

                @Override
                public void onError(Throwable e) {
                    if (tipFlag) {
                        String error = ErrorMessages.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_set_fail) : error);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    if (tipFlag) {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_set_fail) : msg);
                    }
                }
            });
        }

        /**
         * Uses the topic-detail event location string rather than the article-detail one used
         * elsewhere.
         */
        public void subscribeArticleTopic(int topicId) {
            parse(ArticlesApiManager.getInstance().getApis().subArticleTopic(topicId, "article::article_topic_detail@favorites", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult>() {

                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    // Passes the server's success flag and message straight to the view with
                    // subscribe true.
                    mView.onTopicFavoriteResult(true, isSuccess, result.getMESSAGE());
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.onTopicFavoriteResult(true, false, TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.onTopicFavoriteResult(true, false, TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : msg);
                }
            });
        }

        /**
         * Mirrors subscribeArticleTopic with the unsubscribe endpoint and unfavorite fallback
         * text, reporting subscribe false.
         */
        public void unsubscribeArticleTopic(int topicId) {
            parse(ArticlesApiManager.getInstance().getApis().unSubArticleTopic(topicId, "article::article_topic_detail@favorites", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult>() {

                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    mView.onTopicFavoriteResult(false, isSuccess, result.getMESSAGE());
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.onTopicFavoriteResult(false, false, TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.onTopicFavoriteResult(false, false, TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : msg);
                }
            });
        }

        /**
         * 更新阅读进度
         *
         * @param articleId
         * @param readTime
         */
        public void updateReadTime2(int articleId, int readTime) {
            // Sent with no callback, so neither the view nor the caller learns the outcome.
            parse(ArticlesApiManager.getInstance().getApis().updateReadTime(articleId, readTime));
        }

        /**
         * 浏览量上报
         *
         * @param articleId
         * @param type
         */
        public void viewReading2(int articleId, String type) {
            // type is passed through unchanged to the endpoint; no result reaches the view.
            parse(ArticlesApiManager.getInstance().getApis().viewReading(articleId, type));
        }

        /**
         * 上报文章分享引导已查看或不再提示
         *
         * @param articleId
         */
        public void recordGuideShareViewed(int articleId, int type) {
            // type is passed through to the endpoint with no callback, so the outcome is not
            // reported.
            parse(OtherApiManager.getInstance().getApis().viewedOrForbidGuideArticleShare(articleId, type));
        }

        /**
         * 阅读完成上报
         *
         * @param articleId
         * @param readTime
         */
        public void completeRead2(int articleId, final int readTime) {
            // readTime is captured as final only so the success log can print it.
            parse(ArticlesApiManager.getInstance().getApis().completeRead(articleId, readTime), new HttpCallback<HttpResult<ReadCompleteResultEntity>>() {
                @Override
                public void onNext(HttpResult<ReadCompleteResultEntity> result, boolean isSuccess) {
                    // Any server answer counts as success; the score string is passed only when
                    // the result asks for a toast, otherwise an empty description.
                    if (result.getResult() != null && result.getResult().isToast()) {
                        mView.onReadCompleteResult(true, result.getResult().getScoreStr());
                    } else {
                        mView.onReadCompleteResult(true, "");
                    }
                    LogUtils.logE("本文阅读完成时间：" + readTime);
                }

                @Override
                public void onError(Throwable e) {
                    // Both failure paths report false with an empty description and show no toast.
                    mView.onReadCompleteResult(false, "");
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.onReadCompleteResult(false, "");
                }
            });
        }

        /**
         * 获取文章分享卡片
         *
         * @param articleId
         * @param callback
         */
        public void getArticleShareCard2(final int articleId, final ShareCardCallback callback) {
            // No loading dialog is shown here; each callback closes the view's loading dialog, so
            // one opened by the caller before this call is dismissed on any outcome.
            parse(ArticlesApiManager.getInstance().getApis().getArticleShareCard(articleId), new HttpCallback<HttpResult<ShareArticleCardEntity>>() {
                @Override
                public void onNext(HttpResult<ShareArticleCardEntity> result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    if (callback != null) {
                        // The card list comes straight from the result, or null when the response
                        // has no body; the message is null on this path.
                        callback.onCardsLoaded(result.getResult() != null ? result.getResult().getShareCards() : null, null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    if (callback != null) {
                        callback.onCardsLoaded(null, error);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.closeLoadingDialog();
                    if (callback != null) {
                        callback.onCardsLoaded(null, msg);
                    }
                }
            });
        }
    }
}
