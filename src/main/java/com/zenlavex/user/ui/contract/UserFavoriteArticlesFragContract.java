/*
 * Drives a favorited-articles screen that is filtered by type. The presenter loads the type list,
 * loads one page of articles for a type ID, and cancels a single favorite. Types are shown with an
 * extra leading entry built here, and the favorite count is reported only for page 1 with tid
 * null. When a filtered type comes back empty, the presenter falls back to the unfiltered list by
 * calling itself with tid null and page 1. Cancelling removes the row by its key and posts a
 * ChangeFavoriteArticlesEvent.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.FavoriteArticlesEntity;
import com.zenlavex.common.entity.user.FavoriteArticlesTypesEntity;
import com.zenlavex.common.event.user.ChangeFavoriteArticlesEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

import java.util.ArrayList;
import java.util.List;

public class UserFavoriteArticlesFragContract {

    public interface UserFavoriteArticlesView extends BaseView {

        void showFavoriteTypes(List<FavoriteArticlesTypesEntity.TypeListBean> favoriteTypes);

        void showFavoriteCount(int favoriteCount);

        void showArticles(List<FavoriteArticlesEntity.FavoritesBean> articles, boolean refresh);

        /**
         * Called after the types are shown, but only when loadFavoriteTypes was asked to select
         * the default.
         */
        void selectDefaultType();

        /**
         * Takes the key of the row to drop. The presenter also calls it with null just before
         * falling back to the unfiltered list.
         */
        void removeArticle(String articlesID);

    }

    public static class Presenter extends BasePresenter<UserFavoriteArticlesView> {

        public Presenter(UserFavoriteArticlesView userFavoriteArticlesView) {
            super(userFavoriteArticlesView);
        }

        /**
         * selectDefaultType decides whether the view is told to select the leading entry once
         * types arrive. If the reply has no types nothing is shown, and no error callbacks are
         * overridden here.
         */
        public void loadFavoriteTypes(final boolean selectDefaultType) {
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getFavoriteTypes(),
                    new HttpCallback<HttpResult<FavoriteArticlesTypesEntity>>() {
                @Override
                public void onNext(HttpResult<FavoriteArticlesTypesEntity> typesResult, boolean success) {
                    if (typesResult != null && typesResult.getResult() != null
                            && !ListUtils.isEmpty(typesResult.getResult().getTypeList())) { // 有数据
                        // A fresh list keeps the leading entry at index 0, ahead of the server
                        // types. For example, 3 server types give a list of 4.
                        List<FavoriteArticlesTypesEntity.TypeListBean> types = new ArrayList<>();
                        FavoriteArticlesTypesEntity.TypeListBean defaultType =
                                new FavoriteArticlesTypesEntity.TypeListBean();
                        // Only the display name is set on the leading entry; every other field
                        // keeps the bean's defaults.
                        defaultType.setCName("\u5168\u90e8");
                        types.add(defaultType);
                        types.addAll(typesResult.getResult().getTypeList());
                        mView.showFavoriteTypes(types);
                        if (selectDefaultType) {
                            mView.selectDefaultType();
                        }
                    }
                }
            });
        }

        /**
         * tid selects the type, and null is the value the fallback path uses. page 1 is the first
         * page, and the fixed third argument is 20.
         */
        public void loadFavoriteArticles(final String tid, final int page) {
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getMyFavoriteList(tid, page, 20),
                    new HttpCallback<HttpResult<FavoriteArticlesEntity>>() {
                @Override
                public void onNext(HttpResult<FavoriteArticlesEntity> articlesResult, boolean success) {
                    // The content state is shown first. A null articlesResult then leads to no
                    // further view call.
                    mView.showContent();
                    if (articlesResult != null) {
                        List<FavoriteArticlesEntity.FavoritesBean> articles = null;
                        if (articlesResult.getResult() != null) {
                            articles = articlesResult.getResult().getFavorites();
                            // The count is reported only when page is 1 and tid is exactly null.
                            if (page == 1 && tid == null) {
                                mView.showFavoriteCount(articlesResult.getResult().getFavoriteCount());
                            }
                        }
                        // An empty page under a non-empty tid calls removeArticle(null) and
                        // reloads page 1 with no type; with no tid it shows the empty view. In
                        // both cases showArticles still runs below with refresh true. For example,
                        // tid "5" on page 2 returning nothing starts loadFavoriteArticles(null,
                        // 1).
                        if (ListUtils.isEmpty(articles)) { // 没有数据
                            if (!TextUtils.isEmpty(tid)) { // 不是"全部"
                                mView.removeArticle(null);
                                loadFavoriteArticles(null, 1);
                            } else { // 是"全部"
                                mView.showEmptyView();
                            }
                        }
                        mView.showArticles(articles, true);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // This callback does not call showContent, unlike onNext and onError. Only
                    // page 1 gets the error view, with a fallback text for an empty msg.
                    if (page == 1) {
                        mView.showErrorView(TextUtils.isEmpty(msg) ?
                                mContext.getString(R.string.request_data_fail) : msg,
                                null);
                    }
                    mView.showToast(TextUtils.isEmpty(msg) ?
                            mContext.getString(R.string.request_data_fail) : msg);
                    // Every page ends with a null, non-refresh result.
                    mView.showArticles(null, false);
                }

                @Override
                public void onError(Throwable e) {
                    mView.showContent();
                    if (page == 1) {
                        // The Throwable's text, or the generic failure string when that text is
                        // empty, goes to the page-1 error view together with the load-fail tip.
                        String content = ErrorMessages.error(mContext, e);
                        mView.showErrorView(TextUtils.isEmpty(content)
                                        ? mContext.getString(R.string.request_data_fail) : content,
                                mContext.getString(R.string.status_error_load_fail_tips));
                    }
                    mView.showArticles(null, false);
                }
            });
        }

        /**
         * Only articleID is sent, as a string. favoriteType goes into the event, and articleKey
         * selects the row to remove.
         */
        public void unFavoriteArticle(final int articleID, final int favoriteType,
                                      final String articleKey) {
            mView.showLoadingDialog(
                    mContext.getString(R.string.loading_un_favorite)
            );
            // mContext is cast to BaseBindingActivity to read mEventLocationPre, so the presenter
            // must be built with such an activity as its context.
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .cancelFavoriteNew(String.valueOf(articleID), "article::user_favorited_article_list@items_unfavorite",
                            ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<JsonObject>>() {
                @Override
                public void onNext(HttpResult<JsonObject> result, boolean success) {
                    // A non-null result counts as success and the success flag is not read. The
                    // steps then run in order: the toast, row removal by articleKey, then the
                    // event.
                    if (result != null) {
                        mView.showToast(mContext.getString(R.string.toast_un_favorite_success));
                        mView.removeArticle(articleKey);
                        EventBusHelper.getInstance().post(
                                new ChangeFavoriteArticlesEvent(articleID, favoriteType, true)
                        );
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Falls back to the retry message when msg is null or empty.
                    mView.showIconToastError(
                            TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_un_favorite_fail_please_retry) :
                                    msg
                    );
                }

                @Override
                public void onError(Throwable e) {
                    String content = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(
                            TextUtils.isEmpty(content) ?
                                    mContext.getString(R.string.toast_un_favorite_fail_please_retry) :
                                    content
                    );
                }
            });
        }
    }

}
