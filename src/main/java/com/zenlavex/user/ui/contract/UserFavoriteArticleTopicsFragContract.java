/*
 * Contract for a paged list of subscribed article topics. The presenter requests one page and
 * reports each result through showTopics, passing a success flag, the topic list and an optional
 * message. The first page also reports the total through showTopicCount. Both kinds of failure
 * reach the view as showTopics(false, null, msg), and msg is null when the reply was unsuccessful
 * without an error callback.
 */
package com.zenlavex.user.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.UserFavoriteArticleTopicsEntity;

import java.util.List;

public class UserFavoriteArticleTopicsFragContract {

    public interface UserFavoriteArticleTopicsView extends BaseView {

        void showTopicCount(int count);

        /**
         * When success is false the list is null and msg may be null. When success is true msg is
         * null and the list may still be null.
         */
        void showTopics(boolean success, List<UserFavoriteArticleTopicsEntity.TopicsDataBean> topics,
                        String msg);

    }

    public static class Presenter extends BasePresenter<UserFavoriteArticleTopicsView> {

        public Presenter(UserFavoriteArticleTopicsView userFavoriteArticleTopicsView) {
            super(userFavoriteArticleTopicsView);
        }

        /**
         * Any page value of 1 or less counts as the first page, so 0 also refreshes the count. The
         * fixed second argument is 20.
         */
        public void loadTopics(final int page) {
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getSubArticleTopicList(page, 20),
                    new HttpCallback<HttpResult<UserFavoriteArticleTopicsEntity>>() {
                @Override
                public void onNext(HttpResult<UserFavoriteArticleTopicsEntity> httpResult, boolean success) {
                    if (success) {
                        // The count is taken only on the first page and only when a body is
                        // present.
                        if (page <= 1 && httpResult.getResult() != null) {
                            mView.showTopicCount(httpResult.getResult().getTotalSize());
                        }
                        mView.showTopics(
                                true,
                                httpResult.getResult() == null ?
                                        null : httpResult.getResult().getTopicsData(),
                                null);
                    } else { // 请求失败
                        mView.showTopics(false, null, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // msg is passed through unchanged and may be empty, so any fallback text is
                    // chosen by the view.
                    mView.showTopics(false, null, msg);
                }

                @Override
                public void onError(Throwable e) {
                    // ErrorMessages converts the Throwable into the text passed to the view.
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showTopics(false, null, msg);
                }
            });
        }

    }

}
