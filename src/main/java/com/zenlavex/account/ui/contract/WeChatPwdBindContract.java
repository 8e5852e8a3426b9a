/*
 * Binds a WeChat identity to an email account: bindEmail opens a loading dialog, then sends the
 * WeChat profile fields and the email to the account API. On success with a result, the returned
 * cookie is stored and user info is loaded with "weChat". A reply without a result does nothing,
 * and server errors are toasted.
 */
package com.zenlavex.account.ui.contract;

import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

public class WeChatPwdBindContract {

    public interface WeChatPwdBindView extends BaseAccountContract.AccountView {
    }

    public static class Presenter extends BaseAccountContract.Presenter<WeChatPwdBindView> {

        public Presenter(WeChatPwdBindView view) {
            super(view);
        }

        /**
         * 邮箱绑定
         *
         * @param openId   openId
         * @param unionId  unionId
         * @param nickName 昵称
         * @param avatar   头像
         * @param sex      性别
         * @param area     省份
         * @param email    邮箱
         */
        public void bindEmail(String openId, String unionId, String nickName, String avatar, String sex, String area, String email) {
            mView.showLoadingDialog("绑定中...");
            parse(UserApiManager.getInstance().getAccountApis().appAutoEmail(openId, unionId, nickName, avatar, sex, area, email), new HttpCallback<HttpResult<LoginEntity>>() {
                @Override
                public void onNext(HttpResult<LoginEntity> httpResult, boolean success) {
                    if (httpResult.getResult() != null) {
                        // The cookie is stored before loadUserInfo is called, the same order the
                        // verification-code and WeChat register flows use.
                        PmCacheHelper.getInstance().updateUserCookie(httpResult.getResult().getPmCookie());
                        loadUserInfo("weChat");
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
