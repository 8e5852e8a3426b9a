/*
 * Binds one user row of a relationship list: name, optional description, avatar, badges, mutual
 * tags, and an action button that depends on the list's relation type. Friend lists show a
 * send-message button. Every other type shows a follow button styled by whether the current user
 * already follows this one. Each row's background and divider line are also chosen from its index
 * among the data rows, so the items read as one rounded card.
 */
package com.zenlavex.relationship.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.relationship.RelationUserEntity;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.relationship.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RelationshipsRcyAdapter extends BaseAdapter<RelationUserEntity> {

    /**
     * Read on every bind, so a value set through setRelationType applies to rows bound after the
     * change.
     */
    private String relationType;

    public RelationshipsRcyAdapter(RecyclerView mRecyclerView, String relationType) {
        super(mRecyclerView, R.layout.item_common_user_relationship);
        this.relationType = relationType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RelationUserEntity item) {
        if(item != null){
            // The description view's visibility is driven by whether the background text is
            // non-empty.
            holder.setText(R.id.tv_user_name, item.getNickName())
                    .setText(R.id.tv_user_desc, item.getBackground())
                    .setGone(R.id.tv_user_desc, !TextUtils.isEmpty(item.getBackground()));

            CircleImageView avatarView = holder.getView(R.id.civ_avatar);
            ImageLoaderUtils.loadImage(item.getAvatar(), avatarView);

            // Any type other than "friend", including the recommend types, takes the follow-button
            // branch. A followed user gets the same muted "已关注" look whether or not they follow
            // back.
            if("friend".equals(relationType)){
                holder.setVisible(R.id.tv_follow, false).setVisible(R.id.tv_send_message, true);
            } else{
                //已关注且为好友
                if(item.isMeFollowed() && item.isFollowedMe()){
                    //已关注
                    holder.setText(R.id.tv_follow, "已关注")
                            .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.text_weak))
                            .setBackgroundRes(R.id.tv_follow, R.drawable.shape_lv_weak_fill2_radius12);
                } else if (item.isMeFollowed()) {
                    //已关注
                    holder.setText(R.id.tv_follow, "已关注")
                            .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.text_weak))
                            .setBackgroundRes(R.id.tv_follow, R.drawable.shape_lv_weak_fill2_radius12);
                } else {
                    //加关注
                    holder.setText(R.id.tv_follow, "+ 关注")
                            .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.text_default))
                            .setBackgroundRes(R.id.tv_follow, R.drawable.shape_skyblue_strong_radius12);
                }
                holder.setVisible(R.id.tv_follow, true).setVisible(R.id.tv_send_message, false);
            }
            TagFlowLayout tagFlowLayout = holder.getView(R.id.fly_user_badge);
            UserBadgeUtils.showUserTags(mContext, item.getTags(), tagFlowLayout);

            RecyclerView mutualRcyView = holder.getView(R.id.rcy_mutual_tag);
            // The nested list is shown only when there are mutual infos. Its horizontal layout
            // manager is set before a new UserMutualTagRcyAdapter is built on that view for this
            // bind.
            if(!ListUtils.isEmpty(item.getMutualInfos())){
                mutualRcyView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                new UserMutualTagRcyAdapter(mutualRcyView, item.getMutualInfos());
                mutualRcyView.setVisibility(View.VISIBLE);
            } else {
                mutualRcyView.setVisibility(View.GONE);
            }

            // The index is the layout position minus the header rows. Example with three items and
            // no header: index 0 gets the top-rounded shape, index 2 the bottom-rounded one, and
            // index 1 a flat fill. A single item falls into this first branch, so it gets the
            // fully rounded shape and keeps its bottom line. The recommend types use a flat fill
            // here instead.
            if(holder.getLayoutPosition() - getHeaderLayoutCount() == 0){
                //只有一个item 或 显示虚线
                if("recommendfriend".equals(relationType) || "recommendfollow".equals(relationType)){
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lv_default_fill));
                } else {
                    holder.itemView.setBackgroundResource(getData().size() > 1 ? R.drawable.shape_lv_default_fill_top_radius8 : R.drawable.shape_lv_default_fill_radius8);
                }
                holder.setVisible(R.id.view_bottom_line, true);
            }  else if((holder.getLayoutPosition() - getHeaderLayoutCount() + 1) == getData().size()) {
                holder.itemView.setBackgroundResource(R.drawable.shape_lv_default_fill_bottom_radius8);
                holder.setVisible(R.id.view_bottom_line, false);
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lv_default_fill));
                holder.setVisible(R.id.view_bottom_line, true);
            }

            // Taps on these two views are reported through the adapter's item-child click callback
            // rather than the row click.
            holder.addOnClickListener(R.id.tv_follow, R.id.tv_send_message);
        }
    }

    /**
     * Rows that are already bound keep their current button until they are bound again.
     */
    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }
}
