/*
 * Binds small article cards for a topic's article list: each card gets fixed margins and a rounded
 * background, title, creator, a collect count shown only when positive, a followed tag, and a
 * cover taken from the first entry of a comma-separated image field.
 */
package com.zenlavex.article.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.article.ArticleTopicDetailEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public class TopicArticleListAdapter extends BaseAdapter<ArticleTopicDetailEntity.ArticlesBean> {
    public TopicArticleListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_common_article_small);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleTopicDetailEntity.ArticlesBean item) {
        if (null != item) {
            // Margins and background are reapplied on each bind: 10 dp at the sides and 8 dp
            // below.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dip2px(mContext, 10);
            layoutParams.rightMargin = DensityUtils.dip2px(mContext, 10);
            layoutParams.bottomMargin = DensityUtils.dip2px(mContext, 8);
            helper.itemView.setLayoutParams(layoutParams);
            helper.itemView.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);

            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_user_name, item.getCreator())
                    .setText(R.id.tv_favorite_count, item.getCollectCount() + "收藏")
                    .setGone(R.id.tv_favorite_count, item.getCollectCount() > 0)
                    .setGone(R.id.itv_tag_followed, item.isFollowedAuthor());

            RoundedImageView ivImg = helper.getView(R.id.riv_img);

            // An empty image field loads nothing and leaves the last image in place.
            if (!TextUtils.isEmpty(item.getImage())) {
                String url = null;
                // For "a.jpg,b.jpg" the URL is "a.jpg"; for ",b.jpg" it is empty, and for ","
                // split returns no entries, leaving url null before the load.
                if (item.getImage().contains(",")) {
                    String[] imgSplit = item.getImage().split(",");
                    if (imgSplit.length > 0) {
                        url = imgSplit[0];
                    }
                } else {
                    url = item.getImage();
                }

                // 不为空且包含中文的话，直接转码
                if (!TextUtils.isEmpty(url)) {
                    // Only a URL containing Chinese characters is passed through
                    // StringUtils.utf8ToGb2312; other URLs are used as they are.
                    url = StringUtils.isContainChinese(url) ? StringUtils.utf8ToGb2312(url) : url;
                }

                ImageLoaderUtils.loadImage(url, ivImg);
            }
        }
    }
}
