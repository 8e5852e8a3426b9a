/*
 * Changes the password by sending the old and new password to the account API, and reports the
 * outcome through the view's showResetResult. Each of the three overridden callbacks first closes
 * the loading dialog that resetPassword opened, then reports.
 */
package com.zenlavex.account.ui.contract;

import android.text.TextUtils;

import com.zenlavex.account.R;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;

public class ChangePwdContract {

    public interface ChangePwdView extends BaseAccountContract.AccountView {
        /**
         * 显示修改密码结果
         *
         * @param success 成功或是失败
         * @param message 信息
         */
        void showResetResult(boolean success, String message);
    }

    public static class Presenter extends BaseAccountContract.Presenter<ChangePwdView> {

        public Presenter(ChangePwdView view) {
            super(view);
        }

        /**
         * 重置密码
         *
         * @param oldPwd 老密码
         * @param newPwd 新密码
         */
        public void resetPassword(String oldPwd, String newPwd) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_resetting));
            parse(UserApiManager.getInstance().getAccountApis().resetPwdByOriginPwd(oldPwd, newPwd), new HttpCallback<HttpResult>() {

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    // ErrorMessages.error turns the throwable into text. When that text is empty,
                    // the generic reset-failure string is shown instead.
                    String resetPwdFailString = ErrorMessages.error(mContext, e);
                    mView.showResetResult(false, TextUtils.isEmpty(resetPwdFailString) ? mContext.getString(R.string.toast_reset_pwd_fail) : resetPwdFailString);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.showResetResult(false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_reset_pwd_fail) : message);
                }

                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    // isSuccess is passed through as it is, so this path can also report a
                    // failure, with the server's MESSAGE field as the text.
                    mView.showResetResult(isSuccess, result.getMESSAGE());
                }
            });
        }
    }
}
