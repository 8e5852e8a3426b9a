/*
 * Binds conversation topics into message-center rows: name, face-aware last message text, relative
 * time, unread badge and avatar, inside a swipe layout that can reveal a delete button. Clicks on
 * the row body and on the delete button are registered as child clicks for the host to handle.
 * After acting on a row, the host can call closeSwipeMenu to fold that row's menu back.
 */
package com.zenlavex.message.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.common.entity.message.TopicInfoEntity;
import com.zenlavex.common.utils.ChatFaceUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.message.R;

/**
 * 消息中心
 */
public class MessageCenterRcyAdapter extends BaseAdapter<TopicInfoEntity> {

    /**
     * 通过 RecyclerViewHolder 绑定数据
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, TopicInfoEntity item) {
        if(null != item) {
            SwipeMenuLayout swipeMenu = holder.getView(R.id.swipe_menu);
            //公告 不能滑动出现删除按钮
            swipeMenu.setSwipeEnable(1==item.getTopicType()?false:true);
            holder.setText(R.id.tv_user_name, item.getUName())
                    .setText(R.id.tv_message,ChatFaceUtils.getFaceSupportText(mContext,item.getLastMessage()))
                    .setText(R.id.tv_time,DateUtils2.getFriendlyTimeSpanByNow(item.getLastMessageTime(),false));
            TextView tvUnReadCount = holder.getView(R.id.tv_un_read_count);
            // A zero or negative count hides the badge instead of showing a number.
            if(item.getUnReadCount()>0) {
                tvUnReadCount.setText(String.valueOf(item.getUnReadCount()));
                tvUnReadCount.setVisibility(View.VISIBLE);
            } else {
                tvUnReadCount.setVisibility(View.GONE);
            }
            CircleImageView civAvatar = holder.getView(R.id.civ_avatar);
            ImageLoaderUtils.loadImage(item.getUAvatar(),civAvatar);
            holder.addOnClickListener(R.id.cly_item_msg)
                    .addOnClickListener(R.id.itv_delete);
        }

    }

    /**
     * 关闭侧滑菜单
     * @param position
     */
    public void closeSwipeMenu(int position) {
        // getViewByPosition gives null when the row is not laid out, so the instanceof check fails
        // and nothing happens for off-screen rows.
        View itemView = getViewByPosition(position, R.id.swipe_menu);
        if(itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout)itemView;
            swipeMenuLayout.smoothClose();
        }
    }

    public MessageCenterRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_message_center);
    }
}
