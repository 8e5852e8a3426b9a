/*
 * Backs the relationship list screen: the Presenter issues requests through RelationshipApiManager
 * and MessageApiManager and pushes every outcome to a RelationshipsView. loadRelationships fetches
 * a typed list in pages of 20. On page 1 it falls back to the PmCacheHelper copy when offline,
 * when the response carries no result, or when the request fails, and it is the only writer of
 * that cache. An empty first page of "friend" or "follow" triggers loadRecommendations, which
 * pages suggestions 7 at a time. followUser and unfollowUser show a loading dialog around their
 * request and, on success, notify the view and post ChangeFollowUserEvent through EventBusHelper.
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
import com.zenlavex.common.api.manager.MessageApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.message.ChatTopicDetailEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.relationship.RelationUserEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.relationship.R;

import java.util.List;

public class RelationshipsByTypeContract {

    /**
     * Callbacks the Presenter drives; the Presenter keeps no fields, so any list or paging state
     * lives in the view.
     */
    public interface RelationshipsView extends BaseView {
        /**
         * hasMore receives the callback's dataCheck flag on server responses, and false on the
         * cache and request-error paths.
         */
        void showRelationUsers(List<RelationUserEntity> entities, boolean hasMore);

        /**
         * Called only by loadRecommendations, always with hasMore true.
         */
        void showRecommendedUsers(List<RelationUserEntity> entities, boolean hasMore);

        /**
         * needUpdate is true in every shown call; followSuccess is true after a follow and false
         * after an unfollow; position is the index the caller passed in, returned unchanged.
         */
        void onFollowChanged(boolean needUpdate, boolean followSuccess, int position);

        /**
         * Receives the server total from page 1 only, from either the relationship list or the
         * recommendations.
         */
        void showTotalCount(int totalCount);

        void showTopicDetail(ChatTopicDetailEntity entity);
    }

    public static class Presenter extends BasePresenter<RelationshipsView> {

        public Presenter(RelationshipsView view) {
            super(view);
        }

        /**
         * type selects the list: "friend", "follow" and "fans" get special empty handling, and any
         * other value just shows an empty list. page is 1-based, and only page 1 reads or writes
         * the cache, reports the total count or shows empty views.
         */
        public void loadRelationships(String type, int page) {
            // Offline on the first page: show the cached list if there is one
            if (1 == page && !NetworkUtils.hasNetworkCapability(mContext)) {
                List<RelationUserEntity> list = PmCacheHelper.getInstance().getTabRelationList(type);
                if (!ListUtils.isEmpty(list)) {
                    mView.showRelationUsers(list, false);
                    return;
                }
            }
            // Requests 20 records per page.
            parse(RelationshipApiManager.getInstance().getApis().getRelationshipByType(
                    type,
                    page,
                    20
            ), new HttpCallback<HttpResult<ListResult<RelationUserEntity>>>() {

                @Override
                public void onNext(HttpResult<ListResult<RelationUserEntity>> httpResult, boolean dataCheck) {
                    if (null != httpResult && null != httpResult.getResult()) {

                        // Page 1 owns the total count and the empty-state handling; later pages go
                        // straight to showRelationUsers.
                        if (1 == page) {
                            mView.showTotalCount(httpResult.getResult().getTotalCount());
                            if (ListUtils.isEmpty(httpResult.getResult().getRecords())) {
                                if ("friend".equals(type) || "follow".equals(type)) {
                                    // In the under-review state an empty friend or follow list
                                    // shows a generic empty view instead of loading
                                    // recommendations.
                                    if (CommonConfigCheckHelper.getInstance().checkUnderReviewState(mContext)) {
                                        mView.showEmptyView(R.drawable.load_empty, mContext.getString(R.string.status_empty_data), null);
                                        return;
                                    } else {
                                        // No return here, so the empty records are still passed to
                                        // showRelationUsers below while the recommendation request
                                        // runs separately.
                                        loadRecommendations(page);
                                    }
                                } else if ("fans".equals(type)) {
                                    // Fans have no recommendation fallback; the empty view uses a
                                    // dedicated drawable and an inline message.
                                    mView.showEmptyView(R.drawable.empty_no_fans, null, "还没有粉丝哦");
                                    return;
                                }

                            } else {
                                // Only a non-empty first page replaces the cached list, so an
                                // empty response never wipes the offline copy.
                                PmCacheHelper.getInstance().updateTabRelationList(type, httpResult.getResult().getRecords());
                            }
                        }
                        // Reached for non-empty pages, every page after the first, empty friend or
                        // follow lists outside review, and empty lists of other types.
                        mView.showRelationUsers(httpResult.getResult().getRecords(), dataCheck);
                    } else {
                        // A missing result on page 1 falls back to the cache when it holds data;
                        // otherwise null is passed along with the server's dataCheck.
                        if (1 == page) {
                            List<RelationUserEntity> list = PmCacheHelper.getInstance().getTabRelationList(type);
                            if (!ListUtils.isEmpty(list)) {
                                mView.showRelationUsers(list, false);
                                return;
                            }
                        }
                        mView.showRelationUsers(null, dataCheck);
                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    // If ErrorMessages yields an empty text, the generic request_data_fail string
                    // is used instead.
                    String errorMsg = ErrorMessages.error(mContext, throwable);
                    // A page 1 failure prefers cached data over the full error view. Later pages
                    // keep what is shown, pass null with hasMore false and add a warning toast.
                    if (1 == page) {
                        List<RelationUserEntity> list = PmCacheHelper.getInstance().getTabRelationList(type);
                        if (!ListUtils.isEmpty(list)) {
                            mView.showRelationUsers(list, false);
                        } else {
                            mView.showErrorView(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg);
                        }
                    } else {
                        mView.showRelationUsers(null, false);
                        mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg);

                    }

                }

                @Override
                public void onErrorMessage(int i, String msg) {
                    // Same handling as onError, using the server-supplied message; the numeric
                    // code i is not used.
                    if (1 == page) {
                        List<RelationUserEntity> list = PmCacheHelper.getInstance().getTabRelationList(type);
                        if (!ListUtils.isEmpty(list)) {
                            mView.showRelationUsers(list, false);
                        } else {
                            mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                        }
                    } else {
                        mView.showRelationUsers(null, false);
                        mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);

                    }

                }
            });
        }

        /**
         * Fetches recommended users 7 per page. loadRelationships calls it with page 1 when a
         * friend or follow list is empty.
         */
        public void loadRecommendations(int page) {
            parse(RelationshipApiManager.getInstance().getApis().getRelationshipRecommends(
                    page,
                    7
            ), new HttpCallback<HttpResult<ListResult<RelationUserEntity>>>() {

                @Override
                public void onNext(HttpResult<ListResult<RelationUserEntity>> httpResult, boolean dataCheck) {
                    // Unlike loadRelationships, a result is shown only when dataCheck is true; a
                    // false flag passes null with hasMore false and shows a warning toast.
                    if (dataCheck) {
                        if (null != httpResult && null != httpResult.getResult()) {
                            if (ListUtils.isEmpty(httpResult.getResult().getRecords())) {
                                // An empty recommendation page, on any page number, shows the
                                // default empty view.
                                mView.showEmptyView();
                            } else {
                                if (1 == page) {
                                    mView.showTotalCount(httpResult.getResult().getTotalCount());
                                }
                                mView.showRecommendedUsers(httpResult.getResult().getRecords(), true);
                            }
                        } else {
                            // A missing result is reported through the relation-list callback
                            // rather than the recommendation one.
                            mView.showRelationUsers(null, true);
                        }
                    } else {
                        mView.showRelationUsers(null, false);
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Errors show both the error view and a toast, whatever the page.
                    String errorMsg = ErrorMessages.error(mContext, throwable);
                    mView.showErrorView(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int i, String msg) {
                    mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }
            });
        }

        /**
         * Shows a loading dialog that only onComplete closes. The result arrives through onNext,
         * and a missing result shows a request_data_empty toast.
         */
        public void loadTopicDetail(int topicId) {
            mView.showLoadingDialog();
            parse(MessageApiManager.getInstance().getApis().getTopicInfo(
                    topicId
            ), new HttpCallback<HttpResult<ChatTopicDetailEntity>>() {

                @Override
                public void onNext(HttpResult<ChatTopicDetailEntity> httpResult, boolean dataCheck) {
                    if (null != httpResult && null != httpResult.getResult()) {
                        mView.showTopicDetail(httpResult.getResult());
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.request_data_empty));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int i, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }

                @Override
                public void onComplete() {
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * mContext must be a BaseBindingActivity, because its mEventLocationPre is sent with the
         * request; any other context type throws ClassCastException here. position takes no part
         * in the request and is only handed back through onFollowChanged.
         */
        public void followUser(int userId, int position, String from) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(
                    userId,
                    from,
                    ((BaseBindingActivity) mContext).mEventLocationPre
            ), new HttpCallback<HttpResult<CommonExpResult>>() {

                @Override
                public void onNext(HttpResult<CommonExpResult> httpResult, boolean dataCheck) {
                    // Success requires dataCheck; a false flag shows a retry toast and neither
                    // calls onFollowChanged nor posts any event.
                    if (dataCheck) {
                        // The experience toast needs a result whose xp is present and flagged
                        // isToast; its getScoreStr fills the format placeholder of
                        // toast_exp_follow_author_tips.
                        if (null != httpResult && null != httpResult.getResult() && httpResult.getResult().getXp() != null && httpResult.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), httpResult.getResult().getXp().getScoreStr()));
                            // UserExpChangeEvent is posted only when experience was reported.
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        mView.onFollowChanged(true, true, position);
                        // Posts true as the new follow state for userId, so subscribers outside
                        // this view learn of the change.
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : errorMsg);
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMsg) {
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_follows_fail_please_retry) : errorMsg);
                }

                @Override
                public void onComplete() {
                    // Closes the dialog after the base completion handling.
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * Mirror of followUser using the unfollow endpoint and strings. The same
         * BaseBindingActivity cast applies, and success reports followSuccess false.
         */
        public void unfollowUser(int userId, int position, String from) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(
                    userId,
                    from,
                    ((BaseBindingActivity) mContext).mEventLocationPre
            ), new HttpCallback<HttpResult<CommonExpResult>>() {

                @Override
                public void onNext(HttpResult<CommonExpResult> httpResult, boolean dataCheck) {
                    // Same dataCheck gate as followUser: without it only a retry toast is shown.
                    if (dataCheck) {
                        if (null != httpResult && null != httpResult.getResult() && httpResult.getResult().getXp() != null && httpResult.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), httpResult.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        mView.onFollowChanged(true, false, position);
                        // Posts false as the new follow state for userId.
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : errorMsg);
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMsg) {
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : errorMsg);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }
    }
}
