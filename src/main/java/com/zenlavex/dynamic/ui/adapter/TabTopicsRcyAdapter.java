/*
 * Binds topic rows with name, description, member count, cover image and a join button. The
 * button's label, color and background switch on whether the user already follows the topic. The
 * button is only registered for child clicks, so joining is handled by whoever listens on the
 * adapter.
 */
package com.zenlavex.dynamic.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.dynamic.R;

public class TabTopicsRcyAdapter extends BaseAdapter<TopicEntity> {

    public TabTopicsRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tab_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicEntity item) {
        if (item != null) {
            helper.setText(R.id.tv_topic_name, item.getTag())
                    .setText(R.id.tv_desc, item.getDescription())
                    .setText(R.id.tv_join_count_tips, item.getFollowCount() + "人已加入")
                    .setText(R.id.tv_join, item.isFollow() ? "已加入" : "+ 加入")
                    .setTextColor(R.id.tv_join, ContextCompat.getColor(mContext, item.isFollow() ? R.color.text_weak : R.color.text_default))
                    .setBackgroundRes(R.id.tv_join, item.isFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_strong_radius14);
            RoundedImageView rivTopic = helper.getView(R.id.riv_topic);
            ImageLoaderUtils.loadImage(item.getImage(), rivTopic);

            // Registering tv_join routes its taps to the adapter's child-click callback.
            helper.addOnClickListener(R.id.tv_join);
        }

    }

}
