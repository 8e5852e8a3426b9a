/*
 * Provides topic list tabs for a ViewPager2, where position 0 is an article topic list and
 * position 1 a question topic list. The tab count is the size of the titles list. Item ids are
 * title hash codes, and containsItem checks an id against the current titles.
 */
package com.zenlavex.home.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.article.ui.frag.ArticleTopicListFragment;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.wen.ui.frag.WenTopicListFragment;

import java.util.List;

/**
 * 首页话题列表下的tab
 */
public class TopicListTabAdapter extends FragmentStateAdapter {

    private final List<String> titles;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public TopicListTabAdapter(@NonNull Fragment fragment, List<String> titles) {
        super(fragment);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        BaseBindingListFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ArticleTopicListFragment();
                break;
            case 1:
                fragment = new WenTopicListFragment();
                break;
        }
        // Each created fragment is stored by position, replacing any earlier one stored for that
        // slot.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        if (titles.size() != 0 && titles.size() > position) {
            return titles.get(position).hashCode();
        }

        return 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        for (String title : titles) {
            if (title.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
