/*
 * Binds a new phone number to the account and, on success, reports the change and closes the
 * screen. The presenter shows a loading dialog and hands the account API request and a callback to
 * the base presenter's parse. On a server error the callback toasts the message. On success it
 * toasts, logs an analytics event, posts a UserStatusChangedEvent and returns the phone to the
 * caller as the activity result.
 */
package com.zenlavex.account.ui.contract;

import android.app.Activity;
import android.content.Intent;

import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.share.UMengHelper;

import java.util.Objects;

public class BindPhoneChangeContract {

    public interface BindPhoneChangeView extends BaseAccountContract.AccountView {


    }

    public static class Presenter extends BaseAccountContract.Presenter<BindPhoneChangeView> {

        public Presenter(BindPhoneChangeView view) {
            super(view);
        }

        public void bindPhone( final String phone,String code) {
            mView.showLoadingDialog("绑定中...");
            parse(UserApiManager.getInstance().getAccountApis().bindPhone(phone, code), new HttpCallback<HttpResult<EmptyBean>>() {
                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(message);
                }

                @Override
                public void onNext(HttpResult<EmptyBean> emptyBeanHttpResult, boolean isSuccess) {
                    mView.showIconToastOk("绑定成功");
                    UMengHelper.onEvent(mContext, "bindPhoneChange_success_bindPhone");

                    EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));

                    // The caller reads the bound number from the "phone" extra of a RESULT_OK
                    // result. setResult has to run before finish so the result reaches the caller.
                    Intent intent = new Intent();
                    intent.putExtra("phone", phone);
                    Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
    }


}
