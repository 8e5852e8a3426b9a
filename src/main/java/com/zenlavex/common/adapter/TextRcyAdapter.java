/*
 * Shows a list of strings, each with a choice icon whose glyph, colour and visibility show whether
 * that row is selected. The selection is kept in a map owned by the caller, keyed by the row
 * position as a string, and is read each time a row is bound.
 */
package com.zenlavex.common.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.R;

import java.util.List;
import java.util.Map;

/**
 * 文字选择列表
 */
public class TextRcyAdapter<T> extends BaseAdapter<String> {

    private final Map<String, Boolean> mSelectMap;
    /**
     * When this is false, unselected rows hide the icon but keep its space, because setVisible
     * switches between visible and invisible.
     */
    private final boolean mShowUnSelect;

    public TextRcyAdapter(RecyclerView recyclerView, List<String> data, Map<String, Boolean> selectMap, boolean showUnSelect) {
        super(recyclerView, R.layout.item_select_text, data);
        mSelectMap = selectMap;
        mShowUnSelect = showUnSelect;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        if (item != null) {
            helper.setText(R.id.tv_post, item);
        }

        // A row counts as selected only if its key is present and maps to true; for example, the
        // third row looks up key "2". A missing key or a null map gives the unselected state.
        if (mSelectMap != null && mSelectMap.containsKey(String.valueOf(helper.getLayoutPosition()))
                && mSelectMap.get(String.valueOf(helper.getLayoutPosition()))) {//选中状态
            helper.setText(R.id.itv_choice, mContext.getString(R.string.ic_common_editor_select))
                    .setVisible(R.id.itv_choice, true)
                    .setTextColor(R.id.itv_choice, ContextCompat.getColor(mContext, R.color.azure_ultrastrong));
        } else {
            helper.setText(R.id.itv_choice, mContext.getString(R.string.ic_common_editor_unselect))
                    .setVisible(R.id.itv_choice, mShowUnSelect)
                    .setTextColor(R.id.itv_choice, ContextCompat.getColor(mContext, R.color.icon_basegray_medium));
        }
    }
}
