/*
 * Shows a paged list of short news records in which each adapter item is one day's records.
 * showFlashNewsRecords takes the flat page from the presenter, cuts it into per-day lists at each
 * record flagged as the first of its day, and appends those lists through updateData. Page
 * numbering and the end-of-list check follow the same currentPage and totalPages rules as the
 * other paged lists. Reselecting the first main tab scrolls back to the top and refreshes.
 */
package com.zenlavex.article.ui.frag;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.article.ui.adapter.FlashNewsDateAdapter;
import com.zenlavex.article.ui.contract.FlashNewsFragContract;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.recommend.FlashNewsListEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;

import java.util.ArrayList;
import java.util.List;

public class FlashNewsListFragment
        extends BaseBindingListFragment<FlashNewsFragContract.Presenter, CommonRefreshListBinding, List<FlashNewsListEntity.Records>, FlashNewsDateAdapter>
        implements FlashNewsFragContract.FlashNewsListView {
    /**
     * Set by showTotalCount; 0 means no total is known yet.
     */
    private int totalPages;
    /**
     * Set to 1 on refresh and increased by one for each load-more.
     */
    private int currentPage;

    /**
     * Acts only for tab index 0 while this fragment is visible. It scrolls to the top first, then
     * calls autoRefresh on the refresh layout.
     */
    private void onTabReselected(MainTabReselectedEvent e) throws Exception {
        if (e.getTabIndex() == 0 && mIsVisible) {
            mRvList.scrollToPosition(0);
            getBinding().refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showFlashNewsRecords(boolean success, List<FlashNewsListEntity.Records> list) {
        // A null or empty page skips updateData, but the end check below still runs.
        if (!ListUtils.isEmpty(list)) {
            // Index of the last day group shown before this page is added, or -1 when the list was
            // empty.
            int lastSize = (getAdapter().getData().size() - 1);
            List<List<FlashNewsListEntity.Records>> dateList = new ArrayList<>();
            List<FlashNewsListEntity.Records> dataList = new ArrayList<>();
            // group records into per-day lists, a new day starting at each daily-first record
            for (int i = 0; i < list.size(); i ++){
                if (list.get(i).isDailyFirst()){
                    // Skips an empty group when the very first record is a day start. Records
                    // A(first), B, C(first), D become [[A, B], [C, D]].
                    if (!ListUtils.isEmpty(dataList)){
                        dateList.add(dataList);
                        LogUtils.logD("time:-------" + list.get(i).getTime());
                    }
                    dataList = new ArrayList<>();
                }
                dataList.add(list.get(i));
            }
            // The last group is added after the loop because no later day start closes it.
            dateList.add(dataList);
            updateData(dateList, success);
            if (currentPage > 1 && !ListUtils.isEmpty(dataList)) {
                // On later pages the last day group from before the update is bound again. Posting
                // it lets it run after the current update is handled.
                mRvList.postDelayed(() -> refreshItem(lastSize), 0);
            }
        }
        // Same end rule as the other paged lists: only on a successful page whose number equals a
        // known total.
        if (success && totalPages > 0 && totalPages == currentPage) {
            markListDataEnd();
        }
    }

    @Override
    protected void getData() {
        if (mIsLoadMore) {
            currentPage += 1;
        } else {
            currentPage = 1;
        }
        getPresenter().loadFlashNewsList(currentPage);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRvList.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 8f);
        layoutParams.rightMargin = DensityUtils.dip2px(getContext(), 8f);
        layoutParams.leftMargin = DensityUtils.dip2px(getContext(), 8f);
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class).subscribe(this::onTabReselected).isDisposed();
    }

    private void refreshItem(int position) {
        // Adapter positions count header views first, so with one header, lastSize 4 becomes
        // position 5.
        getAdapter().notifyItemChanged(position + getAdapter().getHeaderLayoutCount());
    }

    @Override
    protected FlashNewsDateAdapter createAdapter() {
        return new FlashNewsDateAdapter(mRvList, this);
    }

    @Override
    protected FlashNewsFragContract.Presenter createPresenter() {
        return new FlashNewsFragContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    public void showTotalCount(int totalPages) {
        this.totalPages = totalPages;
    }
}
