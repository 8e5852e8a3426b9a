/*
 * Binds recommended authors as selectable rows, showing avatar, name, description, post and fan
 * counts, badge tags and a choice icon that reflects each entity's selected flag. Taps on the icon
 * are routed to the adapter's child click listener. This adapter never changes the selected flag
 * itself, so whoever handles the tap must update it and rebind the row.
 */
package com.zenlavex.home.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 推荐关注的作者列表
 */
public class RecommendFollowAuthorsAdapter extends BaseAdapter<RecommendAuthorEntity> {

    public RecommendFollowAuthorsAdapter(RecyclerView rcy) {
        // No initial list is passed here, and isAddEmptyView returning false means no empty view
        // is added.
        super(rcy, R.layout.item_recommed_follow_author);
    }

    @Override
    protected boolean isAddEmptyView() {
        return false;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendAuthorEntity recommendAuthorEntity) {
        if (recommendAuthorEntity == null) return;

        CircleImageView circleImageView = holder.getView(R.id.civ_avatar);
        String avatar = recommendAuthorEntity.getAvatar();
        // Only avatars containing Chinese characters are rewritten, and a null avatar goes to the
        // loader unchanged.
        if (avatar != null && StringUtils.isContainChinese(avatar)) {
            // 中文字符编码，编译成可在 http 请求地址栏使用的字符
            avatar = StringUtils.utf8ToGb2312(avatar);
        }
        ImageLoaderUtils.loadImage(avatar, circleImageView);
        // A count of zero or below gives an empty string instead of a label: 0 fans leaves
        // tv_fans_count blank, while 12 gives 12 粉丝.
        holder.setText(R.id.tv_user_name, recommendAuthorEntity.getNickName())
                .setText(R.id.tv_desc, recommendAuthorEntity.getRecommendInfo())
                .setText(R.id.tv_article_count, recommendAuthorEntity.getPostedCount() > 0 ? recommendAuthorEntity.getPostedCount()+ " 文章" : "")
                .setText(R.id.tv_fans_count, recommendAuthorEntity.getFansCount() > 0 ? recommendAuthorEntity.getFansCount() + " 粉丝" : "");

        TagFlowLayout tagFlow = holder.getView(R.id.fly_user_badge);
        UserBadgeUtils.showUserTags(mContext, recommendAuthorEntity.getTags(), tagFlow);

        IconTextView itvChoice = holder.getView(R.id.itv_choice);
        // Both the icon glyph and its color follow isSelected, so every bind redraws the current
        // selection state.
        itvChoice.setText(recommendAuthorEntity.isSelected() ? R.string.ic_common_editor_select : R.string.ic_common_editor_unselect);
        itvChoice.setTextColor(recommendAuthorEntity.isSelected() ?
                ContextCompat.getColor(mContext, R.color.skyblue_strong) :
                ContextCompat.getColor(mContext, R.color.border_ultrastrong));
        holder.addOnClickListener(R.id.itv_choice);
    }
}
