/*
 * Binds one row per flash-news group, where each item is a list of records: the row shows the
 * group's date on the first row and on rows whose first record starts a new day, and hosts a
 * nested list of the records. Top padding and background shape mark where each group sits in the
 * overall card, with rounded corners only at its ends.
 */
package com.zenlavex.article.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.recommend.FlashNewsListEntity;

import java.util.List;

/**
 * @describe 快讯日期 Adapter
 */
public class FlashNewsDateAdapter extends BaseAdapter<List<FlashNewsListEntity.Records>> {

    private final Fragment fragment;

    public FlashNewsDateAdapter(RecyclerView recyclerView, Fragment fragment) {
        super(recyclerView, R.layout.item_flash_news_date);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, List<FlashNewsListEntity.Records> item) {
        // An empty or null group binds nothing, so a recycled row keeps its previous state.
        if ( !ListUtils.isEmpty(item)) {
            // 首条目
            if (helper.getLayoutPosition() == 0) {
                // The very first row shows the date with 20 dp top padding; later day starters get
                // 30 dp, and other rows get none.
                helper.setText(R.id.tv_date, item.get(0).getTime())
                        .setGone(R.id.tv_date, true);
                helper.itemView.setPadding(
                        DensityUtils.dip2px(mContext, 11),
                        DensityUtils.dip2px(mContext, 20),
                        DensityUtils.dip2px(mContext, 13),
                        0);
            } else {
                // 每日首条目
                if (item.get(0).isDailyFirst()) {
                    helper.setText(R.id.tv_date, item.get(0).getTime())
                            .setGone(R.id.tv_date, true);
                    helper.itemView.setPadding(
                            DensityUtils.dip2px(mContext, 11),
                            DensityUtils.dip2px(mContext, 30),
                            DensityUtils.dip2px(mContext, 13),
                            0);
                } else {
                    // 隐藏
                    helper.setGone(R.id.tv_date, false);
                    helper.itemView.setPadding(
                            DensityUtils.dip2px(mContext, 11),
                            0,
                            DensityUtils.dip2px(mContext, 13),
                            0);
                }
            }

            // 单条快讯
            RecyclerView recyclerView = helper.getView(R.id.rcy_flash_news);
            // A new layout manager and a new FlashNewsAdapter are built on every bind; the adapter
            // is held in no field, only handed the nested view.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            new FlashNewsAdapter(recyclerView, item, fragment);

            // 适配背景
            if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
                // Positions here are taken net of headers. With three groups the rows get
                // top-rounded, plain and bottom-rounded; a lone group is rounded all round.
                helper.itemView.setBackgroundResource(getData().size() > 1 ?  R.drawable.shape_lv_default_fill_top_radius8 : R.drawable.shape_lv_default_fill_radius8);
            } else if (helper.getLayoutPosition() - getHeaderLayoutCount() + 1 == getData().size()) {
                helper.itemView.setBackgroundResource(R.drawable.shape_lv_default_fill_bottom_radius8);
            } else {
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lv_default_fill));
            }
        }
    }
}
