/*
 * Binds user relationship rows: name, optional background line, avatar, badges and a horizontal
 * list of shared tags, plus either a follow button or a message button. The type string picks the
 * button: "friend" shows messaging, any other value shows follow state, and the two recommend
 * types also change the first row's background. Row backgrounds are chosen from the item's data
 * index, so the list reads as one card with a rounded top, flat middle rows and a rounded bottom.
 */
package com.zenlavex.user.ui.adapter;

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
import com.zenlavex.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserRelationshipsRcyAdapter extends BaseAdapter<RelationUserEntity> {
    /**
     * Compared against "friend", "recommendfriend" and "recommendfollow"; setType can change it
     * after construction.
     */
    private String type;

    public UserRelationshipsRcyAdapter(RecyclerView recyclerView, String type) {
        super(recyclerView, R.layout.item_common_user_relationship);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RelationUserEntity item) {
        if (item == null || mContext == null) {
            return;
        }
        // setGone keeps the description VISIBLE only when the background text is non-empty, and
        // otherwise GONE, so it takes no space.
        holder.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_user_desc, item.getBackground())
                .setGone(R.id.tv_user_desc, !TextUtils.isEmpty(item.getBackground()));

        CircleImageView avatarImage = holder.getView(R.id.civ_avatar);
        ImageLoaderUtils.loadImage(item.getAvatar(), avatarImage);

        if ("friend".equals(type)) {
            holder.setVisible(R.id.tv_follow, false)
                    .setVisible(R.id.tv_send_message, true);
        } else {
            //显示关注状态
            if (item.isMeFollowed() && item.isFollowedMe()) {
                //关注了我的，且我关注的
                holder.setText(R.id.tv_follow, "已关注")
                        .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.text_weak))
                        .setBackgroundRes(R.id.tv_follow, R.drawable.shape_lv_weak_fill2_radius12);
            } else if (item.isMeFollowed()) {
                //我关注的
                holder.setText(R.id.tv_follow, "已关注")
                        .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.text_weak))
                        .setBackgroundRes(R.id.tv_follow, R.drawable.shape_lv_weak_fill2_radius12);
            } else {
                // Mutual and one-way follows render identically above, so only isMeFollowed
                // decides; a user who is not followed gets this button.
                holder.setText(R.id.tv_follow, "+ 关注")
                        .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.text_default))
                        .setBackgroundRes(R.id.tv_follow, R.drawable.shape_skyblue_strong_radius12);
            }
            holder.setVisible(R.id.tv_follow, true)
                    .setVisible(R.id.tv_send_message, false);
        }

        //显示用户标签
        TagFlowLayout tagFlowLayout = holder.getView(R.id.fly_user_badge);
        UserBadgeUtils.showUserTags(mContext, item.getTags(), tagFlowLayout);

        //显示共同标签
        RecyclerView rcyMutualTag = holder.getView(R.id.rcy_mutual_tag);
        if (!ListUtils.isEmpty(item.getMutualInfos())) {
            // A layout manager and a fresh UserMutualTagRcyAdapter are created on every bind, so a
            // recycled row gets this item's tags rather than the previous ones.
            rcyMutualTag.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            new UserMutualTagRcyAdapter(rcyMutualTag, item.getMutualInfos());
            rcyMutualTag.setVisibility(View.VISIBLE);
        } else {
            // Hidden when empty, so a recycled row does not show the previous user's tags.
            rcyMutualTag.setVisibility(View.GONE);
        }

        // Subtracting the header count turns layout position into a data index. With one header
        // and three items, layout positions 1, 2 and 3 become index 0, 1 and 2; index 2 + 1 equals
        // size 3, so that row takes the rounded-bottom branch. A single item is index 0 and gets
        // the fully rounded shape with its bottom line shown.
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            if ("recommendfriend".equals(type) || "recommendfollow".equals(type)) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lv_default_fill));
            } else {
                holder.itemView.setBackgroundResource(getData().size() > 1 ? R.drawable.shape_lv_default_fill_top_radius8 :
                        R.drawable.shape_lv_default_fill_radius8);
            }
            holder.setVisible(R.id.view_bottom_line, true);
        } else if (holder.getLayoutPosition() - getHeaderLayoutCount() + 1 == getData().size()) {
            holder.itemView.setBackgroundResource(R.drawable.shape_lv_default_fill_bottom_radius8);
            holder.setVisible(R.id.view_bottom_line, false);
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lv_default_fill));
            holder.setVisible(R.id.view_bottom_line, true);
        }

        // Taps on either button are reported through the adapter's item child click listener.
        holder.addOnClickListener(R.id.tv_follow, R.id.tv_send_message);
    }

    /**
     * Does not refresh rows; rows already bound keep the old button until they are rebound.
     */
    public void setType(String type) {
        this.type = type;
    }
}
