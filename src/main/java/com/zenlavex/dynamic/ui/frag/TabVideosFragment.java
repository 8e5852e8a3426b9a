/*
 * Shows videos in a two-column staggered grid and tracks its own page number. getData advances or
 * resets pageIndex and asks the presenter for that page. The presenter reports the overall total
 * through showVideoTotal and each page through showVideos. Once the rows loaded reach that total,
 * markListDataEnd stops load-more and puts in a footer that opens the full video flow screen. The
 * end check uses whatever total was last reported, so it stays off while videoCount is 0.
 */
package com.zenlavex.dynamic.ui.frag;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.ui.adapter.TabVideosAdapter;
import com.zenlavex.dynamic.ui.contract.TabVideosContract;

import java.util.List;

public class TabVideosFragment extends BaseBindingListFragment<TabVideosContract.Presenter, CommonRefreshListBinding, DynamicVideoEntity, TabVideosAdapter>
        implements TabVideosContract.TabVideosView {
    /**
     * The page of the most recent request, 1-based.
     */
    private int pageIndex = 1;
    /**
     * Total reported by the presenter. It is 0 until reported, which keeps the list open.
     */
    private int videoCount;

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override protected void afterInitRecyclerView() {
        super.afterInitRecyclerView();
        // Two vertical columns with 4dp side padding. Turning off the item animator avoids change
        // animations on updates.
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvList.setPadding(DensityUtils.dip2px(getContext(), 4), 0, DensityUtils.dip2px(getContext(), 4), 0);
        mRvList.setItemAnimator(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showVideoTotal(int total) {
        videoCount = total;
    }

    @Override
    public void showVideos(List<DynamicVideoEntity> videos, boolean success) {
        // A failed load-more rolls the page back so a retry asks for it again. For example, page 3
        // fails, pageIndex returns to 2, and the next load-more requests 3. The pageIndex > 1
        // guard keeps it from dropping below 1.
        if (!success && mIsLoadMore && pageIndex > 1) {
            pageIndex--;
        }
        updateData(videos, success);

        // The list is marked ended only when rows exist, the total is positive, and the loaded
        // size is at least the total. With a total of 25, loading the 25th row gives 25 < 25,
        // which is false, so markListDataEnd runs.
        if (ListUtils.isEmpty(getAdapter().getData()) || videoCount <= 0
                || getAdapter().getData().size() < videoCount) {
            return;
        }

        markListDataEnd();
    }

    @Override
    protected TabVideosAdapter createAdapter() {
        TabVideosAdapter adapter = new TabVideosAdapter();
        // The adapter gets stable ids and is attached to mRvList here, before the base class
        // receives it.
        adapter.setHasStableIds(true);
        mRvList.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void getData() {
        // Load-more moves to the next page. Any other load restarts from page 1.
        if (mIsLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        getPresenter().loadVideos(pageIndex);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void markListDataEnd() {
        // Finishing and hiding the built-in footer and setting no-more-data stops further
        // load-more triggers. Any refresh or load animation still running is then ended.
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getRefreshFooter() != null) {
                mSmartRefreshLayout.getRefreshFooter().onFinish(mSmartRefreshLayout, true);
                if (mSmartRefreshLayout.getRefreshFooter().getView() != null) {
                    mSmartRefreshLayout.getRefreshFooter().getView().setVisibility(View.GONE);
                }
                mSmartRefreshLayout.setNoMoreData(true);
            }

            if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            } else if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            }

            // A fresh footer view is inflated on each call and replaces the adapter's footer.
            // Tapping its text routes to /Dynamic/DynamicVideoFlow.
            View footerView = getLayoutInflater().inflate(R.layout.layout_footer_normal, null);
            TextView footerTxtTips = (TextView) footerView.findViewById(R.id.tv_foot_tips);
            getAdapter().setFooterView(footerView);
            footerTxtTips.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            footerTxtTips.setText("查看更多视频>>");
            footerTxtTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            footerTxtTips.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            footerTxtTips.setOnClickListener(v -> {
                RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow");
            });
        }
    }

    @Override protected TabVideosContract.Presenter createPresenter() {
        return new TabVideosContract.Presenter(this);
    }

    /**
     * No divider drawable is supplied for this grid.
     */
    @Override
    protected Drawable getItemDecoration() {
        return null;
    }
}
