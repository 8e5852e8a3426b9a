/*
 * Drives the dynamics list on a user's profile. It loads the feed and acts on single items:
 * praising and unpraising, joining a topic, counting a view, fetching report reasons, reporting
 * and deleting. Each Presenter method sends one request, and its callback reports back through
 * UserDynamicsView, returning the position and id it was given so the view can update that row.
 * Actions that change data open a loading dialog first. The praise, unpraise, topic and delete
 * calls cast the context to BaseBindingActivity to attach its mEventLocationPre next to a fixed
 * event location string.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.entity.dynamic.DynamicListEntity;
import com.zenlavex.common.entity.other.ReportRequestBean;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserDynamicsFragContract {

    /**
     * Position and id come back exactly as they were when the request started, so they describe
     * the list as it was at that moment.
     */
    public interface UserDynamicsView extends BaseView {

        void showDynamics(boolean isSuccess, List<DynamicEntity> dynamics);

        void updatePraiseState(boolean isPraised, int position, int id);

        void onTopicJoinChanged(boolean isJoined, int position);

        void showReportTypes(List<ReportTypeEntity> result, int position, boolean showDialog);

        void updateViewCount(boolean isSuccess, int position, int id);

        void removeDynamic(boolean isSuccess, int position, int id);

    }

    public static class Presenter extends BasePresenter<UserDynamicsView> {

        public Presenter(UserDynamicsView view) {
            super(view);
        }

        /**
         * showLoading separates a first load, which uses full-screen states, from a refresh or
         * load-more, which uses toasts plus showDynamics(false, null); fromId and offset go
         * straight into the request.
         */
        public void loadDynamics(final boolean showLoading, int fromId, long offset) {
            parse(DynamicApiManager.getInstance().getApis().getUserDynamics(fromId, 1, offset), new HttpCallback<HttpResult<DynamicListEntity>>() {
                @Override
                public void onError(Throwable throwable) {
                    String message = ErrorMessages.error(mContext, throwable);
                    if (showLoading) {
                        // The load-fail tips string serves both as the fallback message and as the
                        // error view's second argument.
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message, mContext.getString(R.string.status_error_load_fail_tips));
                    } else {
                        // Without showLoading, the error goes to an icon toast and
                        // showDynamics(false, null), so the view can end a refresh while keeping
                        // the items it already shows.
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);
                        mView.showDynamics(false, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (showLoading) {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message, mContext.getString(R.string.status_error_load_fail_tips));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);
                        mView.showDynamics(false, null);
                    }
                }

                @Override
                public void onNext(HttpResult<DynamicListEntity> response, boolean isSuccess) {
                    // A successful reply with no result still reports true with a null list, which
                    // the view must handle separately from a failure.
                    if (isSuccess) {
                        if (response != null && response.getResult() != null) {
                            mView.showDynamics(true, response.getResult().getList());
                        } else {
                            mView.showDynamics(true, null);
                        }
                    } else {
                        // An unsuccessful reply gets the empty-data warning toast rather than an
                        // error; a first load then switches to the empty view.
                        mView.showIconToastWarning(mContext.getString(R.string.status_empty_data));
                        if (showLoading) {
                            mView.showEmptyView();
                        } else {
                            mView.showDynamics(false, null);
                        }
                    }
                }
            });
        }

        public void recordViewCount(final int position, final int id) {
            // The "views" key names the counter; only a successful reply reaches the view, and no
            // failure callback is overridden here.
            parse(OtherApiManager.getInstance().getApis().shareCounter("views", id), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult response, boolean isSuccess) {
                    if (isSuccess) {
                        mView.updateViewCount(true, position, id);
                    }
                }
            });
        }

        public void praiseDynamic(final int position, final int id) {
            // The dialog opens before the request, and the callback's onComplete closes it after
            // the base class handling has run.
            mView.showLoadingDialog("点赞中...");
            // mContext must be a BaseBindingActivity; otherwise this cast throws
            // ClassCastException before any request is sent.
            parse(DynamicApiManager.getInstance().getApis().dynamicPraise(id, "user::profile@dynamic_items_praise", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    String message = ErrorMessages.error(mContext, throwable);
                    // Failures only produce a toast; the row's praise state is left as it was.
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult response, boolean isSuccess) {
                    if (isSuccess) {
                        // The row changes only after the server confirms, never beforehand, and
                        // the same position and id go back to the view.
                        mView.updatePraiseState(true, position, id);
                        mView.showIconToastOk(mContext.getString(R.string.toast_like_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }
            });
        }

        public void unpraiseDynamic(final int position, final int id) {
            // Follows praiseDynamic step by step with the same event location string; the only
            // differences are isPraised false and the unlike messages.
            mView.showLoadingDialog("点赞中...");
            parse(DynamicApiManager.getInstance().getApis().dynamicUnPraise(id, "user::profile@dynamic_items_praise", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult response, boolean isSuccess) {
                    if (isSuccess) {
                        // Passing false here is the only thing that separates an unpraise from a
                        // praise in updatePraiseState.
                        mView.updatePraiseState(false, position, id);
                        mView.showIconToastOk(mContext.getString(R.string.toast_unlike_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }
                }
            });
        }

        /**
         * The topic id comes first and the position second, the reverse of the praise methods;
         * only position is returned to the view.
         */
        public void joinTopic(int id, final int position) {
            // The loading text comes from resources, and onComplete closes the dialog as it does
            // for the praise calls.
            mView.showLoadingDialog(mContext.getString(R.string.loading_joining));
            parse(DynamicApiManager.getInstance().getApis().followTopic(id, "user::profile@dynamic_items_topic", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_join_fail_please_try_again) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_join_fail_please_try_again) : message);
                }

                @Override
                public void onNext(HttpResult response, boolean isSuccess) {
                    if (isSuccess) {
                        // onTopicJoinChanged carries no topic id, so the view finds the row by
                        // position alone.
                        mView.onTopicJoinChanged(true, position);
                        mView.showIconToastOk(mContext.getString(R.string.toast_join_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_join_fail_please_try_again));
                    }
                }
            });
        }

        /**
         * isClick decides whether failures are shown as a toast and, passed on as showDialog,
         * whether the view opens the report dialog; when isClick is false, failures produce no
         * message.
         */
        public void loadReportTypes(final boolean isClick, final int dynamicId) {
            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.DYNAMIC), new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {
                @Override
                public void onNext(HttpResult<List<ReportTypeEntity>> response, boolean isSuccess) {
                    // Only a non-null result reaches the view, and dynamicId arrives as the second
                    // argument of showReportTypes; a null result ends here without any message.
                    if (response.getResult() != null) {
                        mView.showReportTypes(response.getResult(), dynamicId, isClick);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    String message = ErrorMessages.error(mContext, throwable);
                    if (isClick) {
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : message);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (isClick) {
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : message);
                    }
                }
            });
        }

        public void reportDynamic(int moduleId, int reportType, int dynamicId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_reporting));
            // The ReportRequestBean built from moduleId, reportType and dynamicId is turned into
            // JSON and sent as a raw body marked as UTF-8 JSON.
            String json = JsonUtils.parseToJson(new ReportRequestBean(moduleId, reportType, dynamicId));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            parse(OtherApiManager.getInstance().getApis().report(requestBody), new HttpCallback<HttpResult>() {

                @Override
                public void onError(Throwable throwable) {
                    // Unlike the other actions, this callback closes the dialog itself in each of
                    // onError, onErrorMessage and onNext, before the toast is shown.
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_report_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_report_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult response, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    if (isSuccess) {
                        mView.showIconToastOk(mContext.getString(R.string.toast_report_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_report_fail_please_retry));
                    }
                }
            });
        }

        /**
         * The delete request carries the id, a fixed event location and the activity's
         * mEventLocationPre; position is kept only to report back which row to drop.
         */
        public void deleteDynamicItem(final int position, int id) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(DynamicApiManager.getInstance().getApis().deleteDynamic(id, "user::profile@dynamic_items_more_delete", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult response, boolean isSuccess) {
                    if (isSuccess) {
                        // The view learns of the delete only on confirmed success, and always with
                        // true; on any failure the row stays and only a toast appears.
                        mView.removeDynamic(true, position, id);
                        mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_delete_fail_please_retry));
                    }
                }
            });
        }

    }

}
