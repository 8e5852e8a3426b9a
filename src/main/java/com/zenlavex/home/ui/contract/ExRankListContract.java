/*
 * Fetches one rank list with no parameters and shows it, with no caching or fallback data. A
 * response flagged successful passes its result to the view, and an unsuccessful one shows the
 * bare error view. Thrown errors and server error messages show a toast and then the error view
 * with the same text, using a string resource when the text is empty.
 */
package com.zenlavex.home.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.RankListEntity;
import com.zenlavex.home.R;

public class ExRankListContract {
    public interface RankListView extends BaseView {
        void showRankList(RankListEntity data, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<RankListView> {

        public Presenter(RankListView view) {
            super(view);
        }

        public void loadRankList() {
            parse(QuestionApiManager.getInstance().getApis().getRankIng(), new HttpCallback<HttpResult<RankListEntity>>() {
                @Override
                public void onNext(HttpResult<RankListEntity> data, boolean isSuccess) {
                    // Only the isSuccess flag decides here; the result is passed on as is, so
                    // showRankList can receive null.
                    if (isSuccess) {
                        mView.showRankList(data.getResult(), true);
                    } else {
                        mView.showErrorView();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base callback's handling runs before this class's toast and error view.
                    super.onError(e);
                    String message = ErrorMessages.error(mContext, e);
                    // The same fallback text is used for the toast and the error view, so both
                    // always show identical messages.
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                    mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, mContext.getString(R.string.status_error_load_fail_tips));
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    super.onErrorMessage(code, msg);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                    mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg, mContext.getString(R.string.status_error_load_fail_tips));
                }
            });
        }


    }
}
