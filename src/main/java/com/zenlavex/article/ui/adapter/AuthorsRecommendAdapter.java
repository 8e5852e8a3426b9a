/*
 * Binds recommended author rows with name, recommendation text, article and fan counts, badges,
 * avatar and a follow button. The follow button is hidden on the row whose uid matches the one
 * cached by PmCacheHelper, and its text, color and background follow isFollow. Follow taps are
 * registered with the base adapter's child click handling, so acting on them is left to whoever
 * handles those clicks.
 */
package com.zenlavex.article.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AuthorsRecommendAdapter extends BaseAdapter<RecommendAuthorEntity> {

    public AuthorsRecommendAdapter(RecyclerView rcyView) {
        super(rcyView, R.layout.item_common_recommend_author);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendAuthorEntity item) {
        if (item != null) {
            // A zero article or fan count gives an empty string rather than hiding the view, so
            // the count reads as blank.
            helper.setText(R.id.tv_user_name, item.getNickName())
                    .setText(R.id.tv_desc, item.getRecommendInfo())
                    .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getRecommendInfo()))
                    .setText(R.id.tv_article_count, item.getPostedCount() > 0 ? item.getPostedCount() + " 文章" : "")
                    .setText(R.id.tv_fans_count, item.getFansCount() > 0 ? item.getFansCount() + " 粉丝" : "");

            // 是否隐藏关注按钮: 是自己时则隐藏
            helper.setGone(R.id.tv_follow, PmCacheHelper.getInstance().getUserUid() != item.getUid())
                    .setText(R.id.tv_follow, item.isFollow() ? "已关注" : "+ 关注")
                    .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, item.isFollow() ? R.color.text_medium : R.color.text_default))
                    .setBackgroundRes(R.id.tv_follow, item.isFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_strong_radius12);

            TagFlowLayout flowLayout = helper.getView(R.id.fly_user_badge);
            UserBadgeUtils.showUserTags(mContext, item.getTags(), flowLayout);

            CircleImageView ivAvatar = helper.getView(R.id.civ_avatar);
            ImageLoaderUtils.loadImage(item.getAvatar(), ivAvatar);
            // Registered on every bind; a tap reaches the adapter's child click listener for this
            // row, and nothing here changes the follow state.
            helper.addOnClickListener(R.id.tv_follow);
        }
    }
}
