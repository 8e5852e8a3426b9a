/*
 * Lists interest tags by their text and keeps a per-position checked map, seeded to false for the
 * initial items. setChecked writes to the map without refreshing the view, while setSelectable
 * stores its flag and rebinds every row.
 */
package com.zenlavex.user.ui.adapter;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.user.R;

import java.util.List;

public class InterestTagsAdapter extends BaseAdapter<TagListEntity.ListBean.FirstListBean> {
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    private boolean selectable = true;
    /**
     * Keyed by adapter position, so entries do not follow items if the list is reordered or
     * changed.
     */
    @SuppressLint("UseSparseArrays")
    private SparseArray<Boolean> checkedStates = new SparseArray<>();


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TagListEntity.ListBean.FirstListBean item) {
        if (item != null) {
            baseViewHolder.setText(R.id.tv_interest_tag, item.getTag());
        }
    }

    public InterestTagsAdapter(RecyclerView mRecyclerView, List<TagListEntity.ListBean.FirstListBean> mDatas) {
        super(mRecyclerView, R.layout.item_choose_interest_tag, mDatas);

        for (int i = 0; i < mDatas.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    /**
     * Does not refresh the view; a position beyond the seeded range is simply added to the map.
     */
    public void setChecked(int position, boolean checked) {
        checkedStates.put(position, checked);
    }
}
