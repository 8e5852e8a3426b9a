/*
 * Supplies the top-level pages of the recommend tab to a ViewPager, with the titles list deciding
 * the page count. The first two pages are always present. The third page, TabDiscoveryFragment, is
 * added only when a context is given and the review-state check fails at construction. Fragments
 * are created on first request and cached by position, so repeated getItem calls for a position
 * return the same instance.
 */
package com.zenlavex.home.ui.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.home.ui.frag.TabDiscoveryFragment;
import com.zenlavex.home.ui.frag.TabDryGoodsFragment;
import com.zenlavex.home.ui.frag.TabTopicListFragment;

import java.util.ArrayList;
import java.util.List;

public class MainTabRecommendAdapter extends FragmentStatePagerAdapter {
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();
    private final List<String> titles = new ArrayList<>();

    public MainTabRecommendAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles.add("干货");
        titles.add("专题");

        // 判别当前是否是上架审核中状态
        if (context != null && !CommonConfigCheckHelper.getInstance().checkUnderReviewState(context)) {
            // The review check runs only once, in the constructor, so this adapter's page count
            // stays fixed even if the state changes later.
            titles.add("发现");
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A cache hit skips creation entirely; for example, a second getItem(1) returns the
        // TabTopicListFragment built on the first call.
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new TabDryGoodsFragment();
                    break;
                case 1:
                    fragment = new TabTopicListFragment();
                    break;
                case 2:
                    fragment = new TabDiscoveryFragment();
                    break;
                default:
            }

            fragmentCache.put(position, fragment);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions out of range get an empty title instead of throwing.
        return titles != null && titles.size() > position ? titles.get(position) : "";
    }
}
