/*
 * Drives the all-results search tab and following users from it. searchAll records the
 * search_result event location, then requests mixed results. It reports true with data or null for
 * a finished request, and false with null for a failure, so the view can tell an empty result from
 * an error. followUser and unFollowUser wrap a relationship request in a loading dialog, show a
 * toast with the outcome and post ChangeFollowUserEvent, plus UserExpChangeEvent when experience
 * is announced, through EventBusHelper. All three requests cast mContext to BaseBindingActivity to
 * read mEventLocationPre.
 */
package com.zenlavex.search.ui.contract;

import android.text.TextUtils;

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
import com.zenlavex.common.entity.search.SearchTypeEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.search.R;
import com.zenlavex.search.ui.act.SearchActivity;

import java.util.List;

public class SearchResultAllContract {

    public interface SearchResultAllView extends BaseView {

        /**
         * 展示列表
         *
         * @param records 列表
         * @param isLoad  是否加载
         */
        void showSearchResults(List<SearchTypeEntity.DataBean> records, boolean isLoad);
    }

    public static class Presenter extends BasePresenter<SearchResultAllView> {

        public Presenter(SearchResultAllView view) {
            super(view);
        }

        /**
         * 搜索
         *
         * @param keyword 关键词
         */
        public void searchAll(String keyword) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "search::search_result");
            // The hot-search flag is sent as "1" when SearchActivity.sHotSearch is set and as an
            // empty string otherwise. The location tag matches the one just recorded.
            parse(SearchApiManager.getInstance().getApis().getSearchAll(
                    keyword,
                    SearchActivity.sHotSearch ? "1" : "",
                    "search::search_result",
                    ((BaseBindingActivity) mContext).mEventLocationPre
            ), new HttpCallback<HttpResult<SearchTypeEntity>>() {
                @Override
                public void onNext(HttpResult<SearchTypeEntity> entity, boolean isCache) {
                    // A null result and an empty data list are treated alike: the view gets null
                    // with true, the same flag that real data gets.
                    if (null != entity.getResult() && !ListUtils.isEmpty(entity.getResult().getData())) {
                        mView.showSearchResults(entity.getResult().getData(), true);
                    } else {
                        mView.showSearchResults(null, true);
                    }
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    // Server-reported errors and thrown errors both end as null with false.
                    mView.showSearchResults(null, false);
                }

                @Override
                public void onError(Throwable e) {
                    mView.showSearchResults(null, false);
                }
            });
        }

        /**
         * 关注用户
         *
         * @param userId 用户ID
         */
        public void followUser(int userId) {
            // The dialog opened here is closed in onComplete, after super.onComplete() runs.
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(
                    userId,
                    "search::search_result@user_follow",
                    ((BaseBindingActivity) mContext).mEventLocationPre
            ), new HttpCallback<HttpResult<CommonExpResult>>() {

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    // Prefers the server's message and falls back to the follow-retry string when
                    // the message is empty.
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_follows_fail_please_retry) : errorMessage);
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    // onError converts the throwable to text with ErrorMessages.error before
                    // applying the same fallback.
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_follows_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> entity, boolean isCache) {
                    // The isCache flag decides the outcome. True counts as success: it shows a
                    // toast and posts ChangeFollowUserEvent(userId, true). False shows the retry
                    // error toast and posts nothing.
                    if (isCache) {
                        // Experience is announced only when the result and its xp are non-null and
                        // xp.isToast() is true. The score string is then substituted into the
                        // toast template with String.format, and UserExpChangeEvent is posted.
                        if (null != entity && null != entity.getResult() && entity.getResult().getXp() != null && entity.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), entity.getResult().getXp().getScoreStr()));
                            //经验值发生变化
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        //关注用户发生变化
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * 取消关注用户
         *
         * @param userId 用户ID
         */
        public void unFollowUser(int userId) {
            // Mirrors followUser with the unfollow strings and template, and posts
            // ChangeFollowUserEvent with false instead of true.
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(
                    userId,
                    "search::search_result@user_follow",
                    ((BaseBindingActivity) mContext).mEventLocationPre
            ), new HttpCallback<HttpResult<CommonExpResult>>() {

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : errorMessage);
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : error);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> entity, boolean isCache) {
                    // Uses the same isCache-based outcome as followUser.
                    if (isCache) {
                        if (null != entity && null != entity.getResult() && entity.getResult().getXp() != null && entity.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), entity.getResult().getXp().getScoreStr()));
                            //经验值发生变化
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        //关注用户发生变化
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }
            });
        }
    }
}
