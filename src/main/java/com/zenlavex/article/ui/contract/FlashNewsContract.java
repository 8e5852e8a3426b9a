/*
 * Drives a single flash news detail screen: it loads the item, fetches its share poster, counts
 * shares and sends likes, and reports each outcome to FlashNewsView. loadFlashNews starts the
 * detail request and then a silent poster request right away, so their responses may arrive in
 * either order. The loading dialog is opened by detail and like requests, and by poster requests
 * only when toast is true. Each of those paths closes it again, except a delivered poster, which
 * hands the toast flag to showPoster. Empty server or exception messages fall back to a string
 * resource.
 */
package com.zenlavex.article.ui.contract;

import android.text.TextUtils;

import com.zenlavex.article.R;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.article.ShareFlashNewsCardEntity;
import com.zenlavex.common.entity.recommend.FlashNewsEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;

public class FlashNewsContract {

    /**
     * The presenter below calls each boolean callback only with true. Failures reach the user
     * through toasts, error views or the empty view instead.
     */
    public interface FlashNewsView extends BaseView {
        void onLikeChanged(boolean changed);

        void onShareCounted(boolean counted);

        void showFlashNews(boolean success, FlashNewsEntity entity);

        void showPoster(boolean success, String url, boolean toast);
    }

    public static class Presenter extends BasePresenter<FlashNewsView> {

        public Presenter(FlashNewsView iView) {
            super(iView);
        }

        /**
         * Failures both replace the screen with the error view and show a toast. A successful
         * response with no entity shows the empty view and a warning.
         */
        public void loadFlashNews(int flashNewsId) {
            mView.showLoadingDialog();
            parse(ArticlesApiManager.getInstance().getApis().getFlashNews(flashNewsId), new HttpCallback<HttpResult<FlashNewsEntity>>() {
                @Override
                public void onError(Throwable throwable) {
                    mView.closeLoadingDialog();
                    String errorMsg = ErrorMessages.error(mContext, throwable);
                    mView.showErrorView(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg, null);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, null);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                }

                @Override
                public void onNext(HttpResult<FlashNewsEntity> result, boolean success) {
                    mView.closeLoadingDialog();
                    // When success is false, the dialog is closed but no view state or message is
                    // set.
                    if (success) {
                        if (result.getResult() != null) {
                            mView.showFlashNews(true, result.getResult());
                        } else {
                            mView.showEmptyView();
                            mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                        }
                    }
                }
            });

            // 请求图片接口
            loadFlashNewsCard(flashNewsId, false);
        }

        /**
         * toast 为 true 时显示加载框并提示失败信息
         */
        public void loadFlashNewsCard(int flashNewsId, final boolean toast) {
            if (toast) {
                mView.showLoadingDialog();
            }
            // With toast false, every failure path is silent and no dialog is touched, so the
            // background prefetch started by loadFlashNews cannot interrupt the detail screen.
            parse(ArticlesApiManager.getInstance().getApis().getFlashNewsCard(flashNewsId), new HttpCallback<HttpResult<ShareFlashNewsCardEntity>>() {
                @Override
                public void onError(Throwable throwable) {
                    if (toast) {
                        mView.closeLoadingDialog();
                        String errorMsg = ErrorMessages.error(mContext, throwable);
                        mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_poster_not_available_please_retry) : errorMsg);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (toast) {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_poster_not_available_please_retry) : message);
                    }
                }

                @Override
                public void onNext(HttpResult<ShareFlashNewsCardEntity> result, boolean success) {
                    // The dialog is not closed here when a card arrives; the toast flag is passed
                    // through to showPoster instead.
                    if (success) {
                        // A missing card counts as a failure only when toast is true. Otherwise it
                        // is dropped without notice.
                        if (result != null && result.getResult() != null) {
                            mView.showPoster(true, result.getResult().getUrl(), toast);
                        } else if (toast) {
                            mView.closeLoadingDialog();
                            mView.showIconToastError(mContext.getString(R.string.toast_poster_not_available_please_retry));
                        }
                    } else if (toast) {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_poster_not_available_please_retry));
                    }
                }
            });
        }

        /**
         * Posts to the share counter under the fixed type "flash-news". No dialog is shown, and
         * only a successful response reaches the view.
         */
        public void countShare(int flashNewsId) {
            parse(OtherApiManager.getInstance().getApis().shareCounter("flash-news", flashNewsId), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean success) {
                    if (success) {
                        mView.onShareCounted(true);
                    }
                }
            });
        }

        public void likeFlashNews(int flashNewsId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_prising));
            // getActivity() must return a BaseBindingActivity, or the cast throws
            // ClassCastException before any request is made. Its mEventLocationPre travels with
            // the fixed event tag for the like.
            parse(ArticlesApiManager.getInstance().getApis().priseFlashNews(flashNewsId, "article::flashnews_detail@like", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onError(Throwable throwable) {
                    mView.closeLoadingDialog();
                    String errorMsg = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_like_fail_please_retry) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult result, boolean success) {
                    // Closing the dialog before the branch means both outcomes dismiss it. A
                    // rejected like shows the retry toast and leaves onLikeChanged uncalled.
                    mView.closeLoadingDialog();
                    if (success) {
                        mView.onLikeChanged(true);
                        mView.showIconToastOk(mContext.getString(R.string.toast_like_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }
            });
        }

    }
}
