/*
 * Pager adapter with two tabs titled in its constructor, where page 0 is a new
 * EventsByTypeFragment of type 1 and page 1 one of type 2.
 */
package com.zenlavex.event.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlavex.event.ui.frag.EventsByTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class EventsByTypeAdapter extends FragmentPagerAdapter {

    public EventsByTypeAdapter(FragmentManager fm) {
        // With this behavior only the visible page reaches the resumed state, and the others stay
        // at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // titles has no initializer and is still null here, so both titles are always added;
        // getCount then returns 2, which keeps positions to 0 and 1.
        if (titles == null) {
            titles = new ArrayList<>();
            titles.add("活动讲座");
            titles.add("精品课程");
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (0 == position) {
            return new EventsByTypeFragment(1);
        }
        if (1 == position) {
            return new EventsByTypeFragment(2);
        }
        return null;
    }


    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles.get(position);
    }

    private List<String> titles;


}
