/*
 * Loads a live course in two requests in order: first an access check, then the course's learning
 * info, both sent with the id encoded by EncryptDecryptUtils. The access check's canWatch flag is
 * passed to the second request and decides the outcome. If the course can be watched, the view
 * gets showCourseDetail; otherwise the app routes to a web page at the course URL. A null result
 * shows the empty view, an unsuccessful response shows the error view, and request errors show the
 * error view plus a toast whose text falls back to request_data_fail when the message is empty.
 */
package com.zenlavex.course.ui.live;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.entity.course.live.LiveCourseLearningEntity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.course.R;

public class LiveCourseContract {

    /**
     * Implemented by LiveCourseActivity, which receives the loaded entity through this callback.
     */
    public interface LiveCourseView extends BaseView {
        /**
         * 设置课程详情信息
         */
        void showCourseDetail(boolean isSuccess, LiveCourseLearningEntity learningEntity);
    }

    public static class LiveCoursePresenter extends BasePresenter<LiveCourseView> {
        public LiveCoursePresenter(LiveCourseView mView) {
            super(mView);
        }

        /**
         * showLoading affects only this first request, because loadLearningInfo always shows the
         * loading view again.
         */
        public void loadCourseAuthority(boolean showLoading, int courseId) {
            if (showLoading) mView.showLoadingView();
            parse(CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(courseId), 4), new HttpCallback<HttpResult<CourseAuthorityResultEntity>>() {
                @Override
                public void onNext(HttpResult<CourseAuthorityResultEntity> data, boolean success) {
                    if (success) {
                        if (data.getResult() != null) {
                            //标识用户已报名
                            if (data.getResult().isSignUp()) {
                                long day = data.getResult().getPerformanceEndTime();//--毫秒数
                                long now = System.currentTimeMillis();
                                int repeat = day < now ? -1 : day == now ? 0 : 1;//比较当前时间
                            }
                            // Learning info is loaded for any non-null result, whether or not the
                            // user has signed up; only isCanWatch changes what happens next.
                            loadLearningInfo(courseId, data.getResult().isCanWatch());
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // ErrorMessages turns the throwable into a display message, and an empty
                    // message falls back to the generic request_data_fail string in the toast.
                    String error = ErrorMessages.error(mContext, e);
                    mView.showErrorView(error);
                    mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }
            });
        }


        public void loadLearningInfo(int courseId, boolean isCanWatch) {
            // The loading view is shown without condition, and closeLoadingDialog in onComplete
            // ends it.
            mView.showLoadingView();
            parse(CourseApiManager.getInstance().getApis().liveCourseLearning(EncryptDecryptUtils.encodeId(courseId)), new HttpCallback<HttpResult<LiveCourseLearningEntity>>() {
                @Override
                public void onNext(HttpResult<LiveCourseLearningEntity> data, boolean success) {
                    if (success) {
                        if (data.getResult() != null) {
                            // When the course cannot be watched, showCourseDetail is never called
                            // and the user is sent to the course's web URL instead.
                            if (isCanWatch) {
                                mView.showCourseDetail(true, data.getResult());
                            } else {
                                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", data.getResult().getCourseUrl());
                            }
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showErrorView(error);
                    mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                }

                @Override
                public void onComplete() {
                    // This callback appears only on the second request, so the loading dialog is
                    // closed only from here.
                    mView.closeLoadingDialog();
                }

                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }
            });
        }

    }

}
