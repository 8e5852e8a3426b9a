/*
 * Two account actions share this presenter: resetUser sets a password for a phone using a
 * verification code, and unbindPhone removes a binding by unionId. Both show a loading dialog and
 * pass the request to the base presenter's parse. resetUser reports success through onResetSuccess
 * and toasts server errors. unbindPhone finishes the activity in each of its three callbacks.
 */
package com.zenlavex.account.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.event.user.UserStatusChangedEvent;

import java.util.Objects;

public class SetPhonePwdContract {

    public interface SetPhonePwdView extends BaseAccountContract.AccountView {
        /**
         * 重置成功
         */
        void onResetSuccess();
    }

    public static class Presenter extends BaseAccountContract.Presenter<SetPhonePwdView> {

        public Presenter(SetPhonePwdView view) {
            super(view);
        }

        /**
         * 设置账号信息
         */
        public void resetUser(String password, String phone, String code) {
            mView.showLoadingDialog("设置中...");
            parse(UserApiManager.getInstance().getAccountApis().appResetUser(password, phone, code),
                    new HttpCallback<HttpResult<EmptyBean>>() {
                        @Override
                        public void onNext(HttpResult<EmptyBean> emptyBeanHttpResult, boolean success) {
                            // The view decides what follows a reset; this presenter neither toasts
                            // nor finishes the screen on success.
                            mView.onResetSuccess();
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(message);
                        }
                    });

        }

        /**
         * 解绑
         *
         * @param unionId 微信 unionId
         */
        public void unbindPhone(String unionId) {
            // An empty unionId does nothing at all, with no dialog and no toast.
            if (!TextUtils.isEmpty(unionId)) {
                mView.showLoadingDialog("解绑中...");
                parse(UserApiManager.getInstance().getAccountApis().appRemoveBind(unionId), new HttpCallback<HttpResult<EmptyBean>>() {
                    @Override
                    public void onErrorMessage(int code, String message) {
                        mView.showIconToastError(message);
                        // The screen is closed on failure as well, right after the server message
                        // is toasted.
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error closes the screen without any toast.
                        getActivity().finish();
                    }

                    @Override
                    public void onNext(HttpResult<EmptyBean> emptyBeanHttpResult, boolean isSuccess) {
                        // UserStatusChangedEvent(true) is posted before the toast and finish. It
                        // is the same event the phone-binding flow posts.
                        EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                        mView.showIconToastOk("解绑成功");
                        Objects.requireNonNull(getActivity()).finish();
                    }
                });
            }
        }
    }

}
