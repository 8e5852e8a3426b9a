/*
 * Binds recommended articles, each wrapped in a HomeItemBaseEntity, into the small common article
 * row with cover, title, author and favourite count.
 */
package com.zenlavex.search.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.search.R;

import java.util.List;

public class SearchRecommendArticlesRcyAdapter extends BaseAdapter<HomeItemBaseEntity<ItemArticleEntity>> {


    public SearchRecommendArticlesRcyAdapter(RecyclerView recycleView, List<HomeItemBaseEntity<ItemArticleEntity>> data) {
        super(recycleView, R.layout.item_common_article_small, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeItemBaseEntity<ItemArticleEntity> hotArticle) {
        // Null wrappers, or wrappers without article data, return early; the recycled row then
        // keeps its earlier contents.
        if (hotArticle == null || hotArticle.getData() == null){
            return;
        }
        // The favourite label is the count followed by 收藏, e.g. 7 becomes "7收藏", and is hidden
        // unless the count is positive.
        ItemArticleEntity articleEntity = hotArticle.getData();
        RoundedImageView imageView = helper.getView(R.id.riv_img);
        // 图片
        ImageLoaderUtils.loadImage(articleEntity.getImageUrl(), imageView);
        // 标题
        if (!TextUtils.isEmpty(articleEntity.getArticleTitle())){
            // A non-empty title is written; otherwise the title view is cleared.
            helper.setText(R.id.tv_title, articleEntity.getArticleTitle());
        } else {
            // Needed because holders are reused; an empty title would otherwise leave the last
            // bound title on screen.
            helper.setText(R.id.tv_title, "");
        }
        // 作者
        helper.setText(R.id.tv_user_name, articleEntity.getArticleAuthor())
                .setText(R.id.tv_favorite_count, articleEntity.getCollectedCount() + "收藏")
                .setGone(R.id.tv_favorite_count, articleEntity.getCollectedCount() > 0);
    }
}
