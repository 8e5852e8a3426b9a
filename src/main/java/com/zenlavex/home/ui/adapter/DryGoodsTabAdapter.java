/*
 * Supplies ViewPager2 pages for a tab strip, building a fixed list fragment for each leading
 * position. The number of tab names picks one of two layouts. With exactly four names the pages
 * are newest, flash news, follow center and hot articles; with any other count a recommend page
 * sits at position 1. Page identity is the hash code of the tab name, which lets ViewPager2 keep
 * or drop saved fragments when the names change.
 */
package com.zenlavex.home.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.article.ui.frag.FlashNewsListFragment;
import com.zenlavex.article.ui.frag.TypeArticleListFragment;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.article.ArticleTypesEntity;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.home.ui.frag.FollowCenterFragment;
import com.zenlavex.home.ui.frag.HotArticlesFragment;
import com.zenlavex.home.ui.frag.NewestListFragment;
import com.zenlavex.home.ui.frag.RecommendListFragment;

import java.util.List;

public class DryGoodsTabAdapter extends FragmentStateAdapter {
    private final List<String> tabNames;
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();
    private List<ArticleTypesEntity> articleTypes;
    /**
     * Holds the number of tab names given to the constructor, or zero when that list is null or
     * empty; createFragment uses it to choose the page layout.
     */
    private
    int headerTabCount;

    public DryGoodsTabAdapter(@NonNull Fragment fragment, List<String> tabNames) {
        super(fragment);
        this.tabNames = tabNames;
        if (!ListUtils.isEmpty(tabNames)) {
            headerTabCount = tabNames.size();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        BaseBindingFragment fragment;

        // Exactly four names selects the layout without the recommend page; every other count,
        // zero included, uses the five-page layout below.
        if (headerTabCount == 4) {
            switch (position) {
                case 0:
                    fragment = new NewestListFragment();
                    break;
                case 1:
                    fragment = new FlashNewsListFragment();
                    break;
                case 2:
                    fragment = new FollowCenterFragment();
                    break;
                case 3:
                    fragment = new HotArticlesFragment();
                    break;
                default:
                    // Falls back to the all-types list when no article types were set or when the
                    // list is too short for this position.
                    if (!ListUtils.isEmpty(articleTypes) && articleTypes.size() > position - headerTabCount) {
                        fragment = new TypeArticleListFragment(articleTypes.get(position - headerTabCount).getEname());
                    } else {
                        fragment = new TypeArticleListFragment("all");
                    }
            }
        } else {
            switch (position) {
                case 0:
                    fragment = new NewestListFragment();
                    break;
                case 1:
                    fragment = new RecommendListFragment();
                    break;
                case 2:
                    fragment = new FlashNewsListFragment();
                    break;
                case 3:
                    fragment = new FollowCenterFragment();
                    break;
                case 4:
                    fragment = new HotArticlesFragment();
                    break;
                default:
                    if (!ListUtils.isEmpty(articleTypes) && articleTypes.size() > position - headerTabCount) {
                        fragment = new TypeArticleListFragment(articleTypes.get(position - headerTabCount).getEname());
                    } else {
                        fragment = new TypeArticleListFragment("all");
                    }
            }
        }


        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // A null tab list yields zero pages.
        return tabNames != null ? tabNames.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the tab name's hash code, and a position past the end of the list gets 0,
        // so identity follows the name rather than the index.
        return tabNames.size() != 0 && tabNames.size() > position ? tabNames.get(position).hashCode() : 0;
    }

    /**
     * The types are read only when a page past the fixed ones is created. Fragments built earlier
     * keep the type they were built with.
     */
    public void setArticleTypes(List<ArticleTypesEntity> articleTypes) {
        this.articleTypes = articleTypes;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Mirrors getItemId: ViewPager2 asks this whether a saved fragment's id still matches a
        // current tab name. With no tab list, nothing matches.
        if (tabNames != null) {
            for (String name : tabNames) {
                if (name.hashCode() == itemId) {
                    return true;
                }
            }
        }
        return false;
    }
}
