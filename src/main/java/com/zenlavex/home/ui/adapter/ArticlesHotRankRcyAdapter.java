/*
 * Binds each hot-ranking entry to the small article card, skipping entries whose wrapped article
 * is missing. The card shows the article image, title, author and favorite count. The adapter
 * position decides the ranking decoration: rows 0 to 2 get a medal badge and an indented title,
 * and later rows hide the badge. Each branch sets its views explicitly, because recycled holders
 * keep what the previous row showed.
 */
package com.zenlavex.home.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.ItemHotArticleEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.home.R;

public class ArticlesHotRankRcyAdapter extends BaseAdapter<ItemHotArticleEntity> {
    public ArticlesHotRankRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_common_article_small);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemHotArticleEntity hotArticleEntity) {
        if (hotArticleEntity == null || hotArticleEntity.getData() == null) {
            return;
        }

        ItemArticleEntity article = hotArticleEntity.getData();
        RoundedImageView imageView = holder.getView(R.id.riv_img);
        ImageLoaderUtils.loadImage(article.getImageUrl(), imageView);
        if (!TextUtils.isEmpty(article.getArticleTitle())) {
            SpannableString ss = new SpannableString(article.getArticleTitle());
            // For the top three rows only the first line of the title is indented by 18dp, and
            // later lines keep a zero margin; these are the same rows that show the rank badge
            // below.
            if (holder.getLayoutPosition() < 3) {
                ss.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dip2px(mContext, 18), 0), 0, article.getArticleTitle().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.tv_title, ss);
        } else {
            // The title is cleared explicitly so a recycled row never keeps a previous title.
            holder.setText(R.id.tv_title, "");
        }
        holder.setText(R.id.tv_user_name, article.getArticleAuthor());
        holder.setText(R.id.tv_favorite_count, article.getCollectedCount() + "收藏");
        // setGone with false removes the view entirely, so a count of zero shows no label at all.
        holder.setGone(R.id.tv_favorite_count, article.getCollectedCount() > 0);

        ImageView tag = holder.getView(R.id.iv_tag_rank);
        // Positions 0 to 2 pick the first, second and third badge. Every other row hides the
        // badge, so a recycled top-three view loses it.
        if (holder.getLayoutPosition() < 3) {
            switch (holder.getLayoutPosition()) {
                case 0:
                    tag.setImageResource(R.drawable.ic_rank_top1);
                    break;
                case 1:
                    tag.setImageResource(R.drawable.ic_rank_top2);
                    break;
                case 2:
                    tag.setImageResource(R.drawable.ic_rank_top3);
                    break;
            }
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
    }
}
