/*
 * Binds topic rows with a cover image, name, description, article count and study count. The
 * constructor gives only the RecyclerView and the layout, no list.
 */
package com.zenlavex.article.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.article.ArticleTopicListEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public class ArticleTopicListAdapter extends BaseAdapter<ArticleTopicListEntity.TopicsBean> {
    public ArticleTopicListAdapter(RecyclerView rcyView) {
        super(rcyView, R.layout.item_article_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleTopicListEntity.TopicsBean bean) {
        // A null bean skips binding, so the recycled row keeps whatever it last showed.
        if (bean != null) {
            RoundedImageView rivTopicImg = (RoundedImageView) helper.getView(R.id.riv_topic_img);
            ImageLoaderUtils.loadImage(bean.getImg(), rivTopicImg);

            // Counts are joined into fixed labels; for example, 12 articles and 300 views give
            // 共12篇文章 and · 300人已学习.
            helper.setText(R.id.tv_topic_title, bean.getName())
                    .setText(R.id.tv_topic_des, bean.getDescription())
                    .setText(R.id.tv_article_count, "共" + bean.getArticleSize() + "篇文章")
                    .setText(R.id.tv_topic_study_count, " · " + bean.getViews() + "人已学习");
        }
    }
}
