/*
 * Binds favorited article topics, loading each topic image and filling in the name, description,
 * article count and learner count.
 */
package com.zenlavex.user.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.user.UserFavoriteArticleTopicsEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

import androidx.annotation.NonNull;

public class UserFavoriteArticleTopicAdapter extends BaseAdapter<UserFavoriteArticleTopicsEntity.TopicsDataBean> {

    public UserFavoriteArticleTopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_favorite_article_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserFavoriteArticleTopicsEntity.TopicsDataBean item) {
        if (item != null) {
           RoundedImageView riv_topic_img= helper.getView(R.id.riv_topic_img);
            ImageLoaderUtils.loadImage(item.getImg(),riv_topic_img);
            // e.g. an article size of 12 and 340 views give "共12篇文章" and " · 340人已学习"; the leading
            // " · " sets the second text apart from the first.
            helper.setText(R.id.tv_topic_title,item.getName())
                    .setText(R.id.tv_topic_des,item.getDescription())
                    .setText(R.id.tv_article_count,"共"+item.getArticleSize()+"篇文章")
                    .setText(R.id.tv_topic_read_count," · "+item.getViews()+"人已学习");
        }
    }

}
