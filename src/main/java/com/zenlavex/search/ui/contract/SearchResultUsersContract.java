/*
 * Drives the user tab of search results: searching users and authors, recording search history and
 * following or unfollowing a user. The two loaders request a page through parse and pass records,
 * recommended authors or a null list to a UserView. followUser and unfollowUser show a loading
 * dialog, call the relationship API, toast the outcome, post ChangeFollowUserEvent and, when
 * experience was awarded, UserExpChangeEvent on EventBusHelper, and close the dialog in
 * onComplete. After a successful follow with notifications disabled, the view may be asked to show
 * the push prompt dialog.
 */
package com.zenlavex.search.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.api.manager.SearchApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.entity.search.SearchAuthorsEntity;
import com.zenlavex.common.entity.search.SearchUsersEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.search.R;
import com.zenlavex.search.ui.act.SearchActivity;

import java.util.List;

/**
 * 搜索结果：用户
 */
public class SearchResultUsersContract {

    /**
     * Adds a hook for the push prompt to the usual list callbacks; the presenter decides when it
     * is due.
     */
    public interface UserView extends BaseView {

        void showUsers(List<SearchUsersEntity.Data.Records> users, boolean isOk);

        /**
         * Recommended authors are sent only when page 1 of a user search has no records.
         */
        void showRecommendAuthors(List<RecommendAuthorEntity> recommends);

        void showPushSceneDialog();

    }

    public static class Presenter extends BasePresenter<UserView> {

        public Presenter(UserView view) {
            super(view);
        }

        //记录搜索历史
        public void recordSearchHistory(String keyword, String page) {

            // The reply is ignored, since onNext does nothing; "0" is sent where the question
            // contract lets callers pass an spm value.
            parse(SearchApiManager.getInstance().getApis().searchRecord(keyword, 1, 1, page, "0"),
                    new HttpCallback<JsonObject>() {
                        @Override
                        public void onNext(JsonObject result, boolean isOk) {

                        }
                    });
        }

        public void loadAuthors(int page, String keyword, int courseType) {

            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "search::search_result");
            // Reads mEventLocationPre from mContext as a BaseBindingActivity and sends "1" when
            // SearchActivity.sHotSearch is set, an empty string otherwise.
            parse(SearchApiManager.getInstance().getApis().getSearchAuthor(page, 1, keyword, SearchActivity.sHotSearch ? "1" : "", courseType, "search::search_result",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<SearchAuthorsEntity>>() {
                        @Override
                        public void onNext(HttpResult<SearchAuthorsEntity> result, boolean isOk) {
                            if (null == result.getResult() || null == result.getResult().getData()) {
                                mView.showUsers(null, true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A thrown failure hands the view a null list with isOk false so it
                            // can leave its loading state.
                            mView.showUsers(null, false);
                        }

                        @Override
                        public void onErrorMessage(int errCode, String errorMessage) {
                            mView.showUsers(null, false);
                        }
                    });
        }

        public void loadUsers(int page, String keyword, int courseType) {

            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "search::search_result");
            parse(SearchApiManager.getInstance().getApis().getSearchUser(page, keyword, SearchActivity.sHotSearch ? "1" : "", courseType, "search::search_result",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<SearchUsersEntity>>() {
                        @Override
                        public void onNext(HttpResult<SearchUsersEntity> result, boolean isOk) {
                            // Example: page 1 with an empty records list and two recommended
                            // authors calls showRecommendAuthors only; page 3 with empty records
                            // calls showUsers(null, true) whatever the recommendations hold.
                            if (null != result.getResult() && null != result.getResult().getData() && !ListUtils.isEmpty(result.getResult().getData().getRecords())) {
                                mView.showUsers(result.getResult().getData().getRecords(), true);
                            } else {
                                if (1 == page) {
                                    if (null != result.getResult() && !ListUtils.isEmpty(result.getResult().getRecommendResult())) {
                                        mView.showRecommendAuthors(result.getResult().getRecommendResult());
                                    } else {
                                        mView.showUsers(null, true);
                                    }
                                } else {
                                    mView.showUsers(null, true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures give showUsers(null, false) on every page, without a toast
                            // or error view.
                            mView.showUsers(null, false);
                        }

                        @Override
                        public void onErrorMessage(int errCode, String errorMessage) {
                            mView.showUsers(null, false);
                        }
                    });
        }

        public void followUser(int followId) {
            // The dialog opened here is closed in onComplete below, so the two must stay paired if
            // the callback changes.
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(followId,
                    "search::search_result@user_follow",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean isOk) {
                            // When isOk is false only a failure toast is shown and no follow event
                            // is posted.
                            if (isOk) {
                                // The experience toast needs result, its result, its xp object and
                                // xp.isToast() all present and true; otherwise the plain success
                                // toast is used and UserExpChangeEvent is not posted.
                                if (null != result && null != result.getResult() && null != result.getResult().getXp()
                                        && result.getResult().getXp().isToast()) {
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), result.getResult().getXp().getScoreStr()));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                                }

                                // Posted on every successful follow, with or without experience,
                                // carrying the followed id and true for the new state.
                                EventBusHelper.getInstance().post(new ChangeFollowUserEvent(followId, true));

                                // The push prompt is considered only when NotificationHelper
                                // reports notifications disabled. A stored time of 0 shows it at
                                // once; a positive time shows it when getTimeDifference(lastTime,
                                // 3) returns at least 7, so 8 shows it and 3.5 does not; a
                                // negative time shows nothing.
                                if (!NotificationHelper.isNotificationEnabled(mContext)) {
                                    long lastTime = PmCacheHelper.getInstance().getOpenPushSceneDialogLastTime();
                                    if (0 == lastTime) {
                                        mView.showPushSceneDialog();
                                    } else if (lastTime > 0) {
                                        float diffDay = DateUtils.getTimeDifference(lastTime, 3);
                                        if (diffDay >= 7) {
                                            mView.showPushSceneDialog();
                                        }
                                    }
                                }
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            // Uses the resolved exception message, or the follow retry string when
                            // that message is empty.
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : msg);
                        }

                        @Override
                        public void onErrorMessage(int errCode, String errorMessage) {
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_follows_fail_please_retry) : errorMessage);
                        }

                        @Override
                        public void onComplete() {
                            // The base completion runs first, then the loading dialog opened at
                            // the start of followUser is closed.
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }
                    });
        }

        public void unfollowUser(int followId) {
            // Same flow as followUser with the unfollow strings, but it posts
            // ChangeFollowUserEvent with false and has no push prompt step.
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(followId,
                    "search::search_result@user_follow",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean isOk) {
                            if (isOk) {
                                // The same four checks as in followUser choose between the
                                // experience toast, which also posts UserExpChangeEvent, and the
                                // plain success toast.
                                if (null != result && null != result.getResult() && null != result.getResult().getXp()
                                        && result.getResult().getXp().isToast()) {
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), result.getResult().getXp().getScoreStr()));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                                }

                                EventBusHelper.getInstance().post(new ChangeFollowUserEvent(followId, false));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            // Resolved exception message, or the unfollow retry string when it is
                            // empty.
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : msg);
                        }

                        @Override
                        public void onErrorMessage(int errCode, String errorMessage) {
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : errorMessage);
                        }

                        @Override
                        public void onComplete() {
                            // Closes the dialog opened by unfollowUser after the base completion.
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }
                    });
        }
    }

}
