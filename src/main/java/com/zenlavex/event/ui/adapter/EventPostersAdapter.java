/*
 * Shows a list of poster images from URL strings, loading each URL into the row's root view.
 */
package com.zenlavex.event.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.event.R;

import java.util.List;

/**
 * 活动海报列表
 */

public class EventPostersAdapter extends BaseAdapter<String> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item layout's root must itself be a RoundedImageView, since itemView is cast to it
        // directly; any other root throws ClassCastException.
        ImageLoaderUtils.loadImage(item, (RoundedImageView) helper.itemView);
    }

    public EventPostersAdapter(RecyclerView recyclerView, List<String> data) {
        super(recyclerView, R.layout.item_share_event_poster, data);
    }
}
