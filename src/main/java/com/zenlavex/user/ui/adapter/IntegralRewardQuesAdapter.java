/*
 * Binds the bounty category's reward-question items into cards showing the name, promised answers,
 * points cost, exchange button and any exchange limit. A click posts a mall-item event under the
 * fixed key bounty.
 */
package com.zenlavex.user.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.user.IntegralGoodsEntity;
import com.zenlavex.common.event.user.ClickIntegralMallItemEvent;
import com.zenlavex.user.R;

import java.util.List;

public class IntegralRewardQuesAdapter extends BaseAdapter<IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean> {

    public IntegralRewardQuesAdapter(RecyclerView mRecyclerView, List<IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean> mDatas) {
        super(mRecyclerView, R.layout.item_integral_reward_question, mDatas);

    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean item) {
        ImageLoaderUtils.loadImage(item.getImageUrl(), helper.getView(R.id.riv_exchange_goods));
        // The tip text includes the receivable-comments count, and points show as the number
        // followed by 积分. Status 1 gets the exchange label and gradient button, and any other
        // value gets the replenishment label.
        helper.setText(R.id.tv_price, item.getName())
                .setText(R.id.tv_use_tips, "用于悬赏提问，至少获得" + item.getCommentsReceivable() + "个优质回答")
                .setText(R.id.tv_integral, item.getIntegrals() + "积分")
                .setText(R.id.tv_exchange, 1 == item.getExchangeStatus() ? mContext.getString(R.string.to_exchange) : mContext.getString(R.string.replenishment))
                .setBackgroundRes(R.id.tv_exchange, 1 == item.getExchangeStatus() ? R.drawable.shape_gradient_hor_red_f44747_or_orange_ffa801_radius14 : R.drawable.shape_lv_medium_fill_radius14);

        TextView tv_exchange_limit = helper.getView(R.id.tv_exchange_limit);
        // Limit type 0 hides the limit line, 1 shows a per-person count and 2 shows a count within
        // a number of days, so 7 days and 3 give 7日内可兑换3次. Other values leave the line as the
        // recycled view last had it.
        switch (item.getLimitType()) {
            case 0:
                tv_exchange_limit.setVisibility(View.GONE);
                break;
            case 1:
                tv_exchange_limit.setText(String.format("每人可兑换%d次", item.getLimitCount()));
                tv_exchange_limit.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_exchange_limit.setText(String.format("%d日内可兑换%d次", item.getLimitDays(), item.getLimitCount()));
                tv_exchange_limit.setVisibility(View.VISIBLE);
                break;
        }

        helper.itemView.setOnClickListener(v -> {

            // The key is fixed because this adapter only serves the bounty category.
            EventBusHelper.getInstance().post(new ClickIntegralMallItemEvent("bounty", item));
        });
    }
}
