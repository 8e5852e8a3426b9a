/*
 * Binds reading-history article rows into a shared small-article layout. Each row gets a rounded
 * card background and 8dp side and top margins, then its title, author name and cover image.
 */
package com.zenlavex.user.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.user.ArticleReadRecord;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public class UserReadedArticlesAdapter extends BaseAdapter<ArticleReadRecord> {
    public UserReadedArticlesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_common_article_small);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ArticleReadRecord item) {
        if(item!=null){
            holder.itemView.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
            // Margins are written into the item's existing layout params object on every bind; the
            // bottom margin is left unchanged.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.rightMargin = DensityUtils.dip2px(mContext, 8);
            params.leftMargin = DensityUtils.dip2px(mContext, 8);
            params.topMargin = DensityUtils.dip2px(mContext, 8);

            holder.setText(R.id.tv_title, item.getArticleTitle())
                    .setText(R.id.tv_user_name, item.getAuthorName());
            RoundedImageView imageView = holder.getView(R.id.riv_img);
            // The cover image URL goes to the project image loader, with the rounded view as the
            // target.
            ImageLoaderUtils.loadImage(item.getArticleCoverImage(), imageView);
        }
    }
}
