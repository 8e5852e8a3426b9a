/*
 * Lists places, each row showing a point of interest's title and address snippet. Load-more is
 * enabled but starts already ended with its footer hidden, and it is turned off when the results
 * do not fill a page.
 */
package com.zenlavex.dynamic.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.base.CommonLoadMoreView;
import com.zenlavex.dynamic.R;

public class SelectLocationRcyAdapter extends BaseAdapter<PoiItem> {

    public SelectLocationRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_select_location);
        setEnableLoadMore(true);
        loadMoreEnd(true);
        disableLoadMoreIfNotFullPage();
        setLoadMoreView(new CommonLoadMoreView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiItem item) {
        // item is dereferenced without a check, so null entries must not reach this list.
        helper.setText(R.id.tv_place_name, item.getTitle())
                .setText(R.id.tv_address, item.getSnippet());
    }

}
