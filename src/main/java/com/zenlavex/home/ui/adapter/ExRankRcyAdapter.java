/*
 * Binds leaderboard rows of nickname, experience points and avatar. The first two rows show an
 * image badge in place of a number, and later rows show a rank number offset from the position.
 */
package com.zenlavex.home.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.question.RankListEntity;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;

import java.util.List;

public class ExRankRcyAdapter extends BaseAdapter<RankListEntity.RankListBean> {
    public ExRankRcyAdapter(RecyclerView recyclerView, List<RankListEntity.RankListBean> dataList) {
        super(recyclerView, R.layout.item_ex_rank, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RankListEntity.RankListBean rankListBean) {
        // Each branch shows one of the badge and the number and hides the other, so a recycled row
        // never shows both.
        if (holder.getLayoutPosition() < 2) {
            holder.setGone(R.id.tv_rank, false);
            holder.setVisible(R.id.iv_tag, true);
            if (holder.getLayoutPosition() == 0) {
                holder.setImageResource(R.id.iv_tag, R.drawable.ic_top_four);
            } else if (holder.getLayoutPosition() == 1) {
                holder.setImageResource(R.id.iv_tag, R.drawable.ic_top_five);
            }
        } else {
            holder.setGone(R.id.iv_tag, false);
            holder.setVisible(R.id.tv_rank, true);
            // The displayed rank is the position plus 4; for example, the row at position 2 shows
            // 6.
            holder.setText(R.id.tv_rank, String.valueOf(holder.getLayoutPosition() + 4));
        }

        holder.setText(R.id.tv_name, rankListBean.getNickName())
                .setText(R.id.tv_score, String.valueOf(rankListBean.getXp()));

        ImageLoaderUtils.loadImage(rankListBean.getAvartar(), (CircleImageView) holder.getView(R.id.civ_avatar), R.drawable.ic_default_avatar);
    }
}
