// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): rows whose layout follows MultiItemEntity.getItemType.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    /**
     * Data position of the nearest expandable item above this one (for an expandable item, the
     * nearest one of a lower level), or -1 when there is none.
     */
    public int getParentPositionInAll(int position) {
        List<T> data = getData();
        T item = getItem(position);
        for (int i = Math.min(position, data.size()) - 1; i >= 0; i--) {
            T entity = data.get(i);
            if (entity instanceof AbstractExpandableItem && (!(item instanceof AbstractExpandableItem)
                    || ((AbstractExpandableItem<?>) item).getLevel() > ((AbstractExpandableItem<?>) entity).getLevel())) {
                return i;
            }
        }
        return -1;
    }
}
