/*
 * Loads the global configuration into the shared PmCacheHelper cache and changes the
 * recommended-articles setting, with a loading dialog shown during each request. In
 * loadGlobalConfig, each of onNext, onError and onErrorMessage calls onConfigFinished, so the view
 * can carry on whether or not a config arrived. setRecommendSwitch sends the new state as 1 or 0.
 * On failure it calls showRecommendSwitch with success false and the requested state so the view
 * can put the switch back. A successful reply confirms the state with success true.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.user.R;

public class PrivacySettingsContract {

    public static class Presenter extends BasePresenter<PrivacySettingsView>{

        public void loadGlobalConfig(){
            // In both methods the dialog is closed only in onComplete; neither onError nor
            // onErrorMessage closes it.
            mView.showLoadingDialog();
            parse(OtherApiManager.getInstance().getApis().getGlobalConfig(),
                    new HttpCallback<HttpResult<GlobalConfigEntity>>(){

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.onConfigFinished();
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            super.onErrorMessage(code, msg);
                            mView.onConfigFinished();
                        }

                        @Override
                        public void onNext(HttpResult<GlobalConfigEntity> result, boolean success) {
                            // With a null result the config is not cached, but onConfigFinished is
                            // still called.
                            if(result.getResult() != null){
                                // The config is cached before onConfigFinished, so the cache
                                // already holds the new values when the view is notified.
                                PmCacheHelper.getInstance().updateGlobalConfig(result.getResult());
                            }
                            mView.onConfigFinished();
                        }
                    });
        }

        /**
         * 修改推荐文章的设置
         */
        public void setRecommendSwitch(boolean open){
            mView.showLoadingDialog(mContext.getString(R.string.loading_switching));
            // The boolean is sent as an integer: open true becomes 1, open false becomes 0.
            int state = open ? 1 : 0;
            parse(OtherApiManager.getInstance().getApis().updateRecommendSwitch(state),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            //恢复switch按钮的状态
                            mView.showRecommendSwitch(false, open);
                            // If the message derived from the exception is null or empty, the
                            // generic toast_set_fail string is shown instead.
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_set_fail) : msg);
                        }
                        @Override
                        public void onErrorMessage(int code, String msg) {
                            super.onErrorMessage(code, msg);
                            //恢复switch按钮的状态
                            mView.showRecommendSwitch(false, open);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_set_fail) : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            // When success is false nothing reaches the view, so the switch keeps
                            // its new position and no toast appears.
                            if(success){
                                mView.showRecommendSwitch(true, open);
                            }
                        }
                    });
        }

        public Presenter(PrivacySettingsView view) {
            super(view);
        }
    }

    public interface PrivacySettingsView extends BaseView{

        void onConfigFinished();

        void showRecommendSwitch(boolean success, boolean open);
    }
}
