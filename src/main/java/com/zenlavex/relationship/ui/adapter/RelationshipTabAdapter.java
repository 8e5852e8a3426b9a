/*
 * Supplies the fragments of a ViewPager2 tab strip of relationship lists, choosing each page's
 * fragment from the tab count and giving each page an id taken from its tab title. With exactly
 * three tabs the pages are the friend, follow and fans lists. With any other count a
 * recommendation page comes first and those three lists move one place right.
 */
package com.zenlavex.relationship.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.relationship.ui.frag.RecommendRelationshipsFragment;
import com.zenlavex.relationship.ui.frag.RelationshipsByTypeFragment;

import java.util.List;

public class RelationshipTabAdapter extends FragmentStateAdapter {

    /**
     * Records each fragment as it is created, keyed by page position; a page created again
     * replaces its earlier entry.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final List<String> tabs;

    public RelationshipTabAdapter(@NonNull Fragment fragment, List<String> tabs) {
        super(fragment);
        this.tabs = tabs;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        BaseBindingListFragment fragment = null;
        // Example: with three tabs, position 1 gives the follow list; with four tabs, position 1
        // gives the friend list.
        if(!ListUtils.isEmpty(tabs) && tabs.size() == 3){
            if (0 == position) {
                fragment = new RelationshipsByTypeFragment("friend");
            } else if (1 == position) {
                fragment = new RelationshipsByTypeFragment("follow");
            } else if (2 == position) {
                fragment = new RelationshipsByTypeFragment("fans");
            }
        } else{
            if (0 == position) {
                fragment = new RecommendRelationshipsFragment();
            } else if (1 == position) {
                fragment = new RelationshipsByTypeFragment("friend");
            } else if (2 == position) {
                fragment = new RelationshipsByTypeFragment("follow");
            } else if (3 == position) {
                fragment = new RelationshipsByTypeFragment("fans");
            }
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the tab title, so two tabs with equal titles share an id; a
        // position past the list, or an empty list, yields 0.
        if(!ListUtils.isEmpty(tabs) && tabs.size() > position){
            return tabs.get(position).hashCode();
        }
        return 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        if (!ListUtils.isEmpty(tabs)) {
            for (int i = 0; i < tabs.size(); i++) {
                if (getItemId(i) == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(tabs) ? 0 : tabs.size();
    }
}
