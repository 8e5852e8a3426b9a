/*
 * Sets a new password for a phone account and then signs in with it. setPassword sends phone and
 * password to the account API. On success it hands the same pair to the base presenter's login
 * before showing a toast, and server errors are toasted as they arrive.
 */
package com.zenlavex.account.ui.contract;

import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;

public class SetPwdContract {

    public interface SetPwdView extends BaseAccountContract.AccountView {

    }

    public static class Presenter extends BaseAccountContract.Presenter<SetPwdView> {

        public Presenter(SetPwdView view) {
            super(view);
        }

        /**
         * 设置密码
         *
         * @param phone    手机
         * @param password 新密码
         */
        public void setPassword(final String phone, final String password) {
            // No loading dialog is opened before this request.
            parse(UserApiManager.getInstance().getAccountApis().verifyCodeResetPwd(phone, password), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean success) {
                    login(phone, password);
                    mView.showToast("设置密码成功");
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(message);
                }
            });
        }
    }

}
