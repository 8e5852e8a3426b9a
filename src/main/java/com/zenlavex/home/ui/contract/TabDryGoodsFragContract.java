/*
 * Defines the dry-goods tab's view callbacks and a presenter with two independent loads, which the
 * view must trigger itself because the constructor starts nothing. One load asks the server
 * whether followed articles have recent updates and reports only a successful answer. The other
 * fetches article categories and falls back to the locally cached list when the request fails.
 */
package com.zenlavex.home.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.article.ArticleTypesEntity;
import com.zenlavex.common.entity.other.CheckRecentlyDataEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import java.util.List;

public class TabDryGoodsFragContract {
    public interface DryGoodsView extends BaseView {
        /**
         * 显示是否有最近更新的数据
         * @param canViewRecently 是否有最近更新的数据
         */
        void showRecentlyDataState(boolean canViewRecently);

        /**
         * 展示文章类型数据
         * @param dataList 文章类型数据
         * @param fromCache 数据是否来源于缓存
         */
        void showArticleTypes(List<ArticleTypesEntity> dataList, boolean fromCache, boolean from);
    }

    public static class Presenter extends BasePresenter<DryGoodsView> {
        public Presenter(DryGoodsView view) {
            super(view);
        }

        /**
         * 检查关注的文章是否有最近更新
         */
        public void checkRecentlyData() {
            // The "article-follow" key selects which content the up-to-date check covers. Failed
            // or empty replies call nothing, so the view keeps whatever state it showed before.
            parse(OtherApiManager.getInstance().getApis().checkUpToDate("article-follow"), new HttpCallback<HttpResult<CheckRecentlyDataEntity>>() {
                @Override
                public void onNext(HttpResult<CheckRecentlyDataEntity> result, boolean success) {
                    if (success && result != null && result.getResult() != null) {
                        mView.showRecentlyDataState(result.getResult().isHasRecentlyData());
                    }
                }
            });
        }

        /**
         * 加载文章类型数据，失败时使用缓存
         */
        public void loadArticleTypes(boolean showLoading) {
            // The presenter does not use showLoading itself; it is handed back to the view as the
            // third argument of every showArticleTypes call.
            parse(ArticlesApiManager.getInstance().getApis().getArticleTypes(), new HttpCallback<HttpResult<List<ArticleTypesEntity>>>() {
                @Override
                public void onError(Throwable e) {
                    // Both error paths read the same cache; when the cached list is empty or
                    // missing, the view gets no call at all.
                    List<ArticleTypesEntity> articleTypeList = PmCacheHelper.getInstance().getArticleTypeList();
                    if (!ListUtils.isEmpty(articleTypeList)) {
                        mView.showArticleTypes(articleTypeList, true, showLoading);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    List<ArticleTypesEntity> articleTypeList = PmCacheHelper.getInstance().getArticleTypeList();
                    if (!ListUtils.isEmpty(articleTypeList)) {
                        mView.showArticleTypes(articleTypeList, true, showLoading);
                    }
                }

                @Override
                public void onNext(HttpResult<List<ArticleTypesEntity>> result, boolean success) {
                    // Any non-empty list in the body is shown with fromCache false; an empty or
                    // null list leaves the view as it was and does not try the cache.
                    if (result != null && !ListUtils.isEmpty(result.getResult())) {
                        mView.showArticleTypes(result.getResult(), false, showLoading);
                    }
                }
            });
        }
    }
}
