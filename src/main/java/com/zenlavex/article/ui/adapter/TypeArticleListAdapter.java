/*
 * Binds a mixed article list with three row kinds, large ad, small article and large article, each
 * registered to its own layout. Every row's payload is parsed from JSON at bind time into an ad or
 * article entity, and a failed parse leaves that row unbound. The first data row gets a
 * top-rounded background. The ad's close button removes its row through removeItem, which deletes
 * it from the data list and notifies with the header offset.
 */
package com.zenlavex.article.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.recommend.ItemAdEntity;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @describe 文章列表 Adapter
 */
public class TypeArticleListAdapter extends BaseMultiItemAdapter<HomeItemBaseEntity<?>> {

    public TypeArticleListAdapter(RecyclerView recyclerView, List<HomeItemBaseEntity<?>> data) {
        super(recyclerView, data);
        addItemType(Type.ItemView.AD_LARGE, R.layout.item_common_ad_large);
        addItemType(Type.ItemView.ARTICLE_LIST_SMALL, R.layout.item_common_article_small);
        addItemType(Type.ItemView.ARTICLE_LIST_LARGE, R.layout.item_common_article_large);
    }

    /**
     * Takes the raw HomeItemBaseEntity type; only getItemType and getData are read.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeItemBaseEntity item) {
        if (null != item) {
            // 单条背景适配
            if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
                // Only the first data row after the headers is top-rounded; all others, including
                // the last, get the plain fill.
                helper.itemView.setBackgroundResource(R.drawable.shape_lv_default_fill_top_radius8);
            } else {
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lv_default_fill));
            }

            switch (item.getItemType()) {
                // 广告
                case Type.ItemView.AD_LARGE:
                    // Parsing runs on every bind; a null result breaks out, leaving the recycled
                    // views as they were.
                    ItemAdEntity itemAd = JsonUtils.parseToObject(item.getData(), ItemAdEntity.class);
                    if (null == itemAd) break;
                    // The banner title wins when non-empty; otherwise the ad title is shown.
                    helper.setText(R.id.tv_title, TextUtils.isEmpty(itemAd.getBannerTitle()) ? itemAd.getAdTitle() : itemAd.getBannerTitle());
                    RoundedImageView ivImg = helper.getView(R.id.riv_img);
                    ImageLoaderUtils.loadImage(itemAd.getImageUrl(), ivImg);

                    // 关闭
                    IconTextView itvCloseAd = helper.getView(R.id.itv_close_ad);
                    // The listener reads the position when clicked, not when bound, so it still
                    // points at the right row after earlier removals.
                    itvCloseAd.setOnClickListener(v -> onCloseAdClick(helper, v));
                    break;

                // 单文章单图
                case Type.ItemView.ARTICLE_LIST_SMALL:
                    // Like the other types, a small article is null-checked. A failed parse
                    // leaves the row unbound.
                    ItemArticleEntity itemArticleSmall = JsonUtils.parseToObject(item.getData(), ItemArticleEntity.class);
                    if (null != itemArticleSmall) {
                        // The tag shows 置顶 when stuck, else 推荐 when recommended, else it is empty
                        // and hidden; the favourite count hides at zero.
                        helper.setText(R.id.tv_title, itemArticleSmall.getArticleTitle())
                                .setText(R.id.tv_user_name, itemArticleSmall.getArticleAuthor())
                                .setText(R.id.tv_article_time, itemArticleSmall.getTimeStr())
                                .setText(R.id.tv_tag_recommend, itemArticleSmall.isStick() ? "置顶" : (itemArticleSmall.isRecommend() ? "推荐" : ""))
                                .setText(R.id.tv_favorite_count, itemArticleSmall.getCollectedCount() + "收藏")
                                .setGone(R.id.tv_favorite_count, itemArticleSmall.getCollectedCount() > 0)
                                .setGone(R.id.tv_tag_recommend, itemArticleSmall.isStick() || itemArticleSmall.isRecommend())
                                .setGone(R.id.itv_tag_followed, itemArticleSmall.isFollow());

                        RoundedImageView ivImgSingle = helper.getView(R.id.riv_img);
                        ImageLoaderUtils.loadImage(itemArticleSmall.getImageUrl(), ivImgSingle);
                    }
                    break;

                case Type.ItemView.ARTICLE_LIST_LARGE:
                    ItemArticleEntity itemArticleMore = JsonUtils.parseToObject(item.getData(), ItemArticleEntity.class);
                    if (null == itemArticleMore) break;

                    // Unlike the small layout, the time comes from getPublishTime turned to text
                    // by concatenation, the recommend tag ignores stick, and the followed tag is
                    // iv_tag_followed.
                    helper.setText(R.id.tv_title, itemArticleMore.getArticleTitle())
                            .setText(R.id.tv_user_name, itemArticleMore.getArticleAuthor())
                            .setText(R.id.tv_article_time, itemArticleMore.getPublishTime() + "")
                            .setText(R.id.tv_favorite_count, itemArticleMore.getCollectedCount() + "收藏")
                            .setGone(R.id.tv_favorite_count, itemArticleMore.getCollectedCount() > 0)
                            .setGone(R.id.tv_tag_recommend, itemArticleMore.isRecommend())
                            .setGone(R.id.iv_tag_followed, itemArticleMore.isFollow());

                    RoundedImageView ivImgMore = helper.getView(R.id.riv_img);
                    CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
                    ImageLoaderUtils.loadImage(itemArticleMore.getImageUrl(), ivImgMore);
                    ImageLoaderUtils.loadImage(itemArticleMore.getArticleAuthorAvatar(), civAvatar);
                    break;

                // Unregistered item types bind nothing beyond the background.
                default:
            }
        }
    }

    /**
     * 移除条目
     */
    public void removeItem(int position) {
        // Only the upper bound is checked, so the position must not be negative.
        if ( !ListUtils.isEmpty(getData()) && getData().size() > position) {
            getData().remove(position);
            // The data index is shifted by the header count to an adapter position: with one
            // header, removing index 2 notifies position 3.
            notifyItemRemoved(position + getHeaderLayoutCount());
        }
    }

    /**
     * 关闭广告点击回调
     */
    private void onCloseAdClick(BaseViewHolder helper, View v) {
        // Subtracts the headers to turn the layout position into a data index, the inverse of the
        // shift in removeItem.
        removeItem(helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
