/*
 * Saves one user profile field, named by type with its new value, and closes the screen after
 * success. On success it posts UserStatusChangedEvent(true) so subscribers learn that the user
 * changed, shows a confirmation and finishes the activity. The loading dialog is closed in
 * onComplete. The VERIFY_SUBMIT_SUCCESS error code gets the same event and closing as a success,
 * after its message is shown as a toast.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.user.R;
import app.config.ResponseCode;

public class UpdateUserTypeInfoContract {

    public interface UpdateUserTypeView extends BaseView{

    }

    public static class Presenter extends BasePresenter<UpdateUserTypeView>{

        /**
         * 更新用户公司、职位、行业等信息
         */
        public void updateUserInfo(String type, String value) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_saving));
            // The reply is read as a raw JsonObject; only the success flag decides whether the
            // update counts as done, and the body is not read.
            parse(UserApiManager.getInstance().getUserApis().updateUserInfo(type, value),
                    new HttpCallback<JsonObject>() {
                        @Override
                        public void onNext(JsonObject result, boolean success) {
                            if (success) {
                                //修改用户信息成功，通知用户状态变更
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                                mView.showIconToastOk("更新成功");
                                // The null check skips finishing when no activity is attached,
                                // while the event and toast above have already been sent.
                                if(getActivity() != null){
                                    getActivity().finish();
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(msg) ? "更新失败，请重试" : msg);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showToast(TextUtils.isEmpty(msg) ? "更新失败，请重试" : msg);
                            // 5801：同样通知用户状态变更并直接退出
                            if(ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                                if (getActivity() != null){
                                    getActivity().finish();
                                }
                            }
                        }
                    });
        }

        public Presenter(UpdateUserTypeView view) {
            super(view);
        }
    }
}
