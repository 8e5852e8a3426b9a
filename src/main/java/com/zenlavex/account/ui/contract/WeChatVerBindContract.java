package com.zenlavex.account.ui.contract;

import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

public class WeChatVerBindContract {

    public interface WeChatVerBindView extends BaseAccountContract.AccountView {
    }

    public static class Presenter extends BaseAccountContract.Presenter<WeChatVerBindView> {

        public Presenter(WeChatVerBindView view) {
            super(view);
        }

        /**
         * 手机绑定
         *
         * @param openId   openId
         * @param unionId  unionId
         * @param nickName 昵称
         * @param avatar   头像
         * @param sex      性别
         * @param area     省份
         * @param phone    手机
         */
        public void bindByPhone(String openId, String unionId, String nickName, String avatar, String sex,
                                String area, String phone) {
            bindByVerify(true, openId, unionId, nickName, avatar, sex, area, phone);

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
        public void bindByEmail(String openId, String unionId, String nickName, String avatar, String sex,
                                String area, String email) {
            bindByVerify(false, openId, unionId, nickName, avatar, sex, area, email);

        }

        /**
         * 绑定手机或邮箱
         *
         * @param byPhone  是不是手机
         * @param openId   openId
         * @param unionId  unionId
         * @param nickName 昵称
         * @param avatar   头像
         * @param sex      性别
         * @param area     省份
         * @param account  手机或邮箱
         */
        public void bindByVerify(boolean byPhone, String openId, String unionId, String nickName, String avatar, String sex,
                                  String area, String account) {
            mView.showLoadingDialog("绑定中...");
            parse(byPhone ? UserApiManager.getInstance().getAccountApis().appAutoPhoneByVer(openId, unionId, nickName, avatar, sex, area, account) : UserApiManager.getInstance().getAccountApis().appAutoEmailByVer(openId, unionId, nickName, avatar, sex, area, account), new HttpCallback<HttpResult<LoginEntity>>() {
                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(message);
                }

                @Override
                public void onNext(HttpResult<LoginEntity> httpResult, boolean success) {
                    // A null result skips storing the cookie and loading the user, and nothing is
                    // shown.
                    if (httpResult.getResult() != null) {
                        // The cookie is stored before loadUserInfo runs.
                        PmCacheHelper.getInstance().updateUserCookie(httpResult.getResult().getPmCookie());
                        loadUserInfo("weChat");
                    }
                }


            });
        }
    }

}
