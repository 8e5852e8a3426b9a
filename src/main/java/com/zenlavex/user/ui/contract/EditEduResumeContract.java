/*
 * Saves one education entry of the user's resume. The bean is serialized to JSON and sent as the
 * request body, with a loading dialog open while the request runs. On success it broadcasts
 * UserStatusChangedEvent, so screens such as the account management presenter reload user info,
 * then closes the current activity.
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
import com.zenlavex.common.entity.user.EditEducationBean;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.user.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditEduResumeContract {

    public interface EditEduResumeView extends BaseView {
    }

    public static class Presenter extends BasePresenter<EditEduResumeView> {

        public Presenter(EditEduResumeView view) {
            super(view);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
        }

        /**
         * The whole bean is serialized as-is. The same call serves both creating and editing, so
         * whatever fields the bean carries decide which one the server performs.
         */
        public void saveEducation(EditEducationBean mInfo) {
            String jsonData = JsonUtils.parseToJson(mInfo);
            // Sent as a raw JSON body with an explicit UTF-8 charset rather than as form fields.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonData);

            mView.showLoadingDialog(mContext.getString(R.string.loading_saving));
            parse(UserApiManager.getInstance().getUserApis().saveOrEditEducationInfo(body), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    // The loading dialog is closed here rather than in onNext, so it is not tied
                    // to the success branch.
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    // Both error paths use the resolved message when there is one and a fixed
                    // retry text otherwise.
                    mView.showToast(TextUtils.isEmpty(msg) ? "更新失败，请重试" : msg);
                }

                @Override
                public void onErrorMessage(int e, String message) {
                    mView.showToast(TextUtils.isEmpty(message) ? "更新失败，请重试" : message);
                }

                @Override
                public void onNext(HttpResult result, boolean success) {
                    // A response with success false produces no toast and leaves the screen open.
                    if (success) {
                        // Posted before the activity finishes, so listeners start reloading while
                        // the user returns to the previous screen.
                        EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                        mView.showIconToastOk("更新成功");

                        // The activity may already be gone when the response arrives, in which
                        // case only the event and the toast happen.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            });
        }
    }


}
