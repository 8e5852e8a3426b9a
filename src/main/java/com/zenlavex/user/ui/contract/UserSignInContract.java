/*
 * Loads the sign-in record and submits a daily sign-in for a SignInView. loadSignRecord chains two
 * requests with RxJava. The user center info is fetched and cached through PmCacheHelper first,
 * and only after it emits is the sign-in record requested; that record is what reaches the
 * callback. signIn sends the given day value, shows a loading dialog, and reports the reward
 * entity or the failure through showSignResult.
 */
package com.zenlavex.user.ui.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.SignGiftEntity;
import com.zenlavex.common.entity.user.SignRecordEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

public class UserSignInContract {

    public interface SignInView extends BaseView {
        /**
         * 显示签到记录信息
         *
         * @param signRecordEntity 签到记录
         */
        void showSignRecord(SignRecordEntity signRecordEntity);

        /**
         * 显示签到结果
         *
         * @param success        是否签到成功
         * @param signGiftEntity 签到奖励
         */
        void showSignResult(boolean success, SignGiftEntity signGiftEntity);

    }

    public static class Presenter extends BasePresenter<SignInView> {

        public Presenter(SignInView view) {
            super(view);
        }

        public void loadSignRecord(boolean show) {
            if (show) {
                mView.showLoadingDialog();
            }
            // 先取用户信息，页面显示的经验值随签到记录一起更新
            parse(UserApiManager.getInstance().getUserApis().getMyCenterInfo()
                    .doOnNext(info -> {
                        if (info.getResult() != null) {
                            PmCacheHelper.getInstance().updateUserInfo(info.getResult());
                        }
                    })
                    .flatMap(info -> UserApiManager.getInstance().getUserApis().getSignRecord()), new HttpCallback<HttpResult<SignRecordEntity>>() {

                @Override
                public void onNext(HttpResult<SignRecordEntity> t, boolean success) {
                    // A null body gives a fixed toast. A body with a null result still goes to
                    // showSignRecord, so the view has to accept null. The success flag is not
                    // checked.
                    if (null != t) {
                        mView.showSignRecord(t.getResult());
                    } else {
                        mView.showToast("获取签到信息为空，请返回重试");
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Server error messages are shown as sent, with no fallback text. Transport
                    // errors go to HttpCallback's own onError, since it is not overridden here.
                    mView.showToast(msg);
                }
            });
        }

        public void signIn(int mLastSignDay) {
            mView.showLoadingDialog("签到中...");
            parse(UserApiManager.getInstance().getUserApis().signUp(mLastSignDay), new HttpCallback<HttpResult<SignGiftEntity>>() {

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    // Both failure paths show a toast and then call showSignResult(false, null).
                    // The message is passed on without any fallback for empty text.
                    mView.showIconToastError(message);
                    mView.showSignResult(false, null);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(msg);
                    mView.showSignResult(false, null);
                }

                @Override
                public void onNext(HttpResult<SignGiftEntity> t, boolean success) {
                    // The response's own success flag is passed through unchanged, and a null body
                    // yields a null gift entity.
                    mView.showSignResult(success, ((null != t) ? t.getResult() : null));
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
        }


    }
}
