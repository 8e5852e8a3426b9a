package com.zenlavex.message.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListMoreResult;
import com.zenlavex.common.api.manager.MessageApiManager;
import com.zenlavex.common.entity.message.TopicInfoEntity;
import com.zenlavex.common.entity.message.UnReadCountEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;

import java.util.List;

public class MessageListContract {
    public interface MessageListView extends BaseView {
        void showTopics(boolean isSuccess, List<TopicInfoEntity> result, int page);

        void showDeleteResult(boolean isSuccess, int topicId, int pos);

        void showNoMoreData();

        void showUnReadCount(UnReadCountEntity count);
    }

    public static class Presenter extends BasePresenter<MessageListView> {
        public Presenter(MessageListView view) {
            super(view);
            loadUnReadCount();
        }

        public void loadMessageTopics(long lastTime, final int page) {
            parse(MessageApiManager.getInstance().getApis().getMessageTopics(20, lastTime, page),
                    new HttpCallback<HttpResult<ListMoreResult<TopicInfoEntity>>>() {

                        @Override
                        public void onError(Throwable e) {
                            mView.showTopics(false, null, page);
                            if (1 == page) {
                                String msg = ErrorMessages.error(mContext, e);
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? "获取消息失败" : msg);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showTopics(false, null, page);
                            if (1 == page) {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? "获取消息失败" : msg);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<ListMoreResult<TopicInfoEntity>> result, boolean isSuccess) {
                            if (isSuccess) {
                                if (result.getResult() != null) {
                                    List<TopicInfoEntity> topics = result.getResult().getRecords();
                                    mView.showTopics(true, topics, page);
                                    if (!result.getResult().isHasMore()) {
                                        mView.showNoMoreData();
                                    }
                                } else {
                                    mView.showTopics(true, null, page);
                                }
                            } else {
                                mView.showTopics(false, null, page);
                            }
                        }
                    });
        }

        public void deleteTopic(final int topicId, final int position) {
            parse(MessageApiManager.getInstance().getApis().deleteTopic(topicId, "message::message_center@session_items", ((BaseBindingActivity) getActivity()).mEventLocationPre),
                    new HttpCallback<HttpResult>() {

                        @Override
                        public void onError(Throwable e) {
                            mView.showDeleteResult(false, topicId, position);
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? "删除失败" : msg);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showDeleteResult(false, topicId, position);
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? "删除失败" : msg);
                        }

                        @Override
                        public void onNext(HttpResult httpResult, boolean isSuccess) {
                            mView.showDeleteResult(true, topicId, position);
                        }
                    });
        }

        public void loadUnReadCount() {
            parse(MessageApiManager.getInstance().getApis().getMsgUnReadCount(),
                    new HttpCallback<HttpResult<UnReadCountEntity>>() {
                        @Override
                        public void onNext(HttpResult<UnReadCountEntity> result, boolean isSuccess) {
                            if(isSuccess && result != null){
                                mView.showUnReadCount(result.getResult());
                            }
                        }
                    });
        }
    }
}
