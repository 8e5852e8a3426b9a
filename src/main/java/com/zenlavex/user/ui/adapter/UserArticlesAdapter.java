/*
 * Binds a user's article list: each row gets 8dp side margins, title, publish time, read count,
 * and a cover image taken from the first entry of a comma-separated image field. Image URLs that
 * contain Chinese characters pass through StringUtils.utf8ToGb2312 before loading, and an empty
 * image field clears the view.
 */
package com.zenlavex.user.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.user.ArticleListEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public class UserArticlesAdapter extends BaseAdapter<ArticleListEntity.ArticalsBean> {

    public UserArticlesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_article);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleListEntity.ArticalsBean item) {
        if (item != null) {
            // The cast expects the row's layout params to be RecyclerView.LayoutParams, as the
            // hosting RecyclerView assigns them; the margins are reapplied on every bind.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dip2px(mContext, 8f);
            layoutParams.rightMargin = DensityUtils.dip2px(mContext, 8f);
            helper.itemView.setLayoutParams(layoutParams);
            // In this library setGone(id, true) shows the view, so the read count is hidden when
            // the click count is zero.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_publish_time, item.getPublishTimeStr())
                    .setText(R.id.tv_favorite_count, item.getClickCountStr() + "阅读")
                    .setGone(R.id.tv_favorite_count, item.getClickCount() > 0); //阅读量
            String fixImgUrl = null;
            RoundedImageView riv_img = helper.getView(R.id.riv_img);
            if (!TextUtils.isEmpty(item.getImage())) {
                // e.g. "a.jpg,b.jpg" yields "a.jpg"; a lone "," splits to an empty array, which
                // the length check catches, leaving the URL null.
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
                // Clearing the drawable stops a recycled row from showing an earlier article's
                // cover.
                riv_img.setImageDrawable(null);
            }
        }
    }
}
