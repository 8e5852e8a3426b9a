/*
 * Binds notifications into rows of time, title, optional body, optional cover image and optional
 * "more" view. Each optional part is shown only when its source string is non-empty.
 */
package com.zenlavex.message.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.message.MessageNotificationEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.message.R;

public class MessageNotificationRcyAdapter extends BaseAdapter<MessageNotificationEntity> {

    /**
     * 通过 RecyclerViewHolder 绑定数据
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MessageNotificationEntity item) {
        if(null != item) {
            // setGone takes a show flag: true makes the view VISIBLE and false makes it GONE.
            // Every optional view is set on each bind, so a recycled row never keeps the previous
            // row's state.
            holder.setText(R.id.tv_msg_time,item.getCreateTimeStr())
                    .setText(R.id.tv_title,item.getRelativeContent1())
                    .setGone(R.id.tv_content,!TextUtils.isEmpty(item.getFullyContent()))
                    .setText(R.id.tv_content,item.getFullyContent())
                    .setGone(R.id.riv_cover,!TextUtils.isEmpty(item.getRelativeId3()))
                    .setGone(R.id.tv_more,!TextUtils.isEmpty(item.getJumpUrl()));

            // relativeId3 is loaded as the cover image URL, and loading is skipped when it is
            // empty because the cover is hidden then.
            if(!TextUtils.isEmpty(item.getRelativeId3())) {
                RoundedImageView rivCover = holder.getView(R.id.riv_cover);
                ImageLoaderUtils.loadImage(item.getRelativeId3(),rivCover);
            }
        }
    }

    public MessageNotificationRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_message_notification);
    }
}
