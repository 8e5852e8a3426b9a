/*
 * Completes a phone registration with a nickname and password, then logs the new account in.
 * checkInput guards the two fields. register sends code, phone, nickname and password to the
 * account API and maps failures to a toast. On success it posts a RegisterSuccessEvent, logs an
 * analytics event and hands the same phone and password to the base presenter's login.
 */
package com.zenlavex.account.ui.contract;

import android.text.TextUtils;

import com.zenlavex.account.R;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.event.user.RegisterSuccessEvent;
import com.zenlavex.common.helper.share.UMengHelper;
import app.config.ResponseCode;

public class RegisterInfoContract {

    public interface RegisterInfoView extends BaseAccountContract.AccountView {

        void showNicknameError();

        void showPasswordError();

    }

    public static class Presenter extends BaseAccountContract.Presenter<RegisterInfoView> {

        public Presenter(RegisterInfoView view) {
            super(view);
        }


        /**
         * 注册
         *
         * @param nickname 昵称
         * @param password 密码
         * @param phone    手机号
         */
        public void register(final String nickname, final String password, final String code, final String phone) {
            mView.showLoadingDialog("注册中...");
            // completeRegister takes its arguments in a different order from register (code,
            // phone, nickname, password), so keep them matched when changing either signature.
            parse(UserApiManager.getInstance().getAccountApis().completeRegister(code, phone, nickname, password),
                    new HttpCallback<HttpResult<EmptyBean>>() {


                        @Override
                        public void onErrorMessage(int code, String message) {
                            // The phone-already-used code takes priority over any message text.
                            // Otherwise non-empty server text is shown, and empty text falls back
                            // to the generic registration-failure string.
                            if (ResponseCode.CODE_PHONE_HAVEUSED == code) {
                                mView.showIconToastError(mContext.getString(R.string.toast_phone_have_used));
                            } else if (!TextUtils.isEmpty(message)) {
                                // Only the part starting at "cName=" and ending before the next
                                // "}" is shown, so "{x, cName=abc}" becomes "cName=abc".
                                if (message.contains("cName=") && message.contains("}")) {
                                    int startIndex = message.indexOf("cName=");
                                    // Because "}" is searched for from startIndex, a "}" earlier
                                    // in the text is ignored. If none follows, endIndex is -1 and
                                    // the whole message is shown; for "a}{cName=x" the toast is
                                    // the full message.
                                    int endIndex = message.indexOf("}", startIndex);
                                    String errorMessage = endIndex >= 0 ? message.substring(startIndex, endIndex) : message;
                                    mView.showIconToastError(errorMessage);
                                } else {
                                    mView.showIconToastError(message);
                                }
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_register_fail));
                            }
                        }

                        @Override
                        public void onNext(HttpResult<EmptyBean> emptyBeanHttpResult, boolean success) {
                            EventBusHelper.getInstance().post(new RegisterSuccessEvent());
                            UMengHelper.onEvent(mContext, "registerInfo_success_register");
                            // Logs in with the phone just registered, using the password just
                            // registered.
                            login(phone, password);
                        }
                    });
        }

        /**
         * Only emptiness is checked here, nickname first. There is no length or strength rule for
         * the password.
         */
        public boolean checkInput(String nickname, String password) {
            if (TextUtils.isEmpty(nickname)) {
                mView.showIconToastWarning("请填写昵称");
                mView.showNicknameError();
                return false;
            } else if (TextUtils.isEmpty(password)) {
                mView.showIconToastWarning("请设置密码");
                mView.showPasswordError();
                return false;
            }
            return true;
        }
    }
}
