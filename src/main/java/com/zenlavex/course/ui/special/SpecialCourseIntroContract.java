/*
 * Fetches a course's details and then its paged evaluations, and routes every outcome to a view
 * method. loadCourseInfo sends the id through EncryptDecryptUtils.encodeId and requests the first
 * evaluations page only after a non-null course result, so evaluations never load before course
 * info succeeds. loadEvaluations is also called directly for later pages, and each of its
 * callbacks makes exactly one showEvaluations call.
 */
package com.zenlavex.course.ui.special;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.special.CourseEvaluationsEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.course.R;

import java.util.List;

public class SpecialCourseIntroContract {

    public static class Presenter extends BasePresenter<IntroView> {
        public Presenter(IntroView mView) {
            super(mView);
        }

        /**
         * refresh only decides whether the full-screen loading view appears; the request is sent
         * either way.
         */
        public void loadCourseInfo(int courseId, boolean refresh) {
            if (refresh) {
                mView.showLoadingView();
            }
            parse(CourseApiManager.getInstance().getApis().specialCourseLearning(EncryptDecryptUtils.encodeId(courseId)), new HttpCallback<HttpResult<SpecialCourseLearningEntity>>() {
                @Override
                public void onNext(HttpResult<SpecialCourseLearningEntity> entity, boolean isSuccess) {
                    if (isSuccess) {
                        // A successful response with no result counts as an empty course, not an
                        // error; a failed response shows the error view without a message.
                        if (entity.getResult() != null) {
                            mView.showCourseInfo(entity.getResult(), true);
                            loadEvaluations(courseId, 1);
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    mView.showErrorView(errorMessage);
                    // The error view gets the raw message, while the toast falls back to the
                    // generic request_data_fail text when that message is empty.
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showErrorView(error);
                    mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                }
            });
        }

        public void loadEvaluations(int courseId, int pageNo) {
            // Pages hold a fixed 20 records and pageNo counts from 1.
            parse(CourseApiManager.getInstance().getApis().specialCourseEvaluations(EncryptDecryptUtils.encodeId(courseId), pageNo, 20), new HttpCallback<HttpResult<CourseEvaluationsEntity>>() {
                @Override
                public void onNext(HttpResult<CourseEvaluationsEntity> entity, boolean isSuccess) {
                    if (isSuccess) {
                        // The total is taken from the first page only, so later pages cannot
                        // change the count the view uses to detect the end of the list.
                        if (pageNo <= 1 && entity.getResult() != null) {
                            mView.showEvaluationTotal(entity.getResult().getTotal());
                        }
                        // A success without a result passes a null list, which the view treats as
                        // an empty page.
                        mView.showEvaluations(true, entity.getResult() != null ? entity.getResult().getRecords() : null, null);
                    } else {
                        mView.showEvaluations(false, null, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    mView.showEvaluations(false,null,errorMessage);
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showEvaluations(false,null,error);
                }
            });
        }
    }

    public interface IntroView extends BaseView {
        void showEvaluationTotal(int total);

        void showEvaluations(boolean isSuccess, List<CourseEvaluationsEntity.RecordsBean> evaluations, String error);

        void showCourseInfo(SpecialCourseLearningEntity entity, boolean isSuccess);
    }
}
