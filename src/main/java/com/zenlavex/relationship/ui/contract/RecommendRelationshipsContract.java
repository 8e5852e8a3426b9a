/*
 * Defines the view callbacks and the presenter for the recommended-relationships screen. The
 * presenter loads pages of 20 recommended users. It caches the first page under the "recommend"
 * key and falls back to that cache when the device is offline or a first-page request fails. It
 * also follows or unfollows a user and reports the outcome through toasts, a state update for the
 * row at the given position, and events posted on the event bus. Each request runs through the
 * base presenter's parse, with a callback that reports to mView.
 */
package com.zenlavex.relationship.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.relationship.RelationUserEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.relationship.R;

import java.util.List;

public class RecommendRelationshipsContract {

    public interface RecommendRelationshipsView extends BaseView {

        /**
         * Null is passed when a request fails or returns no result. The flag is the response's
         * hasCache value, or false when cached data is shown instead.
         */
        void showRelationships(List<RelationUserEntity> records, boolean lastPage);

        /**
         * Called only for page-1 responses that carry a result.
         */
        void showTotalCount(int totalCount);

        /**
         * Position is the row index the caller passed to followUser or unfollowUser; both calls
         * here pass true for isSuccess.
         */
        void updateFollowState(boolean isSuccess, boolean isFollow, int position);

    }

    /**
     * Each call builds its own callback, so overlapping requests report to the view independently.
     */
    public static class Presenter extends BasePresenter<RecommendRelationshipsView>{

        public Presenter(RecommendRelationshipsView view) {
            super(view);
        }

        public void loadRecommendations(int page){
            // Offline on page 1, the cached list is served and the method stops. If nothing is
            // cached, the request still goes out and the error path below decides what is shown.
            if(1 == page && !NetworkUtils.hasNetworkCapability(mContext)){
                List<RelationUserEntity> dataList = PmCacheHelper.getInstance().getTabRelationList("recommend");
                if(!ListUtils.isEmpty(dataList)){
                    mView.showRelationships(dataList, false);
                    return;
                }
            }

            // The page size is fixed at 20, and page 1 is treated as the first page throughout.
            parse(RelationshipApiManager.getInstance().getApis().getRelationshipRecommends(page, 20), new HttpCallback<HttpResult<ListResult<RelationUserEntity>>>() {
                @Override
                public void onError(Throwable e) {
                    String errorMsg = ErrorMessages.error(mContext, e);
                    // A failed first page prefers cached data over the error view. A later page
                    // reports null to the view and adds a warning toast.
                    if(1 == page){
                        List<RelationUserEntity> dataList = PmCacheHelper.getInstance().getTabRelationList("recommend");
                        if (!ListUtils.isEmpty(dataList)) {
                            mView.showRelationships(dataList, false);
                        } else{
                            mView.showErrorView(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg);
                        }
                    } else{
                        mView.showRelationships(null, false);
                        mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    if(1 == page){
                        List<RelationUserEntity> dataList = PmCacheHelper.getInstance().getTabRelationList("recommend");
                        if (!ListUtils.isEmpty(dataList)) {
                            mView.showRelationships(dataList, false);
                        } else{
                            mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                        }
                    } else{
                        mView.showRelationships(null, false);
                        mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                    }
                }

                @Override
                public void onNext(HttpResult<ListResult<RelationUserEntity>> content, boolean hasCache) {
                    if(null != content && null != content.getResult()){
                        // Only a non-empty first page overwrites the cache, so an empty first
                        // response leaves older cached data in place.
                        if(1 == page){
                            mView.showTotalCount(content.getResult().getTotalCount());
                            if(!ListUtils.isEmpty(content.getResult().getRecords())){
                                PmCacheHelper.getInstance().updateTabRelationList("recommend", content.getResult().getRecords());
                            }
                        }
                        // The records may be null or empty here; either is passed on unchanged.
                        mView.showRelationships(content.getResult().getRecords(), hasCache);
                    } else{
                        // A response without a result falls back to the cache on page 1 and
                        // reports null on later pages.
                        if(1 == page){
                            List<RelationUserEntity> dataList = PmCacheHelper.getInstance().getTabRelationList("recommend");
                            if (!ListUtils.isEmpty(dataList)) {
                                mView.showRelationships(dataList, false);
                            } else{
                                mView.showRelationships(null, false);
                            }
                        } else{
                            mView.showRelationships(null, false);
                        }
                    }
                }
            });
        }

        /**
         * Shows a loading dialog that onComplete closes. mContext must be a BaseBindingActivity,
         * because its mEventLocationPre is read for the request; any other context throws
         * ClassCastException.
         */
        public void followUser(int userId, int position) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(userId, "user::recommended_related_user_list@items_follow", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String errorMsg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : msg);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> content, boolean hasCache) {
                    // The hasCache flag decides success. When it is true, the toast mentions the
                    // score if the result asks for it, a UserExpChangeEvent is posted, the row is
                    // updated, and a ChangeFollowUserEvent with true goes out. When it is false,
                    // only an error toast appears.
                    if(hasCache){
                        if(null != content && null != content.getResult() && null != content.getResult().getXp() && content.getResult().getXp().isToast()){
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), content.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }

                        mView.updateFollowState(true, true, position);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                    } else{
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Mirrors followUser with the unfollow request and texts; on success the row is updated
         * and a ChangeFollowUserEvent with false is posted.
         */
        public void unfollowUser(int userId, int position) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(userId, "user::recommended_related_user_list@items_follow", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String errorMsg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : msg);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> content, boolean hasCache) {
                    // Same success test as followUser: only a true hasCache counts as done.
                    if(hasCache){
                        if(null != content && null != content.getResult() && null != content.getResult().getXp() && content.getResult().getXp().isToast()){
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), content.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }

                        mView.updateFollowState(true, false, position);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                    } else{
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }
            });
        }
    }
}
