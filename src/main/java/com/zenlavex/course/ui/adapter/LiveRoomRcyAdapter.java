/*
 * Binds live-room chat entries into list rows, one per entry. Each row gets a cover image, the
 * room name, a start-time description and a live-state label. Whether that label shows, and with
 * what text, depends on whether the room can be entered and on its live state.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.course.live.ChatRoomBean;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

import java.util.List;

public class LiveRoomRcyAdapter extends BaseAdapter<ChatRoomBean> {


    public LiveRoomRcyAdapter(RecyclerView recyclerView, List<ChatRoomBean> list) {
        super(recyclerView, R.layout.item_live_room, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatRoomBean item) {
        if (item == null) return;
        RoundedImageView rivCover = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getUrl(), rivCover);
        helper.setText(R.id.tv_room_name, item.getName())
                .setText(R.id.tv_start_time, item.getStartTimeDes());
        // The label is shown only when the room can be entered and the state is 1 or -1. Both
        // shown cases use the same strong sky-blue color and differ only in text. State 0, and any
        // room that cannot be entered, hides the label.
        if (item.isCanEnter()) {
            switch (item.getLiveState()) {
                case 0 -> helper.setGone(R.id.tv_live_state, false);
                case 1 -> helper.setText(R.id.tv_live_state, "进入直播")
                        .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, R.color.skyblue_strong))
                        .setGone(R.id.tv_live_state, true);
                case -1 -> helper.setText(R.id.tv_live_state, "直播回放")
                        .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, R.color.skyblue_strong))
                        .setGone(R.id.tv_live_state, true);
            }
        } else {
            helper.setGone(R.id.tv_live_state, false);
        }
    }
}
