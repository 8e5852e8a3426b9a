/*
 * Loads one page of course search results for a keyword and course type and routes the outcome to
 * a CourseTypeView. The presenter first records the page's event location, then sends the request
 * through parse with an HttpCallback whose three handlers decide what the view shows. A non-empty
 * result list is shown as a page on any page number; only page 1 may fall back to recommended
 * courses or raise a full error view, while later pages just report an empty or failed load.
 */
package com.zenlavex.search.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.SearchApiManager;
import com.zenlavex.common.entity.search.SearchCourseEntity;
import com.zenlavex.common.entity.search.SearchCourseTypeEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.search.R;

import java.util.List;

/**
 * 搜索结果：课程
 */
public class SearchResultCourse2FragContract {

    public interface CourseTypeView extends BaseView {
        void showRecommendCourses(List<SearchCourseEntity.RecommendBean> recommendBeans);
        /**
         * isOk tells the view whether the load succeeded; a null list with isOk true means the
         * request worked but returned no items for this page.
         */
        void showCourseList(List<SearchCourseTypeEntity.ListBean> dataBean, boolean isOk);
    }

    public static class Presenter extends BasePresenter<CourseTypeView> {

        public Presenter(CourseTypeView view) {
            super(view);
        }

        /**
         * page is compared with 1 to decide whether recommendations and the error view apply, so
         * callers must number pages from 1.
         */
        public void loadCourses(String keyword, int courseType, int page) {

            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "search::search_result");

            // mContext is cast to BaseBindingActivity to read mEventLocationPre, so this throws
            // ClassCastException if the presenter's context is any other kind.
            parse(SearchApiManager.getInstance().getApis().searchCourse(keyword, courseType, page, 30, "search::search_result",
                            ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<SearchCourseTypeEntity>>() {
                        @Override
                        public void onNext(HttpResult<SearchCourseTypeEntity> result, boolean isOk) {
                            // Example: page 1 with an empty list but three recommended entries
                            // calls showRecommendCourses only, and showCourseList is not called;
                            // page 2 with an empty list calls showCourseList(null, true) and
                            // ignores recommendations.
                            if (null != result.getResult() && !ListUtils.isEmpty(result.getResult().getList())) {
                                mView.showCourseList(result.getResult().getList(), true);
                            } else {
                                if (1 == page) {
                                    if (null != result.getResult() && !ListUtils.isEmpty(result.getResult().getRecommendResult())) {
                                        mView.showRecommendCourses(result.getResult().getRecommendResult());
                                    } else {
                                        mView.showCourseList(null, true);
                                    }
                                } else {
                                    mView.showCourseList(null, true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The list is told about the failure on every page before the error
                            // text is resolved, so a paging list can leave its loading state even
                            // when no error view follows.
                            mView.showCourseList(null, false);
                            String msg = ErrorMessages.error(mContext, e);
                            if (1 == page) {
                                // An empty message from ErrorMessages.error gives the plain error
                                // view and the load-fail toast; otherwise the resolved message
                                // appears in the error view beside the tips string and in the
                                // toast.
                                if (TextUtils.isEmpty(msg)) {
                                    mView.showErrorView();
                                    mView.showIconToastError(mContext.getString(R.string.status_error_load_fail));
                                } else {
                                    mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg
                                            , mContext.getString(R.string.status_error_load_fail_tips));
                                    mView.showIconToastError(msg);
                                }
                            }
                        }

                        @Override
                        public void onErrorMessage(int errCode, String errorMessage) {
                            // Server-reported errors follow the same page-1 rules as thrown ones,
                            // but use errorMessage as given.
                            mView.showCourseList(null, false);
                            if (1 == page) {
                                if (TextUtils.isEmpty(errorMessage)) {
                                    mView.showErrorView();
                                    mView.showIconToastError(mContext.getString(R.string.status_error_load_fail));
                                } else {
                                    mView.showErrorView(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage
                                            , mContext.getString(R.string.status_error_load_fail_tips));
                                    mView.showIconToastError(errorMessage);
                                }
                            }
                        }
                    });
        }
    }
}
