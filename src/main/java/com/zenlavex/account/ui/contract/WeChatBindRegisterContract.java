/*
 * Registers a new account tied to a WeChat identity and logs it in. checkInput requires a
 * verification code and then a password. bindRegister sends the WeChat profile fields plus
 * account, code and password to the account API. On success it stores the returned cookie and
 * loads the user info; failures become a toast.
 */
package com.zenlavex.account.ui.contract;

import android.text.TextUtils;

import com.zenlavex.account.R;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;

public class WeChatBindRegisterContract {

    public interface WeChatBindRegisterView extends BaseAccountContract.AccountView {

        void showPasswordError();

        void showCodeError();
    }

    public static class Presenter extends BaseAccountContract.Presenter<WeChatBindRegisterView> {

        public Presenter(WeChatBindRegisterView view) {
            super(view);
        }

        /**
         * 注册绑定
         *
         * @param account  账号信息
         * @param unionId  unionId
         * @param nickName 昵称
         * @param avatar   头像
         * @param sex      性别
         * @param city     城市
         */
        public void bindRegister(String openId, String unionId, String nickName, String avatar, String sex, String city,
                                 String account, String verifyCode, String password) {
            mView.showLoadingDialog("绑定中...");
            // The fixed "1" sits between city and account in appAutoRegister's argument list, so
            // adding a parameter must keep it in that slot.
            parse(UserApiManager.getInstance().getAccountApis().appAutoRegister(openId, unionId, nickName, avatar, sex, city,
                    "1", account, verifyCode, password), new HttpCallback<HttpResult<LoginEntity>>() {
                @Override
                public void onErrorMessage(int code, String message) {
                    // Empty server text falls back to the generic bind-failure string. Non-empty
                    // text is shown, cut down to its cName part when one is present.
                    if (!TextUtils.isEmpty(message)) {
                        // Only the part starting at "cName=" and ending before the next "}" is
                        // shown, so "{x, cName=abc}" becomes "cName=abc".
                        if (message.contains("cName=")
                                && message.contains("}")) {
                            int startIndex = message.indexOf("cName=");
                            // Because "}" is searched for from startIndex, text such as
                            // "a}{cName=x" gives endIndex -1, and the full message is shown.
                            int endIndex = message.indexOf("}", startIndex);
                            String errorMessage = endIndex >= 0 ? message.substring(startIndex, endIndex) : message;
                            mView.showIconToastError(errorMessage);
                        } else {
                            mView.showIconToastError(message);
                        }
                    } else {
                        mView.showIconToastError( mContext.getString(R.string.toast_bind_fail));
                    }
                }

                @Override
                public void onNext(HttpResult<LoginEntity> httpResult, boolean success) {
                    // A null result leaves the user with no cookie, no user load and no toast.
                    if (httpResult.getResult() != null) {
                        PmCacheHelper.getInstance().updateUserCookie(httpResult.getResult().getPmCookie());
                        loadUserInfo("weChat");
                        UMengHelper.onEvent(mContext, "weChatBindRegister_success_bind");
                    }
                }
            });
        }

        /**
         * 检测输入
         *
         * @param verifyCode 验证码
         * @param password   密码
         * @return true 通过检测
         */
        public boolean checkInput(String verifyCode, String password) {
            // The code is checked first, so a missing code is reported even when the password is
            // missing too. Only one field is marked at a time.
            if (!TextUtils.isEmpty(verifyCode)) {
                if (TextUtils.isEmpty(password)) {
                    mView.showIconToastWarning("请设置密码");
                    mView.showPasswordError();

                    return false;
                }
            } else {
                mView.showIconToastWarning("请输入验证码");
                mView.showCodeError();
                return false;
            }
            return true;
        }
    }
}
