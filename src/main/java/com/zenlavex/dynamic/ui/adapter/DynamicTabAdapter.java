/*
 * Supplies the four tab pages of a ViewPager2 host: a DynamicListFragment with a different
 * constructor argument at each of the first three positions and a TopicListFragment at the fourth.
 * Item ids come from the tab key strings, so the pager keeps, drops or recreates page fragments by
 * key rather than by position.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.dynamic.ui.frag.DynamicListFragment;
import com.zenlavex.dynamic.ui.frag.TopicListFragment;

import java.util.List;

public class DynamicTabAdapter extends FragmentStateAdapter {
    private List<String> tabKeys;
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public DynamicTabAdapter(@NonNull Fragment fragment, List<String> tabKeys) {
        super(fragment);
        this.tabKeys = tabKeys;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        BaseBindingListFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new DynamicListFragment(2);
                break;
            case 1:
                fragment = new DynamicListFragment(0);
                break;
            case 2:
                fragment = new DynamicListFragment(3);
                break;
            case 3:
                fragment = new TopicListFragment();
                break;
        }
        // cache created fragments by position
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // Positions outside the key list fall back to id 0.
        if(!ListUtils.isEmpty(tabKeys) && tabKeys.size() > position){
            // Hashing the key ties each page id to its tab key, so a reordered key list moves
            // pages instead of rebuilding them.
            return tabKeys.get(position).hashCode();
        }
        return 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans every current position, so an id counts only while its key is still in the list;
        // the pager removes fragments whose ids fail this check.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null or empty key list gives no pages.
        return ListUtils.isEmpty(tabKeys) ? 0 : tabKeys.size();
    }

}
