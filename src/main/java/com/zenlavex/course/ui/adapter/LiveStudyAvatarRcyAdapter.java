/*
 * Fills a list of learner avatar views from image URL strings, one circular image per entry, with
 * a bundled default avatar drawable as the fallback.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.course.R;

import java.util.List;

public class LiveStudyAvatarRcyAdapter extends BaseAdapter<String> {

    public LiveStudyAvatarRcyAdapter(RecyclerView recyclerView, List<String> list) {
        super(recyclerView, R.layout.item_live_study_avatar, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // For a null or empty URL nothing is loaded and the default avatar is shown.
        if (!TextUtils.isEmpty(item)) {
            // The same default drawable is also handed to the loader, so both branches share one
            // fallback image resource.
            ImageLoaderUtils.loadImage(item, (CircleImageView) helper.getView(R.id.civ_avatar), R.drawable.ic_default_avatar);
        } else {
            ((CircleImageView) helper.getView(R.id.civ_avatar)).setImageResource(R.drawable.ic_default_avatar);
        }
    }
}
