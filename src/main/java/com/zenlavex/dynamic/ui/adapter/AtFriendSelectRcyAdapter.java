/*
 * Lists name strings, each row showing a header with the first letter that
 * PinyinUtils.getFirstLetter gives for the name. The header shows on the first row and wherever
 * that letter differs from the previous row's, and taps on the name view are registered as child
 * clicks. Headers only compare neighbouring rows, so each letter heads one group only when the
 * data is ordered by letter.
 */
package com.zenlavex.dynamic.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.PinyinUtils;
import com.zenlavex.dynamic.R;

import java.util.List;

public class AtFriendSelectRcyAdapter extends BaseAdapter<String> {
    public AtFriendSelectRcyAdapter(RecyclerView recyclerView, List<String> data) {
        super(recyclerView, R.layout.item_at_friend, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_name, item);
        String firstLetter = PinyinUtils.getFirstLetter(item);
        // Example: Anna then Ben gives headers A and B, while Anna then Amy shows A only above
        // Anna.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.tv_header, true).setText(R.id.tv_header, firstLetter.toUpperCase());
        } else {
            // Compares with the previous row's letter, so a header appears only where the letter
            // changes.
            String userNameLetter = PinyinUtils.getFirstLetter(getData().get(holder.getAdapterPosition() - 1));
            if (firstLetter.equals(userNameLetter)) {
                holder.setGone(R.id.tv_header, false);
            } else {
                holder.setText(R.id.tv_header, firstLetter.toUpperCase()).setGone(R.id.tv_header, true);
            }
        }
        holder.addOnClickListener(R.id.tv_name);
    }
}
