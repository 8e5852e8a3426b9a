/*
 * Drives a topic detail screen: paged loading of the topic's articles, and subscribing to or
 * unsubscribing from the topic. Page loads report through showArticles, and the first page also
 * refreshes the header from the same response. Both favorite calls report through
 * showFavoriteResult, whose first argument tells the view which action finished, so one view
 * method handles both. The favorite requests read mEventLocationPre from the host activity, so
 * this presenter must run inside a BaseBindingActivity.
 */
package com.zenlavex.article.ui.contract;

import android.text.TextUtils;

import com.zenlavex.article.R;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.entity.article.ArticleTopicDetailEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;

import java.util.List;

public class ArticleTopicDetailFragContract {

    public interface ArticleTopicDetailView extends BaseView {

        void showTopicDetailHeader(ArticleTopicDetailEntity topicDetail);

        void showArticles(List<ArticleTopicDetailEntity.ArticlesBean> articles, boolean success, String error);

        void showFavoriteResult(boolean setFavorite, boolean success, String message);
    }

    public static class Presenter extends BasePresenter<ArticleTopicDetailView> {

        public Presenter(ArticleTopicDetailView view) {
            super(view);
        }

        /**
         * Pages are requested 20 at a time, and curPage is sent unchanged, so the caller keeps the
         * page counter. Errors arrive as showArticles(null, false, message), with no fallback text
         * applied here, so the message may be empty.
         */
        public void loadArticleTopicDetailList(int topicId, int curPage) {
            this.parse(ArticlesApiManager.getInstance().getApis()
                    .getArticleTopicDetailList(topicId, curPage, 20), new HttpCallback<HttpResult<ArticleTopicDetailEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showArticles(null, false, error);
                }

                @Override
                public void onNext(HttpResult<ArticleTopicDetailEntity> data, boolean success) {
                    // The success flag is ignored. Any non-null result is shown as a successful
                    // page. A null result is reported as a successful empty page (null list,
                    // success true) instead of an error.
                    if (data.getResult() != null) {
                        mView.showArticles(data.getResult().getArticles(), true, null);

                        // Both curPage 0 and 1 count as the first page and refresh the header. For
                        // example, curPage 2 updates only the article list.
                        if (curPage <= 1) {
                            mView.showTopicDetailHeader(data.getResult());
                        }
                    } else {
                        mView.showArticles(null, true, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showArticles(null, false, message);
                }
            });
        }

        /**
         * Sends the subscribe request with a fixed event tag and the activity's location prefix.
         * The cast throws ClassCastException if getActivity returns any other activity type.
         */
        public void favoriteArticleTopic(int topicId) {
            this.parse(ArticlesApiManager.getInstance().getApis()
                    .subArticleTopic(topicId, "article::article_topic_detail@favorites",
                            ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    String messageName = ErrorMessages.error(mContext, e);
                    // A null or empty mapped error falls back to the localized favorite-failed
                    // string, so the view always gets some text.
                    mView.showFavoriteResult(true, false, TextUtils.isEmpty(messageName) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : messageName);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showFavoriteResult(true, false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    // The server message is passed through as it is, even when success is false.
                    // The view decides what to show.
                    mView.showFavoriteResult(true, success, data.getMESSAGE());
                }
            });
        }

        /**
         * Mirrors favoriteArticleTopic with the unsubscribe endpoint and the same event tag. It
         * passes false as the action flag so the view can tell the two results apart.
         */
        public void unfavoriteArticleTopic(int topicId) {
            this.parse(ArticlesApiManager.getInstance().getApis()
                    .unSubArticleTopic(topicId, "article::article_topic_detail@favorites",
                            ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    String messageName = ErrorMessages.error(mContext, e);
                    mView.showFavoriteResult(false, false, TextUtils.isEmpty(messageName) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : messageName);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showFavoriteResult(false, false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult data, boolean success) {
                    mView.showFavoriteResult(false, success, data.getMESSAGE());
                }
            });
        }
    }
}
