/*
 * Follows or unfollows a guest from the activity guest list and keeps the rest of the app in step.
 * Each call shows a loading dialog, sends the request with a fixed event location plus the
 * previous location from the hosting BaseBindingActivity, and closes the dialog in onComplete. A
 * response whose isEmptyRes flag is true counts as success. On success the guest object's follow
 * flag is set in place and a ChangeFollowUserEvent with the guest's uid is posted. A
 * UserExpChangeEvent is also posted when the server asks for an experience toast. Any other
 * outcome shows a failure toast and leaves the guest unchanged. The two methods mirror each other
 * and differ only in endpoint, texts and flag value.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.ApiObserver;
import com.zenlavex.basic.http.exception.ExceptionHandler;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.question.WenActivityDetailEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.wen.R;

public class QaActivityGuestListFragContract {
    public interface QaActivityGuestListView extends BaseView {
    }

    public static class Presenter extends BasePresenter<QaActivityGuestListView> {
        public Presenter(QaActivityGuestListView mView) {
            super(mView);
        }

        /**
         * mContext must be a BaseBindingActivity; any other context makes the cast in the request
         * throw ClassCastException.
         */
        public void followGuest(WenActivityDetailEntity.GuestListBean guestListBean) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(guestListBean.getUid(), "wen::activity_guest_list@guests_follow", ((BaseBindingActivity) mContext).mEventLocationPre), new ApiObserver<HttpResult<CommonExpResult>>() {
                @Override
                public void onError(Throwable e) {
                    // ExceptionHandler turns the throwable into a user message. When it yields no
                    // text, the follow-failed text is shown instead.
                    String message = ExceptionHandler.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_follows_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_follows_fail_please_retry) : message);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Closing the dialog here rather than in onNext means it also closes when
                    // onNext shows a failure toast.
                    mView.closeLoadingDialog();
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> o, boolean isEmptyRes) {
                    // Only a true isEmptyRes is a success. false shows the failure toast and
                    // leaves the guest's flag alone.
                    if (isEmptyRes) {
                        // Each link of the chain is checked, so a response without a result or
                        // without xp falls back to the plain success toast. When xp asks for a
                        // toast, its score string fills the experience message and listeners are
                        // told the user's experience changed.
                        if (o != null && o.getResult() != null && o.getResult().getXp() != null && o.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), o.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        // The flag is set on the list's own object so the list shows the new
                        // state. The event carries the uid and true so other listeners tracking
                        // this user can update.
                        guestListBean.setIsFollow(true);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(guestListBean.getUid(), true));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Mirrors followGuest but uses the unfollow endpoint and texts, while sending the same
         * event location string. Success sets the flag to false and posts false in
         * ChangeFollowUserEvent.
         */
        public void unfollowGuest(WenActivityDetailEntity.GuestListBean guestListBean) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(guestListBean.getUid(), "wen::activity_guest_list@guests_follow", ((BaseBindingActivity) mContext).mEventLocationPre), new ApiObserver<HttpResult<CommonExpResult>>() {
                @Override
                public void onError(Throwable e) {
                    String message = ExceptionHandler.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : message);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> o, boolean isEmptyRes) {
                    if (isEmptyRes) {
                        if (o != null && o.getResult() != null && o.getResult().getXp() != null && o.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), o.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        guestListBean.setIsFollow(false);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(guestListBean.getUid(), false));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }
            });
        }
    }
}
