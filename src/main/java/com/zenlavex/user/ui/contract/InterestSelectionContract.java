/*
 * Backs an interest selection screen: the presenter loads the available tags, caches and shows
 * them, and saves the user's chosen tag ids. Saving is a chain. saveUserTags posts the ids, and
 * any onNext calls refreshUserInfo, which refetches the profile when the user is logged in and
 * updates the cached user info on success. Every callback path of a save ends in one showTagsSaved
 * call: false when the save request itself fails, and true at the end of every refreshUserInfo
 * path.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.user.R;

import java.util.List;

import org.json.JSONArray;

public class InterestSelectionContract{
    public interface InterestSelectionView extends BaseView{
        void showTagList(TagListEntity tags);
        /**
         * succ true is also reported when the profile refresh fails or is skipped; only errors of
         * the save request itself report false.
         */
        void showTagsSaved(boolean succ);
    }

    public static class Presenter extends BasePresenter<InterestSelectionView>{
        public Presenter(InterestSelectionView view) {
            super(view);
        }

        public void loadTagList(){
            // No loading state is shown for the tag request; only errors and an empty body give
            // feedback, as error toasts.
            parse(OtherApiManager.getInstance().getApis().getConfigTagList(1),
                    new HttpCallback<HttpResult<TagListEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.request_data_fail) : message);
                        }

                        @Override
                        public void onErrorMessage(int errorId, String message) {
                            super.onErrorMessage(errorId, message);
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.request_data_fail) : message);
                        }

                        @Override
                        public void onNext(HttpResult<TagListEntity> result, boolean isOk) {
                            if (isOk) {
                                if (result == null || result.getResult() == null) {
                                    mView.showIconToastError(mContext.getString(R.string.request_data_empty));
                                    return;
                                }
                                // The tag config is written to PmCacheHelper before the view
                                // receives it, so the cache holds the fetched list whatever the
                                // view does with it.
                                PmCacheHelper.getInstance().updateTagListConfig(result.getResult());
                                mView.showTagList(result.getResult());
                            } else {
                                // On a response that is not ok, the envelope MESSAGE is preferred,
                                // with request_data_fail used when result is null or its message
                                // empty.
                                mView.showIconToastError(result != null && !TextUtils.isEmpty(result.getMESSAGE()) ?
                                        result.getMESSAGE() : mContext.getString(R.string.request_data_fail));
                            }
                        }
                    });
        }

        public void saveUserTags(List<Integer> tags){
            // A null or empty selection returns before the loading dialog opens, so the view gets
            // no showTagsSaved call for it.
            if (ListUtils.isEmpty(tags)){
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_save_tags));
            // The ids are sent as a JSON array string, so tags 3 and 7 become [3,7].
            JSONArray jsonArray = new JSONArray(tags);
            parse(OtherApiManager.getInstance().getApis().saveUserTags(jsonArray.toString(),
                    "user::interest_selection@user_tagging",
                    ((BaseBindingActivity)mContext).mEventLocationPre),
                    new HttpCallback<JsonObject>() {
                        @Override
                        public void onNext(JsonObject result, boolean isOk) {
                            // onNext ignores isOk, so any parsed reply starts the profile refresh,
                            // and the success toast is shown right after refreshUserInfo is
                            // invoked.
                            refreshUserInfo();
                            mView.showIconToastOk(mContext.getString(R.string.toast_add_tags_success));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showIconToastError(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.toast_add_tags_fail_retry)
                                    : message);
                            mView.showTagsSaved(false);
                        }

                        @Override
                        public void onErrorMessage(int errorId, String message) {
                            // Unlike onError, this path does not call the base handler before the
                            // error toast and showTagsSaved(false).
                            mView.showIconToastError(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.toast_add_tags_fail_retry)
                                    : message);
                            mView.showTagsSaved(false);
                        }
                    });
        }

        /**
         * 更新个人信息
         */
        public void refreshUserInfo(){
            // When PmAppUtils.isLogin reports no login, the refresh is skipped and success is
            // reported directly.
            if (!PmAppUtils.isLogin(mContext, false)){
                mView.showTagsSaved(true);
                return;
            }

            parse(UserApiManager.getInstance().getUserApis().getMyCenterInfo(),
                    new HttpCallback<HttpResult<UserCenterInfoEntity>>() {
                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    mView.showTagsSaved(true);
                }

                @Override
                public void onErrorMessage(int errorId, String message) {
                    super.onErrorMessage(errorId, message);
                    mView.showTagsSaved(true);
                }

                @Override
                public void onNext(HttpResult<UserCenterInfoEntity> result, boolean isOk) {
                    // The cached user info is replaced only when the response passes
                    // result.isOk(mContext); in every case the view is then told the save
                    // succeeded.
                    if (result != null && result.isOk(mContext)) {
                        PmCacheHelper.getInstance().updateUserInfo(result.getResult());
                    }
                    mView.showTagsSaved(true);
                }
            });
        }
    }
}
