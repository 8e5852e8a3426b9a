/*
 * Registers an overseas account from an English name, a nickname and an email. The presenter
 * checks the three fields locally, stops at the first bad one with a warning toast, and only then
 * sends them to the account API. Server errors are mapped to short toasts by error code, and
 * success is reported through onRegisterSuccess.
 */
package com.zenlavex.account.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import app.config.ResponseCode;

public class OverseaRegisterContract {

    public interface OverseaRegisterView extends BaseAccountContract.AccountView {

        void onRegisterSuccess();
    }

    public static class Presenter extends BaseAccountContract.Presenter<OverseaRegisterView> {

        public Presenter(OverseaRegisterView view) {
            super(view);
        }

        /**
         * Fields are checked in a fixed order: nickname, English name, then email, so only the
         * first failing field is reported. Lengths are counted in Java chars; for example, a
         * 21-char nickname or an 11-char English name fails.
         */
        private boolean checkInput(String englishName, String nickname, String email) {
            if (TextUtils.isEmpty(nickname)) {
                mView.showIconToastWarning("昵称不能为空");
                return false;
            } else if (nickname.length() > 20) {
                mView.showIconToastWarning("昵称不能超过20个字符");
                return false;
            }
            if (TextUtils.isEmpty(englishName)) {
                mView.showIconToastWarning("英文名不能为空");
                return false;
            } else if (englishName.length() > 10) {
                mView.showIconToastWarning("英文名不能超过10个字符");
                return false;
            }
            if (TextUtils.isEmpty(email)) {
                mView.showIconToastWarning("常用邮箱不能为空");
                return false;
            } else if (!PhoneUtils.isEmail(email)) {
                mView.showIconToastWarning("邮箱格式不对");
                return false;
            }
            return true;
        }

        public void register(String englishName, String nickname, String email) {
            // When a field fails, no request is sent and no dialog is shown.
            if (checkInput(englishName, nickname, email)) {
                parse(UserApiManager.getInstance().getAccountApis().overseaRegister(englishName, nickname, email), new HttpCallback<HttpResult>() {


                    @Override
                    public void onErrorMessage( int code, String message) {
                        // Error code 50406 and the nickname-length code get the same generic
                        // toast, and the email-format code gets its own. Any other code shows the
                        // server message.
                        if (code == 50406 || code == ResponseCode.CODE_LEN_ERROR_NICK) {
                            mView.showIconToastError("校检不通过");
                        } else if (code == ResponseCode.CODE_FORMAT_ERROR_EMAIL) {
                            mView.showIconToastError("Email校检不通过");
                        } else {
                            mView.showIconToastError(message);
                        }
                    }

                    @Override
                    public void onNext(HttpResult result, boolean success) {
                        mView.onRegisterSuccess();
                    }
                });
            }
        }
    }
}
