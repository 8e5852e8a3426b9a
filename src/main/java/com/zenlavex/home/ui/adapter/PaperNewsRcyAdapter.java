/*
 * Binds a list of strings as news titles, one per row, into each item_paper_news row's
 * tv_news_title.
 */
package com.zenlavex.home.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.home.R;

import java.util.List;

public class PaperNewsRcyAdapter extends BaseAdapter<String> {
    public PaperNewsRcyAdapter(RecyclerView rcy, List<String> data) {
        // The row layout is fixed, and the string list is handed straight to the base adapter.
        super(rcy, R.layout.item_paper_news, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        // Null or empty titles clear the text view.
        if (!TextUtils.isEmpty(s))
            holder.setText(R.id.tv_news_title, s);
        else
            holder.setText(R.id.tv_news_title, "");
    }
}
