/*
 * Saves a work-history entry. saveWorkResume serializes the EditWorkBean to JSON and sends it as a
 * request body. On success it posts UserStatusChangedEvent so subscribed screens reload, then
 * closes the current activity.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.EditWorkBean;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.user.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditWorkResumeContract {
    public interface EditWorkResumeView extends BaseView {
    }

    public static class Presenter extends BasePresenter<EditWorkResumeView> {

        public Presenter(EditWorkResumeView s) {
            super(s);
        }

        /**
         * Adds nothing beyond the base class; unlike the profile presenter, this one does not
         * subscribe to UserStatusChangedEvent.
         */
        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
        }

        public void saveWorkResume(EditWorkBean params) {
            String jsonContent = JsonUtils.parseToJson(params);
            // The charset is declared in the media type so the JSON is sent as UTF-8; this is the
            // OkHttp 3 create(MediaType, String) form.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonContent);


            // The dialog opens only after the body is built and is closed in onComplete.
            mView.showLoadingDialog(mContext.getString(R.string.loading_saving));
            parse(UserApiManager.getInstance().getUserApis().saveOrEditWorkInfo(body),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = ErrorMessages.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(message) ? "更新失败，请重试" : message);
                        }

                        @Override
                        public void onNext(HttpResult httpResult, boolean isSuccess) {
                            // The activity closes only on success; failure paths show a toast and
                            // keep the form open so the user can retry.
                            if (isSuccess) {
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                                mView.showIconToastOk("更新成功");
                                // getActivity can return null, and in that case the finish is
                                // skipped.
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showToast(TextUtils.isEmpty(message) ? "更新失败，请重试" : message);
                        }
                    });
        }

    }
}
