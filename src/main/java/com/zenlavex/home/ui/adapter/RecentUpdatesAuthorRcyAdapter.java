/*
 * Binds a strip of followed-author cells, sizing each cell by its position in the list. An author
 * with no id and no nickname is drawn as a placeholder entry labeled 我的关注 instead of a real
 * author. No empty view is added when the list is empty.
 */
package com.zenlavex.home.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.article.UserFollowArticleListEntity;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;

import java.util.List;

/**
 * 我的关注 / 动态更新的次级rcy 作者列表
 */
public class RecentUpdatesAuthorRcyAdapter extends BaseAdapter<UserFollowArticleListEntity.NearlyActivitySubscribeAuthorsBean> {
    @Override
    protected boolean isAddEmptyView() {
        return false;
    }

    public RecentUpdatesAuthorRcyAdapter(RecyclerView rcy, List<UserFollowArticleListEntity.NearlyActivitySubscribeAuthorsBean> data) {
        super(rcy, R.layout.item_recent_update_author, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserFollowArticleListEntity.NearlyActivitySubscribeAuthorsBean author) {
        // The first and last cells are 73dp wide with 7dp of outer padding, and the middle ones
        // 66dp with none, so every cell keeps a 66dp content area. With a single item, only the
        // first-cell branch runs. Every branch sets both padding and width, so a reused view never
        // keeps a size from another position.
        if (holder.getLayoutPosition() == 0) {
            holder.itemView.setPadding(DensityUtils.dip2px(mContext, 7), 0, 0, 0);
            holder.itemView.getLayoutParams().width = DensityUtils.dip2px(mContext, 73);
        } else if (getData().size() - 1 == holder.getLayoutPosition()) {
            holder.itemView.setPadding(0, 0, DensityUtils.dip2px(mContext, 7), 0);
            holder.itemView.getLayoutParams().width = DensityUtils.dip2px(mContext, 73);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
            holder.itemView.getLayoutParams().width = DensityUtils.dip2px(mContext, 66);
        }

        if (author != null) {
            CircleImageView civAvatar = holder.getView(R.id.civ_author_avatar);
            // An author with uid at most 0 and an empty nickname becomes the entry cell: a plain
            // color avatar, the 我的关注 label and the more icon shown. Real authors load their avatar
            // with a default image and hide the more icon.
            if (author.getUid() <= 0 && TextUtils.isEmpty(author.getNickName())) {
                civAvatar.setImageResource(R.color.lv_default_bg1);
                holder.setText(R.id.tv_author_name, "我的关注")
                        .setGone(R.id.itv_more, true);
            } else {
                ImageLoaderUtils.loadImage(author.getAvatar(), civAvatar, R.drawable.ic_default_avatar);
                holder.setText(R.id.tv_author_name, author.getNickName())
                        .setGone(R.id.itv_more, false);
            }
        }
    }
}
