/*
 * Connects a material detail screen to the user API. The presenter loads one material into the
 * page states and checks whether goods may be redeemed, reporting through the two view methods and
 * the BaseView feedback calls. loadMaterialDetail moves the page from loading to content, empty or
 * error. checkGoodsPermission wraps its request in a loading dialog that each of its callbacks
 * closes first, and empty error text is replaced by a string resource before it reaches the view.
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
import com.zenlavex.common.entity.user.IntegralMaterialEntity;
import com.zenlavex.user.R;

public class ExchangeMaterialDetailContract{
    public interface ExchangeMaterialDetailView extends BaseView{
        void showMaterialDetail(IntegralMaterialEntity material, boolean hasContent);
        void showPermissionResult(boolean succ, int code, String msg);
    }

    public static class Presenter extends BasePresenter<ExchangeMaterialDetailView>{

        public Presenter(ExchangeMaterialDetailView view) {
            super(view);
        }

        /**
         * 加载素材详情
         */
        public void loadMaterialDetail(int id){
            // onNext clears this loading state with showContent, but the error callbacks go
            // straight to showErrorView.
            mView.showLoadingView();
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getIntegralMaterial(id), new HttpCallback<HttpResult<IntegralMaterialEntity>>() {
                @Override
                public void onNext(HttpResult<IntegralMaterialEntity> result, boolean isOk) {
                    mView.showContent();
                    if (isOk){
                        // An ok envelope without a body is shown as empty, not as an error.
                        if (result == null || result.getResult() == null){
                            mView.showEmptyView();
                            return;
                        }
                        mView.showMaterialDetail(result.getResult(), true);
                    } else {
                        mView.showErrorView();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Exceptions and server errors share one rule: the derived or server text is
                    // shown both as a toast and in the error view, falling back to
                    // request_data_fail when null or empty, with the load-fail tips as the error
                    // view's second argument.
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showToast(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.request_data_fail)
                            : message);
                    mView.showErrorView(TextUtils.isEmpty(message)
                                    ? mContext.getString(R.string.request_data_fail)
                                    : message
                            , mContext.getString(R.string.status_error_load_fail_tips));
                }

                @Override
                public void onErrorMessage(int errorId, String message) {
                    mView.showToast(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.request_data_fail)
                            : message);
                    mView.showErrorView(TextUtils.isEmpty(message)
                                    ? mContext.getString(R.string.request_data_fail)
                                    : message
                            , mContext.getString(R.string.status_error_load_fail_tips));
                }
            });
        }

        /**
         * Checks redemption permission for goods; the DefaultBean response carries no code, so
         * success always reports 200.
         */
        public void checkGoodsPermission(int id){
            mView.showLoadingDialog(mContext.getString(R.string.loading_redeeming));
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getIntegralGoodsPermission(id), new HttpCallback<HttpResult<DefaultBean>>() {
                @Override
                public void onNext(HttpResult<DefaultBean> result, boolean isOk) {
                    mView.closeLoadingDialog();
                    if (isOk) {
                        // The body's message takes precedence; with no body the envelope MESSAGE
                        // is used, so a null result gives showPermissionResult(true, 200,
                        // result.getMESSAGE()).
                        mView.showPermissionResult(true, 200, result.getResult() != null
                                ? result.getResult().getMessage()
                                : result.getMESSAGE());
                    }else {
                        // A response that is not ok only toasts and does not call
                        // showPermissionResult.
                        mView.showIconToastWarning(mContext.getString(R.string.toast_check_exchange_permission_fail_try_again));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, throwable);
                    // Exceptions end with a warning toast only; showPermissionResult is used just
                    // for responses the server answered.
                    mView.showIconToastWarning(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.toast_check_exchange_permission_fail_try_again)
                            : message);
                }

                @Override
                public void onErrorMessage(int errorId, String message) {
                    super.onErrorMessage(errorId, message);
                    mView.closeLoadingDialog();
                    // Server refusals report succ false, with the server's errorId as the code and
                    // a message that is never left empty by this code.
                    mView.showPermissionResult(false, errorId, TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.toast_check_exchange_permission_fail_try_again)
                            : message);
                }
            });
        }
    }
}
