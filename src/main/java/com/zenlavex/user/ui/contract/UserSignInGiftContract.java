/*
 * Lets the user claim one gift from a consecutive sign-in reward list: the view interface declares
 * the two callbacks, and the presenter sends the claim request through the user API and reports
 * back to the view. receiveGift shows a loading dialog and calls getGift with the gift's id. On a
 * non-null result it marks the gift as received before notifying the view, so a list redrawn in
 * onGiftReceived already sees the new state.
 */
package com.zenlavex.user.ui.contract;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.SignGiftEntity;

public class UserSignInGiftContract{

    /**
     * 视图接口-连续签到领取礼物
     */
    public interface UserSignInGiftView extends BaseView {

        /**
         * 领取成功后回调
         */
        void onGiftReceived();

        /**
         * 显示领取后弹窗提示
         * @param msg  提示信息
         * @param leftBtn   左边按钮文字
         * @param rightBtn  右边按钮文字
         */
        void showGiftDialog(String msg, String leftBtn,String rightBtn);
    }

    /**
     * Presenter-连续签到领取礼物
     */
    public static class Presenter extends BasePresenter<UserSignInGiftView> {

        public Presenter(UserSignInGiftView mView) {
            super(mView);
        }

        /**
         * 领取礼物
         */
        public void receiveGift(final SignGiftEntity.GiftListBean gift) {
            mView.showLoadingDialog("领取中...");
            parse(UserApiManager.getInstance().getUserApis().getGift(gift.getId()), new HttpCallback<HttpResult<JsonObject>>() {
                @Override
                public void onNext(HttpResult<JsonObject> result, boolean isTest) {
                    if(null != result){
                        gift.setHasReceive(true);//设置为已领取
                        mView.showToast("领取成功");
                        mView.onGiftReceived();
                        // The gift type picks the dialog: type 0 gets the course-added message
                        // with only a confirm button, type 1 gets the seven-day membership message
                        // with cancel and go-study buttons, and any other type gets a plain
                        // success message. Types other than 1 pass an empty left button text.
                        if(gift.getType() == 0){
                            mView.showGiftDialog("该课程已放入你的账号，请前往“课堂-学员中心”查看","","确定");
                        }else if(gift.getType() == 1){
                            mView.showGiftDialog("已为你开通会员权限，有效期为7天，可前往学习","取消","去学习");
                        }else{
                            mView.showGiftDialog("领取成功","","确定");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Both failure paths close the loading dialog and show the same retry toast,
                    // whatever the error code or message.
                    mView.closeLoadingDialog();
                    mView.showToast("领取失败，请稍后重试");
                }

                @Override
                public void onErrorMessage(int code, String errorMsg) {
                    mView.closeLoadingDialog();
                    mView.showToast("领取失败，请稍后重试");
                }
            });
        }
    }
}
