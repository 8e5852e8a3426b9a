/*
 * Loads pages of recommended authors into the view and follows them all in one batch request.
 * loadRecommendAuthors asks for 20 authors per page. On page 1 a failure shows the error view and
 * an empty result shows the empty view; on later pages both end with a toast and a showAuthors
 * call. batchFollow records the event location, sends one batch follow request and reports the
 * outcome both as a toast and through FollowCallback, posting UserExpChangeEvent when the response
 * asks for an experience toast.
 */
package com.zenlavex.home.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.home.R;

import java.util.List;

public class NoFollowRecommendAuthorFragContract {

    /**
     * Presenter
     */
    public static class Presenter extends BasePresenter<RecommendAuthorView> {

        public Presenter(RecommendAuthorView view) {
            super(view);
        }

        /**
         * 获取推荐作者
         *
         * @param page 页数
         */
        public void loadRecommendAuthors(int page) {
            // The second argument fixes the page size at 20 authors.
            parse(RelationshipApiManager.getInstance().getApis().getRecommendAuthors(page, 20),
                    new HttpCallback<HttpResult<ListResult<RecommendAuthorEntity>>>() {

                        @Override
                        public void onError(Throwable e) {
                            String errorStr = ErrorMessages.error(mContext, e);
                            // Page 1 replaces the content with the error view, using the converted
                            // message or the load-failure text, with the load-failure text also as
                            // the second argument.
                            if (1 == page) {
                                mView.showErrorView(!TextUtils.isEmpty(errorStr) ? errorStr : mContext.getString(R.string.status_error_load_fail), mContext.getString(R.string.status_error_load_fail));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(errorStr) ? mContext.getString(R.string.status_error_load_fail) : errorStr);
                                // Later pages keep the loaded list; showAuthors(false, null) ends
                                // the pending load after the toast.
                                mView.showAuthors(false, null);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            if (1 == page) {
                                mView.showErrorView(!TextUtils.isEmpty(message) ? message : mContext.getString(R.string.status_error_load_fail), mContext.getString(R.string.status_error_load_fail));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message);
                                mView.showAuthors(false, null);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<ListResult<RecommendAuthorEntity>> result, boolean isEmpty) {
                            // When isEmpty is true, the records are shown with showAuthors(true,
                            // ...), or null when the payload is missing. When isEmpty is false, a
                            // warning toast is shown, followed by the empty view on page 1 or
                            // showAuthors(false, null) on later pages.
                            if (isEmpty) {
                                if (result == null || result.getResult() == null) {
                                    mView.showAuthors(true, null);
                                } else {
                                    if (1 == page) {
                                        // The total count is passed to the view only from page 1.
                                        mView.setTotalCount(result.getResult().getTotalCount());
                                    }
                                    mView.showAuthors(true, result.getResult().getRecords());
                                }
                            } else {
                                mView.showIconToastWarning(mContext.getString(R.string.status_empty_data));
                                if (1 == page) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showAuthors(false, null);
                                }
                            }
                        }
                    });
        }

        /**
         * 关注全部推荐作者
         *
         * @param eventLocation 位置
         * @param callback      回调
         */
        public void batchFollow(StringBuilder eventLocation, FollowCallback callback) {
            EventTrackingHelper trackingHelper = EventTrackingHelper.newInstance(mContext);
            // The page's last event location is updated before the request is sent, under the same
            // location string that the request carries.
            trackingHelper.updatePageLastEventLocation(getActivity(), "home::followed_list@follow");

            // Precondition: mContext must be a BaseBindingActivity, because its mEventLocationPre
            // is read through a cast that throws otherwise.
            parse(RelationshipApiManager.getInstance().getApis()
                            .batchFollowUser(eventLocation.toString(), "home::followed_list@follow",
                                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<CommonExpResult>>() {

                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean isEmpty) {
                            // A response carrying xp with isToast set shows the score in the toast
                            // and posts UserExpChangeEvent; any other response shows the plain
                            // follow-success toast.
                            if (result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                                mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), result.getResult().getXp().getScoreStr()));
                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                            } else {
                                mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                            }
                            // The callback's isEmpty flag is forwarded as the success argument,
                            // and the message is "".
                            callback.onResult(isEmpty, "");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An exception reports a null message, which lets callers tell it
                            // apart from a server error carrying text.
                            callback.onResult(false, null);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            callback.onResult(false, message);
                        }
                    });
        }

        /**
         * message is "" after a response, null after an exception and the server text after an
         * error message.
         */
        public interface FollowCallback {
            void onResult(boolean success, String message);
        }
    }

    /***
     * View
     */
    public interface RecommendAuthorView extends BaseView {
        void setTotalCount(int totalCount);

        void showAuthors(boolean isSuccess, List<RecommendAuthorEntity> entities);

    }

}
