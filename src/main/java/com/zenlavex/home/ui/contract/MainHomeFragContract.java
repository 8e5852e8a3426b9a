/*
 * Prepares the home screen by firing several requests as soon as the presenter is built. Hot
 * keywords and the global config are always fetched, cached and pushed to the view. For logged-in
 * users, two more requests go out whose responses are ignored. One uploads stored search keywords
 * and up to ten read article ids as a JSON body, and the other calls the relationship
 * recommendation endpoint. Only the hot-keyword request reports failure, and it does so by a
 * toast.
 */
package com.zenlavex.home.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.RecommendApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.api.manager.SearchApiManager;
import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.db.util.SearchHistoryDaoUtil;
import com.zenlavex.common.entity.article.ArticleReadLocalRecordEntity;
import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.entity.search.HotKeysEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.home.enity.ConstructRecommendBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainHomeFragContract {
    // 1. define the UI methods that will be implemented in the Activity/Fragment
    public interface MainHomeView extends BaseView {
        void showUiConfig(GlobalConfigEntity.UiConfig config);
        void showHotKeywords(List<String> hotKeywords);
    }

    // 2. extends the BasePresenter and define the biz methods
    public static class Presenter extends BasePresenter<MainHomeView> {

        /**
         * Requests start right after super(view), so each new presenter triggers them again; the
         * login check is made only once, here.
         */
        public Presenter(MainHomeView view) {
            super(view);
            loadHotKeywords();
            loadGlobalConfig();
            if (PmCacheHelper.getInstance().isUserLogin()) {
                loadRecommend();
                loadRecommendRelationship();
            }
        }

        /**
         * 用户行为收集（上传）
         */
        public void loadRecommend() {
            // Each field of the bean is set only when its source list is non-empty.
            ConstructRecommendBean bean = new ConstructRecommendBean();
            // 查询本地搜索记录
            SearchHistoryDaoUtil mHistoryDaoUtils = new SearchHistoryDaoUtil(mContext);
            // All stored search history is queried with the flag true, and each entry adds its
            // name in query order.
            List<SearchHistory> searchHistories = mHistoryDaoUtils.queryAllSearchHistory(true);
            if (!ListUtils.isEmpty(searchHistories)) {
                List<String> searchList = new ArrayList<>();
                for (SearchHistory history : searchHistories) {
                    searchList.add(history.getName());
                }
                bean.setSearchedKeyWords(searchList);
            }

            List<ArticleReadLocalRecordEntity> viewedArticleIdsList = PmCacheHelper.getInstance().getArticleReadHistoryList();
            if (!ListUtils.isEmpty(viewedArticleIdsList)) {
                // Only the first ten read records are sent: with 15 records subList(0, 10) keeps
                // indexes 0 to 9, and with 4 records all four go. Ids are sent as strings.
                List<ArticleReadLocalRecordEntity> local = viewedArticleIdsList.size() > 10 ? viewedArticleIdsList.subList(0, 10) : viewedArticleIdsList;
                List<String> historyList = new ArrayList<>();
                for (ArticleReadLocalRecordEntity recordEntity : local) {
                    historyList.add(String.valueOf(recordEntity.getArticleId()));
                }
                bean.setViewedArticleIds(historyList);
            }

            String json = JsonUtils.parseToJson(bean);
            // The body is sent with a JSON UTF-8 content type, and the same JSON is logged.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            LogUtils.logD("RequestBody:---------" + json);
            // The response is unused, since onNext is empty and no error handlers are overridden.
            parse(RecommendApiManager.getInstance().getApis().recommendContractor(requestBody), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult data, boolean isSuccess) {

                }
            });
        }

        public void loadGlobalConfig() {
            parse(OtherApiManager.getInstance().getApis().getGlobalConfig(), new HttpCallback<HttpResult<GlobalConfigEntity>>() {
                @Override
                public void onNext(HttpResult<GlobalConfigEntity> result, boolean success) {
                    // A null result updates neither the cache nor the view, and the success flag
                    // is not checked.
                    if (result.getResult() != null) {
                        PmCacheHelper.getInstance().updateGlobalConfig(result.getResult());
                        mView.showUiConfig(result.getResult().getUiConfig());
                    }
                }
            });
        }

        public void loadHotKeywords() {
            parse(SearchApiManager.getInstance().getApis().getHotKeywords(), new HttpCallback<HttpResult<HotKeysEntity>>() {
                @Override
                public void onNext(HttpResult<HotKeysEntity> data, boolean isSuccess) {
                    if (data.getResult() != null) {
                        String[] keywords = data.getResult().getKeys();
                        if (null != keywords) {
                            // Keywords are cached as a JSON array string while the view receives a
                            // List; a null key array skips both.
                            PmCacheHelper.getInstance().updateSearchHotKeys(JsonUtils.parseToJson(keywords));
                            mView.showHotKeywords(ListUtils.transArrayToList(keywords));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    // Failures only toast through ToastUtils and never reach the view.
                    ToastUtils.showShort(TextUtils.isEmpty(error) ? "获取热搜词失败" : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    ToastUtils.showShort(TextUtils.isEmpty(msg) ? "获取热搜词失败" : msg);
                }
            });
        }

        /**
         * Fire-and-forget: the response is discarded and no failure is reported.
         */
        public void loadRecommendRelationship() {
            parse(RelationshipApiManager.getInstance().getApis().recommendRelationship(), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult data, boolean isSuccess) {

                }
            });
        }
    }
}
