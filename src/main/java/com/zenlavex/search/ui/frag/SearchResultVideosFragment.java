/*
 * Shows the videos found for a search keyword in a two-column staggered grid, loaded page by page
 * through the presenter in the same way as the user results. getData asks for pageIndex and moves
 * it forward for load-more; showVideos appends or replaces the rows and moves the page back after
 * a failed load-more. When showHotVideos gets popular videos instead, they are shown as a separate
 * grid in fixedTop, the main list is emptied, and the overridden markListDataEnd ends paging with
 * a footer that links to the video flow page.
 */
package com.zenlavex.search.ui.frag;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.search.R;
import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.adapter.SearchResultVideosAdapter;
import com.zenlavex.search.ui.contract.SearchResultVideosFragContract;

import java.util.List;

public class SearchResultVideosFragment extends BaseBindingListFragment<SearchResultVideosFragContract.Presenter, CommonRefreshListBinding, DynamicVideoEntity, SearchResultVideosAdapter> implements SearchResultVideosFragContract.VideoView {

    /**
     * 筛选条件
     */
    private String keyword = "";
    /**
     * One-based page number; a failed load-more moves it back so the same page is asked for again.
     */
    private int pageIndex = 1;
    private int sortType = 0;
    /**
     * Set through showVideoTotal.
     */
    private int tabType;

    @Override
    protected SearchResultVideosFragContract.Presenter createPresenter() {
        return new SearchResultVideosFragContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        // The grid has no divider lines.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void afterInitRecyclerView() {
        super.afterInitRecyclerView();
        // Two vertical columns, with 4dp side padding; without an item animator, changed cells are
        // redrawn with no animation.
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvList.setPadding(DensityUtils.dip2px(getContext(), 4), 0, DensityUtils.dip2px(getContext(), 4), 0);
        mRvList.setItemAnimator(null);
    }

    @Override
    public void showVideoTotal(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public void showVideos(List<DynamicVideoEntity> entities, boolean isSuccess) {
        if (isSuccess) {
            // Only an empty first page shows the empty view; a successful first page also removes
            // any popular-videos header.
            if (!mIsLoadMore && ListUtils.isEmpty(entities)) {
                showEmptyView(null, getString(R.string.status_empty_data_search_video_tips));
            } else {
                updateData(entities, true);
                if (!mIsLoadMore) {
                    getBinding().fixedTop.removeAllViews();
                }
            }
        } else {
            if (!mIsLoadMore) {
                showErrorView();
            } else {
                pageIndex--;
            }
            showToast(getString(com.zenlavex.basic.R.string.status_error_load_fail));
        }
    }

    @Override
    protected SearchResultVideosAdapter createAdapter() {
        SearchResultVideosAdapter videoAdapter = new SearchResultVideosAdapter();
        // Stable ids let the RecyclerView match cells by id across data changes, as the adapter's
        // ids allow.
        videoAdapter.setHasStableIds(true);
        mRvList.setAdapter(videoAdapter);
        return videoAdapter;
    }

    @Override
    public void showHotVideos(List<DynamicVideoEntity> dynamicVideoEntities) {
        if (!ListUtils.isEmpty(dynamicVideoEntities)) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_heaer_empty_recommend, null);
            ((TextView) view.findViewById(R.id.tv_recommend_tips)).setText("大家都在看");

            RecyclerView recyclerView = view.findViewById(R.id.rcy_recommend);

            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setPadding(DensityUtils.dip2px(getContext(), 4), 0, DensityUtils.dip2px(getContext(), 4), 0);
            recyclerView.setItemAnimator(null);
            // No reference to this adapter is kept, so the header grid stays as built.
            new SearchResultVideosAdapter(recyclerView, dynamicVideoEntities);

            // Cleared first so fixedTop never holds more than one header, and no rows of a previous
            // keyword stay below it.
            getBinding().fixedTop.removeAllViews();
            getAdapter().setNewData(null);
            getBinding().fixedTop.addView(view);

            // The header was inflated with no parent, so its XML layout params are dropped; the
            // minimum width keeps it as wide as the window.
            view.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));
            showContent();
            // This goes to the override below, which also adds the link footer.
            markListDataEnd();
        }
    }

    @Override
    protected void getData() {
        // Example: page 2 shown, load-more requests page 3; any fresh load goes back to page 1.
        if (mIsLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        if (!TextUtils.isEmpty(keyword) && getPresenter() != null) {
            getPresenter().loadSearchVideos(pageIndex, keyword, sortType);
        }
    }

    public void setKeyword(String keyword) {
        // A new keyword reloads from page 1; the same keyword only matches filter 4's visibility
        // to whether a header is shown.
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            mIsLoadMore = false;
            pageIndex = 1;
            getData();
        } else if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).setFilterVisible(4, isListEmpty());
        }
    }

    public boolean isListEmpty() {
        // True means no popular-videos header is in fixedTop; it is false when the binding is
        // null.
        return getBinding() != null && getBinding().fixedTop.getChildCount() == 0;
    }

    public void setSortType(int sortType) {
        if (this.sortType != sortType) {
            this.sortType = sortType;
            mIsLoadMore = false;
            pageIndex = 1;
            getData();
        }
    }

    public int getSortType() {
        return sortType;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void markListDataEnd() {
        // Finishes and hides the refresh footer, blocks further load-more and ends any pending
        // refresh or load. It then puts a text footer on the adapter that opens the video flow
        // page.
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getRefreshFooter() != null) {
                mSmartRefreshLayout.getRefreshFooter().onFinish(mSmartRefreshLayout, true);
                if (mSmartRefreshLayout.getRefreshFooter().getView() != null) {
                    mSmartRefreshLayout.getRefreshFooter().getView().setVisibility(View.GONE);
                }
                mSmartRefreshLayout.setNoMoreData(true);
            }
            // Only the state that is in progress is finished.
            if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            } else if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            }

            // Inflated with no parent, so the footer's size comes from the adapter's footer
            // container rather than from the XML root.
            View view = getLayoutInflater().inflate(R.layout.layout_footer_normal, null);
            TextView textView = view.findViewById(R.id.tv_foot_tips);
            getAdapter().setFooterView(view);
            // The footer text is styled in code: medium sans-serif, 14dp and the skyblue_strong
            // color.
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            textView.setText("查看更多视频>>");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            textView.setOnClickListener(v -> {
                RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow");
            });
        }
    }
}
