/*
 * Supplies three fragment tabs to a ViewPager, each a UserInformsFragment built with a type
 * argument. Fragments are cached by position so repeated getItem calls return the same instance.
 */
package com.zenlavex.message.ui.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlavex.message.ui.frag.UserInformsFragment;

public class UserInformsFragAdapter  extends FragmentPagerAdapter {

    private final String[] tabTitles = {"互动消息", "邀请我的", "关注相关"};
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public UserInformsFragAdapter(FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older mode in which pages learn their
        // visibility through setUserVisibleHint.
        super(fm,BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            // Tab order does not follow argument order: position 0 builds type 1, position 1
            // builds type 3 and position 2 builds type 2.
            switch (position) {
                case 0:
                    fragment = new UserInformsFragment(1);
                    break;
                case 1:
                    fragment = new UserInformsFragment(3);
                    break;
                case 2:
                    fragment = new UserInformsFragment(2);
                    break;
            }
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
