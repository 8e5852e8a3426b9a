/*
 * Fetches the per-type counts of a user's favorites and shows them in FavoritesView. The Presenter
 * makes one request with no paging. A successful reply with a body hands over the count list, and
 * a successful reply without one switches to the empty view. Failures show a warning toast; in the
 * two error callbacks the view also gets a null list flagged as a failed request.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.UserFavoriteTypeListEntity;
import com.zenlavex.user.R;

import java.util.List;

/**
 * 用户中心-收藏类型contract
 *
 */

public class UserFavoritesFragContract {

    public interface FavoritesView extends BaseView {

        /**
         * show collection counts
         *
         * @param items    collections list
         * @param netWorks is request success ?
         */
        void showCollectionCounts(List<UserFavoriteTypeListEntity.UserCollectionsCountBean> items, boolean netWorks);
    }

    public static class Presenter extends BasePresenter<FavoritesView> {

        public Presenter(FavoritesView view) {
            super(view);
        }

        /**
         * 加载收藏数据类型
         */
        public void loadFavoriteTypes() {
            parse(UserApiManager.getInstance().getUserApis().getFavoriteTypeList(), new HttpCallback<HttpResult<UserFavoriteTypeListEntity>>() {
                @Override
                public void onNext(HttpResult<UserFavoriteTypeListEntity> entityHttpResult, boolean success) {
                    // The content view is restored before the outcome is examined, so it happens
                    // whether or not the reply succeeded.
                    mView.showContent();
                    if (success) {
                        if (entityHttpResult != null && entityHttpResult.getResult() != null) {
                            mView.showCollectionCounts(entityHttpResult.getResult().getUserCollectionsCount(), true);
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        // A failed reply only toasts. showCollectionCounts is not called on this
                        // path, so the view is not told about the failure through it.
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.showContent();
                    String msg = ErrorMessages.error(mContext, e);
                    // The toast is issued before the null list is delivered; an empty error text
                    // falls back to the generic failure string.
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                    mView.showCollectionCounts(null, false);
                }

                @Override
                public void onErrorMessage(int status, String msg) {
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                    mView.showCollectionCounts(null, false);
                }
            });
        }
    }
}
