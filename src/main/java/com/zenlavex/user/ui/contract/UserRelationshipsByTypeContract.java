/*
 * Drives a list of related users filtered by a type string, with follow and unfollow actions on
 * its rows and a lookup of chat topic details. loadRelationsByType fetches pages of 20. When the
 * first page of a friend or follow list is empty, it also starts loadRecommends, whose results
 * arrive separately through showRecommends. followUser and unfollowUser show a loading dialog and
 * report the outcome with toasts and updateFollowState for the row position. On success they post
 * ChangeFollowUserEvent on the event bus, plus UserExpChangeEvent when the server returns an
 * experience reward to toast. loadTopicInfo fetches a topic and passes it to showTopicInfo.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.MessageApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.message.ChatTopicDetailEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.relationship.RelationUserEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

import java.util.List;

public class UserRelationshipsByTypeContract {

    public interface RelationshipsView extends BaseView {

        void showRelations(List<RelationUserEntity> relationUserEntities, boolean success);

        void showRecommends(List<RelationUserEntity> relationUserEntities, boolean success);

        /**
         * pos is the row index given to followUser or unfollowUser. This presenter always passes
         * success as true, and follow tells the row's new state.
         */
        void updateFollowState(boolean success, boolean follow, int pos);

        void showTopicInfo(ChatTopicDetailEntity topicEntity);

        /**
         * Receives the server's total count on page 1 of loadRelationsByType, and again from
         * loadRecommends when that runs with page 1. Whichever call arrives later decides the
         * count shown.
         */
        void showTotalCount(int total);

    }

    public static class Presenter extends BasePresenter<RelationshipsView> {

        public Presenter(RelationshipsView view) {
            super(view);
        }

        /**
         * Precondition: mContext must be a BaseBindingActivity, because it is cast to read
         * mEventLocationPre, which is sent with followWay in the request. Any other context throws
         * ClassCastException after the loading dialog is shown and before the request is made.
         */
        public void followUser(int userId, int position, String followWay) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(userId, followWay, ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<CommonExpResult>>() {

                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.toast_follows_fail_please_retry)) : msg);

                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.toast_follows_fail_please_retry)) : msg);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> t, boolean success) {
                    // On success, the toast depends on the reward. If the result carries an xp
                    // object whose isToast is true, its score string fills the
                    // toast_exp_follow_author_tips format and UserExpChangeEvent is posted;
                    // otherwise the plain success toast is used. Either way, the row is marked
                    // followed and ChangeFollowUserEvent(userId, true) is posted.
                    if (success) {
                        if ((null != t) && (null != t.getResult()) && (null != t.getResult().getXp())
                                && t.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), t.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        mView.updateFollowState(true, true, position);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));

                    } else {
                        // A delivered but unsuccessful response only shows a toast.
                        // updateFollowState is not called, so the row keeps its old state, just as
                        // on errors.
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }

                @Override
                public void onComplete() {
                    // The loading dialog opened at the start of followUser is closed here, after
                    // super.onComplete runs.
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * Mirrors followUser with the unfollow request and strings. On success the row is marked
         * not followed and ChangeFollowUserEvent(userId, false) is posted. It needs the same
         * BaseBindingActivity context.
         */
        public void unfollowUser(int userId, int position, String followWay) {

            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis()
                    .unFollowUserOld(userId, followWay, ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {

                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.toast_un_follows_fail_please_retry)) : msg);

                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.toast_un_follows_fail_please_retry)) : msg);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> t, boolean success) {
                    if (success) {
                        if ((null != t) && (null != t.getResult()) && (null != t.getResult().getXp())
                                && t.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), t.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        mView.updateFollowState(true, false, position);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));

                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * type is sent to the server as given, and the branches below handle "friend", "follow"
         * and "fans" specially on an empty first page. Page 1 is treated as the initial load: its
         * failures replace the screen with the error view. Failures on later pages only tell the
         * list that loading failed.
         */
        public void loadRelationsByType(String type, int page) {
            parse(RelationshipApiManager.getInstance().getApis()
                    .getRelationshipByType(type, page, 20), new HttpCallback<HttpResult<ListResult<RelationUserEntity>>>() {

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    if (1 == page) {
                        mView.showErrorView(TextUtils.isEmpty(message) ? (mContext.getString(R.string.request_data_fail)) : message);
                    } else {
                        mView.showRelations(null, false);
                    }
                    // The warning toast is shown on every failure, in addition to the error view
                    // or the list callback.
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? (mContext.getString(R.string.request_data_fail)) : message);
                }

                @Override
                public void onErrorMessage(int code, String msg) {

                    if (1 == page) {
                        mView.showErrorView(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.request_data_fail)) : msg);
                    } else {
                        mView.showRelations(null, false);
                    }
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.request_data_fail)) : msg);

                }

                @Override
                public void onNext(HttpResult<ListResult<RelationUserEntity>> t, boolean success) {
                    if (success) {
                        if (null == t || null == t.getResult()) {
                            // On any page, a missing body or result is reported as success with a
                            // null list rather than as empty.
                            mView.showRelations(null, true);
                        } else {
                            if (1 == page) {
                                mView.showTotalCount(t.getResult().getTotalCount());
                                if (ListUtils.isEmpty(t.getResult().getRecords())) {
                                    // Trace for page 1 with no records. For "friend" or "follow",
                                    // loadRecommends(1) starts and execution falls through to
                                    // showRelations with the empty list. For "fans", the no-fans
                                    // empty view is shown and the method returns without calling
                                    // showRelations. Any other type just gets showRelations with
                                    // the empty list.
                                    if ("friend".equals(type)
                                            || "follow".equals(type)) {
                                        loadRecommends(page);
                                    } else if ("fans".equals(type)) {
                                        mView.showEmptyView(R.drawable.empty_no_fans, null, "还没有粉丝哦");
                                        return;
                                    }

                                }
                            }
                            mView.showRelations(t.getResult().getRecords(), true);
                        }

                    } else {
                        // A delivered unsuccessful response never shows the error view, even on
                        // page 1. It only notifies the list and shows a toast.
                        mView.showRelations(null, false);
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                    }
                }
            });

        }

        /**
         * Recommendations are requested 7 at a time. Every failure replaces the screen with the
         * error view, whatever the page, and then shows a toast.
         */
        public void loadRecommends(int page) {
            parse(RelationshipApiManager.getInstance().getApis()
                    .getRelationshipRecommends(page, 7), new HttpCallback<HttpResult<ListResult<RelationUserEntity>>>() {

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showErrorView(TextUtils.isEmpty(message) ? (mContext.getString(R.string.request_data_fail)) : message);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? (mContext.getString(R.string.request_data_fail)) : message);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showErrorView(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.request_data_fail)) : msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.request_data_fail)) : msg);

                }

                @Override
                public void onNext(HttpResult<ListResult<RelationUserEntity>> t, boolean success) {
                    if (success) {
                        if (null == t || null == t.getResult()) {
                            // A missing body or result goes to showRelations with success true,
                            // not to showRecommends.
                            mView.showRelations(null, true);
                        } else {
                            // An empty recommendation list shows the default empty view. A
                            // non-empty list on page 1 also updates the total count before
                            // showRecommends is called.
                            if (ListUtils.isEmpty(t.getResult().getRecords())) {
                                mView.showEmptyView();
                            } else {
                                if (1 == page) {
                                    mView.showTotalCount(t.getResult().getTotalCount());
                                }
                                mView.showRecommends(t.getResult().getRecords(), true);
                            }


                        }

                    } else {
                        // As with a missing body, an unsuccessful response is reported through
                        // showRelations rather than showRecommends.
                        mView.showRelations(null, false);
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                    }
                }
            });

        }

        /**
         * Shows a loading dialog with its default text and closes it in onComplete. Errors only
         * show a toast and leave the current screen as it is.
         */
        public void loadTopicInfo(int topicId) {
            mView.showLoadingDialog();
            parse(MessageApiManager.getInstance().getApis().getTopicInfo(topicId), new HttpCallback<HttpResult<ChatTopicDetailEntity>>() {

                @Override
                public void onError(Throwable e) {
                    String errorMsg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? (mContext.getString(R.string.request_data_fail)) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.request_data_fail)) : msg);
                }

                @Override
                public void onNext(HttpResult<ChatTopicDetailEntity> t, boolean success) {
                    // The success flag is not checked here. Any response with a non-null result is
                    // shown, and a missing body or result only shows the request_data_empty toast.
                    if ((null == t) || (null == t.getResult())) {
                        mView.showIconToastError(mContext.getString(R.string.request_data_empty));
                        return;
                    }

                    mView.showTopicInfo(t.getResult());
                }

                @Override
                public void onComplete() {
                    mView.closeLoadingDialog();
                }
            });
        }
    }

}
