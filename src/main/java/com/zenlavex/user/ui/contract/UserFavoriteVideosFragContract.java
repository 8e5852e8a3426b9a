/*
 * Fetches a user's favorited videos one page at a time and hands them to a view. The Presenter
 * sends the request through the shared user API and routes the outcome to FavoriteVideosView. The
 * first page also reports the total count. Every outcome ends in exactly one showVideos call.
 * Failures also raise a warning toast, whose text falls back to a generic failure string when the
 * server or error message is empty.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.user.R;

import java.util.List;

public class UserFavoriteVideosFragContract {

    /**
     * Implemented by the screen. showVideos gets null items together with a flag that tells a
     * successful but empty reply apart from a failed one.
     */
    public interface FavoriteVideosView extends BaseView {


        void showVideos(List<DynamicVideoEntity> items, boolean success);


        void setTotalCount(int totalCount);

    }

    public static class Presenter extends BasePresenter<FavoriteVideosView> {

        public Presenter(FavoriteVideosView view) {
            super(view);
        }


        /**
         * A page of exactly 1 marks the first page. Only that request pushes the total count to
         * the view. The -1 is forwarded unchanged.
         */
        public void loadFavoriteVideos(int page) {
            parse(UserApiManager.getInstance().getUserApis().getFavoriteVideos(page, -1), new HttpCallback<HttpResult<ListResult<DynamicVideoEntity>>>() {

                @Override
                public void onNext(HttpResult<ListResult<DynamicVideoEntity>> entityHttpResult, boolean success) {
                    // A successful reply without a result body still counts as success, so the
                    // view gets null items with true rather than an error.
                    if (success) {
                        if (entityHttpResult != null && entityHttpResult.getResult() != null) {
                            if (1 == page) {
                                mView.setTotalCount(entityHttpResult.getResult().getTotal());
                            }
                            mView.showVideos(entityHttpResult.getResult().getRecords(), true);
                        } else {
                            mView.showVideos(null, true);
                        }
                    } else {
                        mView.showVideos(null, false);
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                    }
                }

                @Override
                public void onErrorMessage(int status, String msg) {
                    // The server message is preferred; an empty or null one is replaced by the
                    // generic request-failure text.
                    mView.showVideos(null, false);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }


                @Override
                public void onError(Throwable e) {
                    mView.showVideos(null, false);
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }
            });
        }
    }
}
