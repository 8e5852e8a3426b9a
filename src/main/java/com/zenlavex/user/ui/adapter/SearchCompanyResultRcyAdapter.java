/*
 * Binds company search results to rows of the shared search-result layout, writing each entity's
 * company name into its single text view; the base adapter owns the list and calls convert for
 * each row it binds.
 */
package com.zenlavex.user.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.common.SearchCompanyEntity;
import com.zenlavex.user.R;

import java.util.List;

/**
 * 搜索公司 数据 适配器
 */

public class SearchCompanyResultRcyAdapter extends BaseAdapter<SearchCompanyEntity> {

    /**
     * The initial list is handed straight to the base adapter together with the RecyclerView and
     * the row layout.
     */
    public SearchCompanyResultRcyAdapter(RecyclerView recyclerView, List<SearchCompanyEntity> data) {
        super(recyclerView, R.layout.item_search_result, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchCompanyEntity item) {
        // A null item writes nothing, so a recycled row keeps whatever text it showed before.
        if (item != null) {
            helper.setText(R.id.tv_operation, item.getCompanyName());
        }
    }
}
