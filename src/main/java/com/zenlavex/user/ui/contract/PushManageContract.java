/*
 * Fetches the push-notification switch settings and updates single switches, keeping the latest
 * server config in PmCacheHelper. loadPushSwitches caches any non-null result and passes its
 * switch list to the view only when notifyView is true. updatePushSwitch disables the given
 * SwitchButton while its request runs and re-enables it in onNext, onError and onErrorMessage.
 * After a successful update, a find_id above -1 triggers a silent reload so the cache follows the
 * change without redrawing the list.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.push.PushSwitchConfigEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

import java.util.List;

public class PushManageContract {

    public static class Presenter extends BasePresenter<PushManageView>{

        public Presenter(PushManageView view) {
            super(view);
        }

        /**
         * With notifyView false the call only refreshes the cache; updatePushSwitch uses this form
         * so the list on screen is not rebuilt after a change.
         */
        public void loadPushSwitches(final boolean notifyView){
            parse(OtherApiManager.getInstance().getApis().pushSwitchList(),
                    new HttpCallback<HttpResult<PushSwitchConfigEntity>>(){

                        @Override
                        public void onNext(HttpResult<PushSwitchConfigEntity> result, boolean success) {
                            if(result.getResult() != null){
                                if(notifyView){
                                    mView.showPushSwitches(result.getResult().getPushSwitch());
                                }
                                PmCacheHelper.getInstance().updatePushSwitchLastConfig(result.getResult());
                            }
                        }
                    });
        }

        /**
         * 修改推送设置
         *
         * @param switchButton      要修改的SwitchButton
         * @param checked           switchButton选择状态
         * @param showToast         是否显示toast
         * @param find_id           大于-1时，修改成功后重新拉取推送配置
         * @param check_id          接口参数
         */
        public void updatePushSwitch(final SwitchButton switchButton, final boolean checked, final boolean showToast, final int find_id, int check_id){
            // Disabling the button blocks repeated taps while the request is pending; each of the
            // three callbacks below enables it again.
            switchButton.setEnabled(false);
            // mContext is cast to BaseBindingActivity to read mEventLocationPre, so this presenter
            // must be attached to such an activity or the cast throws ClassCastException.
            parse(OtherApiManager.getInstance().getApis().updatePushSwitch(find_id, check_id, "user::push_settings@switch", ((BaseBindingActivity)mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<EmptyBean>>(){

                        @Override
                        public void onNext(HttpResult<EmptyBean> result, boolean success) {
                            switchButton.setEnabled(true);
                            if(showToast){
                                mView.showToast(mContext.getString(R.string.toast_set_success));
                            }
                            // Example: find_id 0 triggers loadPushSwitches(false), while find_id
                            // -1 skips the reload.
                            if(find_id > -1){
                                loadPushSwitches(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            switchButton.setEnabled(true);
                            if(showToast){
                                //如果失败，恢复switchButton的状态
                                switchButton.setChecked(!checked);
                                String msg = ErrorMessages.error(mContext, e);
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_set_fail) : msg);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            switchButton.setEnabled(true);
                            if(showToast){
                                //如果失败，恢复switchButton的状态
                                switchButton.setChecked(!checked);
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_set_fail) : msg);
                            }
                        }
                    });
        }
    }

    public interface PushManageView extends BaseView{

        void showPushSwitches(List<PushSwitchConfigEntity.PushSwitchBean> pushSwitches);

    }
}
