/*
 * Supplies the six search result tabs of a ViewPager2, one fragment per position. Each created
 * fragment is kept in a SparseArray keyed by position, so the hosting screen can reach it later
 * through getFragment. Positions follow the TabType constants 0 to 5, which matches the count
 * getItemCount returns.
 */
package com.zenlavex.search.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.search.ui.frag.SearchResultAllFragment;
import com.zenlavex.search.ui.frag.SearchResultArticlesFragment;
import com.zenlavex.search.ui.frag.SearchResultCourse2Fragment;
import com.zenlavex.search.ui.frag.SearchResultQuesFragment;
import com.zenlavex.search.ui.frag.SearchResultUsersFragment;
import com.zenlavex.search.ui.frag.SearchResultVideosFragment;

public class SearchResultTabAdapter extends FragmentStateAdapter {
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public SearchResultTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A fragment already stored for this position is returned as it is instead of building a
        // new one.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case TabType.ALL:
                    fragment = new SearchResultAllFragment();
                    break;
                case TabType.ARTICLE:
                    fragment = new SearchResultArticlesFragment();
                    break;
                case TabType.USER:
                    fragment = new SearchResultUsersFragment();
                    break;
                case TabType.WEN:
                    fragment = new SearchResultQuesFragment();
                    break;
                case TabType.COURSE:
                    fragment = new SearchResultCourse2Fragment();
                    break;
                case TabType.VIDEO:
                    fragment = new SearchResultVideosFragment();
                    break;
            }
            // Stored under the position so that getFragment, called with the same TabType value,
            // returns this same instance.
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    /**
     * Returns null for any tab whose fragment createFragment has not built yet.
     */
    public Fragment getFragment(@TabType int tabType) {
        return fragments.get(tabType);
    }

    /**
     * Holds the tab positions that createFragment's cases and getFragment's argument both use, so
     * changing a value moves that tab to another position.
     */
    public @interface TabType {
        int ALL = 0;

        int ARTICLE = 1;

        int USER = 2;

        int WEN = 3;

        int COURSE = 4;

        int VIDEO = 5;
    }
}
