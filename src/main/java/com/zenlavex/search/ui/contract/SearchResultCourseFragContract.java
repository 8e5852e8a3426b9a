/*
 * Fetches a page of course search results for a keyword, ordered by a sort type, and tells a
 * CourseView what to display. loadCourses updates the event location, issues getSearchCourse
 * through parse, and the callback picks between the result list, recommended courses on an empty
 * first page, and error states. Error views and toasts appear only for page 1; other pages only
 * receive showCourseList with a null list.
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
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.search.R;

import java.util.List;

/**
 * 搜索结果：课程
 */
public class SearchResultCourseFragContract {

    public interface CourseView extends BaseView {
        void showRecommendCourses(List<SearchCourseEntity.RecommendBean> recommendBeans);
        /**
         * A null dataBean with isOk false means the load failed; with isOk true it means the page
         * came back empty.
         */
        void showCourseList(List<SearchCourseEntity.ListBean> dataBean, boolean isOk);
    }

    public static class Presenter extends BasePresenter<CourseView> {

        public Presenter(CourseView view) {
            super(view);
        }

        /**
         * sortType is passed straight to getSearchCourse; page must start at 1 because the first
         * page alone gets recommendations and error views.
         */
        public void loadCourses(String keyword, int sortType, int page) {

            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "search::search_result");

            // mEventLocationPre is read from mContext cast to BaseBindingActivity, which holds
            // only when the presenter runs inside such an activity.
            parse(SearchApiManager.getInstance().getApis().getSearchCourse(keyword, sortType, page, 30, "search::search_result",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<SearchCourseEntity>>() {
                @Override
                public void onNext(HttpResult<SearchCourseEntity> result, boolean isOk) {
                    if (null != result.getResult() && !ListUtils.isEmpty(result.getResult().getList())) {
                        mView.showCourseList(result.getResult().getList(), true);
                    } else {
                        // Recommendations replace the empty list only on page 1; if they are also
                        // missing or empty, the view gets showCourseList(null, true).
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
                    // Called first on every failure so the list leaves its loading state whatever
                    // page was requested.
                    mView.showCourseList(null, false);
                    String msg = ErrorMessages.error(mContext, e);
                    if (1 == page) {
                        // With an empty resolved message the view shows the plain error view and a
                        // load-fail toast; otherwise it shows the message together with the tips
                        // string.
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
                    // Same page-1 handling as onError above, using the server-supplied
                    // errorMessage directly.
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
