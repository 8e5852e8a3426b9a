/*
 * Backs the password-reset screen: the presenter sends a new password for an account identified
 * either by mobile number or by email, and reports the outcome to the view through
 * showResetResult. Both methods show a loading dialog before the request and close it in every
 * callback before reporting. Failures carry the server text or the text mapped by ErrorMessages,
 * falling back to a fixed reset-failed string when that text is empty.
 */
package com.zenlavex.account.ui.contract;

import android.text.TextUtils;

import com.zenlavex.account.R;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;

public class BackPwdResetContract {

    public interface BackPwdResetView extends BaseAccountContract.AccountView{

        void showResetResult(boolean result, String msg);
    }

    public static class Presenter extends BaseAccountContract.Presenter<BackPwdResetView>{

        public Presenter(BackPwdResetView view) {
            super(view);
        }

        /**
         * 重置密码
         * @param uid 用户 uid
         * @param password 新密码
         * @param account 注册的手机号码
         */
        public void resetPwdByMobile(String uid, String password, String account){
            // uid, password and account are sent to the endpoint unchanged; unlike the account
            // login in BaseAccountContract, the password is not Base64-encoded here.
            mView.showLoadingDialog(mContext.getString(R.string.loading_resetting));
            parse(UserApiManager.getInstance().getAccountApis().resetPwdByMobile(uid, password, account), new HttpCallback<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String msg = ErrorMessages.error(mContext, e);
                    // Network or parsing failures are turned into text by ErrorMessages; a null or
                    // empty text falls back to the reset-failed string, and the reported result is
                    // always false.
                    mView.showResetResult(false, TextUtils.isEmpty(msg)? mContext.getString(R.string.toast_reset_pwd_fail): msg);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.closeLoadingDialog();
                    // Server error messages use the same empty-text fallback; errorCode is not
                    // looked at.
                    mView.showResetResult(false, TextUtils.isEmpty(message)? mContext.getString(R.string.toast_reset_pwd_fail): message);
                }

                @Override
                public void onNext(HttpResult result, boolean success) {
                    mView.closeLoadingDialog();
                    // The server's own success flag becomes the result, so a completed response
                    // can still report false, with the server message as the text.
                    mView.showResetResult(success, result.getMESSAGE());
                }
            });
        }

        /**
         * 重置密码
         */
        public void resetPwdByEmail(String uid, String password, String account) {
            // Same flow as resetPwdByMobile with only the endpoint changed; keep the two sets of
            // callbacks in step.
            mView.showLoadingDialog(mContext.getString(R.string.loading_resetting));
            parse(UserApiManager.getInstance().getAccountApis().resetPwdByEmail(uid, password, account), new HttpCallback<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showResetResult(false, TextUtils.isEmpty(msg)? mContext.getString(R.string.toast_reset_pwd_fail): msg);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.closeLoadingDialog();
                    mView.showResetResult(false, TextUtils.isEmpty(message)? mContext.getString(R.string.toast_reset_pwd_fail): message);
                }

                @Override
                public void onNext(HttpResult result, boolean success) {
                    mView.closeLoadingDialog();
                    mView.showResetResult(success, result.getMESSAGE());
                }
            });
        }

    }
}
