/*
 * Pager adapter for a topic's two tabs, posts and members, sized by the titles array. Fragments
 * are created on first request and kept in a SparseArray, so later calls for the same position
 * return the same instance.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlavex.dynamic.ui.frag.TopicDynamicsFragment;
import com.zenlavex.dynamic.ui.frag.TopicMembersFragment;

public class TopicDetailFragAdapter extends FragmentStatePagerAdapter {
    /**
     * getCount comes from this array's length, so adding a tab needs a title here and a case in
     * getItem.
     */
    private final String[] titles = {"动态", "成员"};
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public TopicDetailFragAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new TopicDynamicsFragment();
                    break;
                case 1:
                    fragment = new TopicMembersFragment();
                    break;
                default:
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be 0 or 1; any other index throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
