/*
 * Loads one page of the questions tied to a reward, 20 per page, and reports the result to
 * RewardQuesListView. Page 1 controls the state of the whole screen: a failure replaces it with an
 * error view, and an empty result shows the empty view. Later pages never change that screen
 * state. They pass their rows through showRewardQuesList, and on failure they pass null with
 * false.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.RewardQuesListEntity;
import com.zenlavex.wen.R;

import java.util.List;

public class RewardQuesListContract {

    public static class Presenter extends BasePresenter<RewardQuesListView> {

        public Presenter(RewardQuesListView mView) {
            super(mView);
        }

        /**
         * page is 1-based, because only 1 is treated as the first load. The page size is fixed at
         * 20 in the request.
         */
        public void loadRewardQuesList(String rewardId, final int page) {
            parse(QuestionApiManager.getInstance().getApis()
                            .getRewardQuesList(rewardId, page, 20),
                    new HttpCallback<HttpResult<RewardQuesListEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // ErrorMessages turns the throwable into text, and an empty text falls
                            // back to request_data_fail. The same fallback is built separately for
                            // the error view and for the toast.
                            String error = ErrorMessages.error(mContext, throwable);
                            if (1 == page) {
                                mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error,
                                        mContext.getString(R.string.status_error_load_fail_tips));
                            } else {
                                mView.showRewardQuesList(null, false);
                            }
                            // The toast is shown for every page, including page 1, where the error
                            // view is also set.
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                        }

                        @Override
                        public void onErrorMessage(int errCode, String errMessage) {
                            // Unlike onError, this path shows the toast before it changes the
                            // view.
                            mView.showIconToastError(TextUtils.isEmpty(errMessage) ? mContext.getString(R.string.request_data_fail) : errMessage);
                            if (1 == page) {
                                mView.showErrorView(TextUtils.isEmpty(errMessage) ? mContext.getString(R.string.request_data_fail) : errMessage,
                                        mContext.getString(R.string.status_error_load_fail_tips));
                            } else {
                                mView.showRewardQuesList(null, false);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<RewardQuesListEntity> detail, boolean success) {
                            // showContent runs before the result is checked, so an earlier error
                            // or empty view is cleared even when the empty view then replaces it
                            // again.
                            mView.showContent();
                            // list stays null when the reply or its result is null. A null reply
                            // on page 1 therefore shows the empty view, while on page 3 it passes
                            // null with success true.
                            List<RewardQuesListEntity.RecordBean.RecordsBean> list = null;
                            if (detail != null && detail.getResult() != null) {
                                list = detail.getResult().getRecord().getRecords();
                            }
                            if (1 == page && ListUtils.isEmpty(list)) {
                                mView.showEmptyView();
                            } else {
                                mView.showRewardQuesList(list, true);
                            }
                        }
                    });
        }
    }

    public interface RewardQuesListView extends BaseView {
        void showRewardQuesList(List<RewardQuesListEntity.RecordBean.RecordsBean> list, boolean success);
    }
}
