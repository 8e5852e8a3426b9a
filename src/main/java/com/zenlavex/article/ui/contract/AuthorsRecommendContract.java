/*
 * Backs the recommended-authors screen: paged loading of authors, plus follow and unfollow actions
 * tied to a list position. Page 1 gets the total count and full-screen error or empty states.
 * Later pages report failure with a toast and showRecommendAuthors(false, null). Follow and
 * unfollow show a loading dialog that onComplete closes. They toast the outcome, post events on
 * the shared event bus so other screens can update, and return the position to the view. A
 * successful follow may also prompt the user to turn on push notifications, using a timestamp read
 * from PmCacheHelper.
 */
package com.zenlavex.article.ui.contract;

import android.text.TextUtils;

import com.zenlavex.article.R;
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
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;

import java.util.List;

public class AuthorsRecommendContract {

    /**
     * Implemented by the screen. Besides these methods, it must also supply the BaseView dialogs,
     * toasts and status views used below.
     */
    public interface AuthorsRecommendView extends BaseView {

        void showRecommendAuthors(boolean success, List<RecommendAuthorEntity> recommendAuthorList);

        void showFollowResult(boolean success, boolean followed, int position);

        void showTotalCount(int totalCount);

        /**
         * 显示是否开启推送弹窗
         */
        void showPushSceneDialog();
    }

    public static class Presenter extends BasePresenter<AuthorsRecommendView> {

        public Presenter(AuthorsRecommendView view) {
            super(view);
        }

        /**
         * Requests 20 authors per page. Only curPage equal to 1 counts as the first page for
         * total-count, error and empty handling.
         */
        public void loadRecommendAuthors(int curPage) {
            this.parse(RelationshipApiManager.getInstance().getApis()
                    .getRecommendAuthors(curPage, 20), new HttpCallback<HttpResult<ListResult<RecommendAuthorEntity>>>() {
                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    // On the first page there is no list yet, so a failure replaces the screen
                    // with the error view. Later pages keep the loaded list, show a toast, and
                    // flag the failed page with success false.
                    if (1 == curPage) {
                        mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail) : error, mContext.getString(R.string.status_error_load_fail));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail) : error);
                        mView.showRecommendAuthors(false, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (1 == curPage) {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message, mContext.getString(R.string.status_error_load_fail));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message);
                        mView.showRecommendAuthors(false, null);
                    }
                }

                @Override
                public void onNext(HttpResult<ListResult<RecommendAuthorEntity>> data, boolean success) {
                    // A success with a missing body is reported as a successful page with a null
                    // list, rather than as a failure.
                    if (success) {
                        if (data != null && data.getResult() != null) {
                            if (1 == curPage) {
                                // The total count is taken only from page 1. Later pages leave the
                                // view's existing count unchanged.
                                mView.showTotalCount(data.getResult().getTotalCount());
                            }
                            mView.showRecommendAuthors(true, data.getResult().getRecords());
                        } else {
                            mView.showRecommendAuthors(true, null);
                        }
                    } else {
                        // A non-success response always shows the empty-data warning first. It
                        // then shows the empty view on page 1, or flags a failed page on later
                        // pages.
                        mView.showIconToastWarning(mContext.getString(R.string.status_empty_data));
                        if (1 == curPage) {
                            mView.showEmptyView();
                        } else {
                            mView.showRecommendAuthors(false, null);
                        }
                    }
                }
            });
        }

        /**
         * A loading dialog opens before the request and is closed only in onComplete. mContext is
         * cast to BaseBindingActivity to read mEventLocationPre, so the context must be such an
         * activity or the cast throws.
         */
        public void followAuthor(int userId, int position) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            this.parse(RelationshipApiManager.getInstance().getApis()
                    .followUserOld(userId, "user::recommended_author_list@items_follow", ((BaseBindingActivity) mContext).mEventLocationPre)
                    , new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // The base onComplete runs first, then the dialog opened by
                            // followAuthor is dismissed.
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String error = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_follows_fail_please_retry) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_follows_fail_please_retry) : message);
                        }

                        @Override
                        public void onNext(HttpResult<CommonExpResult> data, boolean success) {
                            if (success) {
                                // The experience toast appears only when the result has an xp
                                // object flagged for toasting. Its score string fills the format
                                // placeholder, and a UserExpChangeEvent is posted. If any part is
                                // missing, the plain success toast is shown instead.
                                if (data != null && data.getResult() != null && data.getResult().getXp() != null && data.getResult().getXp().isToast()) {
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips),
                                            data.getResult().getXp().getScoreStr()));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                                }

                                // The event carries the user id and the new followed state, so
                                // other subscribers can update this author. The view is then told
                                // that the item at position is now followed.
                                EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                                mView.showFollowResult(true, true, position);

                                // 获取是否开启推送
                                if (!NotificationHelper.isNotificationEnabled(mContext)) {
                                    // With notifications off, the prompt appears when no time is
                                    // stored (0), or when getTimeDifference on the stored time
                                    // returns at least 7. For example, a result of 3 skips the
                                    // prompt. A negative stored value passes neither check. This
                                    // presenter only reads the stored time and never writes it.
                                    long doOpenedTime = PmCacheHelper.getInstance().getOpenPushSceneDialogLastTime();
                                    if (doOpenedTime == 0) {
                                        mView.showPushSceneDialog();
                                        return;
                                    }

                                    if (doOpenedTime > 0 && DateUtils.getTimeDifference(doOpenedTime, 3) >= 7f) {
                                        mView.showPushSceneDialog();
                                        return;
                                    }
                                }
                            } else {
                                // A non-success response gets the generic retry toast, and the
                                // server's message is not shown.
                                mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                            }
                        }
                    });
        }

        /**
         * Mirrors followAuthor with the unfollow endpoint, loading text and toasts. It keeps the
         * same event tag and location prefix.
         */
        public void unfollowAuthor(int userId, int position) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            this.parse(RelationshipApiManager.getInstance().getApis()
                    .unFollowUserOld(userId, "user::recommended_author_list@items_follow", ((BaseBindingActivity) mContext).mEventLocationPre)
                    , new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String error = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : message);
                        }

                        @Override
                        public void onNext(HttpResult<CommonExpResult> data, boolean success) {
                            if (success) {
                                if (data != null && data.getResult() != null && data.getResult().getXp() != null && data.getResult().getXp().isToast()) {
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips),
                                            data.getResult().getXp().getScoreStr()));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                                }

                                // Here the view is updated before the ChangeFollowUserEvent with
                                // false is posted. The first argument, true, marks the request as
                                // succeeded, and false marks the author as no longer followed.
                                mView.showFollowResult(true, false, position);
                                EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                            }
                        }
                    });
        }
    }
}
