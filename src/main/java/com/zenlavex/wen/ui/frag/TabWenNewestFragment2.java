/*
 * Shows a newest-question list that pages by time instead of by page number. On refresh, getData
 * sends the presenter a flag of 1 with the current time. On load more it sends a flag of 0 with
 * the modify time of the last item already in the adapter, along with the load-more state; results
 * come back through showQuestions into updateData. Each hideLoading call issues another getData,
 * and onRefreshComplete hands off to markListDataEnd. Row taps are dispatched on the item type,
 * and add, delete and sink events force a reload from the current time.
 */
package com.zenlavex.wen.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.common.entity.question.QuestionNewMultiItemEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.question.AddOrUpdateNewQuesEvent;
import com.zenlavex.common.event.question.DeleteNewQuesEvent;
import com.zenlavex.common.event.question.SinkQuesEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.wen.ui.adapter.TabWenNewestAdapter2;
import com.zenlavex.wen.ui.contract.TabWenNewestContract2;

import java.util.List;

/**
 * 最新提问列表
 */
public class TabWenNewestFragment2
        extends BaseBindingListFragment<TabWenNewestContract2.Presenter, CommonRefreshListBinding,
        QuestionNewMultiItemEntity, TabWenNewestAdapter2>
        implements TabWenNewestContract2.TabWenNewestView{

    /**
     * 获取最新列表
     */
    @Override
    protected void getData() {
        // 刷新时为1，加载更多时为0
        int refreshFlag = 1;
        // Time bound for the request: the current time on refresh, or the last loaded item's
        // modify time on load more.
        long timeStampAsc;
        if ( !mIsLoadMore ) {
            timeStampAsc = System.currentTimeMillis();
        } else {
            // Load more needs at least one item in the adapter; with an empty list, get(size - 1)
            // becomes get(-1) and throws IndexOutOfBoundsException.
            timeStampAsc = this.getAdapter().getData().get(this.getAdapter().getData().size() - 1).getData().getModifyTime();
            refreshFlag = 0;
        }
        // mIsLoadMore is sent along with the flag, so the presenter has the load-more state as it
        // was when this request started.
        getPresenter().loadNewQuestions(refreshFlag, timeStampAsc, mIsLoadMore);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Item click
        setupItemClickListener();
        //订阅事件总线的事件
        subscribeEvents();
    }

    /**
     * 点击
     */
    private void setupItemClickListener() {
        // Item点击事件
        setOnItemClickListener(new ItemClickListener<TabWenNewestAdapter2, QuestionNewMultiItemEntity>() {
            @Override
            protected void onItemClick(TabWenNewestAdapter2 adapter, View view, int position, QuestionNewMultiItemEntity data) {
                // Only three item-type values are handled and the switch has no default, so a tap
                // on any other type reaches only the analytics call after it.
                switch (data.getItemType()) {
                    case 65282:
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"wen::newest_question_list@items");
                        // Question ids of zero or below are not routed, but the tracking location
                        // is still recorded.
                        if (data.getData().getId() > 0) {
                            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(data.getData().getId()));
                        }
                        break;
                    case 65285:
                        if (!TextUtils.isEmpty(data.getData().getPageURL())) {
                            //推荐提问底部外链点击事件
                            ScenesJumpHelper.checkJumpByType(getContext(), "fromAdQuesItem", data.getData().getPageURL());
                        }
                        break;
                    case 65287:
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"wen::newest_question_list@reward_entrance");
                        // Only a type of 1 opens the reward list; any other type shows an
                        // unsupported-type toast.
                        if (1 == data.getData().getType()) {
                            RouterHelper.getInstance().navigate("/Wen/RewardQuesList");
                        } else {
                            showToast("不支持类型，请使用最新版或咨询官方");
                        }
                        break;
                }
                // Counted for every row tap, whatever its type and whether or not it navigated.
                UMengHelper.onEvent(getContext(), "mainQuesNew_item");
            }
        });
    }


    /**
     * 订阅事件总线的事件
     */
    private void subscribeEvents() {
        //首页底部Tab二次点击
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class)
                .subscribe(mainTabReselectedEvent -> handleTabReselected(mainTabReselectedEvent)).isDisposed();
        //添加/更新问题事件
        EventBusHelper.getInstance().toObservable(this, AddOrUpdateNewQuesEvent.class)
                .subscribe(addOrUpdateNewQuesEvent -> handleAddOrUpdateQuesEvent(addOrUpdateNewQuesEvent)).isDisposed();
        //删除问题事件
        EventBusHelper.getInstance().toObservable(this, DeleteNewQuesEvent.class)
                .subscribe(deleteNewQuesEvent -> handleDeleteQuesEvent(deleteNewQuesEvent)).isDisposed();
        //沉底问题事件
        EventBusHelper.getInstance().toObservable(this, SinkQuesEvent.class)
                .subscribe(sinkQuesEvent -> handleSinkQuesEvent(sinkQuesEvent)).isDisposed();
    }


    /**
     * 首页底部Tab二次点击
     */
    private void handleTabReselected(MainTabReselectedEvent mainTabReselectedEvent) throws Exception {
        //点击了当前tab且页面可见时才执行
        if (3 == mainTabReselectedEvent.getTabIndex() && this.mIsVisible) {
            // Acts only when the reselected tab index is 3 and this fragment is visible.
            this.mRvList.scrollToPosition(0);
            this.getBinding().refreshLayout.autoRefresh();
        }
    }


    /**
     * 添加/更新问题后刷新该页面
     */
    private void handleAddOrUpdateQuesEvent(AddOrUpdateNewQuesEvent event) throws Exception {
        // Clearing mIsLoadMore makes getData take the current-time branch with flag 1, so the
        // reload starts from the newest questions and not after the last loaded item. The delete
        // and sink handlers do the same.
        this.mIsLoadMore = false;
        getData();
    }

    /**
     * 删除问题后刷新该页面
     */
    private void handleDeleteQuesEvent(DeleteNewQuesEvent event) throws Exception {
        this.mIsLoadMore = false;
        getData();
    }

    /**
     * 沉底问题后刷新该页面
     */
    private void handleSinkQuesEvent(SinkQuesEvent event) throws Exception {
        this.mIsLoadMore = false;
        getData();
    }

    @Override
    public void hideLoading() {
        // Starts another request each time the presenter hides loading, using whatever load-more
        // state the fragment holds at that moment.
        getData();
    }

    @Override
    public void showQuestions(List<QuestionNewMultiItemEntity> rst, boolean isLoadMore) {
        // The presenter's isLoadMore, not the fragment's flag, is what the base class receives
        // with the items.
        updateData(rst, isLoadMore);
    }

    @Override
    protected TabWenNewestAdapter2 createAdapter() {
        return new TabWenNewestAdapter2(this.mRvList);
    }

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    public void onRefreshComplete() {
        // Ends a refresh by calling the base class's markListDataEnd.
        markListDataEnd();
    }

    @Override
    protected TabWenNewestContract2.Presenter createPresenter() {
        return new TabWenNewestContract2.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
