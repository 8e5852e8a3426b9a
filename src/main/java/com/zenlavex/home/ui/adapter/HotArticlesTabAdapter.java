/*
 * Supplies ViewPager2 pages of hot-article rankings: an ArticlesHotRankFragment for a daily,
 * weekly or monthly period, chosen by position. The page count and page ids both follow the tab
 * titles list. Ids are tab-title hash codes, and containsItem checks an id against every current
 * position.
 */
package com.zenlavex.home.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.home.ui.frag.ArticlesHotRankFragment;

import java.util.List;

public class HotArticlesTabAdapter extends FragmentStateAdapter {
    private final List<String> tabTitles;
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public HotArticlesTabAdapter(@NonNull Fragment fragment, List<String> tabTitles) {
        super(fragment);
        this.tabTitles = tabTitles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ArticlesHotRankFragment("daily");
                break;
            case 1:
                fragment = new ArticlesHotRankFragment("weekly");
                break;
            case 2:
                fragment = new ArticlesHotRankFragment("monthly");
                break;
        }

        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabTitles.size();
    }

    @Override
    public long getItemId(int position) {
        // Identity follows the title text, so renaming a tab makes ViewPager2 treat its page as
        // new.
        return tabTitles.size() != 0 && tabTitles.size() > position ? tabTitles.get(position).hashCode() : 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans every position through getItemId, so an id is kept only while some current title
        // hashes to it.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

}
