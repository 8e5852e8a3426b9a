/*
 * Submits a guest's reply to a question while a loading dialog is shown, then closes the screen
 * once the reply goes through. Two outcomes close the screen: a normal response, and the
 * VERIFY_SUBMIT_SUCCESS code delivered through the error callback. Only a normal response also
 * posts NewGuestReplyEvent for other listeners.
 */
package com.zenlavex.wen.ui.contract;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.ApiObserver;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.event.question.NewGuestReplyEvent;
import com.zenlavex.wen.R;
import app.config.ResponseCode;

public class GuestPublishAnswerContract {

    public interface GuestPublishView extends BaseView{
    }
    public static class Presenter extends BasePresenter<GuestPublishView>{
        public Presenter(GuestPublishView mView) {
            super(mView);
        }

        public void submitReply(String questionId, String content) {
            mView.showLoadingDialog("回复中...");
            parse(QuestionApiManager.getInstance().getApis().guestReply(questionId, content), new ApiObserver<JsonObject>() {
                @Override
                public void onErrorMessage(int code, String message) {
                    // Although this code arrives on the error path, it is handled like a success.
                    // It shows the config-check notice and leaves the screen.
                    if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                        mView.showToast(mContext.getString(R.string.toast_config_check));
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else if (code == 5417) {//频率过快
                        mView.showToast("操作频率太快，请稍后尝试");
                    } else {
                        //其他错误
                        mView.showToast(message);
                    }
                }

                @Override
                public void onNext(JsonObject jsonObjectHttpResult, boolean isEmptyRes) {
                    // The success toast comes first, then the event, then the screen closes, so
                    // listeners are told before the activity finishes.
                    mView.showIconToastOk("回复成功");
                    //发射事件，回复接口调用通知
                    EventBusHelper.getInstance().post(new NewGuestReplyEvent());
                    // The null check skips finishing when no activity is available.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }
}
