/*
 * Shows the avatars of reward givers on the article detail page, one image per item.
 */
package com.zenlavex.article.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.widget.CircleImageView;

import java.util.List;

/**
 * @describe 文章详情 打赏头像
 */
public class RewardAvatarRcyAdapter extends BaseAdapter<ArticleDetailEntity.RewardersBean> {
    public RewardAvatarRcyAdapter(RecyclerView recyclerView, List<ArticleDetailEntity.RewardersBean> data) {
        super(recyclerView, R.layout.item_article_deail_reward_avatar, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleDetailEntity.RewardersBean item) {
        if (null != item) {
            CircleImageView civImg = helper.getView(R.id.civ_reward_avatar);
            // The avatar URL comes from getAvartar, and the default avatar drawable is passed
            // along to the loader; a null item skips loading.
            ImageLoaderUtils.loadImage(item.getAvartar(), civImg, R.drawable.ic_default_avatar);
        }
    }
}
