/*
 * Shows the platform notification list with pull-to-refresh and load-more, paging by the
 * createTime of the last row instead of a page number. loadNotifications records in mIsLoadMore
 * whether the request will append, then asks the presenter. The presenter answers through
 * showHasMore and showNotifications, and showNotifications reads that flag to choose between
 * replacing and appending rows. Tapping a row that has a jump address hands it to
 * ScenesJumpHelper.
 */
package com.zenlavex.message.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.message.MessageNotificationEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.message.ui.adapter.MessageNotificationRcyAdapter;
import com.zenlavex.message.ui.contract.MessageNotificationsContract;

import java.util.List;

/**
 * 平台通知列表，按最后一条的 createTime 翻页
 */
@Route(path = "/Message/MessageNotifications", extras = ARouterExtras.IS_LOGIN)
public class MessageNotificationsActivity extends BaseBindingUiActivity<MessageNotificationsContract.Presenter, CommonRefreshListBinding>
        implements MessageNotificationsContract.MessageNotificationsView {

    private MessageNotificationRcyAdapter mAdapter;
    /**
     * Mode of the most recent request, read back in showNotifications to decide between appending
     * and replacing, and whether a failure may show the error view.
     */
    private boolean mIsLoadMore;

    @Override
    protected MessageNotificationsContract.Presenter createPresenter() {
        return new MessageNotificationsContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("系统通知");

        getBinding().list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageNotificationRcyAdapter(getBinding().list);
        mAdapter.setOnItemClickListener(new ItemClickListener<MessageNotificationRcyAdapter, MessageNotificationEntity>() {
            @Override
            protected void onItemClick(MessageNotificationRcyAdapter adapter, View view, int position, MessageNotificationEntity item) {
                // 只有带跳转地址的通知可以查看详情
                if (item != null && !TextUtils.isEmpty(item.getJumpUrl())) {
                    ScenesJumpHelper.checkJumpByType(getContext(), "fromMessageCenter", item.getJumpUrl());
                }
            }
        });

        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> loadNotifications(false));
        getBinding().refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNotifications(true));

        // The full-page loading view covers the list until the first response replaces it with the
        // content, empty or error view.
        showLoadingView();
        loadNotifications(false);
    }

    @Override
    public void retryLoad() {
        loadNotifications(false);
    }

    /**
     * 刷新时 cursor 为 0 并提示错误；加载更多时用最后一条的 createTime
     */
    private void loadNotifications(boolean isLoadMore) {
        // A load-more on an empty adapter becomes a refresh, since there is no last row to take a
        // cursor from.
        mIsLoadMore = isLoadMore && !ListUtils.isEmpty(mAdapter.getData());
        // Example: with 20 rows loaded, load-more sends the createTime of row 19 and false as the
        // second argument, while a refresh sends 0 and true.
        long cursor = mIsLoadMore ? mAdapter.getData().get(mAdapter.getData().size() - 1).getCreateTime() : 0;
        getPresenter().loadNotifications(cursor, !mIsLoadMore);
    }

    @Override
    public void showNotifications(boolean isSuccess, List<MessageNotificationEntity> result) {
        getBinding().refreshLayout.finishRefresh(isSuccess);
        if (!isSuccess) {
            // A failure also stops any load-more footer spinner, so neither header nor footer
            // stays in progress.
            getBinding().refreshLayout.finishLoadMore(false);
            // Rows already on screen stay visible after a failed refresh, and the error view only
            // replaces a list that is empty.
            if (!mIsLoadMore && ListUtils.isEmpty(mAdapter.getData())) {
                showErrorView();
            }
            return;
        }
        if (mIsLoadMore) {
            if (!ListUtils.isEmpty(result)) {
                // An empty page on load-more leaves the list as it is, and the end-of-list footer
                // state comes from showHasMore.
                mAdapter.addData(result);
            }
        } else {
            mAdapter.setNewData(result);
            // A refresh that returns nothing clears the old rows and then shows the empty view
            // instead of the content.
            if (ListUtils.isEmpty(result)) {
                showEmptyView();
                return;
            }
        }
        showContent();
    }

    @Override
    public void showHasMore(boolean hasMore) {
        // Called before showNotifications, so the footer state is settled first.
        if (hasMore) {
            getBinding().refreshLayout.finishLoadMore();
            // Clears a no-more-data state left by an earlier page, so load-more works again after
            // a refresh.
            getBinding().refreshLayout.setNoMoreData(false);
        } else {
            getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
