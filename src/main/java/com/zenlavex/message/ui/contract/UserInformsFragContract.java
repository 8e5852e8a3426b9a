/*
 * Loads a paged list of informs for one category; for category 3 it also refreshes the cached user
 * info. loadInforms calls the inform API with the category and lastId, and isRefresh decides how
 * results and failures reach the view. A refresh swaps in an error or empty state, while a
 * follow-up page reports through showInforms and a toast. On a category-3 refresh the user center
 * info is refetched and written to PmCacheHelper, and that category uses showEmptyState instead of
 * the generic empty view.
 */
package com.zenlavex.message.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.MessageApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.message.InformEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.message.R;

import java.util.List;

public class UserInformsFragContract {


    /**
     * The presenter also uses error, empty and toast views from BaseView besides these two
     * callbacks.
     */
    public interface UserInformsView extends BaseView {
        /**
         * hasMore comes from the page's isHasMore and is false whenever the result is missing or
         * the call failed.
         */
        void showInforms(boolean isSucces, List<InformEntity> informEntities, boolean hasMore);

        /**
         * Used only for category 3: true after an empty refresh, false after a refresh that
         * returned records.
         */
        void showEmptyState(boolean isEmpty);
    }

    public static class Presenter extends BasePresenter<UserInformsView> {

        public Presenter(UserInformsView view) {
            super(view);
        }

        /**
         * Returns at once, making no request, when PmAppUtils reports no login; a result passing
         * isOk replaces the cached user info, and failures go to the default HttpCallback
         * handling.
         */
        public void refreshUserInfo() {
            if (!PmAppUtils.isLogin(mContext, false))
                return;
            parse(UserApiManager.getInstance().getUserApis().getMyCenterInfo(), new HttpCallback<HttpResult<UserCenterInfoEntity>>() {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onErrorMessage(int errCode, String msg) {
                    super.onErrorMessage(errCode, msg);
                }

                @Override
                public void onNext(HttpResult<UserCenterInfoEntity> result, boolean isSuccess) {
                    if (result != null && result.isOk(mContext)) {
                        PmCacheHelper.getInstance().updateUserInfo(result.getResult());
                    }
                }
            });
        }

        public void loadInforms(final int informCategory, long lastId, final boolean isRefresh) {
            if (isRefresh) {
                // The user-info request is issued before the list request and runs as its own
                // call, so its outcome does not affect the list.
                if (3 == informCategory) {
                    refreshUserInfo();
                }
            }
            parse(MessageApiManager.getInstance().getApis().getInforms(informCategory, lastId), new HttpCallback<HttpResult<ListResult<InformEntity>>>() {

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    if (isRefresh) {
                        mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error,
                                mContext.getString(R.string.status_error_load_fail_tips)
                        );
                    } else {
                        mView.showInforms(false, null, false);
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                    }

                }

                @Override
                public void onErrorMessage(int errCode, String msg) {
                    if (isRefresh) {
                        mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg,
                                mContext.getString(R.string.status_error_load_fail_tips)
                        );
                    } else {
                        mView.showInforms(false, null, false);
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                    }
                }

                @Override
                public void onNext(HttpResult<ListResult<InformEntity>> result, boolean isSuccess) {
                    if (isSuccess) {
                        if (isRefresh) {
                            // A refresh with no result, null records or an empty list counts as
                            // empty.
                            if (result.getResult() == null
                                    || result.getResult().getRecords() == null
                                    || ListUtils.isEmpty(result.getResult().getRecords())) {
                                if (3 == informCategory) {
                                    mView.showEmptyState(true);
                                } else {
                                    mView.showEmptyView();
                                }
                            } else {
                                mView.showInforms(true, result.getResult() != null ? result.getResult().getRecords() : null,
                                        result.getResult() != null && result.getResult().isHasMore());
                                if (3 == informCategory) {
                                    mView.showEmptyState(false);
                                }
                            }

                        } else {
                            mView.showInforms(true, result.getResult() != null ? result.getResult().getRecords() : null,
                                    result.getResult() != null && result.getResult().isHasMore());
                        }

                    } else {
                        // A non-successful response on refresh shows the default error view; in
                        // both modes it toasts the request-failed text, and unlike the error paths
                        // it does not call showInforms(false) for a follow-up page.
                        if (isRefresh) {
                            mView.showErrorView();
                        }
                        mView.showIconToastError(mContext.getString(R.string.request_data_fail));

                    }
                }
            });
        }

    }
}
