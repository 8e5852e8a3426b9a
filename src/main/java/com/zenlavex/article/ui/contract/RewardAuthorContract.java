/*
 * Runs the reward-the-author flow. loadRewardInfo fetches the payment configuration for an author,
 * and payWithWeChat or payWithAlipay request payment data for the chosen amount, each handing its
 * result to RewardAuthorView. Failures are shown through ToastUtils directly rather than the
 * view's toast methods, with a fixed fallback message when the error text is empty. Both pay
 * methods cast getActivity() to BaseBindingActivity to read mEventLocationPre, so they need such
 * an activity.
 */
package com.zenlavex.article.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.entity.article.AliEntity;
import com.zenlavex.common.entity.article.PayInfoEntity;
import com.zenlavex.common.entity.other.WeChatPayEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;

/**
 * PackageName : com.zenlavex.article.ui.contract
 * Description :打赏作者 mvp 抽离
 */
public class RewardAuthorContract {
    public interface RewardAuthorView extends BaseView {
        /**
         * result is the callback's success flag, passed through unchanged, so the view may receive
         * sysInfo with result false.
         */
        void onRewardInfoLoaded(PayInfoEntity.SysInfoBean sysInfo, boolean result);

        void onWeChatPayResult(WeChatPayEntity result, boolean success);

        void onAliPayResult(AliEntity result,boolean success);
    }

    /**
     * Holds no fields of its own; each method opens a loading dialog, starts one request and
     * closes the dialog in every callback branch.
     */
    public static class Presenter extends BasePresenter<RewardAuthorView> {
        public Presenter(RewardAuthorView rewardAuthorView) {
            super(rewardAuthorView);
        }

        /**
         * Fetches the reward configuration for authorId and source; the view gets only the sys
         * info part of the response.
         */
        public void loadRewardInfo(int authorId, String source) {
            mView.showLoadingDialog();
            parse(ArticlesApiManager.getInstance().getApis().getRewardInfo(authorId, source), new HttpCallback<HttpResult<PayInfoEntity>>() {
                @Override
                public void onNext(HttpResult<PayInfoEntity> response, boolean result) {
                    mView.closeLoadingDialog();
                    // The success flag is not checked before reading the result. Any response with
                    // a non-null result reaches the view, and a null result shows the empty view.
                    if (response.getResult() != null) {
                        mView.onRewardInfoLoaded(response.getResult().getSysInfo(), result);
                    } else {
                        mView.showEmptyView();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String errorMessage = ErrorMessages.error(mContext, e);
                    // Both error paths show a toast and then the view's generic error view.
                    ToastUtils.showShort(TextUtils.isEmpty(errorMessage) ? "获取打赏配置失败" : errorMessage);
                    mView.showErrorView();
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    ToastUtils.showShort(TextUtils.isEmpty(message) ? "获取打赏配置失败" : message);
                    mView.showErrorView();
                }
            });
        }

        public void payWithWeChat(int authorId, int rewardAmount, String toUserType) {
            mView.showLoadingDialog("支付中...");
            // WeChat sends "2" in the slot where Alipay sends "1"; the other constant arguments
            // and the tracking tag are the same in both.
            parse(ArticlesApiManager.getInstance().getApis().weChatPay(authorId, rewardAmount, toUserType, "2",
                    "0", "3", "article::reward_author@reward", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult<WeChatPayEntity>>() {
                @Override
                public void onNext(HttpResult<WeChatPayEntity> response, boolean result) {
                    mView.closeLoadingDialog();
                    // A null result shows a retry toast and does not notify the view.
                    if (response.getResult() != null) {
                        mView.onWeChatPayResult(response.getResult(), result);
                    } else {
                        ToastUtils.showShort("打赏数据为空，请稍后重试");
                    }

                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, e);
                    ToastUtils.showShort(TextUtils.isEmpty(message) ? "获取支付信息失败" : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    ToastUtils.showShort(TextUtils.isEmpty(message) ? "获取支付信息失败" : message);
                }
            });
        }

        /**
         * Same flow as payWithWeChat, for Alipay.
         */
        public void payWithAlipay(int authorId, int rewardAmount, String toUserType) {
            mView.showLoadingDialog("支付中...");
            parse(ArticlesApiManager.getInstance().getApis().aLiPay(authorId, rewardAmount, toUserType, "1",
                    "0", "3", "article::reward_author@reward", ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<AliEntity>() {
                @Override
                public void onNext(AliEntity response, boolean result) {
                    mView.closeLoadingDialog();
                    if (response !=null) {
                        mView.onAliPayResult(response, result);
                    } else {
                        ToastUtils.showShort("打赏数据为空，请稍后重试");
                    }

                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, e);
                    ToastUtils.showShort(TextUtils.isEmpty(message) ? "获取支付信息失败" : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    ToastUtils.showShort(TextUtils.isEmpty(message) ? "获取支付信息失败" : message);
                }
            });
        }
    }
}
