/*
 * Backs a screen that redeems points for a virtual coupon. loadCouponDetail fetches the coupon,
 * checkExchangePermission asks whether the user may redeem it, and exchangeCoupon performs the
 * redemption; the view decides when each runs. The two calls that open a loading dialog close it
 * inside each of their callbacks rather than in onComplete. Server refusals of an exchange or
 * permission check reach the view as results, while network failures of those calls only produce
 * toasts.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.DefaultBean;
import com.zenlavex.common.entity.user.ExchangeResultEntity;
import com.zenlavex.common.entity.user.IntegralCouponEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

public class ExchangeCouponDetailContract {
    public interface ExchangeCouponDetailView extends BaseView {
        /**
         * success is false only for server-reported errors; result may be null on either path, so
         * errMsg carries the text to show.
         */
        void showExchangeResult(boolean success, ExchangeResultEntity result, String errMsg);

        void showCouponDetail(IntegralCouponEntity result, boolean success);

        /**
         * code is 200 when allowed and the server's error code otherwise.
         */
        void showPermissionResult(boolean canExchange, int code, String message);
    }

    public static class Presenter extends BasePresenter<ExchangeCouponDetailView> {

        public Presenter(ExchangeCouponDetailView s) {
            super(s);
        }

        /**
         * The fixed event tag and the activity's mEventLocationPre go with the request; mContext
         * must be a BaseBindingActivity, or the cast throws ClassCastException.
         */
        public void exchangeCoupon(int id) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_redeeming));
            parse(UserApiManager.getInstance().getUserApis().exchangeVirtualCoupon(id,
                    "user::coupon_integrals_exchange@immediately_exchange",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<ExchangeResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<ExchangeResultEntity> httpResult, boolean isSuccess) {
                            mView.closeLoadingDialog();
                            if (isSuccess) {
                                // Success with a result takes the message from the result; success
                                // without one falls back to the envelope's getMESSAGE and still
                                // reports true.
                                if (httpResult.getResult() != null) {
                                    mView.showExchangeResult(true, httpResult.getResult(), httpResult.getResult().getMessage());
                                } else {
                                    mView.showExchangeResult(true, null, httpResult.getMESSAGE());
                                }
                            } else {
                                // A non-success response only shows a warning toast;
                                // showExchangeResult is not called for this case.
                                mView.showIconToastWarning(mContext.getString(R.string.operation_data_fail));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            String message = ErrorMessages.error(mContext, e);
                            mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.operation_data_fail) : message);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.closeLoadingDialog();
                            // Server-side refusals reach the view as a failed exchange result with
                            // the server's message, or the generic operation-failed text when that
                            // is empty.
                            mView.showExchangeResult(false, null, TextUtils.isEmpty(message) ? mContext.getString(R.string.operation_data_fail) : message);
                        }
                    });
        }

        /**
         * No loading dialog is shown; the content view is shown first and replaced by the empty or
         * error view when the response calls for it.
         */
        public void loadCouponDetail(int id) {
            mView.showContent();
            parse(UserApiManager.getInstance().getUserApis().getIntegralVirtualCoupon(id),
                    new HttpCallback<HttpResult<IntegralCouponEntity>>() {
                        @Override
                        public void onNext(HttpResult<IntegralCouponEntity> integralCouponEntityHttpResult, boolean isSuccess) {
                            mView.showContent();
                            if (isSuccess) {
                                // Success without a coupon shows the empty view; a non-success
                                // response shows the error view.
                                if (integralCouponEntityHttpResult == null || integralCouponEntityHttpResult.getResult() == null) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showCouponDetail(integralCouponEntityHttpResult.getResult(), true);
                                }
                            } else {
                                mView.showErrorView();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both failure paths use the same text for the toast and for the error
                            // view, paired with the load-fail tip string.
                            String message = ErrorMessages.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                            mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message,
                                    mContext.getString(R.string.status_error_load_fail_tips));
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                            mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message,
                                    mContext.getString(R.string.status_error_load_fail_tips));
                        }
                    });

        }

        public void checkExchangePermission(int id) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_redeeming));
            parse(UserApiManager.getInstance().getUserApis().getIntegralGoodsPermission(id),
                    new HttpCallback<HttpResult<DefaultBean>>() {
                        @Override
                        public void onNext(HttpResult<DefaultBean> info, boolean isSuccess) {
                            mView.closeLoadingDialog();
                            if (isSuccess) {
                                // 200 is supplied here rather than read from the response; the
                                // message prefers the result's text and falls back to the
                                // envelope's.
                                mView.showPermissionResult(true, 200, info.getResult() != null ? info.getResult().getMessage() : info.getMESSAGE());
                            } else {
                                // A non-success response shows a warning and calls no permission
                                // result.
                                mView.showIconToastWarning(mContext.getString(R.string.toast_check_exchange_permission_fail_try_again));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only toasts; showPermissionResult is not called.
                            super.onError(e);
                            mView.closeLoadingDialog();
                            String message = ErrorMessages.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_check_exchange_permission_fail_try_again) : message);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            super.onErrorMessage(code, message);
                            mView.closeLoadingDialog();
                            // The server's own code is forwarded to the view; an empty message
                            // falls back to the check-failed text.
                            mView.showPermissionResult(false, code, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_check_exchange_permission_fail_try_again) : message);
                        }
                    });
        }
    }
}
