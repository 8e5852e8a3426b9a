/*
 * Shows plain strings as action rows: each row inflates item_action_operation and gets its string
 * written into tv_text, and BaseAdapter handles the rest of the list.
 */
package com.zenlavex.common.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.R;

import java.util.List;

public class ActionItemAdapter extends BaseAdapter<String> {

    public ActionItemAdapter(RecyclerView recyclerView, List<String> data) {
        super(recyclerView, R.layout.item_action_operation, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String text) {
        holder.setText(R.id.tv_text, text);
    }
}
