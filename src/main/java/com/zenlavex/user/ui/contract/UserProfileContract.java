/*
 * Backs a user profile screen. It loads the profile, a question topic's details and recommended
 * authors, follows and unfollows users, and reads or enables push switches. Each network method
 * goes through parse with an HttpCallback whose results are routed to ProfileView. Successful
 * follow, unfollow and push changes are also posted on the event bus. The three public flags are
 * shared state: isPushAllowed refreshes them from the system notification setting and the cached
 * push config, and updatePushSwitch sets a type's flag after the server accepts the change.
 * Follow, unfollow and push updates cast mContext to BaseBindingActivity, so the presenter must be
 * built with such an activity or those calls throw ClassCastException.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.MessageApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.constant.Keys;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.message.ChatTopicDetailEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.push.PushSwitchConfigEntity;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.entity.user.UserProfileEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UpdatePushSwitchConfigEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

import java.util.List;

/**
 * 用户中心-资料contract
 *
 */

public class UserProfileContract {

    /**
     * updateFollowState hands back, unchanged, the position and refresh flag the caller gave to
     * followUser or unfollowUser, together with the new follow state.
     */
    public interface ProfileView extends BaseView {

        /**
         * 更新关注状态
         *
         * @param success   is success ?
         * @param follow    is follow ?
         * @param position  user position
         * @param isRefresh is refresh data
         */
        void updateFollowState(boolean success, boolean follow, int position, boolean isRefresh);

        /**
         * show user profile data
         *
         * @param success is success ?
         * @param entity  profile entity
         */
        void showUserProfile(boolean success, UserProfileEntity entity);

        void showTopicInfo(ChatTopicDetailEntity topicInfo);

        /**
         * show recommend authors
         *
         * @param items is recommend list
         */
        void showRecommendAuthors(List<RecommendAuthorEntity> items);
    }

    public static class Presenter extends BasePresenter<ProfileView> {
        /**
         * push notification is enabled ?
         */
        public boolean notificationEnabled;
        /**
         * push type two switch enabled ?
         */
        public boolean pushTypeTwoEnabled = true;
        /**
         * push type five switch enabled ?
         */
        public boolean pushTypeFiveEnabled = true;

        public Presenter(ProfileView view) {
            super(view);
        }


        /**
         * read local push config,and get push switch state
         */
        public boolean isPushAllowed(boolean readTypTwo) {
            notificationEnabled = NotificationHelper.isNotificationEnabled(mContext.getApplicationContext());
            PushSwitchConfigEntity obj = PmCacheHelper.getInstance().getPushSwitchLastConfig();
            if (obj != null && !ListUtils.isEmpty(obj.getPushSwitch())) {
                // The whole list is scanned with no early exit, so if a type appears more than
                // once, the last entry decides.
                for (int i = 0; i < obj.getPushSwitch().size(); i++) {
                    if (Keys.PushType.NEW_ARTICLE == obj.getPushSwitch().get(i).getPushType()) {
                        // A push value of 0 is read as enabled; any other value disables that
                        // type.
                        pushTypeTwoEnabled = 0 == obj.getPushSwitch().get(i).getPushValue();
                    }
                    if (Keys.PushType.FOLLOW_USER_QA == obj.getPushSwitch().get(i).getPushType()) {
                        pushTypeFiveEnabled = 0 == obj.getPushSwitch().get(i).getPushValue();
                    }
                }
            }
            boolean allowed = true;
            if (readTypTwo) {
                if (!notificationEnabled || !pushTypeTwoEnabled) {
                    allowed = false;
                }
            } else {
                if (!notificationEnabled || !pushTypeTwoEnabled || !pushTypeFiveEnabled) {
                    allowed = false;
                }
            }
            return allowed;
        }

