/*
 * Binds a list of mutual-tag strings, one text view per item, for the horizontal row nested inside
 * each relationship item.
 */
package com.zenlavex.relationship.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.relationship.R;

import java.util.List;

public class UserMutualTagRcyAdapter extends BaseAdapter<String> {
    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_mutual_tag, item);
    }

    /**
     * The tag list is handed over at construction, so the caller builds a new adapter for each set
     * of tags.
     */
    public UserMutualTagRcyAdapter(RecyclerView mRecyclerView, List<String> data) {
        super(mRecyclerView, R.layout.item_common_user_mutual, data);
    }
}
