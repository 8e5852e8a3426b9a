/*
 * Loads the home tab's article topic list and falls back to a cached copy at each failure point.
 * When offline with a cached list, it shows the cache at once and makes no request. Otherwise the
 * network result overwrites the cache and is shown. If the request fails or returns no result, the
 * cached list is shown instead. Only when no cache exists does the view get the error or empty
 * state. Cached data is always passed with refreshCache false.
 */
package com.zenlavex.article.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.article.R;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.entity.article.ArticleTopicListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

public class ArticleTopicListContract {

    public interface ArticleTopicListView extends BaseView {

        void showArticleTopicList(boolean refreshCache, ArticleTopicListEntity articleTopicList);
    }

    public static class Presenter extends BasePresenter<ArticleTopicListView> {

        public Presenter(ArticleTopicListView view) {
            super(view);
        }

        public void loadArticleTopicList() {
            // Offline, the request is skipped only when a cache exists. With no cache, the request
            // still goes out, and its failure path produces the error view.
            if (!NetworkUtils.hasNetworkCapability(mContext)) {
                ArticleTopicListEntity list = PmCacheHelper.getInstance().getTabHomeArticleTopic();
                if (list != null) {
                    mView.showArticleTopicList(false, list);
                    return;
                }
            }

            this.parse(ArticlesApiManager.getInstance().getApis()
                    .getArticleTopicList(), new HttpCallback<HttpResult<ArticleTopicListEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    ArticleTopicListEntity list = PmCacheHelper.getInstance().getTabHomeArticleTopic();
                    if (list != null) {
                        mView.showArticleTopicList(false, list);
                    } else {
                        // When the mapped error is empty, the load-fail string is used both as the
                        // message and as the second argument.
                        mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail_tips) : error
                                , mContext.getString(R.string.status_error_load_fail_tips));
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    ArticleTopicListEntity list = PmCacheHelper.getInstance().getTabHomeArticleTopic();
                    if (list != null) {
                        mView.showArticleTopicList(false, list);
                    } else {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message,
                                mContext.getString(R.string.status_error_load_fail_tips));
                    }
                }

                @Override
                public void onNext(HttpResult<ArticleTopicListEntity> data, boolean success) {
                    // A null body or null result counts as empty rather than as an error. The
                    // cache is tried first, then the empty view.
                    if (data == null || data.getResult() == null) {
                        ArticleTopicListEntity list = PmCacheHelper.getInstance().getTabHomeArticleTopic();
                        if (list != null) {
                            mView.showArticleTopicList(false, list);
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        // The cache is written before the view is updated, so a later offline or
                        // failed load sees this list. refreshCache carries the response's success
                        // flag, but the data is cached either way.
                        PmCacheHelper.getInstance().updateTabHomeArticleTopic(data.getResult());
                        mView.showArticleTopicList(success, data.getResult());
                    }
                }
            });
        }
    }
}
