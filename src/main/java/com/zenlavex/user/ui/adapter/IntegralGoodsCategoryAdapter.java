/*
 * Renders the points-mall categories, each row holding a nested list of its goods. The material
 * and virtual keys get a two-column grid of goods cards, and bounty gets a vertical list of
 * reward-question cards. A scroll listener on the outer list pauses image loading in the most
 * recently built goods adapter while scrolling. When scrolling stops it refreshes that adapter.
 */
package com.zenlavex.user.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.user.IntegralGoodsEntity;
import com.zenlavex.user.R;

import java.util.List;

public class IntegralGoodsCategoryAdapter extends BaseAdapter<IntegralGoodsEntity.IntegralMallGoodsBean> {
    /**
     * Only the goods adapter built last is kept, so the scroll listener acts on that one alone.
     */
    private IntegralGoodsAdapter goodsAdapter;

    public IntegralGoodsCategoryAdapter(RecyclerView mRecyclerView, List<IntegralGoodsEntity.IntegralMallGoodsBean> mDatas) {
        super(mRecyclerView, R.layout.item_integral_category, mDatas);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Idle: clear the flag and rebind, so images skipped during the scroll load now.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (goodsAdapter != null) {
                        goodsAdapter.setScrolling(false);
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (goodsAdapter != null)
                        goodsAdapter.setScrolling(true);
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralGoodsEntity.IntegralMallGoodsBean item) {
        if (item != null) {
            // Categories with no items are hidden rather than removed, which keeps row positions
            // aligned with the data.
            if (!ListUtils.isEmpty(item.getItems())) {
                RecyclerView rcyGoods = helper.getView(R.id.rcy_goods);
                // Keys other than the three listed leave the title and nested list unset, yet the
                // row is still padded and shown.
                switch (item.getSpeciesKey()) {
                    case "material":
                    case "virtual":
                        helper.setText(R.id.tv_exchange, item.getSpeciesName());
                        rcyGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
                        if (!ListUtils.isEmpty(item.getItems())) {
                            goodsAdapter = new IntegralGoodsAdapter(rcyGoods, item.getSpeciesKey(), item.getItems());
                        }
                        break;
                    case "bounty":
                        helper.setText(R.id.tv_exchange, item.getSpeciesName());
                        rcyGoods.setLayoutManager(new LinearLayoutManager(mContext));

                        // This adapter is not stored, so the scroll pause does not reach
                        // reward-question cards.
                        if (!ListUtils.isEmpty(item.getItems()))
                            new IntegralRewardQuesAdapter(rcyGoods, item.getItems());
                        break;
                }

                // Every row gets 32dp of top padding; the last row also gets 30dp at the bottom,
                // and other rows get none.
                helper.itemView.setPadding(0, DensityUtils.dip2px(mContext, 32), 0, helper.getLayoutPosition() == getItemCount() - 1 ? DensityUtils.dip2px(mContext, 30) : 0);
                helper.itemView.setVisibility(View.VISIBLE);
            } else {
                helper.itemView.setVisibility(View.GONE);
            }

        }
    }

}
