/*
 * Pages the user profile tabs, creating one list fragment per title. A keyword found in each title
 * chooses the fragment type, so the titles list alone decides which pages exist and in what order.
 * The page count and page titles read from the same list.
 */
package com.zenlavex.user.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.user.ui.frag.UserAnswersFragment;
import com.zenlavex.user.ui.frag.UserArticlesFragment;
import com.zenlavex.user.ui.frag.UserCourseFragment;
import com.zenlavex.user.ui.frag.UserDynamicsFragment;
import com.zenlavex.user.ui.frag.UserImgTextFragment;
import com.zenlavex.user.ui.frag.UserQuestionsFragment;
import com.zenlavex.user.ui.frag.UserVideosFragment;

import java.util.List;

/**
 * 用户主页
 * 文章、提问、动态……等列表适配器
 */
public class UserProfilePageAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    /**
     * Keyed by position. Holds the fragment built for each position, so later getItem calls for
     * that position return the same instance.
     */
    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public UserProfilePageAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            // Positions at or past the end of the titles list skip both creation and caching.
            if (titles != null && titles.size() > position) {
                // The first keyword found wins, in this order: 文章, 动态, 提问, 回答, 课程, 图文, 视频. A title
                // containing both 文章 and 视频 gets the articles fragment.
                if (titles.get(position).contains("文章")) {
                    fragment = new UserArticlesFragment();
                } else if (titles.get(position).contains("动态")) {
                    fragment = new UserDynamicsFragment();
                } else if (titles.get(position).contains("提问")) {
                    fragment = new UserQuestionsFragment();
                } else if (titles.get(position).contains("回答")) {
                    fragment = new UserAnswersFragment();
                } else if (titles.get(position).contains("课程")) {
                    fragment = new UserCourseFragment();
                }else if (titles.get(position).contains("图文")){
                    fragment = new UserImgTextFragment();
                }else if (titles.get(position).contains("视频")){
                    fragment = new UserVideosFragment();
                }
                fragmentCache.put(position, fragment);
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null or empty title list gives no pages.
        return ListUtils.isEmpty(titles) ? 0 : titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return ListUtils.isEmpty(titles) ? "" : titles.get(position);
    }
}
