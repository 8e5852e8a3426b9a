/*
 * Supplies two read-history pages, articles then questions, with fixed titles. Only the page on
 * screen is resumed, and other pages stop at the started state.
 */
package com.zenlavex.user.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlavex.user.ui.frag.UserReadedArticlesFragment;
import com.zenlavex.user.ui.frag.UserReadedQuesFragment;

import java.util.ArrayList;
import java.util.List;

public class ReadHistoryVpAdapter extends FragmentPagerAdapter {
    private List<String> mTitles;

    public ReadHistoryVpAdapter(FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (mTitles == null) {
            mTitles = new ArrayList<>();
            mTitles.add("文章");
            mTitles.add("问答");
        }
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Positions above 1 return null; getCount keeps the pager at two pages.
        if (0 == position) {
            fragment = new UserReadedArticlesFragment();
        } else if (1 == position) {
            fragment = new UserReadedQuesFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null ? "" : mTitles.get(position);
    }
}
