/*
 * Loads the newest tab of the home feed and caches it for offline use. loadNewest requests a page,
 * and on page 1 it falls back to the cached tab entity when there is no network or the request
 * fails. renderLatestEntity shows the banners, live streams and article rows, stores fresh data
 * through PmCacheHelper and passes the entity to collectArticles. collectArticles parses the
 * article items, and fetchArticleDetails requests their details in parallel and caches each one
 * that loads. Later pages skip the cache and go straight to showArticles.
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
import com.zenlavex.common.entity.recommend.HomeLatestEntity;
import com.zenlavex.common.entity.recommend.ItemAdEntity;
import com.zenlavex.common.entity.recommend.LiveStreamEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.home.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.zenlavex.basic.util.NetworkUtils;

public class NewestListFragContract {

    /**
     * Presenter
     */
    public static class Presenter extends BasePresenter<NewestListView> {

        public Presenter(NewestListView view) {
            super(view);
        }

        /**
         * 数据缓存文章
         *
         * @param itemArticles 待缓存文章
         */
        private void fetchArticleDetails(List<ItemArticleEntity> itemArticles) {
            if (ListUtils.isEmpty(itemArticles)) {
                return;
            }
            List<Observable<?>> observables = new ArrayList<>();
            for (int index = 0; index < itemArticles.size(); index++) {
                if (null != itemArticles.get(index)) {
                    // Makes one detail request per non-null article, sized by the window width
                    // from the view's context. The cast widens the item type so that onErrorReturn
                    // can emit the Throwable itself, which turns a failed request into an ordinary
                    // item instead of ending the zip.
                    observables.add(ArticlesApiManager.getInstance().getApis().getArtOrActiveDetail(itemArticles.get(index).getId(), DensityUtils.getWindowWidth(mView.getContext()))
                            .cast(Object.class)
                            .onErrorReturn(throwable -> throwable));
                }
            }
            // zip waits until every request has produced its single item, then emits them together
            // as an Object[] in request order. It subscribes on the io scheduler, delivers on the
            // main thread and is disposed when the activity reaches ON_DESTROY.
            Observable.zip(observables, objects -> objects)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider(getActivity()).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(object -> {
                        // Each element is either an HttpResult from a request that succeeded or
                        // the Throwable substituted by onErrorReturn.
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
                    });

        }

        /**
         * 首页最新文章及直播数据处理
         *
         * @param refresh   是否刷新
         * @param entity    对象
         * @param fromCache 是否从缓存加载
         */
        private void renderLatestEntity(boolean refresh, HomeLatestEntity entity, boolean fromCache) {
            if (entity == null) {
                return;
            }
            // Banners and live streams are shown together, then the article rows. refresh is false
            // for every cached render and is the callback's isEmpty flag for a fresh page 1.
            mView.showBannersAndStreams(entity.getBanners(), entity.getLiveStreams());
            mView.showArticles(refresh, entity.getArticles());
            // Only network data is written to the tab cache, so an entity read from the cache is
            // never written back.
            if (!fromCache) {
                PmCacheHelper.getInstance().updateTabHomeNewest(entity);
            }
            // This runs for cached and fresh entities alike; the network check in collectArticles
            // decides whether any detail request is made.
            if (!ListUtils.isEmpty(entity.getArticles())) {//文章不空，提取文章缓存
                collectArticles(entity);
            }
        }

        /**
         * 获取文章缓存实体
         *
         * @param entity 首页最新数据
         */
        private void collectArticles(HomeLatestEntity entity) {
            // Flattens the rows into article entities. Example: rows [small article, ad] and
            // [large article] give two entities, because only ARTICLE_LIST_SMALL and
            // ARTICLE_LIST_LARGE items are parsed.
            List<ItemArticleEntity> itemArticles = new ArrayList<>();
            for (int index = 0; index < entity.getArticles().size(); index++) {
                if (!ListUtils.isEmpty(entity.getArticles().get(index))) {
                    for (int i = 0; i < entity.getArticles().get(index).size(); i++) {
                        if (Type.ItemView.ARTICLE_LIST_SMALL == entity.getArticles().get(index).get(i).getItemType() || Type.ItemView.ARTICLE_LIST_LARGE == entity.getArticles().get(index).get(i).getItemType()) {
                            // JsonUtils parses the item's data into an ItemArticleEntity, and a
                            // null parse result is dropped rather than added.
                            ItemArticleEntity articleEntity = JsonUtils.parseToObject(entity.getArticles().get(index).get(i).getData(), ItemArticleEntity.class);
                            if (null != articleEntity) {
                                itemArticles.add(articleEntity);
                            }
                        }
                    }
                }
            }
            // Detail prefetch runs only when at least one article was parsed and getNetWorkState
            // returns 1; otherwise no request is made.
            if (!ListUtils.isEmpty(itemArticles) && (NetworkUtils.getNetWorkState(mContext) == 1)) {
                fetchArticleDetails(itemArticles);
            }
        }

        /**
         * 首页最新文章
         *
         * @param page 加载页
         */
        public void loadNewest(int page, long lastId, long currentTimeMillis) {
            // On page 1 without network capability, a cached entity is rendered and no request is
            // sent. With no cached entity the request is still sent, and its failure callbacks
            // handle the outcome.
            if (1 == page && !NetworkUtils.hasNetworkCapability(mContext)) {
                HomeLatestEntity entity = PmCacheHelper.getInstance().getTabHomeNewest();
                if (entity != null) {
                    renderLatestEntity(false, entity, true);
                    return;
                }
            }
            // lastId and currentTimeMillis are passed to the request unchanged, together with the
            // page.
            parse(RecommendApiManager.getInstance().getApis().getHomeNewest(page, lastId, currentTimeMillis),
                    new HttpCallback<HttpResult<HomeLatestEntity>>() {

                        @Override
                        public void onError(Throwable e) {
                            // ErrorMessages turns the exception into display text, and empty text
                            // falls back to the generic load-failure tip.
                            String errorStr = ErrorMessages.error(mContext, e);
                            // Page 1 prefers the cached tab over an error view, so a failed first
                            // load still shows the last saved feed.
                            if (1 == page) {
                                HomeLatestEntity entity = PmCacheHelper.getInstance().getTabHomeNewest();
                                if (entity != null) {
                                    renderLatestEntity(false, entity, true);
                                } else {
                                    mView.showErrorView(TextUtils.isEmpty(errorStr) ? mContext.getString(R.string.status_error_load_fail_tips) : errorStr);
                                }
                            } else {
                                // For later pages the failure is only a toast, and
                                // showArticles(false, null) tells the view the load ended without
                                // new rows.
                                mView.showIconToastError(TextUtils.isEmpty(errorStr) ? mContext.getString(R.string.status_error_load_fail_tips) : errorStr);
                                mView.showArticles(false, null);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            if (1 == page) {
                                HomeLatestEntity entity = PmCacheHelper.getInstance().getTabHomeNewest();
                                if (entity != null) {
                                    renderLatestEntity(false, entity, true);
                                } else {
                                    // The error view gets the server message, or the code as text
                                    // when the message is empty (code 500 with no message shows
                                    // "500"), with the fallback tip as the second argument.
                                    mView.showErrorView(TextUtils.isEmpty(message) ? String.valueOf(code) : message, mContext.getString(R.string.status_error_load_fail_tips));
                                }
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);
                                mView.showArticles(false, null);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<HomeLatestEntity> result, boolean isEmpty) {
                            // A response without a payload is handled like a soft failure: page 1
                            // falls back to the cache, and later pages get null rows with the
                            // isEmpty flag.
                            if (result == null || result.getResult() == null) {
                                if (1 == page) {
                                    HomeLatestEntity entity = PmCacheHelper.getInstance().getTabHomeNewest();
                                    if (entity != null) {
                                        renderLatestEntity(false, entity, true);
                                    } else {
                                        mView.showArticles(isEmpty, null);
                                    }
                                } else {
                                    mView.showArticles(isEmpty, null);
                                }
                            } else {
                                // Only page 1 goes through renderLatestEntity, so only page 1
                                // updates the banners, streams, tab cache and detail prefetch.
                                // Later pages append article rows only.
                                if (1 == page) {
                                    renderLatestEntity(isEmpty, result.getResult(), false);
                                } else {
                                    mView.showArticles(isEmpty, result.getResult().getArticles());
                                }
                            }
                        }
                    });
        }

    }

    /**
     * View
     */
    public interface NewestListView extends BaseView {
        /**
         * Called only with a page-1 entity, either fresh or cached, with the banners and live
         * streams together.
         */
        void showBannersAndStreams(List<HomeItemBaseEntity<ItemAdEntity>> banners, List<LiveStreamEntity> streams);

        /**
         * articles is a list of rows of typed items; it is null when a page failed or returned no
         * payload.
         */
        void showArticles(boolean refresh, List<List<HomeItemBaseEntity<?>>> articles);

    }

}
