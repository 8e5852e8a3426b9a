/*
 * Lists point-exchange records, one row per log entry showing the goods name, the exchange time
 * and the points spent.
 */
package com.zenlavex.user.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.common.entity.user.ExchangeRecordsEntity;
import com.zenlavex.user.R;

public class ExchangeRecordsAdapter extends BaseAdapter<ExchangeRecordsEntity.LogsBean> {
    public ExchangeRecordsAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_exchange_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordsEntity.LogsBean item) {
        // The time is formatted as yyyy-MM-dd HH:mm, and the points get a leading minus sign, so
        // 50 shows as -50.
        helper.setText(R.id.tv_exchange_title, item.getExchangedGoodsName())
                .setText(R.id.tv_exchange_time, DateUtils2.getDateToString(item.getExchangedTime(),"yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_out_integral, "-" + item.getMinusIntegrals());
    }
}
