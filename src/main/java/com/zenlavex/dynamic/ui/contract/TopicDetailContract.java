/*
 * Loads a topic's details and lets the user join or leave the topic, reporting through
 * TopicDetailView. loadTopicDetail moves the page from the loading view to content, the empty view
 * or the error view. followTopic and unfollowTopic open a loading dialog, call their endpoint,
 * then update the view's follow state and show a toast. Both follow calls cast the context to
 * BaseBindingActivity for its event location prefix and send the same fixed event string.
 */
package com.zenlavex.dynamic.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.dynamic.R;

public class TopicDetailContract {

    public interface TopicDetailView extends BaseView {

        void showTopicDetail(boolean success, TopicEntity topicEntity);

        void updateFollowState(boolean isFollow, boolean followed);

    }

    /**
     * Nothing loads when the presenter is created. The page stays empty until loadTopicDetail is
     * called.
     */
    public static class Presenter extends BasePresenter<TopicDetailView> {

        public void loadTopicDetail(int id) {
            // The loading view stays until one of the three callbacks replaces it with content,
            // the empty view or the error view.
            mView.showLoadingView();
            parse(DynamicApiManager.getInstance().getApis().getTopicDetail(id),
            new HttpCallback<HttpResult<TopicEntity>>() {

                @Override
                public void onError(Throwable e) {
                    // A network failure both replaces the page with the error view and shows a
                    // toast. Both use the mapped message, or the generic request failure text when
                    // that is empty.
                    String errorMessage = ErrorMessages.error(mContext, e);
                    mView.showErrorView(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }

                @Override
                public void onNext(HttpResult<TopicEntity> result, boolean success) {
                    // A successful reply with a null body counts as no topic and shows the empty
                    // view. A reply with success false shows the error view without a message.
                    if (success) {
                        if (result.getResult() != null) {
                            mView.showTopicDetail(true, result.getResult());
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }
            });
        }

        // 参与话题
        public void followTopic(int id) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_joining));
            // The cast requires mContext to be a BaseBindingActivity, otherwise a
            // ClassCastException is thrown before the request is made.
            parse(DynamicApiManager.getInstance().getApis().followTopic(
                    id,
                    "dynamic::dynamic_topic_detail@topic",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorMessage = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_join_fail_please_try_again) : errorMessage);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_join_fail_please_try_again) : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            if (success) {
                                // Both follow and unfollow pass true as the first argument. The
                                // second argument carries the new state, which is true after
                                // joining.
                                mView.updateFollowState(true, true);
                                mView.showIconToastOk(mContext.getString(R.string.toast_join_success));
                            } else {
                                // A reply with success false gets the generic join failure toast,
                                // because onNext receives no server message.
                                mView.showIconToastError(mContext.getString(R.string.toast_join_fail_please_try_again));
                            }
                        }
                    });
        }

        // 取消参与话题
        public void unfollowTopic(int id) {
            // This mirrors followTopic. Only the endpoint, the messages and the state passed to
            // the view differ.
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_joining));
            parse(DynamicApiManager.getInstance().getApis().unFollowTopic(
                    id,
                    "dynamic::dynamic_topic_detail@topic",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorMessage = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_unjoin_fail_please_try_again) : errorMessage);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_unjoin_fail_please_try_again) : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            if (success) {
                                // The second argument, false, marks the topic as left after a
                                // successful unfollow.
                                mView.updateFollowState(true, false);
                                mView.showIconToastOk(mContext.getString(R.string.toast_unjoin_success));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_unjoin_fail_please_try_again));
                            }
                        }
                    });
        }

        /**
         * Only hands the view to the base presenter. Unlike the publish presenter, it starts no
         * request on creation.
         */
        public Presenter(TopicDetailView view) {
            super(view);
        }

    }
}
