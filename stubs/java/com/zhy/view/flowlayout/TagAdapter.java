// Stand-in for hongyangAndroid's TagAdapter (com.zhy:flowlayout-lib, not served by any registry): the
// tags a TagFlowLayout shows, one view per item, with the positions shown selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> selected = new HashSet<>();

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Positions whose views are shown selected when the adapter is set. */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
    }

    boolean isSelected(int position) {
        return selected.contains(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
