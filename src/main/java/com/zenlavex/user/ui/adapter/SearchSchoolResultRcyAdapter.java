/*
 * Binds school search results to rows of the same search-result layout used for companies, writing
 * each entity's school name into its single text view; the base adapter owns the list and calls
 * convert for each bound row.
 */
package com.zenlavex.user.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.common.SearchUniversityEntity;
import com.zenlavex.user.R;

import java.util.List;

/**
 * 搜索学校 数据 适配器
 */

public class SearchSchoolResultRcyAdapter extends BaseAdapter<SearchUniversityEntity> {

    public SearchSchoolResultRcyAdapter(RecyclerView recyclerView, List<SearchUniversityEntity> data) {
        super(recyclerView, R.layout.item_search_result, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchUniversityEntity item) {
        // A null item writes nothing, so a recycled row keeps its previous text.
        if (item != null) {
            helper.setText(R.id.tv_operation, item.getSchoolName());
        }
    }
}
