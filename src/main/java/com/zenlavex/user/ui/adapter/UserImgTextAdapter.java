/*
 * Binds image-text rows for the user's favorites and likes: title, author name, tag, author avatar
 * and cover image. A tap opens the article detail page with the item's id.
 */
package com.zenlavex.user.ui.adapter;

import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.article.ImageTextEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

/**
 * 我收藏、点赞的图文列表Adapter
 */

public class UserImgTextAdapter extends BaseAdapter<ImageTextEntity> {

    public UserImgTextAdapter() {
        super(R.layout.item_user_img_text);
    }

    /**
     * The annotation declares that convert needs API 24 (Android N) or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageTextEntity item) {
        if (item != null) {

            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_user_name, item.getTutorNickName())
                    .setText(R.id.tv_tag, item.getTagTitle());

            ImageView imgAvatar = helper.getView(R.id.civ_avatar);
            ImageLoaderUtils.loadImage(item.getTutorAvatar(), imgAvatar);

            RoundedImageView imgContent = helper.getView(R.id.iv_cover);
            ImageLoaderUtils.loadImage(item.getImage(), imgContent);

            // The listener is replaced on each bind and captures this item, so a recycled row
            // opens the article it now shows.
            helper.itemView.setOnClickListener(view ->
                    RouterHelper.getInstance().navigate("/Article/ImgTextDetail","id", item.getId()));
        }
    }
}
