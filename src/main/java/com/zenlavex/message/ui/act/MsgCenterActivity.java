/*
 * Message center home, with three header entries that open the tabbed notification screen at a
 * chosen tab and a swipeable conversation list loaded from the presenter. Paging keeps both a page
 * number and the lastMessageTime of the last row. loadTopics advances the page, and showTopics
 * rolls it back on failure using the page the response belongs to. Unread counts are reloaded on
 * restart, after a deletion and on each ReadedNotificationEvent, and showUnReadCount republishes
 * them as UpdateUnReadCountEvent. Tapping a conversation opens either the notification list or the
 * private chat.
 */
package com.zenlavex.message.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.message.TopicInfoEntity;
import com.zenlavex.common.entity.message.UnReadCountEntity;
import com.zenlavex.common.event.UpdateUnReadCountEvent;
import com.zenlavex.common.event.user.ReadedNotificationEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.message.R;
import com.zenlavex.message.databinding.ActMsgCenterBinding;
import com.zenlavex.message.ui.adapter.MessageCenterRcyAdapter;
import com.zenlavex.message.ui.contract.MessageListContract;

import java.util.List;

/**
 * 消息中心首页：互动/邀请/关注入口 + 私信会话列表（topicType 为 1 的是平台通知）
 */
@Route(path = "/Message/MsgCenter", extras = ARouterExtras.IS_LOGIN)
public class MsgCenterActivity extends BaseBindingUiActivity<MessageListContract.Presenter, ActMsgCenterBinding>
        implements MessageListContract.MessageListView {

    private MessageCenterRcyAdapter mAdapter;
    /**
     * 当前页，从1开始
     */
    private int page = 1;

    @Override
    protected MessageListContract.Presenter createPresenter() {
        return new MessageListContract.Presenter(this);
    }

    @Override
    protected ActMsgCenterBinding initViewBinding() {
        return ActMsgCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息中心");

        // 会话列表作为刷新控件的内容
        RecyclerView rcyMessage = new RecyclerView(this);
        rcyMessage.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView is built in code and handed to the refresh layout as its content, so
        // the adapter attaches to this view rather than to one from the layout binding.
        getBinding().refreshMessage.setRefreshContent(rcyMessage);
        mAdapter = new MessageCenterRcyAdapter(rcyMessage);
        mAdapter.setOnItemChildClickListener(new ChildClickListener<MessageCenterRcyAdapter, TopicInfoEntity>() {
            @Override
            protected void handleItemChildClick(MessageCenterRcyAdapter adapter, View view, int viewId, int position, TopicInfoEntity item) {
                onTopicChildClick(viewId, position, item);
            }
        });

        getBinding().refreshMessage.setOnRefreshListener(refreshLayout -> loadTopics(false));
        getBinding().refreshMessage.setOnLoadMoreListener(refreshLayout -> loadTopics(true));

        // The subscription is bound to this activity through the helper, and each
        // read-notification event triggers a fresh unread-count request.
        EventBusHelper.getInstance().toObservable(this, ReadedNotificationEvent.class)
                .subscribe(event -> getPresenter().loadUnReadCount()).isDisposed();

        loadTopics(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从会话/通知返回后未读数可能变化
        getPresenter().loadUnReadCount();
        // The conversation list also restarts at page 1, replacing whatever rows were shown before
        // leaving.
        loadTopics(false);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().headerBinding.clyMsgInteractive.setOnClickListener(this);
        getBinding().headerBinding.clyMsgInvite.setOnClickListener(this);
        getBinding().headerBinding.clyMsgFocusOn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 标签顺序与 UserInformsFragAdapter 一致：0 互动消息，1 邀请我的，2 关注相关
        int id = v.getId();
        if (id == R.id.cly_msg_interactive) {
            openPlatformMsg(0);
        } else if (id == R.id.cly_msg_invite) {
            openPlatformMsg(1);
        } else if (id == R.id.cly_msg_focus_on) {
            openPlatformMsg(2);
        }
    }

    /**
     * index goes out as an int extra, which PlatformMsgActivity reads to pick the tab.
     */
    private void openPlatformMsg(int index) {
        RouterHelper.getInstance().navigate(this, "/Message/PlatformMsg",
                "from", "fromMessageCenter", "index", index);
    }

    private void loadTopics(boolean isLoadMore) {
        long lastTime = 0;
        // Example: on page 1 with 20 rows, load-more sets page to 2 and sends the lastMessageTime
        // of row 19, while a refresh, or a load-more on an empty list, sends page 1 with time 0.
        if (isLoadMore && !ListUtils.isEmpty(mAdapter.getData())) {
            page += 1;
            lastTime = mAdapter.getData().get(mAdapter.getData().size() - 1).getLastMessageTime();
        } else {
            page = 1;
        }
        getPresenter().loadMessageTopics(lastTime, page);
    }

    private void onTopicChildClick(int viewId, int position, TopicInfoEntity item) {
        if (item == null) {
            return;
        }
        if (viewId == R.id.itv_delete) {
            // The row position travels with the request so showDeleteResult can check that row
            // before removing it.
            getPresenter().deleteTopic(item.getTopicId(), position);
        } else if (viewId == R.id.cly_item_msg) {
            // Records the tap location for event tracking before navigating away.
            EventTrackingHelper.newInstance(this)
                    .updatePageLastEventLocation(this, "message::message_center@session_items");
            if (1 == item.getTopicType()) {
                // 平台通知
                RouterHelper.getInstance().navigate(this, "/Message/MessageNotifications");
            } else {
                // PrivateChatActivity reads this entity from the "TopicInfoEntity" extra to get
                // the peer uid and topic id.
                RouterHelper.getInstance().navigate(this, "/Message/PrivateChat", "TopicInfoEntity", item);
            }
        }
    }

    @Override
    public void showTopics(boolean isSuccess, List<TopicInfoEntity> result, int page) {
        getBinding().refreshMessage.finishRefresh(isSuccess);
        // Both header and footer are finished because the same callback answers refreshes and
        // load-mores.
        getBinding().refreshMessage.finishLoadMore(isSuccess);
        if (!isSuccess) {
            // 加载失败，页码回退
            if (page > 1) {
                // The page parameter is the page this response was for, so a failed page 3 sets
                // the field back to 2 and the next load-more asks for page 3 again, while a failed
                // page 1 leaves it at 1.
                this.page = page - 1;
            }
            return;
        }
        if (1 == page) {
            // A fresh first page re-enables load-more after an earlier showNoMoreData.
            getBinding().refreshMessage.setNoMoreData(false);
            mAdapter.setNewData(result);
        } else if (!ListUtils.isEmpty(result)) {
            mAdapter.addData(result);
        }
    }

    @Override
    public void showDeleteResult(boolean isSuccess, int topicId, int pos) {
        // The list may change while the request runs, so the row is removed only if pos is still
        // in range and still holds the same topic id.
        if (isSuccess && pos < mAdapter.getData().size() && mAdapter.getData().get(pos).getTopicId() == topicId) {
            mAdapter.remove(pos);
            getPresenter().loadUnReadCount();
        } else {
            // On failure, or when the row has moved, the swipe menu at pos is closed and the list
            // is left untouched.
            mAdapter.closeSwipeMenu(pos);
        }
    }

    @Override
    public void showNoMoreData() {
        getBinding().refreshMessage.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showUnReadCount(UnReadCountEntity count) {
        if (count != null) {
            // Listeners for UpdateUnReadCountEvent receive the new total, and a null result posts
            // nothing.
            EventBusHelper.getInstance().post(new UpdateUnReadCountEvent(count.getUnReadCount()));
        }
    }
}
