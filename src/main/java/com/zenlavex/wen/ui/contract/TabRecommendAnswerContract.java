/*
 * Loads recommended answers 20 per page and keeps the first page cached in PmCacheHelper. On page
 * 1 with no network, a non-empty cache is shown and no request is sent. Otherwise the request is
 * sent even without network. On page 1, every failure and every reply without a result falls back
 * to that cache, so a cached list is preferred over an error view. Cached data always reaches the
 * view with loadSuccess false, and fresh server data with true.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.QualityAnswerListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.wen.R;

import java.util.List;

public class TabRecommendAnswerContract {

    public static class Presenter extends BasePresenter<TabRecommendAnswerView> {

        public Presenter(TabRecommendAnswerView mView) {
            super(mView);
        }

        public void loadRecommendAnswers(final int page) {
            // Offline with an empty cache falls through to the request. Its failure then reaches
            // onError, which checks the same cache again.
            if (1 == page && !NetworkUtils.hasNetworkCapability(mContext)) {
                List<QualityAnswerListEntity.ListBean> data = PmCacheHelper.getInstance().getTabWenRecommendAnswer();
                if (!ListUtils.isEmpty(data)) {
                    mView.showRecommendAnswers(false, data);
                    return;
                }
            }
            parse(QuestionApiManager.getInstance().getApis()
                            .getRecommendCommentList(page, 20),
                    new HttpCallback<HttpResult<QualityAnswerListEntity>>() {

                        @Override
                        public void onErrorMessage(int errCode, String errMessage) {
                            if (1 == page) {
                                List<QualityAnswerListEntity.ListBean> data = PmCacheHelper.getInstance().getTabWenRecommendAnswer();
                                if (!ListUtils.isEmpty(data)) {
                                    mView.showRecommendAnswers(false, data);
                                } else {
                                    // Both arguments fall back to status_error_load_fail_tips, so
                                    // an empty message gives the same text twice.
                                    mView.showErrorView(TextUtils.isEmpty(errMessage) ? mContext.getString(R.string.status_error_load_fail_tips) : errMessage,
                                            mContext.getString(R.string.status_error_load_fail_tips));
                                }
                            } else {
                                // Pages after 1 never read the cache. They show a toast and pass
                                // null with false.
                                mView.showIconToastError(TextUtils.isEmpty(errMessage) ? mContext.getString(R.string.status_error_load_fail_tips) : errMessage);
                                mView.showRecommendAnswers(false, null);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // ErrorMessages turns the throwable into text, and the branches below
                            // match onErrorMessage.
                            String error = ErrorMessages.error(mContext, throwable);
                            if (1 == page) {
                                List<QualityAnswerListEntity.ListBean> data = PmCacheHelper.getInstance().getTabWenRecommendAnswer();
                                if (!ListUtils.isEmpty(data)) {
                                    mView.showRecommendAnswers(false, data);
                                } else {
                                    mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail_tips) : error,
                                            mContext.getString(R.string.status_error_load_fail_tips));
                                }
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail_tips) : error);
                                mView.showRecommendAnswers(false, null);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<QualityAnswerListEntity> detail, boolean success) {
                            if (detail == null || detail.getResult() == null) {
                                if (1 == page) {
                                    List<QualityAnswerListEntity.ListBean> data = PmCacheHelper.getInstance().getTabWenRecommendAnswer();
                                    if (!ListUtils.isEmpty(data)) {
                                        mView.showRecommendAnswers(false, data);
                                    } else {
                                        // success is passed through from the callback here, so an
                                        // empty reply may still be reported as a successful load
                                        // with no list.
                                        mView.showRecommendAnswers(success, null);
                                    }
                                } else {
                                    mView.showRecommendAnswers(success, null);
                                }
                            } else {
                                if (1 == page) {
                                    // Only page 1 with a result replaces the cache, so later pages
                                    // never overwrite it. An empty list from the server is passed
                                    // to the cache as well.
                                    PmCacheHelper.getInstance().updateTabWenRecommendAnswer(detail.getResult().getList());
                                }
                                // Fresh data is always reported with true, whatever the success
                                // argument says.
                                mView.showRecommendAnswers(true, detail.getResult().getList());
                            }
                        }
                    });
        }
    }

    public interface TabRecommendAnswerView extends BaseView {
        void showRecommendAnswers(boolean loadSuccess, List<QualityAnswerListEntity.ListBean> list);
    }
}
