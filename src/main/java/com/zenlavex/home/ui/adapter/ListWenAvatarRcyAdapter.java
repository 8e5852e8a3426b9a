/*
 * Shows circular avatars from a list of image URLs, using the default avatar drawable when a URL
 * is null or empty.
 */
package com.zenlavex.home.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;

import java.util.List;

public class ListWenAvatarRcyAdapter extends BaseAdapter<String> {
    public ListWenAvatarRcyAdapter(RecyclerView recyclerView, List<String> dataList) {
        super(recyclerView, R.layout.item_wen_avatar, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        // A null or empty URL shows the default avatar instead of loading an image.
        if (TextUtils.isEmpty(s)) {
            // Setting the drawable directly matters on recycled rows, where the previous avatar
            // would otherwise stay on screen.
            holder.setImageResource(R.id.civ_avatar, R.drawable.ic_default_avatar);
            return;
        }

        ImageLoaderUtils.loadImage(s, (CircleImageView) holder.getView(R.id.civ_avatar), R.drawable.ic_default_avatar);
    }
}
