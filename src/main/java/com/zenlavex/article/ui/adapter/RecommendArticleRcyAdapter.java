/*
 * Binds recommended-reading rows, choosing fields by each item's data type: articles use title and
 * image, courses use name and a cover with fallbacks.
 */
package com.zenlavex.article.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

/**
 * @describe 推荐阅读 Adapter
 */
public class RecommendArticleRcyAdapter extends BaseAdapter<ArticleDetailEntity.RecommendListBean> {
    public RecommendArticleRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_article_recommend);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleDetailEntity.RecommendListBean item) {
        if (null != item) {
            RoundedImageView ivImg = helper.getView(R.id.riv_img);
            TextView tvTitle = helper.getView(R.id.tv_title);

            // getDataType must not be null, since a switch on a null string throws
            // NullPointerException.
            switch (item.getDataType()) {
                case "articles":
                    tvTitle.setText(item.getTitle());
                    // The article image is loaded without an emptiness check, unlike the course
                    // branch.
                    ImageLoaderUtils.loadImage(item.getImage(), ivImg);
                    break;
                // Courses use their name, prefer coverUrl and fall back to image. When both are
                // empty, no load is issued and the image is cleared.
                case "course":
                    tvTitle.setText(item.getName());
                    if ( !TextUtils.isEmpty(item.getCoverUrl())) {
                        ImageLoaderUtils.loadImage(item.getCoverUrl(), ivImg);
                    } else {
                        if ( !TextUtils.isEmpty(item.getImage())) {
                            ImageLoaderUtils.loadImage(item.getImage(), ivImg);
                        } else {
                            ivImg.setImageDrawable(null);
                        }
                    }
                    break;

                // Any other type sets nothing, so a recycled row keeps its previous title and
                // image.
                default:
            }
        }
    }
}
