/*
 * Serves three fixed pages to a ViewPager. Each fragment is created the first time its position is
 * requested, then cached by position so later calls return the same instance. The description
 * given to the constructor or to setDescription is placed in the third page's "desc" argument, but
 * only when that page is created.
 */
package com.zenlavex.wen.ui.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlavex.wen.ui.frag.GuestAnswerListFragment;
import com.zenlavex.wen.ui.frag.GuestIntroFragment;
import com.zenlavex.wen.ui.frag.WenActivityQuesListFragment;

/**
 * 问集栏目页viewpager适配器
 */
public class WenActivityDetailPageAdapter extends FragmentPagerAdapter {
    /**
     * Keyed by page position, 0 to 2.
     */
    private SparseArray<Fragment> fragmentCache;
    private String description;

    public WenActivityDetailPageAdapter(FragmentManager fm, String desc) {
        super(fm);
        fragmentCache = new SparseArray<>();
        this.description = desc;
    }


    /**
     * Only reaches the intro page if it has not yet been created; a cached fragment keeps its old
     * arguments.
     */
    public void setDescription(String desc) {
        this.description = desc;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            // Pages in order: guest answers, activity questions, and guest intro with its
            // description.
            switch (position) {
                case 0:
                    fragment = new GuestAnswerListFragment();
                    break;
                case 1:
                    fragment = new WenActivityQuesListFragment();
                    break;
                case 2:
                    fragment = new GuestIntroFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("desc", description);
                    fragment.setArguments(bundle);
                    break;
                default:

            }
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at three, matching the positions handled in getItem.
        return 3;
    }
}
