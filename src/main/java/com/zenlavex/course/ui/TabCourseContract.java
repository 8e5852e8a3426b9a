/*
 * Loads the course-tab index for the view and falls back to the locally cached copy whenever the
 * network gives nothing usable. The view interface has one callback carrying a success flag, the
 * entity (possibly null) and a message. The presenter's loadTabCourse calls that callback once in
 * each callback branch and also drives error toasts through the base view. Only a fresh, non-null
 * payload is written to the cache, so later failures can still show the last good index.
 */
package com.zenlavex.course.ui;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.CourseTabEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.course.R;

public class TabCourseContract {

    public interface TabCourseView extends BaseView {

        void showTabCourseIndex(boolean isSuccess,CourseTabEntity index,String msg);

    }

    public static class Presenter extends BasePresenter<TabCourseView> {

        public Presenter(TabCourseView mView) {
            super(mView);
        }

        /**
         * Sends the tab-index request through parse and routes each outcome to showTabCourseIndex.
         * A non-null payload is shown first and then cached. Every other outcome reads the cache
         * instead, so the view gets stale data rather than nothing whenever a copy was saved
         * earlier.
         */
        public void loadTabCourse() {
            parse(CourseApiManager.getInstance().getApis().getCourseTabIndex(),
                    new HttpCallback<HttpResult<CourseTabEntity>>() {
                        @Override
                        public void onNext(HttpResult<CourseTabEntity> result, boolean isSuccess) {
                            // When the response or its payload is null, the cached index stands in
                            // but isSuccess is passed through unchanged. A successful call with no
                            // cache therefore reaches the view as success with a null entity,
                            // which the fragment renders as the empty state.
                            if (result != null && result.getResult() != null){
                                mView.showTabCourseIndex(isSuccess,result.getResult(),null);
                                PmCacheHelper.getInstance().updateTabCourseIndex(result.getResult());
                            }else {
                                mView.showTabCourseIndex(isSuccess, PmCacheHelper.getInstance().getTabCourseIndex(),null);
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            // A failure shows the cached index, or null when none exists, always
                            // marked as failed. The toast fires either way, with the generic
                            // load-fail tip when the message is empty.
                            CourseTabEntity parents=PmCacheHelper.getInstance().getTabCourseIndex();
                            if (parents!=null){
                                mView.showTabCourseIndex(false,parents,errorMessage);
                            }else {
                                mView.showTabCourseIndex(false,null,errorMessage);
                            }
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage)? mContext.getString(R.string.status_error_load_fail_tips) : errorMessage);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Same fallback as onErrorMessage, except that the message is derived
                            // from the throwable by ErrorMessages. The toast still uses the
                            // generic tip when that message comes back empty.
                            String errMsg = ErrorMessages.error(mContext, throwable);
                            CourseTabEntity parents=PmCacheHelper.getInstance().getTabCourseIndex();
                            if (parents!=null){
                                mView.showTabCourseIndex(false,parents,errMsg);
                            }else {
                                mView.showTabCourseIndex(false,null,errMsg);
                            }
                            mView.showIconToastError(TextUtils.isEmpty(errMsg)?mContext.getString(R.string.status_error_load_fail_tips):errMsg);
                        }
                    });
        }


    }


}
