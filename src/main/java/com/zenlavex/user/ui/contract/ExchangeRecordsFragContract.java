/*
 * Loads the user's exchange records page by page for a list fragment, treating page 1 as the first
 * screen and later pages as appends. The single presenter method requests 20 items for page p, and
 * each callback branches on p == 1. Only the first page may show the full-page loading, empty and
 * error states and the total count, while any page can deliver rows through showRecords.
 * hasMoreData is true whenever a body arrives and false on every failure or null body, which gives
 * the view its end-of-paging signal.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.ExchangeRecordsEntity;
import com.zenlavex.user.R;

import java.util.List;

public class ExchangeRecordsFragContract{
    public interface ExchangeRecordsView extends BaseView{
        /**
         * hasMoreData false always comes with a null list, so implementations must accept null
         * records.
         */
        void showRecords(List<ExchangeRecordsEntity.LogsBean> records, boolean hasMoreData);
        void showTotalCount(int count);
    }

    public static class Presenter extends BasePresenter<ExchangeRecordsView>{

        public Presenter(ExchangeRecordsView view) {
            super(view);
        }

        /**
         * p starts at 1 and is supplied by the caller each time, because the presenter keeps no
         * page counter.
         */
        public void loadExchangeRecords(int p){
            if (p == 1){
                mView.showLoadingView();
            }

            // The page size is fixed at 20 per request.
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getExchangeRecords(p, 20),
                    new HttpCallback<HttpResult<ExchangeRecordsEntity>>() {
                        @Override
                        public void onNext(HttpResult<ExchangeRecordsEntity> result, boolean isOk) {
                            mView.showContent();
                            if (isOk){
                                // A missing body on page 1 shows the empty page; on later pages it
                                // ends paging with showRecords(null, false).
                                if (result == null || result.getResult() == null){
                                    if (p == 1){
                                        mView.showEmptyView();
                                    } else {
                                        mView.showRecords(null, false);
                                    }
                                    return;
                                }
                                if (p == 1){
                                    // An empty first page returns before showTotalCount, so the
                                    // count is only shown when at least one record exists.
                                    if (ListUtils.isEmpty(result.getResult().getLogs())){
                                        mView.showEmptyView();
                                        return;
                                    }
                                    mView.showTotalCount(result.getResult().getTotalSize());
                                    mView.showRecords(result.getResult().getLogs(), true);
                                } else {
                                    // Later pages pass true even when the returned list is shorter
                                    // than 20 or empty; the end is signalled only by a null body
                                    // or a failure.
                                    mView.showRecords(result.getResult().getLogs(), true);
                                }
                            } else {
                                // A response that is not ok toasts on every page but switches to
                                // the error view only for page 1; showRecords is not called here.
                                mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                                if (p == 1){
                                    mView.showErrorView(mContext.getString(R.string.request_data_fail), null);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showContent();
                            String message = ErrorMessages.error(mContext, throwable);
                            // Only page 1 gets the full-page error; every page then gets the toast
                            // and showRecords(null, false), so a timeout on page 4 produces a
                            // toast and an end-of-paging call and leaves the page state at
                            // showContent.
                            if (p == 1){
                                mView.showErrorView(TextUtils.isEmpty(message)
                                        ? mContext.getString(R.string.request_data_fail)
                                        : message
                                        , mContext.getString(R.string.status_error_load_fail_tips));
                            }
                            mView.showIconToastWarning(TextUtils.isEmpty(message)
                                    ? mContext.getString(R.string.request_data_fail)
                                    : message);
                            mView.showRecords(null, false);
                        }

                        @Override
                        public void onErrorMessage(int errorId, String message) {
                            // Server errors mirror onError, but they pass null as the error view's
                            // second argument and do not call showContent first.
                            if (p == 1){
                                mView.showErrorView(TextUtils.isEmpty(message)
                                        ? mContext.getString(R.string.request_data_fail)
                                        : message
                                        , null);
                            }
                            mView.showIconToastWarning(TextUtils.isEmpty(message)
                                    ? mContext.getString(R.string.request_data_fail)
                                    : message);

                            mView.showRecords(null, false);
                        }
                    });
        }
    }
}
