/*
 * Pages the user's question and answer tabs: two fixed titles, plus a third when more than two
 * fragments are passed. The fragments list must be non-null, hold at least two entries and be
 * ordered to match the titles.
 */
package com.zenlavex.user.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * User Question and answer adapter
 * 我的 - 提问、回答、专场
 */
public class UserQuesAnsAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles = new ArrayList<>();

    public UserQuesAnsAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        titles.add("提问");
        titles.add("回答");
        // A third fragment adds the third tab. Fragments past the third are never shown, since the
        // count follows the titles.
        if (fragments.size() > 2) {
            titles.add("专场");
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map directly to list indexes.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
