/*
 * Loads a hot-article ranking for one range and hands it to the view, using a cache kept per range
 * as a fallback. Offline, a non-empty cached list for the range is shown at once and no request is
 * made. Otherwise the response result is shown and written back to the cache under the same range.
 * On any failure the cached list is preferred, and the error view appears only when that cache is
 * empty.
 */
package com.zenlavex.home.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.entity.recommend.ItemHotArticleEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.home.R;

import java.util.List;

public class ArticlesHotRankContract {
    // 1. define the UI methods that will be implemented in the Activity/Fragment
    public interface ArticlesHotRankView extends BaseView {
        /**
         * isSuccess is false whenever the list comes from the cache rather than from a fresh
         * response.
         */
        void showHotArticles(List<ItemHotArticleEntity> articleList, boolean isSuccess);
    }

    // 2. extends the BasePresenter and define the biz methods
    public static class Presenter extends BasePresenter<ArticlesHotRankView> {

        public Presenter(ArticlesHotRankView view) {
            super(view);
        }

        /**
         * range is both the request parameter and the cache key, so one range never shows another
         * range's cached list.
         */
        public void loadHotArticles(String range) {
            // When offline with an empty or missing cache, the code falls through and still sends
            // the request, so its callbacks decide what the view shows.
            if (!NetworkUtils.hasNetworkCapability(mContext)) {
                List<ItemHotArticleEntity> cacheList = PmCacheHelper.getInstance().getTabHomeHotRank(range);
                if (!ListUtils.isEmpty(cacheList)) {
                    mView.showHotArticles(cacheList, false);
                    return;
                }
            }
            parse(ArticlesApiManager.getInstance().getApis().getArticleRanges(range), new HttpCallback<HttpResult<List<ItemHotArticleEntity>>>() {
                @Override
                public void onNext(HttpResult<List<ItemHotArticleEntity>> data, boolean isSuccess) {
                    // The cache is updated only when a non-null result arrives; a null response or
                    // result shows the cached list instead, which may itself be null or empty.
                    if (null != data && data.getResult() != null) {
                        mView.showHotArticles(data.getResult(), isSuccess);
                        // 缓存自身
                        PmCacheHelper.getInstance().updateTabHomeHotRank(range, data.getResult());
                    } else {
                        mView.showHotArticles(PmCacheHelper.getInstance().getTabHomeHotRank(range), false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    // Both error paths toast first and then pick between the cached list and the
                    // error view, so a failure with cached data still toasts but keeps content on
                    // screen.
                    mView.showIconToastError(TextUtils.isEmpty(error) ? "获取热文失败" : error);
                    List<ItemHotArticleEntity> cacheList = PmCacheHelper.getInstance().getTabHomeHotRank(range);
                    if (!ListUtils.isEmpty(cacheList)) {
                        mView.showHotArticles(cacheList, false);
                    } else {
                        mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail) : error, mContext.getString(R.string.status_error_load_fail_tips));
                    }
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? "获取热文失败" : error);
                    List<ItemHotArticleEntity> cacheList = PmCacheHelper.getInstance().getTabHomeHotRank(range);
                    if (!ListUtils.isEmpty(cacheList)) {
                        mView.showHotArticles(cacheList, false);
                    } else {
                        mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail) : error, mContext.getString(R.string.status_error_load_fail_tips));
                    }
                }
            });
        }
    }
}
