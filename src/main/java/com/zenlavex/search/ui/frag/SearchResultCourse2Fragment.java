/*
 * Shows paged course results for a keyword and a course type, with filter 4 in the hosting search
 * activity tracking what is on screen. setKeyword and setCourseType restart at page 1 when their
 * value changes, getData steps pageNum, and the presenter calls back with showCourseList or
 * showRecommendCourses. Recommended courses replace any result rows with a header in fixedTop,
 * whose presence makes isResultEmpty false. Tapping a course either runs a watch check for play
 * type 0 or opens a web page from the course or spu link.
 */
package com.zenlavex.search.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.entity.search.SearchCourseEntity;
import com.zenlavex.common.entity.search.SearchCourseTypeEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.search.R;
import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.adapter.SearchRecommendCourseAdapter;
import com.zenlavex.search.ui.adapter.SearchResultCourse2Adapter;
import com.zenlavex.search.ui.contract.SearchResultCourse2FragContract;

import java.util.List;

/**
 * 课程列表 Fragment
 */
public class SearchResultCourse2Fragment extends BaseBindingListFragment<SearchResultCourse2FragContract.Presenter,
        CommonRefreshListBinding,
        SearchCourseTypeEntity.ListBean,
        SearchResultCourse2Adapter>
        implements SearchResultCourse2FragContract.CourseTypeView {

    /**
     * Starts empty, so getData sends no request until setKeyword supplies a non-empty word.
     */
    private String keyword = "";
    /**
     * Course type sent with every request; 0 until setCourseType changes it.
     */
    private int courseType = 0;
    /**
     * Page last requested: 1 for a fresh load, raised by load-more and stepped back when a
     * load-more fails.
     */
    private int pageNum = 1;

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {
        // A fresh load restarts at page 1 and shows the loading view; a load-more asks for the
        // next page. Example: with page 3 loaded, a load-more requests page 4.
        if (!mIsLoadMore) {
            pageNum = 1;
            showLoadingView();
        } else {
            pageNum++;
        }
        if (!TextUtils.isEmpty(keyword) && getPresenter() != null) {
            getPresenter().loadCourses(keyword, courseType, pageNum);
        }
    }

    public void setKeyword(String keyword) {
        // An equal keyword does not refetch; a new one clears the load-more flag and restarts at
        // page 1.
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            mIsLoadMore = false;
            pageNum = 1;
            // The first load starts here, so the page's first onResume does not load again
            mIsFirstLoad = false;
            getData();
        } else {
            // Same keyword: no reload, only filter 4's visibility is refreshed from isResultEmpty.
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).setFilterVisible(4, isResultEmpty());
            }
        }
    }

    public void setCourseType(int courseType) {
        // A new course type reloads page 1 for the same keyword; an equal type is ignored.
        if (this.courseType != courseType) {
            this.courseType = courseType;
            mIsLoadMore = false;
            pageNum = 1;
            getData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rounded background with 8dp side margins; the casts need the list's layout params to be
        // MarginLayoutParams.
        mRvList.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8.0F);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8.0F);

        setOnItemClickListener(new ItemClickListener<SearchResultCourse2Adapter, SearchCourseTypeEntity.ListBean>() {
            @Override
            protected void onItemClick(SearchResultCourse2Adapter adapter, View view, int position, SearchCourseTypeEntity.ListBean data) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "search::search_result@courses_items");
                //查询是否有权限 跳转到课程
                if (data.getPlayType() == 0) {
                    // Play type 0 goes through the watch check with the course id, a fromSearch
                    // marker and the tracking location.
                    ScenesJumpHelper.getCanWatch(getContext(), data.getId(), "fromSearch", "search::search_result@courses_items");
                } else {
                    // Any other play type opens a web page from the course link, or from the spu
                    // link for type 5. Example: type 5 with an empty spu link shows the
                    // unknown-link toast even when a course link exists.
                    String webUrl = data.getCourseUrl();
                    if (5 == data.getPlayType()) {
                        webUrl = data.getSpuUrl();
                    }
                    if (TextUtils.isEmpty(webUrl)) {
                        showToast(getString(R.string.toast_unknown_link));
                    } else {
                        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", webUrl);
                    }
                }
            }
        });

        getBinding().list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getActivity() != null) {
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                        KeyboardUtils.hideSoftInput(requireActivity());
                    }
                }
            }
        });
    }

    @Override
    public void showCourseList(List<SearchCourseTypeEntity.ListBean> data, boolean isSuccess) {
        if (isSuccess) {
            // Every successful reply shows filter 4, including an empty first page.
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).setFilterVisible(4, true);
            }

            // Only an empty first page shows the course empty view with the search tip; an empty
            // load-more page still goes to updateData.
            if (!mIsLoadMore && ListUtils.isEmpty(data)) {
                showEmptyView(getString(R.string.status_empty_data_condition_course), getString(R.string.status_empty_data_search_tips));
            } else {
                updateData(data, true);

                // Only a fresh page removes the recommendation header, so load-more pages keep the
                // current state of fixedTop.
                if (!mIsLoadMore) {
                    // 清空推荐列表
                    getBinding().fixedTop.removeAllViews();
                }
            }
            return;
        }

        // On failure, a first page shows the error view, while a load-more undoes its page step so
        // a retry asks for the same page; a toast follows in both cases.
        if (!mIsLoadMore) {
            showErrorView();
        } else {
            pageNum--;
        }
        showToast(getString(com.zenlavex.basic.R.string.status_error_load_fail));
    }

    @Override
    public void showRecommendCourses(List<SearchCourseEntity.RecommendBean> data) {
        // A null or empty recommendation list changes nothing, including filter 4.
        if (!ListUtils.isEmpty(data)) {
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).setFilterVisible(4, false);
            }

            // Inflated without a parent, so the XML root's layout params are not applied; the
            // minimum width set after adding makes the header span the window.
            View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_heaer_empty_recommend, null);
            ((TextView) header.findViewById(R.id.tv_recommend_tips)).setText("大家都在学");
            RecyclerView rcy = header.findViewById(R.id.rcy_recommend);
            rcy.setLayoutManager(new LinearLayoutManager(getContext()));
            // The divider uses the drawable from the base class's getItemDecoration, which is not
            // overridden here.
            rcy.addItemDecoration(new DividerItemDecoration(getItemDecoration(), 1));

            new SearchRecommendCourseAdapter(rcy, data)
                    .setOnItemClickListener((adapter, view, position) -> onRecommendItemClick(data, adapter, view, position));

            // The header and its rows replace the previous word's header and rows; isResultEmpty
            // counts the header.
            getBinding().fixedTop.removeAllViews();
            getAdapter().setNewData(null);
            getBinding().fixedTop.addView(header);
            header.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));

            // The content view is shown although the result list is now empty, and the list is
            // marked ended.
            showContent();
            markListDataEnd();
        }
    }

    private void onRecommendItemClick(List<SearchCourseEntity.RecommendBean> list, BaseQuickAdapter adapter, View view, int position) {
        // Positions past the list end and null entries are ignored; a recommended course always
        // goes through the watch check with its course id, whatever its play type.
        if (list.size() > position && list.get(position) != null) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "search::search_result@recommended_courses_items");
            ScenesJumpHelper.getCanWatch(getContext(), list.get(position).getCourseId(), "fromSearch", "search::search_result@recommended_courses_items");
        }
    }

    @Override
    protected SearchResultCourse2Adapter createAdapter() {
        return new SearchResultCourse2Adapter(mRvList);
    }

    @Override
    protected SearchResultCourse2FragContract.Presenter createPresenter() {
        return new SearchResultCourse2FragContract.Presenter(this);
    }

    public int getCourseType() {
        return courseType;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    /**
     * True only when the binding exists and fixedTop holds no recommendation header, so it is
     * false before the view exists; the result rows are not counted.
     */
    public boolean isResultEmpty() {
        return getBinding() != null && getBinding().fixedTop.getChildCount() == 0;
    }

}
