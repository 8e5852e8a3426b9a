/*
 * Shows an experience-points leaderboard with up to three period tabs and a collapsible podium
 * header for the top three users. onCreate asks the presenter to load data, and the presenter
 * answers through showRankList, which builds the tabs, the pager of ExRankListFragment pages and
 * the podium lists. The podium lists are stored by page position, so the field named for today
 * holds whichever period landed on the first tab. Page selection and podium clicks both read these
 * position-indexed lists, while app bar scrolling shrinks and fades the header.
 */
package com.zenlavex.home.ui.act;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import april.yun.JPagerSlidingTabStrip;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.question.RankListEntity;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.home.R;
import com.zenlavex.home.databinding.ActExRankBinding;
import com.zenlavex.home.ui.contract.ExRankListContract;
import com.zenlavex.home.ui.frag.ExRankListFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Home/ExperienceRankList")
public class ExperienceRankListActivity extends BaseBindingActivity<ExRankListContract.Presenter, ActExRankBinding> implements ExRankListContract.RankListView {
    /**
     * Top-three list for the podium on page 0. Despite the name it can hold this week or last week
     * when today is left out, and it is null when no tab fills this slot.
     */
    private List<RankListEntity.RankListBean> todayRankList;
    /**
     * Podium list for page 1, filled with whichever period lands on the second tab.
     */
    private List<RankListEntity.RankListBean> thisWeekRankList;
    /**
     * Podium list for page 2, set only when all three periods are included.
     */
    private List<RankListEntity.RankListBean> lastWeekRankList;
    /**
     * Tab titles in page order. The adapter keeps this same list instance, so its page count
     * follows this list.
     */
    private final List<String> tabTitles = new ArrayList<>();
    /**
     * Last app bar offset handled, used to skip repeated callbacks with the same value. It starts
     * at 0, the fully expanded position, so an initial callback at 0 leaves the header views as
     * laid out.
     */
    private int lastOffset = 0;

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent with an icon color chosen for dark mode, which is why
        // initAppBar pads the title row below it.
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, UiModeUtils.isDarkMode(BaseApp.getInstance()));
    }

    @Override
    protected ExRankListContract.Presenter createPresenter() {
        return new ExRankListContract.Presenter(this);
    }

    @Override
    public ActExRankBinding initViewBinding() {
        return ActExRankBinding.inflate(getLayoutInflater());
    }

    private void initTabStrip() {
        // Builds the strip in code and adds it to the llyTab container. bindViewPager takes the
        // titles from the pager, so this runs only after bindRankData has set the adapter.
        JPagerSlidingTabStrip jPagerSlidingTabStrip = new JPagerSlidingTabStrip(getContext());
        // An underline height of 0 hides the full-width underline, leaving the 36dp wide, 0.5dp
        // tall indicator to mark the selected tab. Icons are not drawn, which matches the
        // adapter's empty icon methods.
        jPagerSlidingTabStrip.getTabStyleDelegate()
                .setJTabStyle(1)
                .setShouldExpand(true)
                .setNotDrawIcon(true)
                .setIndicatorColor(ContextCompat.getColor(getContext(), R.color.text_default))
                .setTabTextSize(DensityUtils.dip2px(getContext(), 16))
                .setTextColor(ContextCompat.getColor(getContext(), R.color.blue_2795E3), ContextCompat.getColor(getContext(), R.color.text_default))
                .setUnderlineColor(ContextCompat.getColor(getContext(), R.color.text_default))
                .setUnderlineHeight(0)
                .setTabPaddingLeftRight(0)
                .setScrollOffset(0)
                .setDividerPadding(DensityUtils.dip2px(getContext(), 8))
                .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
                .setIndicatorWidth(DensityUtils.dip2px(getContext(), 36))
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.transparent))
                .setIndicatorHeight(DensityUtils.dip2px(getContext(), .5f));
        jPagerSlidingTabStrip.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getBinding().llyTab.addView(jPagerSlidingTabStrip);
        jPagerSlidingTabStrip.bindViewPager(getBinding().lvpRanks);
    }

    private void initAppBar() {
        // Pushes the title row down by the status bar height because content is drawn under the
        // transparent bar; skipped when the height is reported as 0.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().llyTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        }
        getBinding().appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
    }

    private void openUserProfile(int index) {
        // Picks the podium list of the current page and falls back to the page-0 list for any page
        // outside 0 to 2. index is the podium spot, with 0 for first place.
        List<RankListEntity.RankListBean> list = todayRankList;
        switch (getBinding().lvpRanks.getCurrentItem()) {
            case 0:
                list = todayRankList;
                break;
            case 1:
                list = thisWeekRankList;
                break;
            case 2:
                list = lastWeekRankList;
                break;
        }
        // Skips navigation when the list is missing or has no user at that spot, for example index
        // 2 on a list of two.
        if (!ListUtils.isEmpty(list) && list.size() > index) {
            RouterHelper.getInstance().navigate("/User/UserProfile", "uid", list.get(index).getUid());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar();
        // The pager, tab strip and podium are created only when the result reaches showRankList.
        getPresenter().loadRankList();
        UMengHelper.onEvent(getContext(),"exRankList_show");
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvTitleBack.setOnClickListener(this);
        getBinding().layoutExRankHeader.topLayout1.setOnClickListener(this);
        getBinding().layoutExRankHeader.topLayout2.setOnClickListener(this);
        getBinding().layoutExRankHeader.topLayout3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Podium spots map to list positions: lly_top1 opens index 0, lly_top2 index 1 and
        // lly_top3 index 2.
        if (R.id.itv_title_back == v.getId()) {
            finish();
        } else if (R.id.lly_top2 == v.getId()) {
            openUserProfile(1);
        } else if (R.id.lly_top1 == v.getId()) {
            openUserProfile(0);
        } else if (R.id.lly_top3 == v.getId()) {
            openUserProfile(2);
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (lastOffset != verticalOffset) {
            // verticalOffset runs from 0 when expanded to minus the total scroll range when
            // collapsed, so offset is a 0 to 1 collapse fraction. With a range of 400 and an
            // offset of -200 the fraction is 0.5: the info bar alpha becomes 0.5, the header
            // height becomes 170dp times 0.875, and first place gets a 10dp bottom margin and a
            // -5dp top margin.
            float offset = Math.abs(verticalOffset * 1f) / (appBarLayout.getTotalScrollRange());
            getBinding().llyBarInfo.setAlpha(1 - offset);

            LinearLayout.LayoutParams mvHeadLP = (LinearLayout.LayoutParams) getBinding().layoutExRankHeader.rankLayout.getLayoutParams();
            mvHeadLP.height = (int) (DensityUtils.dip2px(getApplicationContext(), 170) * (1 - offset * 0.25f));
            getBinding().layoutExRankHeader.rankLayout.setLayoutParams(mvHeadLP);

            LinearLayout.LayoutParams rlTop1LP = (LinearLayout.LayoutParams) getBinding().layoutExRankHeader.topLayout1.getLayoutParams();
            rlTop1LP.bottomMargin = DensityUtils.dip2px(getApplicationContext(), 20 * (1 - offset));
            rlTop1LP.topMargin = -DensityUtils.dip2px(getApplicationContext(), 10 * offset);
            getBinding().layoutExRankHeader.topLayout1.setLayoutParams(rlTop1LP);

            // At full collapse first place scales to about 0.73 and second and third to 0.75, so
            // first place shrinks by a larger share than the other two.
            getBinding().layoutExRankHeader.topLayout1.setScaleX(1 - offset * 0.2714f);
            getBinding().layoutExRankHeader.topLayout1.setScaleY(1 - offset * 0.2714f);
            getBinding().layoutExRankHeader.topLayout2.setScaleX(1 - offset * 0.25f);
            getBinding().layoutExRankHeader.topLayout2.setScaleY(1 - offset * 0.25f);
            getBinding().layoutExRankHeader.topLayout3.setScaleX(1 - offset * 0.25f);
            getBinding().layoutExRankHeader.topLayout3.setScaleY(1 - offset * 0.25f);
            lastOffset = verticalOffset;
        }
    }

    @Override
    public void showRankList(RankListEntity rankListEntity, boolean isSuccess) {
        // A failed load leaves the screen unchanged; only a successful load with no entity shows
        // the empty view.
        if (isSuccess) {
            if (rankListEntity != null) {
                bindRankData(rankListEntity);
            } else {
                showEmptyView();
            }
        }
    }

    private void bindRankData(RankListEntity rankListEntity) {
        // Clears all slots and titles so a reload fills them from scratch.
        todayRankList = null;
        thisWeekRankList = null;
        lastWeekRankList = null;
        tabTitles.clear();

        // Today and this week get a tab only with more than 9 users, which also keeps subList(0,
        // 3) within bounds. Last week needs one user and is trimmed to at most 3.
        if (!ListUtils.isEmpty(rankListEntity.getTodayUserList()) && rankListEntity.getTodayUserList().size() > 9) {
            tabTitles.add("今日");
            todayRankList = new ArrayList<>();
            todayRankList.addAll(rankListEntity.getTodayUserList().subList(0, 3));
        }

        if (!ListUtils.isEmpty(rankListEntity.getThisWeekUserList()) && rankListEntity.getThisWeekUserList().size() > 9) {
            tabTitles.add("本周");
            // Slots fill in tab order. Example: today with 5 users is skipped; this week with 12
            // takes slot 0 under 本周; a last week of 2 users then takes slot 1 with both users.
            if (todayRankList == null) {
                todayRankList = new ArrayList<>();
                todayRankList.addAll(rankListEntity.getThisWeekUserList().subList(0, 3));
            } else {
                thisWeekRankList = new ArrayList<>();
                thisWeekRankList.addAll(rankListEntity.getThisWeekUserList().subList(0, 3));
            }
        }

        if (!ListUtils.isEmpty(rankListEntity.getLastWeekUserList())) {
            tabTitles.add("上周");
            if (todayRankList == null) {
                todayRankList = new ArrayList<>();
                todayRankList.addAll(rankListEntity.getLastWeekUserList().size() > 3 ? rankListEntity.getLastWeekUserList().subList(0, 3) : rankListEntity.getLastWeekUserList());
            } else if (thisWeekRankList == null) {
                thisWeekRankList = new ArrayList<>();
                thisWeekRankList.addAll(rankListEntity.getLastWeekUserList().size() > 3 ? rankListEntity.getLastWeekUserList().subList(0, 3) : rankListEntity.getLastWeekUserList());
            } else {
                lastWeekRankList = new ArrayList<>();
                lastWeekRankList.addAll(rankListEntity.getLastWeekUserList().size() > 3 ? rankListEntity.getLastWeekUserList().subList(0, 3) : rankListEntity.getLastWeekUserList());
            }
        }

        // Each page gets its own tab title plus the whole entity.
        RankPagerAdapter rankPagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), tabTitles, rankListEntity);
        getBinding().lvpRanks.setAdapter(rankPagerAdapter);
        // Keeps every other page in memory so switching tabs does not recreate pages.
        getBinding().lvpRanks.setOffscreenPageLimit(tabTitles.size() - 1);
        getBinding().lvpRanks.disableLeftRightScroll();

        initTabStrip();


        // Switches the podium to the slot list of the newly selected page.
        getBinding().lvpRanks.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        bindPodium(todayRankList);
                        break;
                    case 1:
                        bindPodium(thisWeekRankList);
                        break;
                    case 2:
                        bindPodium(lastWeekRankList);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Binds the last tab's podium directly, because setCurrentItem notifies the listener only
        // when the page changes, and with a single tab at index 0 it does not.
        switch (rankPagerAdapter.getCount() - 1) {
            case 0:
                bindPodium(todayRankList);
                break;
            case 1:
                bindPodium(thisWeekRankList);
                break;
            case 2:
                bindPodium(lastWeekRankList);
                break;
        }

        // Opens on the last tab, which is the last week tab whenever last week has users.
        getBinding().lvpRanks.setCurrentItem(rankPagerAdapter.getCount() - 1);
    }

    private void bindPodium(List<RankListEntity.RankListBean> rankList) {
        // A null or empty list hides all three spots. Any non-empty list shows first place.
        if (!ListUtils.isEmpty(rankList)) {
            getBinding().layoutExRankHeader.topLayout1.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(rankList.get(0).getAvartar(), getBinding().layoutExRankHeader.avatar1, R.drawable.ic_default_avatar);
            getBinding().layoutExRankHeader.name1Text.setText(rankList.get(0).getNickName());
            getBinding().layoutExRankHeader.score1Text.setText(String.valueOf(rankList.get(0).getXp()));

            // Three or more users fill every spot, two users hide third place, and one user hides
            // second and third. INVISIBLE rather than GONE keeps the shown spots in their places.
            if (rankList.size() > 2) {
                ImageLoaderUtils.loadImage(rankList.get(1).getAvartar(), getBinding().layoutExRankHeader.avatar2, R.drawable.ic_default_avatar);
                getBinding().layoutExRankHeader.name2Text.setText(rankList.get(1).getNickName());
                getBinding().layoutExRankHeader.score2Text.setText(String.valueOf(rankList.get(1).getXp()));
                getBinding().layoutExRankHeader.topLayout2.setVisibility(View.VISIBLE);

                ImageLoaderUtils.loadImage(rankList.get(2).getAvartar(), getBinding().layoutExRankHeader.avatar3, R.drawable.ic_default_avatar);
                getBinding().layoutExRankHeader.name3Text.setText(rankList.get(2).getNickName());
                getBinding().layoutExRankHeader.score3Text.setText(String.valueOf(rankList.get(2).getXp()));
                getBinding().layoutExRankHeader.topLayout3.setVisibility(View.VISIBLE);
            } else if (rankList.size() > 1) {
                ImageLoaderUtils.loadImage(rankList.get(1).getAvartar(), getBinding().layoutExRankHeader.avatar2, R.drawable.ic_default_avatar);
                getBinding().layoutExRankHeader.name2Text.setText(rankList.get(1).getNickName());
                getBinding().layoutExRankHeader.score2Text.setText(String.valueOf(rankList.get(1).getXp()));
                getBinding().layoutExRankHeader.topLayout2.setVisibility(View.VISIBLE);
                getBinding().layoutExRankHeader.topLayout3.setVisibility(View.INVISIBLE);

            } else {
                getBinding().layoutExRankHeader.topLayout2.setVisibility(View.INVISIBLE);
                getBinding().layoutExRankHeader.topLayout3.setVisibility(View.INVISIBLE);

            }
        } else {
            getBinding().layoutExRankHeader.topLayout1.setVisibility(View.INVISIBLE);
            getBinding().layoutExRankHeader.topLayout2.setVisibility(View.INVISIBLE);
            getBinding().layoutExRankHeader.topLayout3.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 经验值排行榜 ViewPager 适配器
     */
    private class RankPagerAdapter extends FragmentPagerAdapter implements april.yun.ISlidingTabStrip.IconTabProvider {
        /**
         * Holds each page's fragment by position so later getItem calls for that position return
         * the same instance.
         */
        private SparseArray<Fragment> fragments = new SparseArray<>();
        private List<String> titles;
        private RankListEntity rankEntity;

        RankPagerAdapter(FragmentManager fm, List<String> tabTitles, RankListEntity rankEntity) {
            // Only the page on screen is resumed; the other pages are held in a started state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = tabTitles;
            this.rankEntity = rankEntity;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates the fragment on first request for this position and stores it.
            Fragment fm = fragments.get(position);
            if (fm == null) {
                fm = ExRankListFragment.newInstance(titles.get(position), rankEntity);
                fragments.put(position, fm);
            }
            return fm;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int[] getPageIconResIds(int i) {
            // The strip is set not to draw icons, so no icon resources are supplied.
            return null;
        }

        @Override
        public int getPageIconResId(int i) {
            return 0;
        }
    }
}
