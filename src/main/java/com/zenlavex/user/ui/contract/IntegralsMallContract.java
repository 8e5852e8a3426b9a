/*
 * Drives the points mall screen: the presenter fetches the goods listing as soon as it is
 * constructed and, on request, checks whether a given item may be redeemed. Both requests use the
 * loading dialog, which every callback closes before reporting. Listing failures call
 * showErrorView and then showGoodsList(null, false). The permission check reports server answers
 * through showPermissionResult and reports exceptions only as a toast.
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
import com.zenlavex.common.entity.user.IntegralGoodsEntity;
import com.zenlavex.user.R;

public class IntegralsMallContract{
    public interface IntegralsMallView extends BaseView{
        void showGoodsList(IntegralGoodsEntity integralGoods, boolean hasContent);
        void showPermissionResult(boolean succ, int code, String msg);
    }
    public static class Presenter extends BasePresenter<IntegralsMallView>{

        /**
         * Loading starts inside the constructor right after super(view), so creating the presenter
         * is enough to fetch the listing; calling loadIntegralGoods again reloads it.
         */
        public Presenter(IntegralsMallView view) {
            super(view);
            loadIntegralGoods();
        }

        /**
         * 获取积分商城数据
         */
        public void loadIntegralGoods(){
            // This screen uses the dialog rather than the page loading view, so onNext closes the
            // dialog and does not call showContent.
            mView.showLoadingDialog();
            parse(UserApiManager.getInstance().getUserApis().getIntegralGoods(),
                    new HttpCallback<HttpResult<IntegralGoodsEntity>>() {
                        @Override
                        public void onNext(HttpResult<IntegralGoodsEntity> result, boolean isOk) {
                            mView.closeLoadingDialog();
                            if(isOk){
                                // An ok envelope without a body shows the empty view and skips
                                // showGoodsList.
                                if (result == null || result.getResult() == null){
                                    mView.showEmptyView();
                                    return;
                                }
                                mView.showGoodsList(result.getResult(), true);
                            }else{
                                mView.showErrorView();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.closeLoadingDialog();
                            mView.showErrorView();
                            // After the error view the list is cleared with a null entity and
                            // hasContent false, so showGoodsList must accept null.
                            mView.showGoodsList(null, false);
                        }

                        @Override
                        public void onErrorMessage(int errorId, String message) {
                            mView.closeLoadingDialog();
                            // The server message goes to the toast as it is, with no fallback when
                            // it is empty.
                            mView.showToast(message);
                            mView.showErrorView();
                            mView.showGoodsList(null, false);
                        }
                    });
        }

        public void checkGoodsPermission(int id){
            mView.showLoadingDialog(mContext.getString(R.string.loading_redeeming));
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getIntegralGoodsPermission(id), new HttpCallback<HttpResult<DefaultBean>>() {
                @Override
                public void onNext(HttpResult<DefaultBean> result, boolean isOk) {
                    mView.closeLoadingDialog();
                    if (isOk) {
                        // Success always carries code 200, and the body's message is preferred
                        // over the envelope MESSAGE when a body exists.
                        mView.showPermissionResult(true, 200, result.getResult() != null
                                ? result.getResult().getMessage()
                                : result.getMESSAGE());
                    }else {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_check_exchange_permission_fail_try_again));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // The base handler runs first, then the dialog closes and a toast shows the
                    // derived text or the check-failed fallback; showPermissionResult is not
                    // called.
                    super.onError(throwable);
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showToast(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.toast_check_exchange_permission_fail_try_again)
                            : message);
                }

                @Override
                public void onErrorMessage(int errorId, String message) {
                    super.onErrorMessage(errorId, message);
                    mView.closeLoadingDialog();
                    // Server refusals pass succ false and the server's errorId, so the view can
                    // react to specific codes.
                    mView.showPermissionResult(false, errorId, TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.toast_check_exchange_permission_fail_try_again)
                            : message);
                }
            });
        }
    }
}
