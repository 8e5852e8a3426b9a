/*
 * Pairs a view interface for a topic's feed of dynamics with a presenter that sends each network
 * request through the inherited parse helper and turns every callback into calls on that view.
 * Each action method builds one request from an API manager singleton and hands it to parse with
 * an anonymous HttpCallback. Outcomes come back through mView, and strings are read from mContext.
 * Praise, unpraise, follow, unfollow, delete and report open a loading dialog before the request
 * and close it from the callback. Every call except the list, report-type, view-count and report
 * calls casts mContext to BaseBindingActivity to read mEventLocationPre, and successful follow
 * changes are also posted on the event bus.
 */
package com.zenlavex.dynamic.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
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
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.dynamic.R;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TopicDynamicsFragContract {
    /**
     * Callbacks the presenter drives. The position argument is handed back exactly as the caller
     * passed it, so the view can locate the affected list item.
     */
    public interface TopicDynamicsView extends BaseView {
        /**
         * The presenter passes true for every reply that carries a result, whatever the refresh
         * flag was. It passes false after a failure or an empty page on a non-refresh load, and
         * datas may be null in both cases.
         */
        void showDynamicList(boolean refresh, List<DynamicEntity> datas);
        /**
         * The presenter always passes true as status, and follow carries the new relation.
         */
        void updateFollowState(boolean status, boolean follow, int position);
        void showReportTypes(List<ReportTypeEntity> reportTypes, int position, boolean autoReport);
        /**
         * status is the new praise state: true after praiseDynamic, false after unpraiseDynamic.
         */
        void updatePraiseState(boolean status, int position, int dynamicId);
        void updateViewCount(boolean status, int position, int dynamicId);
        /**
         * Called only after a successful delete, just before the success toast.
         */
        void onDynamicDeleted(boolean status, int position, int dynamicId);
    }

    /**
     * mView and mContext come from BasePresenter. Results reach the view only through the callback
     * given to parse, never as return values.
     */
    public static class Presenter extends BasePresenter<TopicDynamicsView> {

        public Presenter(TopicDynamicsView baseView) {
            super(baseView);
        }

        /**
         * Fetches the topic's dynamics, passing max_id through unchanged. refresh decides how
         * failures and empty replies show: a full-screen error or empty view on refresh, otherwise
         * a toast plus showDynamicList(false, null).
         */
        public void loadTopicDynamics(boolean refresh, int topic, long max_id) {
            parse(DynamicApiManager.getInstance().getApis().getTopicDynamicLists(topic, max_id, 1), new HttpCallback<HttpResult<DynamicListEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // ErrorMessages.error may yield an empty string, in which case the generic
                    // load-fail text is used. The same text is the error view's second argument
                    // either way.
                    String errorMessage = ErrorMessages.error(mContext, e);
                    if(refresh){
                        mView.showErrorView(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.status_error_load_fail_tips) : errorMessage, mContext.getString(R.string.status_error_load_fail_tips));
                    }else{
                        mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.status_error_load_fail_tips) : errorMessage);
                        mView.showDynamicList(false, null);
                    }
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    // Server-reported errors follow the same refresh split as transport errors,
                    // with the server message in place of the exception text.
                    if(refresh){
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message, mContext.getString(R.string.status_error_load_fail_tips));
                    }else{
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);
                        mView.showDynamicList(false, null);
                    }
                }

                @Override
                public void onNext(HttpResult<DynamicListEntity> dynamicResultHttpResult, boolean hasResult) {
                    // A reply with a result always reports true. A null body or null result is
                    // forwarded as a null list, so the view must accept null.
                    if (hasResult) {
                        if (dynamicResultHttpResult != null && dynamicResultHttpResult.getResult() != null) {
                            mView.showDynamicList(true, dynamicResultHttpResult.getResult().getList());
                        }else{
                            mView.showDynamicList(true, null);
                        }
                    }else{
                        // An empty reply toasts a warning on both paths. It then shows the empty
                        // view on refresh, or reports false on a later load.
                        mView.showIconToastWarning(mContext.getString(R.string.status_empty_data));
                        if(refresh){
                            mView.showEmptyView();
                        }else{
                            mView.showDynamicList(false, null);
                        }
                    }
                }
            });
        }

        /**
         * Fetches the report reasons for the dynamic module. A successful list goes to the view
         * with position and autoReport unchanged, and autoReport also decides whether a failure is
         * shown.
         */
        public void loadReportTypes(boolean autoReport, int position){
            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.DYNAMIC), new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {
                @Override
                public void onNext(HttpResult<List<ReportTypeEntity>> listHttpResult, boolean hasResult) {
                    // A null result list produces no view call at all, so the caller gets no
                    // signal in that case.
                    if(listHttpResult.getResult() != null){
                        mView.showReportTypes(listHttpResult.getResult(), position, autoReport);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String errorMsg = ErrorMessages.error(mContext, e);
                    // Failures are silent unless autoReport is true.
                    if(autoReport){
                        mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : errorMsg);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if(autoReport){
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : message);
                    }
                }
            });
        }

        /**
         * Records a view through the share counter endpoint with the "views" key. Only a reply
         * with a result reaches the view, and no error handler is overridden, so failures get the
         * base HttpCallback behaviour.
         */
        public void countDynamicView(int position, int dynamicId){
            parse(OtherApiManager.getInstance().getApis().shareCounter("views", dynamicId), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult dynamicResultHttpResult, boolean hasResult) {
                    if(hasResult){
                        mView.updateViewCount(true, position, dynamicId);
                    }
                }
            });
        }

        /**
         * Shows a loading dialog, then sends the praise with a tracking key and the activity's
         * mEventLocationPre, and closes the dialog in onComplete. On success the view gets
         * updatePraiseState(true, ...).
         */
        public void praiseDynamic(int position, int dynamicId){
            mView.showLoadingDialog("点赞中...");
            // The cast requires mContext to be a BaseBindingActivity; any other context throws
            // ClassCastException here.
            parse(DynamicApiManager.getInstance().getApis().dynamicPraise(dynamicId, "dynamic::dynamic_topic_detail@dynamic_items_praise", (((BaseBindingActivity)mContext).mEventLocationPre)), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String errorMessage = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_like_fail_please_retry) : errorMessage);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_like_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult httpResult, boolean hasResult) {
                    // A reply without a result is treated as a failure and gets the same retry
                    // text as an error.
                    if(hasResult){
                        mView.updatePraiseState(true, position, dynamicId);
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Same flow as praiseDynamic against the unpraise endpoint, with the same tracking key.
         * Success reports false as the new praise state, and failures use the unlike retry text.
         */
        public void unpraiseDynamic(int position, int dynamicId){
            mView.showLoadingDialog("点赞中...");
            parse(DynamicApiManager.getInstance().getApis().dynamicUnPraise(dynamicId, "dynamic::dynamic_topic_detail@dynamic_items_praise", (((BaseBindingActivity)mContext).mEventLocationPre)), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String errorMessage = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : errorMessage);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unlike_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult httpResult, boolean hasResult) {
                    if(hasResult){
                        mView.updatePraiseState(false, position, dynamicId);
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_unlike_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Follows userId. On success it toasts either the experience gain or a plain success,
         * calls updateFollowState(true, true, position) and posts ChangeFollowUserEvent(userId,
         * true) for event bus subscribers.
         */
        public void followUser(int userId, int position){
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(userId, "dynamic::dynamic_topic_detail@dynamic_items_follow", (((BaseBindingActivity)mContext).mEventLocationPre)), new HttpCallback<HttpResult<CommonExpResult>>() {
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
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_follows_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> httpResult, boolean hasResult) {
                    if(hasResult){
                        // The experience toast needs the whole chain non-null and isToast true.
                        // For example, a result whose xp has isToast false falls back to the plain
                        // success toast and posts no UserExpChangeEvent.
                        if(httpResult != null && httpResult.getResult() != null && httpResult.getResult().getXp() != null && httpResult.getResult().getXp().isToast()){
                            // The reply's score string is substituted into the format resource, so
                            // that resource needs a placeholder that accepts a String, such as %s.
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), httpResult.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        }else{
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        mView.updateFollowState(true, true, position);
                        // The follow event is posted after the view update, whichever toast was
                        // shown.
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Same flow as followUser against the unfollow endpoint, using the cancel-follow texts. It
         * reports follow false in both the view update and the ChangeFollowUserEvent.
         */
        public void unfollowUser(int userId, int position){
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(userId, "dynamic::dynamic_topic_detail@dynamic_items_follow", (((BaseBindingActivity)mContext).mEventLocationPre)), new HttpCallback<HttpResult<CommonExpResult>>() {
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
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult<CommonExpResult> httpResult, boolean hasResult) {
                    if(hasResult){
                        if(httpResult != null && httpResult.getResult() != null && httpResult.getResult().getXp() != null && httpResult.getResult().getXp().isToast()){
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), httpResult.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        }else{
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        mView.updateFollowState(true, false, position);
                        EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Submits a report as a JSON body built from targetId, typeId and reasonId. Unlike the
         * other actions, it closes the loading dialog in each of onError, onErrorMessage and
         * onNext rather than in onComplete.
         */
        public void reportDynamic(int targetId, int typeId, int reasonId){
            mView.showLoadingDialog(mContext.getString(R.string.loading_reporting));
            // JsonUtils serialises the ReportRequestBean, and the body is sent with a JSON UTF-8
            // media type. The JSON field names depend on ReportRequestBean.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JsonUtils.parseToJson(new ReportRequestBean(targetId, typeId, reasonId)));
            parse(OtherApiManager.getInstance().getApis().report(body), new HttpCallback<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String errorMsg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_report_fail_please_retry) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_report_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult httpResult, boolean hasResult) {
                    mView.closeLoadingDialog();
                    // Success changes no view state; it only shows a toast.
                    if(hasResult){
                        mView.showIconToastOk(mContext.getString(R.string.toast_report_success));
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_report_fail_please_retry));
                    }
                }
            });
        }

        /**
         * Deletes the dynamic with its own tracking key and closes the dialog in onComplete. On
         * success the view is told to drop the row at position before the success toast, and a
         * reply without a result counts as a failure.
         */
        public void deleteDynamic(int position, int dynamicId){
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(DynamicApiManager.getInstance().getApis().deleteDynamic(dynamicId, "dynamic::dynamic_topic_detail@dynamic_items_more_delete", (((BaseBindingActivity)mContext).mEventLocationPre)), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String errorMsg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_delete_fail_please_retry) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                }

                @Override
                public void onNext(HttpResult httpResult, boolean hasResult) {
                    if(hasResult){
                        mView.onDynamicDeleted(true, position, dynamicId);
                        mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_delete_fail_please_retry));
                    }
                }
            });
        }
    }
}
