/*
 * Binds topic entries into list rows: each row loads the topic image into a rounded view and shows
 * the topic name. Only the first row gets a leading margin.
 */
package com.zenlavex.wen.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.question.WenItemTopicEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

import java.util.List;

public class MainWenTopicRcyAdapter extends BaseAdapter<WenItemTopicEntity> {
    public MainWenTopicRcyAdapter(RecyclerView parentView, List<WenItemTopicEntity> mList) {
        super(parentView, R.layout.item_main_queston_topic, mList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WenItemTopicEntity item) {
        // Null entries leave the row untouched.
        if(item==null){
            return;
        }
        RoundedImageView riv = helper.getView(R.id.riv_topic_img);
        ImageLoaderUtils.loadImage(item.getImage(), riv);

        helper.setText(R.id.tv_topic_title, item.getName());

        RecyclerView.LayoutParams layoutParams =  (RecyclerView.LayoutParams)helper.itemView.getLayoutParams();
        // The margin is written on every bind because views are recycled: 15dp at layout position
        // 0 and 0 elsewhere. A view that once sat first therefore loses its gap when it is reused.
        layoutParams.leftMargin = DensityUtils.dip2px(mContext, helper.getLayoutPosition() == 0 ? 15.0F : 0.0F);
        helper.itemView.setLayoutParams(layoutParams);
    }
}
