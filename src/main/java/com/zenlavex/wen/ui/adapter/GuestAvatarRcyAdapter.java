/*
 * Binds each guest's avatar image into a row, using the default avatar drawable as the fallback
 * image. A null item leaves the row as it was.
 */
package com.zenlavex.wen.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.question.WenActivityDetailEntity;
import com.zenlavex.wen.R;

import java.util.List;

/**
 * 嘉宾列表
 */

public class GuestAvatarRcyAdapter extends BaseAdapter<WenActivityDetailEntity.GuestListBean> {

    public GuestAvatarRcyAdapter(RecyclerView recyclerView, List<WenActivityDetailEntity.GuestListBean> data) {
        super(recyclerView, R.layout.item_guest_avatar, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WenActivityDetailEntity.GuestListBean item) {
        if (item == null) {
            return;
        }
        // The avatar URL is read through getAvartar, and the image goes into the row's avatar
        // view.
        ImageLoaderUtils.loadImage(item.getAvartar(), (ImageView) holder.getView(R.id.civ_guest_avatar), R.drawable.ic_default_avatar);
    }
}
