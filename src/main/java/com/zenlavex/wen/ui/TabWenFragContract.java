/*
 * Sends two account-related requests and keeps the locally cached user record in step with what
 * the server accepted. Each request goes through parse with an HttpCallback. When a reply has
 * fromNetDb set, the presenter edits the cached UserCenterInfoEntity in place and writes it back
 * through PmCacheHelper. When there is nothing cached to edit, it calls refreshUserInfo to fetch
 * the whole record instead. Only the daily-question request gives the user feedback, as toasts on
 * mView.
 */
package com.zenlavex.wen.ui;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.wen.R;

public class TabWenFragContract {

    /**
     * Declares no methods of its own, so the toasts the presenter shows come through what it
     * inherits from BaseView.
     */
    public interface TabWenFragView extends BaseView {

    }

    public static class Presenter extends BasePresenter<TabWenFragView> {

        public Presenter(TabWenFragView view) {
            super(view);
        }

        /**
         * 设置每日的问题，是否拒绝弹框
         */
        public void forbidDailyQuestion(String oid, ResultCallback callback) {
            // The optional callback hears only about success, always as (true, null). Failures
            // reach the user only as error toasts.
            parse(OtherApiManager.getInstance().getApis().forbidDailyQuesFeedback(oid), new HttpCallback<JsonObject>() {
                @Override
                public void onNext(JsonObject jsonObject, boolean fromNetDb) {
                    // Only a reply flagged fromNetDb counts as done. Any other reply triggers
                    // nothing, not even the callback or the toast.
                    if (fromNetDb) {
                        if (callback != null) {
                            callback.onResult(true, null);
                        }
                        mView.showIconToastOk(mContext.getString(R.string.dialog_submit_success));
                        // Turns the flag off in the cached copy rather than refetching. If the
                        // cache or its dialogs part is missing, a full reload still brings the
                        // cache in line with the server.
                        UserCenterInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
                        if (userInfo != null && userInfo.getDialogs() != null) {
                            userInfo.getDialogs().setAllowDailyQuestion(false);
                            PmCacheHelper.getInstance().updateUserInfo(userInfo);
                        } else {
                            refreshUserInfo();
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    // An empty text from ErrorMessages falls back to the generic submit-failed
                    // string.
                    String resError = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(resError) ? mContext.getString(R.string.dialog_submit_fail) : resError);
                }

                @Override
                public void onErrorMessage(int errorType, String message) {
                    // A message reported by the server is shown as it is. It is replaced by the
                    // generic failure string only when empty.
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.dialog_submit_fail) : message);
                }
            });
        }

        public void refreshUserInfo() {
            // Replaces the cached record with the server's result only when isOk passes; unlike
            // the other replies, this one does not check fromNetDb. The callback adds no error
            // handling of its own.
            parse(UserApiManager.getInstance().getUserApis().getMyCenterInfo(), new HttpCallback<HttpResult<UserCenterInfoEntity>>() {
                @Override
                public void onNext(HttpResult<UserCenterInfoEntity> httpResult, boolean fromNetDb) {
                    if (httpResult != null && httpResult.isOk(mContext)) {
                        PmCacheHelper.getInstance().updateUserInfo(httpResult.getResult());
                    }
                }
            });
        }

        /**
         * 标记 不是新手
         */
        public void markNotNewbie() {
            // Follows the same pattern as forbidDailyQuestion: on a fromNetDb reply it clears the
            // newbie flag in the cache, or refetches when nothing is cached. It shows no feedback
            // to the user.
            parse(UserApiManager.getInstance().getUserApis().updateUserNotNewbie(), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult httpResult, boolean fromNetDb) {
                    // 设置成功，更新缓存
                    if (fromNetDb) {
                        UserCenterInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
                        if (userInfo != null) {
                            userInfo.setIsNewbie(false);
                            PmCacheHelper.getInstance().updateUserInfo(userInfo);
                        } else {
                            refreshUserInfo();
                        }
                    }
                }
            });
        }

        /**
         * forbidDailyQuestion is the only caller in this class, and it only ever calls it with
         * true and null.
         */
        public interface ResultCallback {
            void onResult(boolean success, String msg);
        }
    }
}
