/*
 * Binds a fixed list of category titles into chips, colouring the chip at the selected position
 * and giving rows before boundaryIndex a bordered background while the rest get a filled selector.
 * The boundary and the selection are both final, so changing either needs a new adapter.
 */
package com.zenlavex.home.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.home.R;

import java.util.List;

public class ColumnCategoryAdapter extends BaseAdapter<String> {
    private final int boundaryIndex;
    private final int selectedPosition;

    public ColumnCategoryAdapter(Context context, RecyclerView recyclerView, List<String> dataList, int boundaryIndex, int selectedPosition) {
        super(recyclerView, R.layout.item_column_category, dataList);
        // The passed context is stored because convert needs it to resolve colours.
        this.mContext = context;
        this.boundaryIndex = boundaryIndex;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String categoryTitle) {
        if (categoryTitle == null) {
            return;
        }

        // The selection is compared against the layout position; for example, with
        // selectedPosition 2 only the third row gets the strong sky-blue colour.
        holder.setText(R.id.tv_column_category, categoryTitle)
                .setTextColor(R.id.tv_column_category, ContextCompat.getColor(mContext, selectedPosition == holder.getLayoutPosition() ? R.color.skyblue_strong : R.color.text_ultrastrong));
        // 设置背景
        if (holder.getLayoutPosition() > boundaryIndex - 1) {
            // With boundaryIndex 3, rows 0 to 2 take the bordered shape below and rows 3 onward
            // take this filled selector.
            holder.itemView.setBackgroundResource(R.drawable.selector_lv_default_fill_radius4);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_around_border_strong_radius4);
        }
    }

}
