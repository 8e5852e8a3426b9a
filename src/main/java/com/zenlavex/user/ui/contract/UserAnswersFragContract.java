/*
 * Loads one user's answers for a profile tab and reports each outcome to the view. The Presenter
 * sends one request for up to 20 answers, keyed by user id and a time value. Its callback then
 * chooses between UserAnswersView.showAnswers, a toast, a full-screen error view and an empty
 * view. The isLoadMore flag passed to loadAnswers picks the route: on failure a first load
 * replaces the screen, while a load-more keeps the current list and reports through a toast.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.AnswerListEntity;
import com.zenlavex.user.R;

import java.util.List;

public class UserAnswersFragContract {

    /**
     * Besides the BaseView screen states, the view only receives answer lists; a null list with
     * isSuccess false marks a failed load-more.
     */
    public interface UserAnswersView extends BaseView {

        void showAnswers(List<AnswerListEntity.CommentlistBean> answers, boolean isSuccess);

    }

    public static class Presenter extends BasePresenter<UserAnswersView> {

        public Presenter(UserAnswersView view) {
            super(view);
        }

        /**
         * Pages by the time of the last loaded answer, 20 per request. isLoadMore only decides how
         * failures and empty results reach the view.
         */
        public void loadAnswers(int uid, long lastTime, final boolean isLoadMore) {
            // The anonymous callback captures isLoadMore as final, so every request keeps the mode
            // it started with, even if another load begins before it returns.
            parse(UserApiManager.getInstance().getUserApis().getUserAnswerList(uid, lastTime, 20), new HttpCallback<HttpResult<AnswerListEntity>>() {
                @Override
                public void onError(Throwable throwable) {
                    // ErrorMessages.error turns the throwable into text; when that text is empty,
                    // the request_data_fail string is shown instead.
                    String message = ErrorMessages.error(mContext, throwable);
                    // With isLoadMore true, a failure is a toast plus showAnswers(null, false).
                    // Otherwise the error view takes over the screen.
                    if (isLoadMore) {
                        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        mView.showAnswers(null, false);
                    } else {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (isLoadMore) {
                        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        mView.showAnswers(null, false);
                    } else {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, null);
                    }
                }

                @Override
                public void onNext(HttpResult<AnswerListEntity> response, boolean isSuccess) {
                    // showContent runs before any branch, so even an empty or failed reply first
                    // leaves the loading state; the branches below may then swap in an empty or
                    // error view.
                    mView.showContent();
                    if (isSuccess) {
                        if (response != null && response.getResult() != null) {
                            // The list is passed without a check, so the view gets whatever
                            // getCommentlist returns, including an empty list.
                            mView.showAnswers(response.getResult().getCommentlist(), true);
                        } else {
                            if (isLoadMore) {
                                mView.showToast(mContext.getString(R.string.request_data_empty));
                                // An empty load-more passes isSuccess true with a null list, while
                                // a failed one passes false; this is how the view can tell the two
                                // apart.
                                mView.showAnswers(null, true);
                            } else {
                                mView.showEmptyView(R.drawable.empty_data, mContext.getString(R.string.status_empty_data) + "\n\n\n\n\n\n", null);
                            }
                        }
                    } else {
                        // A reply flagged unsuccessful makes no showAnswers call: a load-more gets
                        // a toast, and a first load gets the argument-free error view.
                        if (isLoadMore) {
                            mView.showToast(mContext.getString(R.string.request_data_fail));
                        } else {
                            mView.showErrorView();
                        }
                    }
                }
            });
        }

    }

}
