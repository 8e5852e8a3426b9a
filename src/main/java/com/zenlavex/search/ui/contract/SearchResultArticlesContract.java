/*
 * Runs paged article search for one result tab and records searches. searchArticles reports hits
 * through showArticles. On an empty first page it switches to showRecommendedArticles when the
 * server includes recommendations. recordSearch sends a search record and ignores the response.
 * Each search also records the search_result event location and needs mContext to be a
 * BaseBindingActivity.
 */
package com.zenlavex.search.ui.contract;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.SearchApiManager;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.search.SearchArticleEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.search.ui.act.SearchActivity;

import java.util.List;

public class SearchResultArticlesContract {

    public interface SearchResultArticlesView extends BaseView {

        /**
         * 展示文章列表
         *
         * @param records 列表
         * @param isLoad  是否加载
         */
        void showArticles(List<SearchArticleEntity.DataBean.RecordsBean> records, boolean isLoad);

        /**
         * 展示推荐文章列表
         *
         * @param records 推荐
         */
        void showRecommendedArticles(List<HomeItemBaseEntity<ItemArticleEntity>> records);
    }

    public static class Presenter extends BasePresenter<SearchResultArticlesView> {

        public Presenter(SearchResultArticlesView view) {
            super(view);
        }

        /**
         * 搜索
         *
         * @param page    页码
         * @param keyword 关键词
         * @param type    类型
         */
        public void searchArticles(int page, String keyword, int type) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "search::search_result");
            // Sends the page, a fixed 0, the keyword, the hot-search flag ("1" or empty), the
            // type, the location tag and the activity's mEventLocationPre.
            parse(SearchApiManager.getInstance().getApis().getSearchArticles(
                    page,
                    0,
                    keyword,
                    SearchActivity.sHotSearch ? "1" : "",
                    type,
                    "search::search_result",
                    ((BaseBindingActivity) mContext).mEventLocationPre
            ), new HttpCallback<HttpResult<SearchArticleEntity>>() {
                @Override
                public void onNext(HttpResult<SearchArticleEntity> entity, boolean isCache) {
                    // Non-empty records always go to showArticles with true, whatever the page.
                    if (null != entity.getResult() && null != entity.getResult().getData() && !ListUtils.isEmpty(entity.getResult().getData().getRecords())) {
                        mView.showArticles(entity.getResult().getData().getRecords(), true);
                    } else if (1 == page) {
                        // Recommendations replace results only on page 1. Page 1 with no hits and
                        // a recommendResult of 4 items calls showRecommendedArticles. Page 3 with
                        // no hits gets showArticles(null, true), as does page 1 without
                        // recommendations.
                        if (null != entity.getResult() && !ListUtils.isEmpty(entity.getResult().getRecommendResult())) {
                            mView.showRecommendedArticles(entity.getResult().getRecommendResult());
                        } else {
                            mView.showArticles(null, true);
                        }
                    } else {
                        mView.showArticles(null, true);
                    }
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    // Both error paths report null with false, which sets them apart from the
                    // null-with-true empty case.
                    mView.showArticles(null, false);
                }

                @Override
                public void onError(Throwable e) {
                    mView.showArticles(null, false);
                }
            });
        }

        /**
         * 添加搜索记录
         *
         * @param keyword  关键词
         * @param location 位置
         */
        public void recordSearch(String keyword, String location) {
            // Sends the keyword, 1, 0, the location and "0". The callback's onNext has no body, so
            // the response is never read.
            parse(SearchApiManager.getInstance().getApis().searchRecord(keyword, 1, 0, location, "0"), new HttpCallback<JsonObject>() {
                @Override
                public void onNext(JsonObject jsonObject, boolean isCache) {
                }
            });
        }
    }
}
