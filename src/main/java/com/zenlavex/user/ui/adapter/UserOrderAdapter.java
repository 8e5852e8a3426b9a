/*
 * Pages a two-tab order screen. The tab titles are fixed in the constructor, and each position
 * maps to the fragment stored under the same key in the supplied sparse array.
 */
package com.zenlavex.user.ui.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 FragmentPageAdapter
 */

public class UserOrderAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments;
    private List<String> titles;

    public UserOrderAdapter(FragmentManager fm, SparseArray<Fragment> fragments) {
        // With this behavior only the visible page's fragment is resumed; the others stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        if (titles == null) {
            titles = new ArrayList<>();
            titles.add("活动");
            titles.add("课程");
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            // Only keys 0 and 1 are looked up, matching the two titles. A key missing from the
            // array yields null.
            if (0 == position) {
                return fragments.get(0);
            } else if (1 == position) {
                return fragments.get(1);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so it is 2 however many fragments were passed.
        return null == titles ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null == titles ? "" : titles.get(position);
    }
}
