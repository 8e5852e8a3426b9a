/*
 * Binds favorited articles: title, author, collect count, a followed-author tag, and a cover image
 * from the first comma-separated entry of the image field. URLs with Chinese characters are
 * converted through StringUtils.utf8ToGb2312 before loading. Row and delete taps are registered as
 * child clicks.
 */
package com.zenlavex.user.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.common.entity.user.FavoriteArticlesEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public class UserFavoriteArticlesAdapter extends BaseAdapter<FavoriteArticlesEntity.FavoritesBean> {
    public UserFavoriteArticlesAdapter(RecyclerView rcy_wrap) {
        super(rcy_wrap, R.layout.item_favorite_article);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FavoriteArticlesEntity.FavoritesBean item) {
        if (item != null) {
            // setGone(id, true) shows the view, so the collect count hides at zero and the
            // followed tag shows only when the author is followed.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_user_name, item.getCreator())
                    .setText(R.id.tv_favorite_count,  item.getCollectCount()+ "收藏")
                    .setGone(R.id.tv_favorite_count, item.getCollectCount() > 0)
                    .setGone(R.id.itv_tag_followed, item.isFollowedAuthor());
            RoundedImageView riv_img = helper.getView(R.id.riv_img);
            String fixImgUrl = null;
            if (!TextUtils.isEmpty(item.getImage())) {
                // e.g. "a.png,b.png" yields "a.png"; a lone "," splits to an empty array, so the
                // length check leaves the URL null.
                if (item.getImage().contains(",")) {
                    String[] imgs = item.getImage().split(",");
                    if (imgs.length > 0) {
                        fixImgUrl = imgs[0];
                    }
                } else {
                    fixImgUrl = item.getImage();
                }
                ImageLoaderUtils.loadImage(!TextUtils.isEmpty(fixImgUrl) && StringUtils.isContainChinese(fixImgUrl) ? StringUtils.utf8ToGb2312(fixImgUrl) : fixImgUrl, riv_img);
            } else {
                // Clearing the drawable stops a recycled row from showing a previous article's
                // cover.
                riv_img.setImageDrawable(null);
            }
            // Clicks are registered only for non-null items.
            helper.addOnClickListener(R.id.cly_item_article, R.id.itv_delete);
        }
    }
}
