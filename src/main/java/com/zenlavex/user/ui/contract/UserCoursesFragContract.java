/*
 * Loads a user's courses for a profile tab. Before each request the Presenter updates the page's
 * last event location through EventTrackingHelper. It then fetches the user's course list and
 * either hands it to showCourses or reports a failure. The page argument only chooses how failures
 * appear: page 1 or lower replaces the screen with an error view, while a higher page gets a toast
 * and showCourses(null, false).
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.UserCourseEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.user.R;

import java.util.List;

public class UserCoursesFragContract {

    /**
     * showCourses gets the whole list with true when a reply carries a result, and null with false
     * after a failed later page.
     */
    public interface UserCoursesView extends BaseView {

        void showCourses(List<UserCourseEntity> courses, boolean isSuccess);

    }

    public static class Presenter extends BasePresenter<UserCoursesView> {

        public Presenter(UserCoursesView view) {
            super(view);
        }

        public void loadCourses(int uid, final int page) {
            // The tracking update runs before the request is sent, so it is recorded even when the
            // load later fails.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "search::search_result");
            parse(UserApiManager.getInstance().getUserApis().getUserCourses(uid), new HttpCallback<HttpResult<List<UserCourseEntity>>>() {
                @Override
                public void onError(Throwable throwable) {
                    String message = ErrorMessages.error(mContext, throwable);
                    // The test is page > 1, so both 0 and 1 count as a first load here.
                    if (page > 1) {
                        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        mView.showCourses(null, false);
                    } else {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (page > 1) {
                        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        mView.showCourses(null, false);
                    } else {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, null);
                    }
                }

                @Override
                public void onNext(HttpResult<List<UserCourseEntity>> response, boolean isSuccess) {
                    // The result alone decides the branch: any non-null list, even an empty one,
                    // goes to the view with true, and the isSuccess flag is not read.
                    if (response.getResult() != null) {
                        mView.showCourses(response.getResult(), true);
                    } else {
                        if (page > 1) {
                            mView.showToast(mContext.getString(R.string.request_data_fail));
                            mView.showCourses(null, false);
                        } else {
                            // With no result on a first load, the argument-free error view is
                            // shown.
                            mView.showErrorView();
                        }
                    }
                }
            });
        }

    }

}
