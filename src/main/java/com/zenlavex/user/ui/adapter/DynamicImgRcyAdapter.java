/*
 * Binds each image path in a list to a tile. GIF paths show a tag, and empty entries show a plain
 * fill color instead of an image.
 */
package com.zenlavex.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.user.R;

import java.util.List;

public class DynamicImgRcyAdapter extends BaseAdapter<String> {

    public DynamicImgRcyAdapter(RecyclerView mRecyclerView, List<String> mDatas) {
        super(mRecyclerView, R.layout.item_dynamic_img, mDatas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.riv_dynamic_img);
        TextView tvTag = helper.getView(R.id.tv_img_tag);

        // Null or empty paths skip loading: the tag is hidden and the tile shows the weak
        // background color.
        if (!TextUtils.isEmpty(item)) {
            if (ImageLoaderUtils.isGifByPath(item)) {
                tvTag.setVisibility(View.VISIBLE);
                // Only layout position 0 goes through loadImageGif; GIFs at other positions use
                // the regular loadImage call with the strong fill placeholder but still show the
                // tag.
                if (helper.getLayoutPosition() == 0)
                    ImageLoaderUtils.loadImageGif(item, imageView);
                else
                    ImageLoaderUtils.loadImage(item, imageView, R.color.lv_strong_fill);

            } else {
                tvTag.setVisibility(View.GONE);
                ImageLoaderUtils.loadImage(item, imageView, R.color.lv_strong_fill);
            }
        } else {
            tvTag.setVisibility(View.GONE);
            imageView.setImageResource(R.color.lv_weak_bg2);
        }

    }
}
