/*
 * Pages a two-tab course screen, with the intro fragment at position 0 and the outline fragment at
 * position 1 under the titles 简介 and 大纲. getItem caches each fragment it creates in a SparseArray
 * keyed by position, so later calls for that position return the same instance. Only the current
 * page is resumed.
 */
package com.zenlavex.course.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlavex.course.ui.special.SpecialCourseIntroFragment;
import com.zenlavex.course.ui.special.SpecialCourseOutlineFragment;

public class SpecialCourseTabAdapter extends FragmentPagerAdapter {

    private final SparseArray<Fragment> fragments;

    public SpecialCourseTabAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new SparseArray<>();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new SpecialCourseIntroFragment();
                    break;
                case 1:
                    fragment = new SpecialCourseOutlineFragment();
                    break;
            }

            // Stored so a second getItem for the same position skips creation.
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; adding a page needs both a new case and a higher count.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position other than 0 gets the outline title.
        return position == 0 ? "简介" : "大纲";
    }
}
