/*
 * Presenter side of the dynamic-list screen. The view interface declares result callbacks, and the
 * Presenter sends each request through parse with an HttpCallback, turning replies into view
 * calls, toasts and loading dialogs. Feed loading reads and writes a per-tab cache in
 * PmCacheHelper, so a refresh can fall back to stored items when it is offline or the request
 * fails. Follow, unfollow, praise, delete, topic-join and report actions show a loading dialog
 * first and report their outcome with toasts. Follow changes also post EventBus events. Every
 * action that reads mEventLocationPre needs mContext to be a BaseBindingActivity.
 */
package com.zenlavex.dynamic.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.entity.dynamic.DynamicListEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.other.ReportRequestBean;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.dynamic.R;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DynamicListFragContract {

    /**
     * Callbacks the presenter drives. Apart from showDynamicList, showReportTypes and
     * onStatisticsRead, each one carries the list position it was given, so the view can update
     * that single row.
     */
    public interface DynamicListView extends BaseView {

        /**
         * success false with a non-null list means cached items are being shown instead of fresh
         * ones. success false with null means the load failed. success can also be true with a
         * null list when the reply came back without a body.
         */
        void showDynamicList(boolean success, List<DynamicEntity> list);

        /**
         * showToast receives the loadNetwork flag given to loadReportTypes, so the view can tell a
         * user-triggered fetch from a silent one.
         */
        void showReportTypes(List<ReportTypeEntity> list, int position, boolean showToast);

        /**
         * Called only with success true: followed is true from followUser and false from
         * unfollowUser. A failed request produces a toast but no call here.
         */
        void onUserFollowChanged(boolean success, boolean followed, int position);

        /**
         * Reached only from followTopic on a successful reply, and always with followed set to
         * true.
         */
        void onTopicFollowed(boolean followed, int position);

        /**
         * Called only after a successful reply: praise is true from praiseDynamic and false from
         * unpraiseDynamic.
         */
        void onPraiseChanged(boolean praise, int position, int dynamicId);

        /**
         * Called only with success true, after deleteDynamic's request reports success.
         */
        void onDynamicDeleted(boolean success, int position, int dynamicId);

        /**
         * Called only with success true from addViewCount. A failed count never reaches the view.
         */
        void onViewCounted(boolean success, int position, int dynamicId);

        /**
         * Called only with true, and only when markDynamicRead's reply reports success.
         */
        void onStatisticsRead(boolean success);

    }

    /**
     * Each public method starts one request. Nothing here guards against overlapping calls, so two
     * quick taps send two requests and each one shows and closes its own loading dialog.
     */
    public static class Presenter extends BasePresenter<DynamicListView> {

        public Presenter(DynamicListView view) {
            super(view);
        }

        /**
         * tabId selects both the server feed and the cache slot, and lastId is passed to the API
         * alongside it. Only a refresh touches the cache: it writes a fresh list to the cache and
         * falls back to the cache on any failure. A load-more (refresh false) never reads or
         * writes it. Example: refresh=true while offline with 3 cached items gives
         * showDynamicList(false, those 3) and sends no request. With an empty cache, the request
         * is sent anyway.
         */
        public void loadDynamicList(final boolean refresh, final int tabId, final long lastId) {
            // 刷新且无网络时优先读本地缓存
            if (refresh && !NetworkUtils.hasNetworkCapability(mContext)) {
                List<DynamicEntity> cacheList = PmCacheHelper.getInstance().getTabDynamicList(tabId);
                // An empty or missing cache does not return early, so control falls through to the
                // network request, which then decides between data and an error view.
                if (!ListUtils.isEmpty(cacheList)) {
                    mView.showDynamicList(false, cacheList);
                    return;
                }
            }

            parse(DynamicApiManager.getInstance().getApis().getDynamicLists(1, tabId, lastId),
                    new HttpCallback<HttpResult<DynamicListEntity>>() {
                        @Override
                        public void onNext(HttpResult<DynamicListEntity> result, boolean success) {
                            // Both the wrapper and its payload must be non-null before the list is
                            // used. Otherwise the reply is treated like a failure and the cache
                            // fallback below applies.
                            if (result != null && result.getResult() != null) {
                                if (refresh) {
                                    // 刷新存储到本地
                                    PmCacheHelper.getInstance().updateTabDynamicList(tabId, result.getResult().getList());
                                }
                                // Always reported as success true, even if getList() is empty,
                                // since only the wrapper and payload are null-checked.
                                mView.showDynamicList(true, result.getResult().getList());
                            } else {
                                if (refresh) {
                                    List<DynamicEntity> cacheList = PmCacheHelper.getInstance().getTabDynamicList(tabId);
                                    if (!ListUtils.isEmpty(cacheList)) {
                                        mView.showDynamicList(false, cacheList);
                                    } else {
                                        // Passes the callback's own success flag through, so a
                                        // reply without a body can reach the view as success true
                                        // with a null list.
                                        mView.showDynamicList(success, null);
                                    }
                                } else {
                                    mView.showDynamicList(success, null);
                                }
                            }
                        }

                        // Server-reported error with a code and message. It mirrors onError: on a
                        // refresh it falls back to the cache, otherwise it shows a toast.
                        @Override
                        public void onErrorMessage(int code, String message) {
                            if (refresh) {
                                List<DynamicEntity> cacheList = PmCacheHelper.getInstance().getTabDynamicList(tabId);
                                if (!ListUtils.isEmpty(cacheList)) {
                                    mView.showDynamicList(false, cacheList);
                                } else {
                                    // A refresh with nothing cached has no list to keep, so the
                                    // whole screen switches to the error view. An empty server
                                    // message is replaced by the generic load-fail string.
                                    mView.showErrorView(TextUtils.isEmpty(message) ?
                                            mContext.getString(R.string.status_error_load_fail_tips) : message,
                                            mContext.getString(R.string.status_error_load_fail_tips));
                                }
                            } else {
                                // On a load-more, the toast explains the failure and the null-list
                                // call below lets the view end its loading-more state without
                                // clearing rows already shown.
                                mView.showIconToastError(TextUtils.isEmpty(message) ?
                                        mContext.getString(R.string.status_error_load_fail_tips) : message);
                                mView.showDynamicList(false, null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // ErrorMessages turns the throwable into display text. The empty check
                            // below still covers the case where it yields nothing.
                            String msg = ErrorMessages.error(mContext, e);
                            if (refresh) {
                                List<DynamicEntity> cacheList = PmCacheHelper.getInstance().getTabDynamicList(tabId);
                                if (!ListUtils.isEmpty(cacheList)) {
                                    mView.showDynamicList(false, cacheList);
                                } else {
                                    mView.showErrorView(TextUtils.isEmpty(msg) ?
                                            mContext.getString(R.string.status_error_load_fail_tips) : msg,
                                            mContext.getString(R.string.status_error_load_fail_tips));
                                }
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                        mContext.getString(R.string.status_error_load_fail_tips) : msg);
                                mView.showDynamicList(false, null);
                            }
                        }
                    });
        }

        /**
         * Fetches report reasons for the dynamic module. loadNetwork decides whether failures are
         * shown: when it is false, both error paths stay silent, and the flag is also passed to
         * showReportTypes as showToast.
         */
        public void loadReportTypes(boolean loadNetwork, final int position) {
            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.DYNAMIC),
                    new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {
                        @Override
                        public void onNext(HttpResult<List<ReportTypeEntity>> result, boolean success) {
                            // Only a non-null payload reaches the view. A null list produces no
                            // callback and no toast, even when loadNetwork is true.
                            if (result.getResult() != null) {
                                mView.showReportTypes(result.getResult(), position, loadNetwork);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            if (loadNetwork) {
                                mView.showIconToastError(TextUtils.isEmpty(message) ?
                                        mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) :
                                        message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            if (loadNetwork) {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                        mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) :
                                        msg);
                            }
                        }
                    });
        }

        /**
         * The three ints are packed into a ReportRequestBean and serialized to JSON for the
         * request body. The loading dialog shown first is closed in every callback here, not in
         * onComplete.
         */
        public void reportDynamic(int reportType, int reportId, int reason) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_reporting));

            ReportRequestBean requestBean = new ReportRequestBean(reportType, reportId, reason);

            // The body is sent as JSON with a UTF-8 charset, so the server reads it as a JSON
            // object rather than form fields.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                    JsonUtils.parseToJson(requestBean));

            parse(OtherApiManager.getInstance().getApis().report(body),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            // The dialog is closed before the toast, so the result message is not
                            // hidden behind it.
                            mView.closeLoadingDialog();
                            if (success) {
                                mView.showIconToastOk(mContext.getString(R.string.toast_report_success));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_report_fail_please_retry));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.closeLoadingDialog();
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_report_fail_please_retry) :
                                    message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();

                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_report_fail_please_retry) :
                                    msg);
                        }
                    });
        }

        /**
         * tag and the activity's mEventLocationPre travel with the request. The cast fails with
         * ClassCastException if mContext is not a BaseBindingActivity. The loading dialog is
         * closed only from onComplete, not from onNext or the error callbacks.
         */
        public void followUser(final int userId, final int position, String tag) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));

            parse(
                    RelationshipApiManager.getInstance().getApis().followUserOld(userId, tag, ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                            if (success) {
                                // Experience reward handling: the score toast is used only when
                                // every link down to getXp() is present and isToast() is true.
                                // Otherwise the plain success toast is shown.
                                if (result != null && result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                                    // getScoreStr() is formatted into the localized template, and
                                    // UserExpChangeEvent then tells listeners that the user's
                                    // experience changed.
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips),
                                            result.getResult().getXp().getScoreStr()));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                                }

                                // The view update and the broadcast happen only on success.
                                // ChangeFollowUserEvent carries the userId and the new state true,
                                // so other listeners can sync their follow buttons.
                                mView.onUserFollowChanged(true, true, position);
                                EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                            } else {
                                // When the reply is not a success, only a toast is shown and the
                                // row keeps its old follow state.
                                mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_follows_fail_please_retry) :
                                    message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_follows_fail_please_retry) :
                                    msg);
                        }

                        // super.onComplete() runs first, keeping whatever the base callback does
                        // at completion, and the dialog opened at the start of the method is then
                        // dismissed.
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * Mirror of followUser with the state reversed. The same mContext cast applies, and on
         * success it calls onUserFollowChanged(true, false, position) and posts
         * ChangeFollowUserEvent(userId, false).
         */
        public void unfollowUser(final int userId, final int position, String tag) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));

            parse(
                    RelationshipApiManager.getInstance().getApis().unFollowUserOld(userId, tag, ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                            if (success) {
                                // Same reward chain as follow, but formatted into the
                                // cancel-follow template. UserExpChangeEvent is posted only in
                                // this branch.
                                if (result != null && result.getResult() != null && result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips),
                                            result.getResult().getXp().getScoreStr()));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                                }

                                mView.onUserFollowChanged(true, false, position);
                                // The broadcast state false lets listeners clear the follow mark
                                // for this userId.
                                EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_un_follows_fail_please_retry) :
                                    message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_un_follows_fail_please_retry) :
                                    msg);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * Joins a topic using the same tag and location pattern. On success, onTopicFollowed is
         * called before the success toast, and failures only show a toast.
         */
        public void followTopic(final int topicId, final int position, String tag) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_joining));

            parse(DynamicApiManager.getInstance().getApis().followTopic(topicId, tag, ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            if (success) {
                                mView.onTopicFollowed(true, position);
                                mView.showIconToastOk(mContext.getString(R.string.toast_join_success));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_join_fail_please_try_again));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_join_fail_please_try_again) :
                                    message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_join_fail_please_try_again) :
                                    msg);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * Reports the list as read under the given tag. Only onNext is overridden here, so nothing
         * in this callback reacts to errors, and the view hears only of success.
         */
        public void markDynamicRead(String tag) {
            parse(DynamicApiManager.getInstance().getApis().dynamicStatisticsRead(tag),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            if (success) {
                                mView.onStatisticsRead(true);
                            }
                        }
                    });
        }

        /**
         * Likes one dynamic. position and dynamicId are passed back unchanged in onPraiseChanged
         * so the view can find the row. The loading text is a fixed string rather than a resource.
         */
        public void praiseDynamic(final int position, final int dynamicId, String tag) {
            mView.showLoadingDialog("点赞中...");

            parse(DynamicApiManager.getInstance().getApis().dynamicPraise(dynamicId, tag, ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            if (success) {
                                // The view is updated before the toast, so the row already shows
                                // the new like state when the message appears.
                                mView.onPraiseChanged(true, position, dynamicId);
                                mView.showIconToastOk(mContext.getString(R.string.toast_like_success));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_like_fail_please_retry) :
                                    message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_like_fail_please_retry) :
                                    msg);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * Reverses praiseDynamic: it calls a different endpoint and reports false through
         * onPraiseChanged on success. The loading text and dialog handling are the same.
         */
        public void unpraiseDynamic(final int position, final int dynamicId, String tag) {
            mView.showLoadingDialog("点赞中...");

            parse(DynamicApiManager.getInstance().getApis().dynamicUnPraise(dynamicId, tag, ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            if (success) {
                                mView.onPraiseChanged(false, position, dynamicId);
                                mView.showIconToastOk(mContext.getString(R.string.toast_unlike_success));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_unlike_fail_please_retry) :
                                    message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_unlike_fail_please_retry) :
                                    msg);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * Increments the "views" counter for one dynamic with no loading dialog. Like
         * markDynamicRead, it overrides only onNext and reports only success.
         */
        public void addViewCount(final int position, final int dynamicId) {
            parse(OtherApiManager.getInstance().getApis().shareCounter("views", dynamicId),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            if (success) {
                                mView.onViewCounted(true, position, dynamicId);
                            }
                        }
                    });
        }

        /**
         * Deletes one dynamic. The view is told through onDynamicDeleted only after a successful
         * reply, so a failure leaves the row in the list and shows only a toast.
         */
        public void deleteDynamic(final int position, final int dynamicId, String tag) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));

            parse(DynamicApiManager.getInstance().getApis().deleteDynamic(dynamicId, tag, ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            if (success) {
                                // position and dynamicId are both returned, so the view can remove
                                // the row and check that it still holds that id.
                                mView.onDynamicDeleted(true, position, dynamicId);
                                mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_delete_fail_please_retry));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.toast_delete_fail_please_retry) :
                                    message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_delete_fail_please_retry) :
                                    msg);
                        }

                        // As with the other dialog-showing actions except reportDynamic, dismissal
                        // is tied to completion rather than to each result branch.
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }
                    });
        }

    }

}
