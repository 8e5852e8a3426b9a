/*
 * Loads a user's favorited question topics in pages of 20 and passes them to FavoriteTopicsView.
 * The Presenter sends the paged request and reports the total size only for the first page. It
 * delivers either the topic list, or null with a failure flag and any error text, through
 * showTopics. Error text is passed on to the view rather than shown here.
 */
package com.zenlavex.user.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.UserFavoriteWenTopicListEntity;

import java.util.List;

/**
 * 用户中心-疑问收藏contract
 *
 */

public class UserFavoriteWenTopicsFragContract {

    public interface FavoriteTopicsView extends BaseView {
        /**
         * 显示疑问列表数据
         *
         * @param success is success request ?
         * @param topics  topic list or null
         * @param msg     error message
         */
        void showTopics(boolean success, List<UserFavoriteWenTopicListEntity.TopicsDataBean> topics, String msg);

        /**
         * @param totalSize 疑问总数
         */
        void showTotalSize(int totalSize);
    }

    public static class Presenter extends BasePresenter<FavoriteTopicsView> {

        public Presenter(FavoriteTopicsView view) {
            super(view);
        }


        /**
         * @param pageIndex 页数
         */
        public void loadFavoriteTopics(int pageIndex) {
            // Page size is fixed at 20; pageIndex is sent as given.
            parse(UserApiManager.getInstance().getUserApis().getSubQuestionTopicList(pageIndex, 20), new HttpCallback<HttpResult<UserFavoriteWenTopicListEntity>>() {
                @Override
                public void onNext(HttpResult<UserFavoriteWenTopicListEntity> entityHttpResult, boolean success) {
                    if (success) {
                        // Any index of 1 or below is treated as the first page, so a caller that
                        // starts at 0 still receives the total size.
                        if (pageIndex <= 1) {
                            if (entityHttpResult.getResult() != null) {
                                mView.showTotalSize(entityHttpResult.getResult().getTotalSize());
                            }
                        }
                        mView.showTopics(true, entityHttpResult.getResult() == null ? null : entityHttpResult.getResult().getTopicsData(), null);
                    } else {
                        // A failed reply passes no message, so the view gets null for msg and must
                        // supply its own text.
                        mView.showTopics(false, null, null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    // The message may be empty; no fallback string is applied before it reaches
                    // the view.
                    mView.showTopics(false, null, msg);
                }

                @Override
                public void onErrorMessage(int code, String entity) {
                    mView.showTopics(false, null, entity);
                }
            });
        }
    }
}
