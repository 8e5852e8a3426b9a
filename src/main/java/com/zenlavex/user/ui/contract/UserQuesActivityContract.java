/*
 * Loads a user's offline activity list, either the signed-in user's own or another user's by uid,
 * and pushes the outcome to a QuesActivityView. Each load method builds a request through
 * UserApiManager with a fixed page size of 20 and hands it to parse with a callback. The callback
 * always calls showActivities, together with showContent on a delivered response or showErrorView
 * on failure. The two load methods share the same callback logic and differ only in the request
 * they build.
 */
package com.zenlavex.user.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.MyQuesActivityListEntity;

import java.util.List;

public class UserQuesActivityContract {

    public interface QuesActivityView extends BaseView {

        /**
         * 填充线下活动地点信息
         *
         * @param placeBeans 活动地点列表
         * @param success    是否请求成功
         */
        void showActivities(List<MyQuesActivityListEntity.ListBean> placeBeans, boolean success);

    }

    public static class Presenter extends BasePresenter<QuesActivityView> {

        public Presenter(QuesActivityView view) {
            super(view);
        }

        /**
         * 我的活动列表
         *
         * @param page 页码
         */
        public void loadMyQuesPlaces(int page) {
            parse(UserApiManager.getInstance().getUserApis().getMyQuesPlaceList(page, 20), new HttpCallback<HttpResult<MyQuesActivityListEntity>>() {

                @Override
                public void onError(Throwable e) {
                    // A transport failure shows no toast, unlike onErrorMessage, which shows the
                    // server's msg first. Both report a null list with success false before
                    // switching to the error view.
                    mView.showActivities(null, false);
                    mView.showErrorView();
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast(msg);
                    mView.showActivities(null, false);
                    mView.showErrorView();
                }

                @Override
                public void onNext(HttpResult<MyQuesActivityListEntity> t, boolean success) {
                    mView.showContent();
                    // The success flag is never checked: any delivered response is reported with
                    // success true. A missing body or result yields a null list rather than an
                    // error.
                    List<MyQuesActivityListEntity.ListBean> placeBeans = (null == t || null == t.getResult()) ? null : t.getResult().getList();
                    mView.showActivities(placeBeans, true);

                }
            });

        }

        /**
         * 查看他人的活动列表
         *
         * @param page 页码
         */
        public void loadPersonalQuesPlaces(String uid,int page) {
            // uid selects whose activities are listed. The callback below follows loadMyQuesPlaces
            // step for step.
            parse(UserApiManager.getInstance().getUserApis().getPersonalQuesPlaceList(uid,page, 20), new HttpCallback<HttpResult<MyQuesActivityListEntity>>() {

                @Override
                public void onError(Throwable e) {
                    mView.showActivities(null, false);
                    mView.showErrorView();
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast(msg);
                    mView.showActivities(null, false);
                    mView.showErrorView();
                }

                @Override
                public void onNext(HttpResult<MyQuesActivityListEntity> t, boolean success) {
                    mView.showContent();
                    List<MyQuesActivityListEntity.ListBean> placeBeans = (null == t || null == t.getResult()) ? null : t.getResult().getList();
                    mView.showActivities(placeBeans, true);

                }
            });

        }
    }
}
