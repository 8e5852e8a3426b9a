/*
 * Binds image paths into a RecyclerView item, marking GIF paths with a tag and animating a GIF
 * only at the first position while other GIFs load as still images. An empty path shows a color
 * placeholder and hides the tag.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.dynamic.R;

import java.util.List;

public class DynamicImgRcyAdapter extends BaseAdapter<String> {

    public DynamicImgRcyAdapter(RecyclerView recyclerView, List<String> datas) {
        super(recyclerView, R.layout.item_dynamic_img, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.riv_dynamic_img);
        TextView tvGif = holder.getView(R.id.tv_img_tag);
        if (!TextUtils.isEmpty(item)) {
            if (ImageLoaderUtils.isGifByPath(item)) { // show gif tag
                tvGif.setVisibility(View.VISIBLE);
                // Uses the layout position at bind time, so after a rebind only the item that sits
                // first plays.
                if (holder.getLayoutPosition() == 0) { // animate gif only at the first position
                    ImageLoaderUtils.loadImageGif(item, imageView);
                } else {
                    ImageLoaderUtils.loadImage(item, imageView, R.color.lv_strong_fill);
                }
            } else {
                // not gif
                tvGif.setVisibility(View.GONE);
                // load image
                ImageLoaderUtils.loadImage(item, imageView, R.color.lv_strong_fill);
            }
        } else {
            // Replaces any image a recycled holder still shows and hides its tag.
            imageView.setImageResource(R.color.lv_weak_bg2);
            tvGif.setVisibility(View.GONE);
        }

    }

}
