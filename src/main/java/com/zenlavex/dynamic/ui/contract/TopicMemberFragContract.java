/*
 * Backs a paged list of a topic's members and lets the user follow or unfollow each member.
 * loadMembers requests one page and sends the result to the view. A failed first page replaces the
 * screen with an error or empty view, while a failed later page only shows a toast and calls
 * showMembers(false, null). followUser and unfollowUser show a loading dialog, call the
 * relationship API and close the dialog in onComplete. On success they report the row through
 * updateFollowState and post a ChangeFollowUserEvent, and also a UserExpChangeEvent when the
 * server asks for an experience toast. mContext is cast to BaseBindingActivity, so the presenter
 * must run in such an activity or a ClassCastException follows.
 */
package com.zenlavex.dynamic.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.dynamic.TopicMembersEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.dynamic.R;

import java.util.List;

public class TopicMemberFragContract {

    public static class Presenter extends BasePresenter<TopicMemberView> {

        public Presenter(TopicMemberView view) {
            super(view);
        }

        /**
         * pageIndex is 1-based, and the first page is treated differently on every failure path.
         */
        public void loadMembers(int topicId, int pageIndex) {
            parse(DynamicApiManager.getInstance().getApis()
                    .getTopicUsers(topicId, pageIndex, 1), new HttpCallback<HttpResult<TopicMembersEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // ErrorMessages.error can yield empty text, so each branch falls back to the
                    // generic load-fail string.
                    String error = ErrorMessages.error(mContext, e);
                    // On page 1 nothing is listed yet, so a full error view replaces the list. On
                    // later pages the rows already loaded stay visible.
                    if (1 == pageIndex) {
                        if (TextUtils.isEmpty(error)) {
                            error = mContext.getString(R.string.status_error_load_fail_tips);
                        }
                        mView.showErrorView(error, mContext.getString(R.string.status_error_load_fail_tips)); // show error view
                    } else {
                        if (TextUtils.isEmpty(error)) {
                            error = mContext.getString(R.string.status_error_load_fail_tips);
                        }
                        mView.showIconToastError(error);
                        // success=false tells the view this page failed. TopicMembersFragment then
                        // decrements its pageIndex, so the next load-more asks for the same page
                        // again.
                        mView.showMembers(false, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // A server-reported failure is handled like a network error. The code is
                    // ignored and only msg is used.
                    if (1 == pageIndex) {
                        mView.showErrorView((!TextUtils.isEmpty(msg) ? msg : mContext.getString(R.string.status_error_load_fail_tips))
                                , mContext.getString(R.string.status_error_load_fail_tips)); // show error view
                    } else {
                        if (TextUtils.isEmpty(msg)) {
                            msg = mContext.getString(R.string.status_error_load_fail_tips);
                        }
                        mView.showIconToastError(msg);
                        mView.showMembers(false, null);
                    }
                }

                @Override
                public void onNext(HttpResult<TopicMembersEntity> result, boolean success) {
                    // A successful call with no payload still counts as success and passes a null
                    // list. It does not show the empty view.
                    if (success) {
                        if (null != result && null != result.getResult()) {
                            mView.showMembers(true, result.getResult().getList());
                        } else {
                            mView.showMembers(true, null);
                        }
                    } else {
                        // The empty-data warning toast is shown for every unsuccessful result,
                        // before the page-specific handling below.
                        mView.showIconToastWarning(mContext.getString(R.string.status_empty_data));

                        if (1 == pageIndex) {
                            mView.showEmptyView(); // show empty view
                        } else {
                            mView.showMembers(false, null);
                        }
                    }
                }
            });
        }

        /**
         * position is the adapter row. It is echoed back unchanged in updateFollowState, so the
         * view updates that row without searching by uid.
         */
        public void followUser(int userId, int position) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            // The request carries a fixed source tag and the host activity's mEventLocationPre,
            // which is read through the cast on mContext.
            parse(RelationshipApiManager.getInstance().getApis()
                    .followUserOld(userId, "dynamic::dynamic_topic_detail@member_items_follow", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    // The dialog opened at the start of the call is dismissed here, not in the
                    // error callbacks.
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : msg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : msg);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                    if (success) {
                        // The experience toast is used only when result, its payload and xp are
                        // all non-null and isToast is true. The score string is formatted into the
                        // template, and UserExpChangeEvent is posted so listeners refresh
                        // experience.
                        if (null != result && null != result.getResult() && null != result.getResult().getXp() && result.getResult().getXp().isToast()) { // Toast xp
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), result.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        // The row is updated first, then the bus event goes out.
                        // TopicMembersFragment also receives that event and sets the same flag
                        // again by uid, which is harmless.
                        mView.updateFollowState(true, true, position);

                        // Send Change follower event.
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                    } else {
                        // Without success the follow state is left unchanged and only a retry
                        // toast appears.
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Mirrors followUser with the unfollow strings, and reports isFollow=false on success.
         */
        public void unfollowUser(int userId, int position) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis()
                    .unFollowUserOld(userId, "dynamic::dynamic_topic_detail@member_items_follow", ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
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

                @Override
                public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                    if (success) {
                        if (null != result && null != result.getResult() && null != result.getResult().getXp() && result.getResult().getXp().isToast()) { // Toast xp
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), result.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        mView.updateFollowState(true, false, position);

                        // Send Change follower event.
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }
            });
        }
    }

    /**
     * The callbacks the presenter drives. In showMembers, users may be null both on failure and on
     * an empty success.
     */
    public interface TopicMemberView extends BaseView {
        void showMembers(boolean success, List<TopicMembersEntity.UserBean> users);

        void updateFollowState(boolean success, boolean isFollow, int position);
    }
}
