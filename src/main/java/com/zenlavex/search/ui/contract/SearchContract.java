/*
 * Defines the contract for the search home screen: the view shows hot keywords and a hot article
 * ranking. The Presenter fetches both through BasePresenter.parse, and HttpCallback handlers call
 * back into mView. Hot keywords are also written to PmCacheHelper as JSON before they are
 * displayed.
 */
package com.zenlavex.search.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.SearchApiManager;
import com.zenlavex.common.entity.recommend.ItemHotArticleEntity;
import com.zenlavex.common.entity.search.HotKeysEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import java.util.List;

public class SearchContract {

    public interface SearchContractView extends BaseView {

        /**
         * 展示热词
         *
         * @param hotKeys 热词
         */
        void showHotKeywords(String[] hotKeys);

        /**
         * 展示热门文章
         *
         * @param entities 热门文章
         * @param isLoad   是否加载
         */
        void showHotArticles(List<ItemHotArticleEntity> entities, boolean isLoad);
    }

    public static class Presenter extends BasePresenter<SearchContractView> {

        public Presenter(SearchContractView view) {
            super(view);
        }

        /**
         * 获取推荐文章排行榜
         */
        public void loadHotArticles() {
            // Requests the "daily" ranking. Only a non-empty list reaches the view, with the
            // isCache flag passed on as isLoad, so an empty or null result leaves the view
            // untouched.
            parse(ArticlesApiManager.getInstance().getApis().getArticleRanges("daily"), new HttpCallback<HttpResult<List<ItemHotArticleEntity>>>() {
                @Override
                public void onNext(HttpResult<List<ItemHotArticleEntity>> entity, boolean isCache) {
                    if (null != entity && !ListUtils.isEmpty(entity.getResult())) {
                        mView.showHotArticles(entity.getResult(), isCache);
                    }
                }
            });
        }

        /**
         * 获取热词
         */
        public void loadHotKeywords() {
            parse(SearchApiManager.getInstance().getApis().getHotKeywords(), new HttpCallback<HttpResult<HotKeysEntity>>() {
                @Override
                public void onNext(HttpResult<HotKeysEntity> entity, boolean isCache) {
                    if (null != entity.getResult()) {
                        String[] strings = entity.getResult().getKeys();
                        // A non-null key array, even an empty one, is cached as JSON first and
                        // then shown, so the cache matches what was displayed.
                        if (null != strings) {
                            //缓存最新热搜词
                            PmCacheHelper.getInstance().updateSearchHotKeys(JsonUtils.parseToJson(strings));
                            mView.showHotKeywords(strings);
                        }
                    }
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    // Both failure paths show a toast: the server message when it is present,
                    // otherwise a fixed fallback.
                    ToastUtils.showShort(TextUtils.isEmpty(errorMessage) ? "\u83b7\u53d6\u70ed\u641c\u8bcd\u5931\u8d25" : errorMessage);
                }

                @Override
                public void onError(Throwable e) {
                    // onError first turns the throwable into text with ErrorMessages.error, then
                    // applies the same fallback.
                    String error = ErrorMessages.error(mContext, e);
                    ToastUtils.showShort(TextUtils.isEmpty(error) ? "\u83b7\u53d6\u70ed\u641c\u8bcd\u5931\u8d25" : error);
                }
            });
        }
    }
}
