/*
 * Shows a list of plain strings as tags, one per row, using the list supplied at construction.
 */
package com.zenlavex.user.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.user.R;

import java.util.List;

public class UserMutualTagRcyAdapter extends BaseAdapter<String> {

    public UserMutualTagRcyAdapter(RecyclerView recyclerView, List<String> data) {
        super(recyclerView, R.layout.item_common_user_mutual, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The string is set as it comes; no null or empty filtering happens here.
        helper.setText(R.id.tv_mutual_tag, item);
    }
}
