/*
 * Pairs a view interface for a list of topics with a presenter that loads the topics and joins or
 * leaves one. Loading prefers the network but falls back to the topic list held by PmCacheHelper.
 * With no network and a non-empty cache, no request is sent; when a request fails, the cache is
 * shown if it has topics; and a successful reply overwrites the cache. Join and leave show a
 * loading dialog and tag the request with the activity's mEventLocationPre, so mContext must be a
 * BaseBindingActivity. Both report the new state through updateJoinState.
 */
package com.zenlavex.dynamic.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.common.entity.dynamic.TopicListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.dynamic.R;

import java.util.List;

public class TopicListFragContract {
    public interface TopicListView extends BaseView {
        /**
         * status is false only when cached topics are shown offline without a request. Cached
         * topics shown after a failed request and server data both come with true, and datas may
         * be null.
         */
        void showTopicList(boolean status, List<TopicEntity> datas);
        /**
         * The presenter always passes true as status; follow is true after a join and false after
         * a leave.
         */
        void updateJoinState(boolean status, boolean follow, int position);
    }

    public static class Presenter extends BasePresenter<TopicListView> {

        public Presenter(TopicListView baseView) {
            super(baseView);
        }

        /**
         * Offline with an empty cache, the request still runs. If it fails, the error handlers
         * find the same empty cache and show the error view.
         */
        public void loadTopics(){
            // Without network, show the cached topics if there are any
            if(!NetworkUtils.hasNetworkCapability(mContext)){
                List<TopicEntity> topicEntities = PmCacheHelper.getInstance().getTabDynamicTopicList();
                if(!ListUtils.isEmpty(topicEntities)){
                    mView.showTopicList(false, topicEntities);
                    // Returning here skips the request, so the cache is not refreshed on this
                    // path.
                    return;
                }
            }

            parse(DynamicApiManager.getInstance().getApis().getTopics(), new HttpCallback<HttpResult<TopicListEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // The toast is shown even when cached topics are displayed next. The error
                    // view falls back to the shorter load-fail text as its title, unlike the
                    // toast.
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);

                    List<TopicEntity> topicEntities = PmCacheHelper.getInstance().getTabDynamicTopicList();
                    if(!ListUtils.isEmpty(topicEntities)){
                        mView.showTopicList(true, topicEntities);
                    }else{
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message, mContext.getString(R.string.status_error_load_fail_tips));
                    }
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    // Server-reported errors take the same toast-then-cache fallback as transport
                    // errors.
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);

                    List<TopicEntity> topicEntities = PmCacheHelper.getInstance().getTabDynamicTopicList();
                    if(!ListUtils.isEmpty(topicEntities)){
                        mView.showTopicList(true, topicEntities);
                    }else{
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message, mContext.getString(R.string.status_error_load_fail_tips));
                    }
                }

                @Override
                public void onNext(HttpResult<TopicListEntity> topicListEntityHttpResult, boolean hasResult) {
                    if (hasResult) {
                        if (topicListEntityHttpResult != null && topicListEntityHttpResult.getResult() != null) {
                            // The list is shown before it is written to the cache, and only a
                            // non-null result is cached. A null body or result shows a null list
                            // and leaves the cache as it was.
                            mView.showTopicList(true, topicListEntityHttpResult.getResult().getTopicList());
                            PmCacheHelper.getInstance().updateTabDynamicTopicList(topicListEntityHttpResult.getResult().getTopicList());
                        }else{
                            mView.showTopicList(true, null);
                        }
                    }else{
                        // An empty reply shows the empty view and ignores the cache, even if the
                        // cache holds topics.
                        mView.showIconToastWarning(mContext.getString(R.string.status_empty_data));
                        mView.showEmptyView();
                    }
                }
            });
        }

        /**
         * Joins topicId and closes the dialog in onComplete. Only a reply with a result updates
         * the row at position and toasts success; any other outcome toasts the join retry text.
         */
        public void joinTopic(int topicId, int position){
            mView.showLoadingDialog(mContext.getString(R.string.loading_joining));
            parse(DynamicApiManager.getInstance().getApis().followTopic(topicId, "dynamic::dynamic_topic_list@items_join", (((BaseBindingActivity)mContext).mEventLocationPre)), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String errorMsg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_join_fail_please_try_again) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_join_fail_please_try_again) : message);
                }

                @Override
                public void onNext(HttpResult httpResult, boolean hasResult) {
                    if(hasResult){
                        mView.updateJoinState(true, true, position);
                        mView.showIconToastOk(mContext.getString(R.string.toast_join_success));
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_join_fail_please_try_again));
                    }
                }
            });
        }

        /**
         * Same flow as joinTopic against the unfollow-topic endpoint with the same tracking key.
         * It reports follow false and uses the leave texts.
         */
        public void leaveTopic(int topicId, int position){
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_joining));
            parse(DynamicApiManager.getInstance().getApis().unFollowTopic(topicId, "dynamic::dynamic_topic_list@items_join", (((BaseBindingActivity)mContext).mEventLocationPre)), new HttpCallback<HttpResult>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String errorMsg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_unjoin_fail_please_try_again) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_unjoin_fail_please_try_again) : message);
                }

                @Override
                public void onNext(HttpResult httpResult, boolean hasResult) {
                    if(hasResult){
                        mView.updateJoinState(true, false, position);
                        mView.showIconToastOk(mContext.getString(R.string.toast_unjoin_success));
                    }else{
                        mView.showIconToastError(mContext.getString(R.string.toast_unjoin_fail_please_try_again));
                    }
                }
            });
        }
    }
}
