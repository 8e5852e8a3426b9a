/*
 * Lists question topics in a paged list, where a refresh asks for page 1 and each load-more asks
 * for the next page. The presenter reports the total record count through showTopicInfo and the
 * page rows through showTopicList, which passes them to the base class's updateData. The list is
 * marked as ended once the rows reach that total. Tapping a topic opens its detail screen with the
 * id as the "quesTopicId" int extra, and reselecting main tab 0 while this page is visible scrolls
 * to the top and refreshes.
 */
package com.zenlavex.wen.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.common.entity.question.WenTopicListEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.wen.ui.adapter.WenTopicListAdapter;
import com.zenlavex.wen.ui.contract.WenTopicListContract;

import java.util.List;

/**
 * @description 问答主页 - 专题Tab页
 */
public class WenTopicListFragment extends BaseBindingListFragment<WenTopicListContract.Presenter,
    CommonRefreshListBinding,
    WenTopicListEntity.ListBean,
    WenTopicListAdapter> implements WenTopicListContract.WenTopicListView {
    /**
     * totalCount keeps the last positive total from showTopicInfo, and pageNum is the page last
     * requested.
     */
    private int totalCount, pageNum = 1;

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    private void initEvents(){
        // The reselect subscription is tied to this fragment through toObservable(this, ...).
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class).subscribe(this::onTabReselected).isDisposed();

        setOnItemClickListener(new ItemClickListener<WenTopicListAdapter, WenTopicListEntity.ListBean>() {
            @Override
            protected void onItemClick(WenTopicListAdapter adapter, View view, int position, WenTopicListEntity.ListBean item) {
                // Only a positive id is opened; any other id shows a warning toast and does not
                // navigate.
                if (item.getId() > 0) {
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),
                        "wen::wen_topic_list@items");
                    UMengHelper.onEvent(getContext(),"wenTopicList_item");
                    RouterHelper.getInstance().navigate("/Wen/WenTopicDetail", "quesTopicId", item.getId());
                } else {
                    showIconToastWarning("\u672a\u77e5\u95ee\u7b54\u4e13\u9898\u4fe1\u606f\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }
        });
    }

    private void onTabReselected(MainTabReselectedEvent event) throws Exception{
        // Only tab index 0 counts, and only while this fragment is visible.
        if (event.getTabIndex() == 0 && mIsVisible) {
            mRvList.scrollToPosition(0);
            CommonRefreshListBinding binding = getBinding();
            // autoRefresh starts the refresh layout's refresh, so page 1 is requested again.
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected WenTopicListContract.Presenter createPresenter() {
        return new WenTopicListContract.Presenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
    }

    @Override
    protected void getData() {
        // A refresh restarts at page 1, and a load-more advances one page.
        if (!mIsLoadMore) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        getPresenter().loadTopicList(pageNum);
    }

    @Override
    public void showTopicInfo(WenTopicListEntity baseEntity) {
        if (baseEntity != null && baseEntity.getTotalRecords() > 0) {
            // A missing or zero total leaves the earlier value, so the end check below keeps using
            // it.
            totalCount = baseEntity.getTotalRecords();
        }
    }

    @Override
    public void showTopicList(boolean isSuccess, List<WenTopicListEntity.ListBean> listBeans) {
        // Example: if a load-more of page 3 fails, the page steps back to 2 so the retry asks for
        // 3 again; a failed page 1 is left as it is.
        if (!isSuccess && mIsLoadMore && pageNum > 1) {
            pageNum--;
        }
        updateData(listBeans, isSuccess);
        // Example: with a total of 30, the list is marked as ended once the adapter holds 30 or
        // more rows.
        if (isSuccess && totalCount > 0 && getAdapter().getData().size() >= totalCount) {
            markListDataEnd();
        }
    }

    @Override
    protected WenTopicListAdapter createAdapter() {
        return new WenTopicListAdapter(mRvList);
    }
}
