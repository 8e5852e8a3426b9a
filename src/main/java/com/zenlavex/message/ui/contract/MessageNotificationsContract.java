/*
 * Defines the view callbacks and the presenter for loading a page of message notifications from a
 * cursor. loadNotifications sends the request through parse, and every outcome calls
 * showNotifications, passing false and null on any failure. showError decides whether failures
 * raise an error toast. It also decides whether a server reply, successful or not, posts
 * ReadedNotificationEvent; onError and onErrorMessage never post it.
 */
package com.zenlavex.message.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListMoreResult;
import com.zenlavex.common.api.manager.MessageApiManager;
import com.zenlavex.common.entity.message.MessageNotificationEntity;
import com.zenlavex.common.event.user.ReadedNotificationEvent;

import java.util.List;

public class MessageNotificationsContract {
    public interface MessageNotificationsView extends BaseView {
        void showNotifications(boolean isSuccess, List<MessageNotificationEntity> result);
        void showHasMore(boolean hasMore);
    }

    public static class Presenter extends BasePresenter<MessageNotificationsView> {
        public Presenter(MessageNotificationsView view) {
            super(view);
        }

        public void loadNotifications(long cursor, boolean showError) {
            // The cursor picks the page; the second request argument is fixed at 0.
            parse(MessageApiManager.getInstance().getApis().getInforms(cursor, 0),
                    new HttpCallback<HttpResult<ListMoreResult<MessageNotificationEntity>>>() {

                        @Override
                        public void onError(Throwable e) {
                            mView.showNotifications(false, null);
                            if (showError) {
                                String msg = ErrorMessages.error(mContext, e);
                                // The fallback text is used when no message can be derived from
                                // the exception.
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? "获取消息失败" : msg);
                            }

                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showNotifications(false, null);
                            if (showError) {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? "获取消息失败" : msg);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<ListMoreResult<MessageNotificationEntity>> result, boolean isSuccess) {
                            if (isSuccess) {
                                // A success with no body still counts as success: hasMore becomes
                                // false and null records are passed, so the view must accept a
                                // null list.
                                if (result != null && result.getResult() != null) {
                                    mView.showHasMore(result.getResult().isHasMore());
                                    mView.showNotifications(true, result.getResult().getRecords());
                                } else {
                                    mView.showHasMore(false);
                                    mView.showNotifications(true, null);
                                }
                            } else {
                                mView.showNotifications(false, null);
                            }
                            // Posted after every server reply when showError is true, even when
                            // isSuccess is false, but never from onError or onErrorMessage.
                            if(showError) EventBusHelper.getInstance().post(new ReadedNotificationEvent());
                        }
                    });
        }
    }
}
