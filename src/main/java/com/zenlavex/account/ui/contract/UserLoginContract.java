/*
 * Drives three login paths. loginWithType starts the base presenter's verification flow.
 * loginByPassword switches to verification after repeated failures. loginByVerifyCode logs in with
 * a verification code, stores the returned cookie and last phone, then either routes to the
 * set-password page or loads the user info.
 */
package com.zenlavex.account.ui.contract;

import com.zenlavex.account.R;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;

public class UserLoginContract {

    public interface UserLoginView extends BaseAccountContract.AccountView {

    }

    public static class Presenter extends BaseAccountContract.Presenter<UserLoginView> {

        public Presenter(UserLoginView view) {
            super(view);
        }

        /**
         * 开始登录流程
         *
         * @param username 用户名
         * @param type     登录类型
         */
        public void loginWithType(String username, int type) {
            startGeetestFlow(username, type);
        }

        /**
         * 密码登录：失败次数达到3次时先走验证流程，否则直接登录
         */
        public void loginByPassword(String username, String password) {
            // failCount is kept by the base presenter. From failCount 3 onward the call goes to
            // startGeetest instead of login.
            if (failCount >= 3) {
                startGeetest(null);
            } else {
                login(username, password);
            }
        }

        /**
         * 验证码方式登陆
         *
         * @param account
         * @param verifyCode
         */
        public void loginByVerifyCode(final String account, String verifyCode) {
            mView.showLoadingDialog(mContext.getResources().getString(R.string.loading_account_logon));
            parse(UserApiManager.getInstance().getAccountApis().verifyCodeLoginByAPI(account, verifyCode),
                    new HttpCallback<HttpResult<LoginEntity>>() {
                        @Override
                        public void onNext(HttpResult<LoginEntity> httpResult, boolean success) {
                            // A success reply with no result object does nothing: no cookie, no
                            // navigation, no toast.
                            if (httpResult.getResult() != null) {
                                // The cookie and last login phone are stored before branching, so
                                // both are saved even when the user is sent on to change the
                                // password.
                                PmCacheHelper.getInstance().updateUserCookie(httpResult.getResult().getPmCookie());
                                PmCacheHelper.getInstance().updateLastLoginPhone(account);
                                // getIsNeedChangePwd must equal exactly 1; any other value counts
                                // as a normal login.
                                if (httpResult.getResult().getIsNeedChangePwd() == 1) {
                                    // 需要修改密码时跳转到设置密码页
                                    RouterHelper.getInstance().navigate("/Account/SetPwd", "account", account);
                                } else {
                                    loadUserInfo("account");
                                    UMengHelper.onEvent(mContext, "login_success_byVerLogin");
                                }
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(message);
                        }
                    });
        }
    }
}
