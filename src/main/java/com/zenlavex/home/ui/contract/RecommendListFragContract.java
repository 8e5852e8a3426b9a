/*
 * Loads the recommend tab of the home feed with paging and caching. loadRecommend either renders
 * the cached tab entity directly (first page, not load-more, no network) or requests the page;
 * each callback then chooses between the cache fallback, the error view and showArticles.
 * renderRecommendEntity shows banners and article rows, writes fresh data to PmCacheHelper and
 * passes the entity to collectArticles. collectArticles parses the article items so that
 * fetchArticleDetails can request and cache their details in parallel. The view's page counters
 * come from the response path: total count on page 1, page - 1 on later refresh pages, page + 1 on
 * load-more.
 */
package com.zenlavex.home.ui.contract;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.RecommendApiManager;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.recommend.HomeRecommendEntity;
import com.zenlavex.common.entity.recommend.ItemAdEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.home.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.zenlavex.basic.util.NetworkUtils;

public class RecommendListFragContract {

    /**
     * Presenter
     */
    public static class Presenter extends BasePresenter<RecommendListView> {

        public Presenter(RecommendListView view) {
            super(view);
        }

        /**
         * 首页推荐文章缓存任务
         */
        private void fetchArticleDetails(List<ItemArticleEntity> itemArticles) {
            if (ListUtils.isEmpty(itemArticles)) {
                return;
            }
            List<Observable<?>> observables = new ArrayList<>();
            for (int index = 0; index < itemArticles.size(); index++) {
                if (null != itemArticles.get(index)) {
                    // These requests have no error fallback, so a single failed detail request
                    // ends the whole zip: no item of that batch is cached, and the error consumer
                    // only logs it.
                    observables.add(ArticlesApiManager.getInstance().getApis().getArtOrActiveDetail(itemArticles.get(index).getId(), DensityUtils.getWindowWidth(mView.getContext())));
                }
            }
            // zip emits one Object[] with every request's result in order, only after all of them
            // have succeeded. It runs on io, delivers on the main thread and is disposed at the
            // activity's ON_DESTROY.
            Observable.zip(observables, objects -> objects)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider(getActivity()).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(object -> {
                        // Only an HttpResult whose payload is an ArticleDetailEntity is written to
                        // the article detail cache.
                        for (Object object1 : (Object[]) object) {
                            if (object1 instanceof HttpResult) {//接口加载正常的文章将在此缓存
                                HttpResult result = (HttpResult<?>) object1;
                                if (result != null && result.getResult() instanceof ArticleDetailEntity) {
                                    PmCacheHelper.getInstance().updateArticleDetail((ArticleDetailEntity) result.getResult());
                                }
                            } else {//接口加载失败的文章将在此处排除，不缓存
                                LogUtils.logD("首页缓存文章结果 object:--------" + object1.toString());
                            }
                        }
                    }, throwable -> LogUtils.logD("首页缓存文章结果 error:--------" + throwable));

        }

        /**
         * 推荐内容展示及缓存
         */
        private void renderRecommendEntity(boolean refresh, HomeRecommendEntity result, boolean fromCache) {
            if (result == null) {
                return;
            }
            // refresh is false for cached renders and is the callback's isEmpty flag for a fresh
            // page 1.
            mView.showBanners(result.getBanners());
            mView.showArticles(refresh, result.getArticles());
            // Only network data is written to the tab cache, so a cached entity is never saved
            // back over itself.
            if (!fromCache) {
                PmCacheHelper.getInstance().updateTabHomeRecommend(result);
            }
            // Cached entities reach collectArticles too; its network check decides whether detail
            // requests are sent.
            if (!ListUtils.isEmpty(result.getArticles())) {//文章不空，提取文章缓存
                collectArticles(result);
            }
        }

        /**
         * 获取文章缓存实体
         */
        private void collectArticles(HomeRecommendEntity result) {
            // Example: rows [large article, ad] and [small article] give two entities, because
            // only ARTICLE_LIST_SMALL and ARTICLE_LIST_LARGE items are parsed, and null parse
            // results are skipped.
            List<ItemArticleEntity> itemArticles = new ArrayList<>();
            for (int index = 0; index < result.getArticles().size(); index++) {
                if (!ListUtils.isEmpty(result.getArticles().get(index))) {
                    for (int i = 0; i < result.getArticles().get(index).size(); i++) {
                        if (Type.ItemView.ARTICLE_LIST_SMALL == result.getArticles().get(index).get(i).getItemType() || Type.ItemView.ARTICLE_LIST_LARGE == result.getArticles().get(index).get(i).getItemType()) {
                            ItemArticleEntity articleEntity = JsonUtils.parseToObject(result.getArticles().get(index).get(i).getData(), ItemArticleEntity.class);
                            if (null != articleEntity) {
                                itemArticles.add(articleEntity);
                            }
                        }
                    }
                }
            }
            // Details are prefetched only when at least one article was parsed and getNetWorkState
            // returns 1.
            if (!ListUtils.isEmpty(itemArticles) && (NetworkUtils.getNetWorkState(mContext) == 1)) {
                fetchArticleDetails(itemArticles);
            }
        }

