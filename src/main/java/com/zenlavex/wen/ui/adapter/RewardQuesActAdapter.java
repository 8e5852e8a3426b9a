/*
 * Supplies the two pages of a reward-question screen, titled 全部 and 领红包. Each page is a
 * RewardQuesListFragment built with its own argument and kept in a position-keyed cache, so
 * getItem creates each page at most once per adapter.
 */
package com.zenlavex.wen.ui.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlavex.wen.ui.frag.RewardQuesListFragment;

/**
 * 悬赏问题活动Adapter
 */
public class RewardQuesActAdapter extends FragmentPagerAdapter {
    /**
     * 标题数组
     */
    private String[] titles = new String[]{"全部", "领红包"};

    /**
     * 缓存集合
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public RewardQuesActAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            // Position 0 passes an empty string and position 1 passes "0" to newInstance.
            switch (position) {
                case 0:
                    fragment = RewardQuesListFragment.newInstance("");
                    break;
                case 1:
                    fragment = RewardQuesListFragment.newInstance("0");
                    break;

            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so a new page needs both a title and a case in
        // getItem.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
