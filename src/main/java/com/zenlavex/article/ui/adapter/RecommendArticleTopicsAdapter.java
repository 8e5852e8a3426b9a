/*
 * Binds recommended topic cards with image and name, and sets outer margins so the first card has
 * 14 dp on its left and the last card 14 dp on its right.
 */
package com.zenlavex.article.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.article.ArticleTopicListEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @describe 推荐阅读集合
 */
public class RecommendArticleTopicsAdapter extends BaseAdapter<ArticleTopicListEntity.TopicsBean> {
    public RecommendArticleTopicsAdapter(RecyclerView recyclerView, List<ArticleTopicListEntity.TopicsBean> data) {
        super(recyclerView, R.layout.item_topic_list_recommmend, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleTopicListEntity.TopicsBean item) {
        // The margins below are still set when the item is null.
        if (null != item) {
            RoundedImageView ivImg = helper.getView(R.id.riv_topic_img);
            ImageLoaderUtils.loadImage(item.getImg(), ivImg);
            helper.setText(R.id.tv_topic_title, item.getName());
        }

        // Every branch writes both margins because holders are recycled; with three items,
        // positions 0, 1 and 2 get left 14, none and right 14. With one item only the first branch
        // runs, so it gets no right margin.
        if (helper.getLayoutPosition() == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dip2px(mContext, 14);
            layoutParams.rightMargin = 0;
            helper.itemView.setLayoutParams(layoutParams);
        } else if (getItemCount() - 1 == helper.getLayoutPosition()) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = DensityUtils.dip2px(mContext, 14);
            helper.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
