/*
 * Loads pages of the flash news list and keeps page 1 in a cache so the list can be shown without
 * network. Page 1 reads the cache first when there is no network and skips the request if an entry
 * exists. A fresh page 1 result overwrites the cache. A failed or empty page 1 falls back to the
 * cache, and then to the error view. Later pages never touch the cache; a failure there shows a
 * toast and pushes null records.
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
import com.zenlavex.common.entity.recommend.FlashNewsListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import java.util.List;

public class FlashNewsFragContract {

    public interface FlashNewsListView extends BaseView {

        /**
         * success is true only for records fresh from the server. Cached records and failures,
         * including the null lists, arrive with false.
         */
        void showFlashNewsRecords(boolean success, List<FlashNewsListEntity.Records> data);

        void showTotalCount(int count);

    }

    public static class Presenter extends BasePresenter<FlashNewsListView> {
        public Presenter(FlashNewsListView iView) {
            super(iView);
        }

        /**
         * For example, pageIndex 1 while offline with a cached entry shows the cached count and
         * records and returns without a request. pageIndex 2 while offline still goes to the
         * network.
         */
        public void loadFlashNewsList(int pageIndex) {
            // 首页无网络时优先读取缓存
            if (1 == pageIndex && !NetworkUtils.hasNetworkCapability(mContext)) {
                FlashNewsListEntity cachedData = PmCacheHelper.getInstance().getTabHomeFlashNews();
                if (cachedData != null) {
                    // The total count is pushed before the records, both for cached data and for
                    // fresh responses.
                    mView.showTotalCount(cachedData.getTotalCount());
                    mView.showFlashNewsRecords(false, cachedData.getRecords());
                    return;
                }
            }
            // This is also reached on page 1 offline when the cache is empty, so the request is
            // attempted anyway.
            parse(ArticlesApiManager.getInstance().getApis().getFlashNewsList(pageIndex), new HttpCallback<HttpResult<FlashNewsListEntity>>() {
                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = ErrorMessages.error(mContext, throwable);
                    // Even when online, a failed page 1 shows cached data if any exists, so the
                    // user sees stale content rather than an error.
                    if (1 == pageIndex) {
                        FlashNewsListEntity cachedData = PmCacheHelper.getInstance().getTabHomeFlashNews();
                        if (cachedData != null) {
                            mView.showTotalCount(cachedData.getTotalCount());
                            mView.showFlashNewsRecords(false, cachedData.getRecords());
                        } else {
                            // The first argument carries the specific message when there is one.
                            // The second is always the generic load-fail string.
                            mView.showErrorView(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.status_error_load_fail) : errorMsg, mContext.getString(R.string.status_error_load_fail));
                        }
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.status_error_load_fail) : errorMsg);
                        // Null records with false give the view a records callback on every
                        // failure path for later pages.
                        mView.showFlashNewsRecords(false, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (1 == pageIndex) {
                        FlashNewsListEntity cachedData = PmCacheHelper.getInstance().getTabHomeFlashNews();
                        if (cachedData != null) {
                            mView.showTotalCount(cachedData.getTotalCount());
                            mView.showFlashNewsRecords(false, cachedData.getRecords());
                        } else {
                            mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message, mContext.getString(R.string.status_error_load_fail));
                        }
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message);
                        mView.showFlashNewsRecords(false, null);
                    }
                }

                @Override
                public void onNext(HttpResult<FlashNewsListEntity> result, boolean success) {
                    // This branch depends only on whether a result is present, not on success. Any
                    // present result is cached for page 1 and shown with true.
                    if (result != null && result.getResult() != null) {
                        // 首页数据写入缓存
                        if (1 == pageIndex) {
                            PmCacheHelper.getInstance().updateTabHomeFlashNews(result.getResult());
                        }

                        mView.showTotalCount(result.getResult().getTotalCount());
                        mView.showFlashNewsRecords(true, result.getResult().getRecords());
                    } else {
                        if (1 == pageIndex) {
                            FlashNewsListEntity cachedData = PmCacheHelper.getInstance().getTabHomeFlashNews();
                            if (cachedData != null) {
                                mView.showTotalCount(cachedData.getTotalCount());
                                mView.showFlashNewsRecords(false, cachedData.getRecords());
                            } else {
                                // With neither fresh nor cached data, the callback's own success
                                // flag is passed along with null records.
                                mView.showFlashNewsRecords(success, null);
                            }
                        } else {
                            mView.showFlashNewsRecords(success, null);
                        }
                    }
                }
            });
        }
    }
}
