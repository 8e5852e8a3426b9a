/*
 * Shows the paged list of question activities. getData requests page 1 on refresh or the next page
 * on load-more, showActivityList passes the results to the base class's updateData, and tapping an
 * item with a nonzero topic id opens that topic's detail page.
 */
package com.zenlavex.wen.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.wen.ui.adapter.WenActivityListAdapter;
import com.zenlavex.wen.ui.contract.QuesActivityListContract;

import java.util.List;

import com.zenlavex.wen.entity.ListItemEntry;

/**
 * 问题活动列表
 */
public class WenActivityListFragment extends BaseBindingListFragment<QuesActivityListContract.Presenter, CommonRefreshListBinding, ListItemEntry, WenActivityListAdapter>
        implements QuesActivityListContract.QuesActivityListView {

    /**
     * Set to 1 on refresh and incremented on load-more; showActivityList rolls it back when a
     * later page turns out to be the last.
     */
    private int pageNow;

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected WenActivityListAdapter createAdapter() {
        return new WenActivityListAdapter(mRvList, this);
    }

    @Override
    protected QuesActivityListContract.Presenter createPresenter() {
        return new QuesActivityListContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showEmptyView2() {
        // An empty result is passed to the base class as the end of the list.
        markListDataEnd();
    }

    @Override
    protected void getData() {
        if (!mIsLoadMore) {
            pageNow = 1;
        } else {
            pageNow++;
        }
        getPresenter().loadActivityList(pageNow, mIsLoadMore);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnItemClickListener(new ItemClickListener<WenActivityListAdapter, ListItemEntry>() {
            @Override
            protected void onItemClick(WenActivityListAdapter adapter, View view, int position, ListItemEntry listItemEntry) {
                //电子表积点：发现（问题），Item 点击
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(getActivity(), "wen::activity_list@items");
                //一级item点击
                if (listItemEntry.getTopic().getId() != 0) {
                    // Items whose topic id is 0 do nothing, and the analytics event is only logged
                    // when navigation happens.
                    RouterHelper.getInstance().navigate("/Wen/QuesActivityDetail", "quesTopicId", String.valueOf(listItemEntry.getTopic().getId()));
                    UMengHelper.onEvent(getContext(), "mainQuesSpecial_click_item");
                }
            }
        });
    }

    @Override
    public void showActivityList(List<ListItemEntry> entityList, boolean hasMore) {
        // For example, a load-more that moved pageNow from 3 to 4 and got hasMore false leaves
        // pageNow at 3.
        if (!hasMore && mIsLoadMore && pageNow > 1) {
            pageNow--;
        }
        updateData(entityList, hasMore);
    }
}
