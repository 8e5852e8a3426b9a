/*
 * Shows a list of avatar URLs, one image per row, passing the default avatar drawable to the image
 * loader for each. Like the answer-reply list, it returns false from isAddEmptyView.
 */
package com.zenlavex.wen.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.wen.R;

import java.util.List;

public class QuesAvatarRcyAdapter extends BaseAdapter<String> {
    public QuesAvatarRcyAdapter(RecyclerView parentView, List<String> list) {
        super(parentView, R.layout.item_question_avatar, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderUtils.loadImage(item, (ImageView) helper.getView(R.id.civ_ques_avatar),R.drawable.ic_default_avatar);
    }

    @Override
    protected boolean isAddEmptyView() {
        return false;
    }
}
