/*
 * Binds the goods of one points-mall category into cards, and a click posts an event carrying the
 * category key and the item. Image loading pauses while the owning list scrolls. The category
 * adapter sets the scrolling flag and refreshes this adapter once scrolling stops.
 */
package com.zenlavex.user.ui.adapter;

import android.graphics.Paint;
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

public class IntegralGoodsAdapter extends BaseAdapter<IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean> {
    private final String speciesKey;
    private boolean scrolling;

    /**
     * Every position is its own view type, so a view holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public IntegralGoodsAdapter(RecyclerView mRecyclerView, String speciesKey, List<IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean> mDatas) {
        super(mRecyclerView, R.layout.item_integral_goods, mDatas);
        this.speciesKey = speciesKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean item) {

        // Skipped while scrolling; the refresh on idle binds the row again and loads the image
        // then.
        if (!scrolling)
            ImageLoaderUtils.loadImage(item.getImageUrl(), helper.getView(R.id.riv_exchange_goods));
        // Points show as the number followed by 积分, for example 200积分. Status 1 gets the exchange
        // label and gradient button, and any other value shows the replenishment label on the
        // muted fill.
        helper.setText(R.id.tv_exchange_goods_title, item.getName())
                .setText(R.id.tv_need_integral, String.format("%d积分", item.getIntegrals()))
                .setText(R.id.tv_exchange, 1 == item.getExchangeStatus() ? mContext.getString(R.string.to_exchange) : mContext.getString(R.string.replenishment))
                .setBackgroundRes(R.id.tv_exchange, 1 == item.getExchangeStatus() ? R.drawable.shape_gradient_hor_red_f44747_or_orange_ffa801_radius14 : R.drawable.shape_lv_medium_fill_radius14);

        TextView tv_price = helper.getView(R.id.tv_price);
        // Only a positive original price is shown, struck through, as ¥ followed by the value;
        // otherwise the price view is hidden.
        if (item.getOriginalPrice() > 0) {
            tv_price.setText(String.format("¥%s", item.getOriginalPrice()));
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线 抗锯齿
            tv_price.setVisibility(View.VISIBLE);
        }else {
            tv_price.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(v -> {

            // The event carries this adapter's category key so the receiver can tell which
            // category the item came from.
            EventBusHelper.getInstance().post(new ClickIntegralMallItemEvent(speciesKey, item));

        });
    }
}
