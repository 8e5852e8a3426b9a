/*
 * Runs the account management screen: it loads the signed-in user's info, binds and unbinds WeChat
 * and the MaiMai account, and checks whether a phone number belongs to a registered user. Each
 * action sends a request through UserApiManager with parse and reports back through
 * AccountManagementView callbacks. PmCacheHelper is the shared state: its cached cookie supplies
 * the token pair for every info load, and its cached user info gates WeChat binding. onCreate
 * starts the first load and subscribes to UserStatusChangedEvent, so other screens that post that
 * event cause this one to reload silently.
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
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.entity.user.UserRegisterInfoEntity;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.user.R;
import app.config.ResponseCode;

public class AccountManagementContract {

    /**
     * Callbacks the presenter drives. On every failure path, checkExistedUser passes false and
     * null to showExistedUserResult, so the view can treat a null user as "not found or unknown".
     */
    public interface AccountManagementView extends BaseView {
        void showExistedUserResult(boolean existedUser, UserRegisterInfoEntity user);
        void showUserInfo(UserInfoEntity userInfo);
        void showBindDialog(String contentTitle, String contentMessage, boolean canceledOnTouchOutside);
        void setBindEnabled(boolean bindEnabled);
        void onWeChatUnbound(String unBindWechat);
    }

    /**
     * Holds no fields of its own; all state comes from the view, the context and the PmCacheHelper
     * cache.
     */
    public static class Presenter extends BasePresenter<AccountManagementView> {

        public Presenter(AccountManagementView view) {
            super(view);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            loadUserInfo(true);

            // 监听用户信息发生变化
            EventBusHelper.getInstance().toObservable(owner, UserStatusChangedEvent.class)
                    .subscribe(this::onUserStatusChanged)
                    .isDisposed();
        }

        /**
         * Reached when another screen posts UserStatusChangedEvent. For example,
         * EditEduResumeContract posts one after a successful save, and this reloads the info
         * without a dialog.
         */
        private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
            loadUserInfo(false);
        }

        /**
         * Does nothing, not even a callback, when no user info is cached. Otherwise it asks the
         * server to bind the given WeChat identity to the current account.
         */
        public void bindWeChat(String openId, String unionId, String accessToken, String wechatName) {
            LogUtils.logD("openId" + openId + "unionId" + unionId +
                    "wechatName" + wechatName);

            if (PmCacheHelper.getInstance().getUserInfo() != null) {
                parse(UserApiManager.getInstance().getAccountApis()
                        .appAutoBind(openId, unionId, accessToken,wechatName),  new HttpCallback<HttpResult<EmptyBean>>() {
                    @Override
                    public void onNext(HttpResult<EmptyBean> result, boolean success) {
                        // The success dialog uses the WeChat name as its message. The silent
                        // reload then brings the bound state into the shown user info.
                        mView.showBindDialog(mContext.getString(R.string.dialog_bind_we_chat_success), wechatName, false);
                        loadUserInfo(false);
                        UMengHelper.onEvent(mContext, "userInfo_success_bindWeChat");
                    }
                    @Override
                    public void onErrorMessage(int e, String message) {
                        // Two server codes get specific dialogs, and any other code falls back to
                        // a generic toast. All three branches disable the bind control.
                        if (ResponseCode.CODE_ACCOUNT_BINDED_OTHER == e) {
                            mView.showBindDialog(mContext.getString(R.string.dialog_we_chat_has_been_bound_try_other), null, false);
                            mView.setBindEnabled(false);
                        } else if (ResponseCode.CODE_ACCOUNT_BINDED == e) {
                            mView.showBindDialog(mContext.getString(R.string.dialog_we_chat_has_been_bound_not_duplicated), null, false);
                            mView.setBindEnabled(false);
                        } else {
                            mView.showIconToastError("绑定失败，请稍后重试");
                            mView.setBindEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures only disable binding and show no message.
                        mView.setBindEnabled(false);
                    }
                });
            }
        }

        /**
         * A null or empty unionId skips the request entirely, so no loading dialog appears.
         */
        public void unbindWeChat(String unionId) {
            if(!TextUtils.isEmpty(unionId)){
                mView.showLoadingDialog("解绑中...");
                parse(UserApiManager.getInstance().getAccountApis().appRemoveBind(unionId), new HttpCallback<HttpResult<EmptyBean>>() {
                    @Override
                    public void onNext(HttpResult<EmptyBean> result, boolean success) {
                        // Passing null tells the view the WeChat link is gone. The loading reload
                        // that follows refreshes the rest of the account info.
                        mView.onWeChatUnbound(null);
                        loadUserInfo(true);
                        UMengHelper.onEvent(mContext, "userInfo_success_unbindWeChat");
                    }
                    @Override
                    public void onErrorMessage(int e, String message) {
                        mView.showIconToastError(message);
                    }
                });
            }
        }
        /**
         * Opens a loading dialog that each of the three callbacks closes before reporting. Only a
         * successful onNext reports true, and even then the entity may be null if the result is
         * null.
         */
        public void checkExistedUser(String phone) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_checking));

            parse(UserApiManager.getInstance().getAccountApis().isExistedUser(phone),
                    new HttpCallback<HttpResult<UserRegisterInfoEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            // ErrorMessages can yield an empty text, in which case the generic
                            // request-failed string is shown instead.
                            String errorMessage = ErrorMessages.error(mContext, e);
                            mView.showExistedUserResult(false, null);
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                        }

                        @Override
                        public void onErrorMessage(int e, String message) {
                            mView.closeLoadingDialog();
                            mView.showExistedUserResult(false, null);
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        }

                        @Override
                        public void onNext(HttpResult<UserRegisterInfoEntity> result, boolean success) {
                            mView.closeLoadingDialog();
                            if (success) {
                                // The success flag alone decides true. The payload is passed
                                // through unchecked, so the view must handle a null user.
                                mView.showExistedUserResult(true, result != null ? result.getResult() : null);
                            } else {
                                mView.showExistedUserResult(false, null);
                                mView.showIconToastError(mContext.getString(R.string.request_data_fail));
                            }
                        }
                    });
        }

        /**
         * Needs a cached cookie. Without one it returns before showing any dialog or sending a
         * request, so the view is left unchanged. The cookie's token and token secret authenticate
         * the request. showDialog is true for the first load and after unbinding, and false for
         * event-driven and post-bind refreshes.
         */
        public void loadUserInfo(boolean showDialog){
            LoginEntity.PMCookieBean userCookie = PmCacheHelper.getInstance().getUserCookie();
            if (userCookie == null) return;

            if (showDialog) {
                mView.showLoadingDialog();
            }
            parse(UserApiManager.getInstance().getAccountApis().getUserInfo(
                    userCookie.getToken(), userCookie.getTokenSecret()),
                    new HttpCallback<HttpResult<UserInfoEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            String errorMessage = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                        }

                        @Override
                        public void onErrorMessage(int e, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        }
                        @Override
                        public void onNext(HttpResult<UserInfoEntity> result, boolean success) {

                            // An empty payload is reported as a failed request rather than passed
                            // to showUserInfo.
                            if(result.getResult()!=null){
                                mView.showUserInfo(result.getResult());
                            }else{
                                mView.showIconToastError(mContext.getString(R.string.request_data_fail));
                            }
                        }
                    });
        }

        /**
         * Takes no identifier; the server unbinds whatever MaiMai account is linked. A successful
         * response triggers a reload with a loading dialog so the view shows the new state.
         */
        public void unbindMaiMai() {
            mView.showLoadingDialog("解绑中...");
            parse(UserApiManager.getInstance().getAccountApis().unBindMaiMai(), new HttpCallback<HttpResult<EmptyBean>>() {
                @Override
                public void onNext(HttpResult<EmptyBean> result, boolean success) {
                    loadUserInfo(true);
                }

                @Override
                public void onErrorMessage(int e, String message) {
                    // Prefers the server's message and uses a fixed fallback text when it is
                    // empty.
                    mView.showIconToastError(TextUtils.isEmpty(message) ? "解绑失败，请稍后重试" : message);
                }
            });
        }


    }

}