        /**
         * @param followedId user id
         */
        public void followUser(final int followedId, final int position, final boolean isRefresh) {
            // The loading dialog opened here is closed in onComplete, after super.onComplete runs.
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            // The request carries a fixed source tag and the activity's mEventLocationPre, read at
            // call time.
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(followedId, "user::profile@follow", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> objHttpResult, boolean success) {
                    if (success) {
                        // The experience toast is used only when every link of the chain is
                        // present and isToast is set; otherwise a plain success toast is shown. In
                        // both cases the follow state is updated and the change event is posted.
                        if (objHttpResult != null && objHttpResult.getResult() != null && objHttpResult.getResult().getXp() != null && objHttpResult.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), objHttpResult.getResult().getXp().getScoreStr()));
                            //直接显示用户经验值变化(+?)
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        // The caller's isRefresh is forwarded here, whereas unfollowUser always
                        // sends false.
                        mView.updateFollowState(true, true, position, isRefresh);
                        //通知其他页面关注关系变了
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(followedId, true));
                    } else {
                        // A failed reply leaves the follow state untouched and posts no event.
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    // Errors only toast; the view's follow state and the event bus are not
                    // touched.
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : msg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : msg);
                }
            });
        }


        /**
         * 获取疑问话题详情
         *
         * @param topicId topic id
         */
        public void loadTopicInfo(final int topicId) {
            // The dialog is closed in onComplete, which here does not call super.
            mView.showLoadingDialog();
            parse(MessageApiManager.getInstance().getApis().getTopicInfo(topicId), new HttpCallback<HttpResult<ChatTopicDetailEntity>>() {
                @Override
                public void onNext(HttpResult<ChatTopicDetailEntity> entityHttpResult, boolean success) {
                    // The success flag is not consulted. Any reply carrying a result is shown, and
                    // one without is reported as empty data.
                    if (entityHttpResult != null && entityHttpResult.getResult() != null) {
                        mView.showTopicInfo(entityHttpResult.getResult());
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.request_data_empty));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors toast the message or the generic failure text; no other view state
                    // changes.
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }

                @Override
                public void onComplete() {
                    mView.closeLoadingDialog();
                }
            });
        }


        /**
         * @param unFollowedUserId user id
         */
        public void unfollowUser(final int unFollowedUserId, final int position) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            // Uses the same source tag as following, and the same BaseBindingActivity requirement
            // on mContext.
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(unFollowedUserId, "user::profile@follow", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> objHttpResult, boolean success) {
                    if (success) {
                        if (objHttpResult != null && objHttpResult.getResult() != null && objHttpResult.getResult().getXp() != null && objHttpResult.getResult().getXp().isToast()) {
                            // The experience toast follows the same all-present-and-isToast rule
                            // as in followUser.
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), objHttpResult.getResult().getXp().getScoreStr()));
                            //直接显示用户经验值变化(-?)
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        // isRefresh is always false for an unfollow, and the event carries false
                        // so listeners see the relation removed.
                        mView.updateFollowState(true, false, position, false);
                        //通知其他页面关注关系变了
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(unFollowedUserId, false));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : msg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : msg);
                }
            });
        }

        /**
         * 获取推荐关注作者
         */
        public void loadRecommendAuthors() {
            // Every outcome ends in one showRecommendAuthors call, and no toast is shown.
            parse(RelationshipApiManager.getInstance().getApis().getRecommendUnFollowAuthors(), new HttpCallback<HttpResult<List<RecommendAuthorEntity>>>() {
                @Override
                public void onNext(HttpResult<List<RecommendAuthorEntity>> listHttpResult, boolean success) {
                    // The success flag is ignored, so even a failed reply passes on whatever
                    // result it carries, which may be null.
                    if (listHttpResult != null) {
                        mView.showRecommendAuthors(listHttpResult.getResult());
                    } else {
                        mView.showRecommendAuthors(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // No toast on errors; the view simply receives null.
                    mView.showRecommendAuthors(null);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showRecommendAuthors(null);
                }
            });
        }

        /**
         * @param userId user id
         */
        public void loadUserProfile(int userId) {
            parse(UserApiManager.getInstance().getUserApis().getUserProfile(userId), new HttpCallback<HttpResult<UserProfileEntity>>() {
                @Override
                public void onNext(HttpResult<UserProfileEntity> entityHttpResult, boolean success) {
                    if (success) {
                        // A missing body on a successful reply switches to the empty view rather
                        // than the error view.
                        if (entityHttpResult != null && entityHttpResult.getResult() != null) {
                            mView.showUserProfile(true, entityHttpResult.getResult());
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        // A failed reply shows the load-failure text alone, with no server
                        // message.
                        mView.showErrorView(mContext.getString(R.string.status_error_load_fail));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    // The specific message is passed without a fallback, next to the generic
                    // load-failure text.
                    mView.showErrorView(msg, mContext.getString(R.string.status_error_load_fail));
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // An empty server message is replaced by the status code itself; for example,
                    // code 403 with no message shows "403".
                    mView.showErrorView(TextUtils.isEmpty(msg) ? String.valueOf(code) : msg, mContext.getString(R.string.status_error_load_fail));
                }
            });
        }


        /**
         * @param pushType  推送类型
         * @param showToast show toast tips?
         */
        public void updatePushSwitch(final int pushType, final boolean showToast) {
            // Always sends value 0, the value isPushAllowed reads as enabled, so this method can
            // only switch a type on.
            parse(OtherApiManager.getInstance().getApis().updatePushSwitch(pushType, 0, "user::profile@push_guide_dialog", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<EmptyBean>>() {
                @Override
                public void onNext(HttpResult<EmptyBean> entityHttpResult, boolean success) {
                    if (success) {
                        // showToast gates the success toast here and the toasts in both error
                        // callbacks.
                        if (showToast) {
                            mView.showToast(mContext.getString(R.string.toast_set_success));
                        }
                        // Only the two known types update a local flag; any other type still posts
                        // the change event.
                        if (Keys.PushType.NEW_ARTICLE == pushType) {
                            // The flag is set only after the server confirms; a later
                            // isPushAllowed call may overwrite it from the cached config.
                            pushTypeTwoEnabled = true;
                        } else if (Keys.PushType.FOLLOW_USER_QA == pushType) {
                            pushTypeFiveEnabled = true;
                        }
                        //通知用户推送开关配置变化了
                        EventBusHelper.getInstance().post(new UpdatePushSwitchConfigEvent());
                    } else {
                        // A failed reply toasts regardless of showToast and changes no flag.
                        mView.showIconToastError(mContext.getString(R.string.toast_set_fail));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (showToast) {
                        String msg = ErrorMessages.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_set_fail) : msg);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    if (showToast) {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_set_fail) : msg);
                    }
                }
            });
        }
    }
}