        /**
         * 首页推荐
         *
         * @param isLoadMore 是否加载更多
         * @param page       页数
         */
        public void loadRecommend(boolean isLoadMore, int page) {
            // The offline shortcut applies only to a first-page refresh. A load-more or a later
            // page always sends the request.
            if (!isLoadMore && page == 1 && !NetworkUtils.hasNetworkCapability(mContext)) {
                HomeRecommendEntity entity = PmCacheHelper.getInstance().getTabHomeRecommend();
                if (entity != null) {
                    renderRecommendEntity(false, entity, true);
                } else {
                    // With no cached entity, showArticles(false, null) ends the load without rows;
                    // no error view is shown.
                    mView.showArticles(false, null);
                }

                // Returns so that no request is sent while the network is unavailable.
                return;
            }
            parse(RecommendApiManager.getInstance().getApis().getHomeRecommend(page),
                    new HttpCallback<HttpResult<HomeRecommendEntity>>() {

                        @Override
                        public void onNext(HttpResult<HomeRecommendEntity> result, boolean isEmpty) {
                            // With a missing payload, page 1 tries the cache and then the error
                            // view; later pages get null rows with the isEmpty flag.
                            if (result == null || result.getResult() == null) {
                                if (1 == page) {
                                    HomeRecommendEntity entity = PmCacheHelper.getInstance().getTabHomeRecommend();
                                    if (entity != null) {
                                        renderRecommendEntity(false, entity, true);
                                    } else {
                                        mView.showErrorView(mContext.getString(R.string.status_error_load_fail_tips));
                                    }
                                } else {
                                    mView.showArticles(isEmpty, null);
                                }
                            } else {
                                if (!isLoadMore) {
                                    if (1 == page) {
                                        // The page count is set from the response's total count
                                        // before the entity is rendered and cached.
                                        mView.setPageCount(result.getResult().getTotalCount());
                                        renderRecommendEntity(isEmpty, result.getResult(), false);
                                    } else {
                                        mView.showArticles(isEmpty, result.getResult().getArticles());
                                        // On a later refresh page, the page count becomes page -
                                        // 1; for example, page 3 sets it to 2.
                                        mView.setPageCount(page - 1);
                                        // Detail prefetch runs for page 1 through
                                        // renderRecommendEntity and for page 2 here, but not for
                                        // any other page.
                                        if (2 == page) {//预加载文章缓存
                                            if (!ListUtils.isEmpty(result.getResult().getArticles())) {
                                                collectArticles(result.getResult());
                                            }
                                        }
                                    }
                                } else {
                                    // A load-more sets the next page to page + 1 (page 4 sets 5)
                                    // and appends rows without touching the cache.
                                    mView.setNextPage(page + 1);
                                    mView.showArticles(isEmpty, result.getResult().getArticles());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorStr = ErrorMessages.error(mContext, e);
                            if (1 == page) {
                                HomeRecommendEntity entity = PmCacheHelper.getInstance().getTabHomeRecommend();
                                if (entity != null) {
                                    renderRecommendEntity(false, entity, true);
                                } else {
                                    // ErrorMessages converts the exception, and empty text falls
                                    // back to the load-failure tip.
                                    mView.showErrorView(TextUtils.isEmpty(errorStr) ? mContext.getString(R.string.status_error_load_fail_tips) : errorStr);
                                }
                            } else {
                                // For later pages the failure is a toast, and showArticles(false,
                                // null) ends the pending load.
                                mView.showIconToastError(TextUtils.isEmpty(errorStr) ? mContext.getString(R.string.status_error_load_fail_tips) : errorStr);
                                mView.showArticles(false, null);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            if (1 == page) {
                                HomeRecommendEntity entity = PmCacheHelper.getInstance().getTabHomeRecommend();
                                if (entity != null) {
                                    renderRecommendEntity(false, entity, true);
                                } else {
                                    // An empty server message is replaced by the code as text; the
                                    // load-failure tip is passed as the second argument.
                                    mView.showErrorView(TextUtils.isEmpty(message) ? String.valueOf(code) : message, mContext.getString(R.string.status_error_load_fail_tips));
                                }
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);
                                mView.showArticles(false, null);
                            }
                        }
                    });
        }

    }

    /**
     * View
     */
    public interface RecommendListView extends BaseView {
        /**
         * Receives banners only from page 1, whether fresh or cached.
         */
        void showBanners(List<HomeItemBaseEntity<ItemAdEntity>> list);

        /**
         * Receives the total count from page 1 and page - 1 from a later refresh page.
         */
        void setPageCount(int count);

        /**
         * Called only on load-more, with the page after the one just loaded.
         */
        void setNextPage(int page);

        /**
         * lists is null when a page failed, had no payload or could not be loaded offline from the
         * cache.
         */
        void showArticles(boolean refresh, List<List<HomeItemBaseEntity<?>>> lists);

    }

}
