/*
 * Supplies the tab pages of a ViewPager2: position 0 creates a TabWenNewestFragment and position 1
 * a TabRecommendAnswerFragment. The page count and the item ids both come from the title list
 * passed in. FragmentStateAdapter uses those ids to match saved fragment state to tabs.
 */
package com.zenlavex.wen.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.wen.ui.frag.TabRecommendAnswerFragment;
import com.zenlavex.wen.ui.frag.TabWenNewestFragment;

import java.util.List;

public class MainQuestionAdapter extends FragmentStateAdapter {
    /**
     * Keeps the most recently created fragment per position; createFragment always returns a new
     * instance.
     */
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

    private final List<String> titles;

    public MainQuestionAdapter(@NonNull Fragment fragment, List<String> tabs) {
        super(fragment);

        this.titles = tabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment frag = null;

        if (frag == null) {
            switch (position) {
                case 1:
                    frag = new TabRecommendAnswerFragment();
                    break;
                case 0:
                    frag = new TabWenNewestFragment();
                    break;
            }

            // Each creation overwrites whatever was stored for that position.
            fragmentCache.put(position, frag);
        }

        return frag;
    }

    @Override
    public long getItemId(int position) {
        // The id is the title's hashCode, so a tab keeps its id as long as its title stays the
        // same; equal titles give equal ids. A position past the end of the list, or an empty
        // list, yields 0.
        if (!ListUtils.isEmpty(titles) && titles.size() > position) {
            return titles.get(position).hashCode();
        }

        return 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        if (!ListUtils.isEmpty(titles)) {
            for (int i = 0; i < titles.size(); i++) {
                if (getItemId(i) == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // When ListUtils reports the titles empty there are no pages.
        return ListUtils.isEmpty(titles) ? 0 : titles.size();
    }
}
