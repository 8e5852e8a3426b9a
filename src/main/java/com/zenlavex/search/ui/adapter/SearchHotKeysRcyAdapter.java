/*
 * Shows each hot search keyword as plain text in the item_search_hot_key row.
 */
package com.zenlavex.search.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.search.R;

import java.util.List;

public class SearchHotKeysRcyAdapter extends BaseAdapter<String> {


    public SearchHotKeysRcyAdapter(RecyclerView recycleView, List<String> hotKeys) {
        super(recycleView, R.layout.item_search_hot_key, hotKeys);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // view_line is visible only at odd layout positions: position 1 gives 1 % 2 == 1 and shows
        // it, position 2 hides it.
        helper.setText(R.id.tv_hot_key, item)
                .setGone(R.id.view_line, helper.getLayoutPosition() % 2 == 1);
    }
}
