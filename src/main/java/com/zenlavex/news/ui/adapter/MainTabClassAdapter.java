/*
 * Backs a two-page FragmentStatePagerAdapter for the course and video tabs. getItem builds each
 * fragment once and caches it by position. getCount and getPageTitle both read the titles array,
 * so the page count and titles follow that array, while the switch in getItem decides which
 * fragment each position gets.
 */
package com.zenlavex.news.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlavex.course.ui.TabCourseFragment;
import com.zenlavex.dynamic.ui.frag.TabVideosFragment;

/**
 * 课程、视频
 *
 * 适配器
 */
public class MainTabClassAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds each built fragment, so repeated getItem calls for a position return the same
     * instance.
     */
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();
    String[] titles = {"课程", "视频"};

    public MainTabClassAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new TabCourseFragment();
                    break;
                case 1:
                    fragment = new TabVideosFragment();
                    break;

                default:
                    break;
            }
            // Cached right after creation, keyed by the same position the pager passes in.
            fragmentCache.put(position, fragment);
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
        // A position past the two titles throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
