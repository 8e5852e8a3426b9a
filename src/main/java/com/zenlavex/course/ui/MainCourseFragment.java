/*
 * Shows the course home screen: a pull-to-refresh list of course sections under a toolbar whose
 * look follows the scroll position. A load is started on pull-to-refresh, on retry, on a reselect
 * of tab 2 and on a user status change; the presenter answers through showCourseIndex, which
 * rebuilds the list and installs a fresh scroll listener. That listener works out the total
 * scrolled distance from cached item heights, then uses it to switch the toolbar between a full
 * search box and section titles and to slide the member card out or back in. The section titles
 * jump the list through selectGroup, and showHotKeywords feeds a rotating hint into the search
 * box.
 */
package com.zenlavex.course.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.db.util.SearchHistoryDaoUtil;
import com.zenlavex.common.entity.course.CourseIndexEntity;
import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.FragMainCourseBinding;
import com.zenlavex.course.ui.adapter.MainCourseAdapter;
import com.zenlavex.news.wxapi.WxApiHelper;

import com.zenlavex.course.entity.CourseItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Acts as the View side of MainCourseContract and as the click listener for the toolbar views and
 * the member card; it also hands itself to each MainCourseAdapter it builds.
 */
public class MainCourseFragment extends BaseBindingFragment<MainCourseContract.Presenter, FragMainCourseBinding> implements MainCourseContract.View2 {


    /**
     * 会员老课卡片是否展开
     */
    private boolean oldStudyExpanded = true;

    /**
     * Stays null until the first non-null index arrives, and is replaced on every later load;
     * selectGroup and onItemChildClick read it.
     */
    private MainCourseAdapter courseAdapter;


    /**
     * 当前处于的模块，-1 表示在 Banner 区域
     */
    private int currentSection;

    /**
     * Maps an adapter position to its last measured height in pixels. Entries are written only for
     * positions that have been on screen, and this class never clears them, so a new index reuses
     * old heights for a position until it is measured again.
     */
    Map<Integer, Integer> itemHeights = new HashMap<>();

    /**
     * Updated only when scrolling comes to rest, so the member-card check measures how far the
     * list has moved since it last stopped, not since the last frame.
     */
    private int lastScrollOffset; // 上次滚动的偏移量

    /**
     * Kept so that setupScrollListener can detach the previous listener before it attaches a new
     * one.
     */
    private RecyclerView.OnScrollListener scrollListener;


    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    protected MainCourseContract.Presenter createPresenter() {
        return new MainCourseContract.Presenter(this);
    }

    @Override
    public FragMainCourseBinding initViewBinding() {
        // Inflated with no parent view; the base class is expected to take this binding as the
        // fragment's content.
        return FragMainCourseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView calls autoRefresh, which runs onRefresh and so the first loadCourseIndex; the
        // event subscriptions are set up right after.
        initView();
        registerEvents();

    }




    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void retryLoad() {
        // Runs the same load as pull-to-refresh; the result arrives in showCourseIndex.
        getPresenter().loadCourseIndex();
    }


    private void initView() {
        // The toolbar is pushed down by the status bar height so it can draw under the status bar.
        // For example, with a 72px status bar at density 3 it gets a 72px top padding, 36px left
        // padding and a height of 72 + 144 = 216px. If the height is reported as 0, the layout
        // defaults are kept.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().clyToolbar.setPadding(DensityUtils.dip2px(getContext(), 12), statusBarHeight, 0, 0);
            getBinding().clyToolbar.getLayoutParams().height = statusBarHeight + DensityUtils.dip2px(getContext(), 48);
        }
        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh);
        // autoRefresh plays the refresh header and fires the listener set just above, so the first
        // load goes through onRefresh.
        getBinding().refreshLayout.autoRefresh();
    }

    private void registerEvents() {
        // A tab reselect scrolls to the top and refreshes, and a user status change reloads the
        // index; both are handled on each emitted event.
        EventBusHelper.getInstance()
                .toObservable(this, MainTabReselectedEvent.class).doOnNext(this::onTabReselected)
                .subscribe();
        EventBusHelper.getInstance()
                .toObservable(this, UserStatusChangedEvent.class).doOnNext(this::onUserStatusChanged)
                .subscribe();
    }

    /**
     * Estimates how far the list has scrolled in total, in pixels: the part of the first child
     * that is hidden above the top, plus the cached heights of all positions before it. For
     * example, with first position 2, cached heights {0: 600, 1: 400} and a child top of -150, the
     * result is 150 + 600 + 400 = 1150. It returns 0 when there is no LinearLayoutManager or no
     * child.
     */
    private int getScrollOffset(){
        int offset = 0;

        RecyclerView.LayoutManager layoutManager = getBinding().rcyContent.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // Child 0 of the layout manager is taken to be the view of firstPosition, so its
            // negative top is the part scrolled out of sight.
            View firstVisibleView = getBinding().rcyContent.getLayoutManager().getChildAt(0);

            if (firstVisibleView != null) {
                // 获取第一个可见项的顶部距离
                offset = -firstVisibleView.getTop();

                // 缓存当前项高度
                cacheItemHeights();

                // 计算在当前可见项之前的所有项的高度
                for (int i = 0; i < firstPosition; i++) {
                    // A position with no cached height counts as 0, so the estimate can be too low
                    // until that item has been measured.
                    offset += itemHeights.get(i) != null ? itemHeights.get(i) : 0;
                }
            }
        }

        return offset;
    }

    /**
     * Called on every successful load, after the new adapter and layout manager are set, so the
     * first height cache sees the new items.
     */
    private void setupScrollListener() {
        // Waits for a layout pass so the items have real heights before the first cache. The
        // listener removes itself, and the earlier scroll listener is replaced, so only one is attached.
        getBinding().rcyContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (scrollListener != null) {
                    getBinding().rcyContent.removeOnScrollListener(scrollListener);
                }
                scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // The baseline for the member-card threshold is refreshed only in the idle
                        // state; while a fling runs it keeps the offset of the last stop.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            lastScrollOffset = getScrollOffset();
                        }

                    }

                    @Override
                    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Computed once per scroll event; the section header and the member card
                        // both use this value.
                        int scrollOffset = getScrollOffset();

                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                        if (layoutManager instanceof LinearLayoutManager) {
                            int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            // Anything within 10dp of the top counts as the banner area (-1).
                            // Otherwise the section is the first visible adapter position, so
                            // sections 0 to 4 are list positions 0 to 4. At density 3 the
                            // threshold is 30px: an offset of 25 gives -1 and 40 gives the first
                            // position. Positions above 4 leave the toolbar as it is.
                            currentSection = scrollOffset < DensityUtils.dip2px(getContext(), 10) ? -1 : firstPosition;
                            // Near the top the toolbar shows only the wide search box; the title
                            // row and the search icon are hidden.
                            if (currentSection <= -1) { // 在banner之上
                                getBinding().tvGroup2.setVisibility(View.GONE);
                                getBinding().llyTitleGroup.setVisibility(View.GONE);
                                getBinding().itvSearch.setVisibility(View.GONE);
                                getBinding().llySearch.setVisibility(View.VISIBLE);

                            } else if (currentSection == 0) {
                                // Position 0 has a single title, so the second title is hidden
                                // while the compact toolbar shows.
                                getBinding().tvGroup1.setText("起点课堂");
                                getBinding().tvGroup2.setVisibility(View.GONE);
                                getBinding().llyTitleGroup.setVisibility(View.VISIBLE);
                                getBinding().itvSearch.setVisibility(View.VISIBLE);
                                getBinding().llySearch.setVisibility(View.GONE);

                            } else if (currentSection == 1) {
                                // Positions 1 and 2 share this pair of titles. Position 1 sets the
                                // text and stresses the first title (18sp, strong colour), and the
                                // other title is drawn at 16sp in medium colour.
                                getBinding().tvGroup1.setText("专题课程");
                                getBinding().tvGroup2.setText("课程专辑");
                                getBinding().tvGroup1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
                                getBinding().tvGroup1.setTextSize(18);
                                getBinding().tvGroup2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                                getBinding().tvGroup2.setTextSize(16);
                                getBinding().tvGroup2.setVisibility(View.VISIBLE);

                            } else if (currentSection == 2) {
                                // Position 2 only swaps which title is stressed and keeps the text
                                // set for position 1.
                                getBinding().tvGroup2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
                                getBinding().tvGroup2.setTextSize(18);
                                getBinding().tvGroup1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                                getBinding().tvGroup1.setTextSize(16);
                                getBinding().tvGroup2.setVisibility(View.VISIBLE);

                            } else if (currentSection == 3) {
                                // Positions 3 and 4 use the second pair of titles in the same way:
                                // 3 sets the text and stresses the first, and 4 stresses the
                                // second.
                                getBinding().tvGroup1.setText("实战训练营");
                                getBinding().tvGroup2.setText("专项技能课");
                                getBinding().tvGroup1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
                                getBinding().tvGroup1.setTextSize(18);
                                getBinding().tvGroup2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                                getBinding().tvGroup2.setTextSize(16);
                                getBinding().tvGroup2.setVisibility(View.VISIBLE);

                            } else if (currentSection == 4) {
                                getBinding().tvGroup2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
                                getBinding().tvGroup2.setTextSize(18);
                                getBinding().tvGroup1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                                getBinding().tvGroup1.setTextSize(16);
                                getBinding().tvGroup2.setVisibility(View.VISIBLE);
                            }
                        }

                        // 老课卡片逻辑
                        if (getBinding().ivMember.getVisibility() == View.VISIBLE) {

                            // The card hides after the list moves down more than 20dp past the
                            // last stop and comes back after it moves up more than 20dp. At
                            // density 3 that is 60px: with a stop at 1000, an offset of 1070 hides
                            // it and 930 shows it again. The flag makes each direction animate
                            // only once per change.
                            if (scrollOffset - lastScrollOffset > DensityUtils.dip2px(getContext(), 20) && oldStudyExpanded) {
                                oldStudyExpanded = false;
                                animateOldStudyView(false);
                            } else if (lastScrollOffset - scrollOffset > DensityUtils.dip2px(getContext(), 20) && !oldStudyExpanded) {
                                oldStudyExpanded = true;
                                animateOldStudyView(true);
                            }
                        }
                    }
                };
                // The layout listener removes itself right after the scroll listener is attached,
                // so this setup runs once per load; the heights cached just after give
                // getScrollOffset real values from the start.
                getBinding().rcyContent.addOnScrollListener(scrollListener);
                getBinding().rcyContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                cacheItemHeights();
            }
        });

    }

    /**
     * Slides the member card 70% of its width to the right to hide it, or from there back to 0 to
     * show it, over 500ms. For a 200px card the hidden offset is 140px.
     */
    private void animateOldStudyView(boolean expand) {
        // Returns when the binding is gone, so a late scroll callback after the view is destroyed
        // does nothing.
        if (getBinding() == null) return;

        TranslateAnimation animation;
        if (!expand) {
            // 收起动画
            animation = new TranslateAnimation(
                    0,                              // fromXDelta
                    (float) (getBinding().ivMember.getWidth() * 0.7), // toXDelta
                    0,                              // fromYDelta
                    0                               // toYDelta
            );
        } else {
            // 展开动画
            animation = new TranslateAnimation(
                    (float) (getBinding().ivMember.getWidth() * 0.7),  // fromXDelta
                    0,                                         // toXDelta
                    0,                                         // fromYDelta
                    0                                          // toYDelta
            );
        }

        // Without fill-after the card would jump back to its start position as soon as the
        // animation ends.
        animation.setFillAfter(true);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        getBinding().ivMember.startAnimation(animation);
    }


    private void onTabReselected(MainTabReselectedEvent event) throws Exception {
        // 2 为课程 Tab 的下标
        if (2 == event.getTabIndex() && mIsVisible) {
            // Runs only while this fragment is visible; the list jumps to the top before the
            // refresh so the rebuilt list starts there.
            getBinding().rcyContent.scrollToPosition(0);
            getBinding().refreshLayout.autoRefresh();
        }
    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Reloads the index so the member card visibility and the list are rebuilt for the new
        // user state.
        getPresenter().loadCourseIndex();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh handler; the refresh header is closed later in showCourseIndex through
        // finishRefresh.
        getPresenter().loadCourseIndex();
    }


    @Override
    public void setOnClickListener() {
        // Every toolbar view and the member card are routed to onClick, which tells them apart by
        // id.
        super.setOnClickListener();
        getBinding().itvStudyCenter.setOnClickListener(this);
        getBinding().itvCs.setOnClickListener(this);
        getBinding().itvSearch.setOnClickListener(this);
        getBinding().llySearch.setOnClickListener(this);
        getBinding().tvGroup1.setOnClickListener(this);
        getBinding().tvGroup2.setOnClickListener(this);
        getBinding().ivMember.setOnClickListener(this);
    }

    /**
     * Holds the last non-null index; a failed load leaves it unchanged, and onClick reads the
     * member-card URL from it.
     */
    private CourseIndexEntity courseIndex;
    @Override
    public void showCourseIndex(boolean success, CourseIndexEntity index, String message) {
        // The refresh header is closed on every result, with its success state passed on, before
        // the data is checked.
        getBinding().refreshLayout.finishRefresh(success);
        if (null != index) {
            courseIndex = index;
            // Each load gets a fresh LinearLayoutManager, which getScrollOffset, cacheItemHeights
            // and selectGroup depend on.
            getBinding().rcyContent.setLayoutManager(new LinearLayoutManager(getContext()));
            // The member card shows only when the index has old-study data whose flag is set, and
            // the scroll listener only animates the card when it is visible.
            if (index.getOldStudy() != null && index.getOldStudy().isOldStudyFlag()) {
                getBinding().ivMember.setVisibility(View.VISIBLE);
            } else {
                getBinding().ivMember.setVisibility(View.GONE);
            }
            // The list items come from the presenter's buildItems for this index, and child clicks
            // go to onItemChildClick.
            courseAdapter = new MainCourseAdapter(this, getBinding().rcyContent, getPresenter(), getPresenter().buildItems(index), this);
            courseAdapter.setOnItemChildClickListener(this::onItemChildClick);
            setupScrollListener();

        } else {
            // With no index, a successful response shows the empty state. A failed one shows the
            // error state with the given message, or the default text when the message is empty.
            if (success) {
                showEmptyView();
            } else {
                showErrorView(TextUtils.isEmpty(message) ? getString(R.string.status_error_load_fail) : message,
                        getString(R.string.status_error_load_fail_tips));
            }
        }
    }

    /**
     * Ignores the request before an adapter exists or when the position is past the end. Positions
     * 1 and 3 are placed 20px above the top edge, and other positions sit flush. The toolbar is
     * then set to its compact state directly, whatever section was shown before.
     */
    @Override
    public void selectGroup(int position) {
        if (courseAdapter == null || courseAdapter.getItemCount() <= position) return;
        int offset = 0;
        if (position == 1 || position == 3) {
            offset = -20;
        }
        ((LinearLayoutManager) Objects.requireNonNull(getBinding().rcyContent.getLayoutManager())).scrollToPositionWithOffset(position, offset);

        getBinding().llyTitleGroup.setVisibility(View.VISIBLE);
        getBinding().itvSearch.setVisibility(View.VISIBLE);
        getBinding().llySearch.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Each branch handles one view id and returns, so only one action runs per click.
        if (view.getId() == R.id.itv_study_center) { // 学习中心
            // The study center opens in a web page only when isLogin returns true.
            if (PmAppUtils.isLogin(getContext(), true)) {

                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "app::course@study_center");
                RouterHelper.getInstance()
                        .navigate("/Common/CommonWeb",
                                "web_title", "学习中心",
                                "web_url", Configs.LINK.STUDY_CENTER_URL);
            }
            return;
        }

        if (view.getId() == R.id.itv_cs) { // 客服
            // Customer service needs a non-empty service URL in the cached global config and an
            // installed WeChat; otherwise one of two different toasts is shown.
            GlobalConfigEntity globalConfig = PmCacheHelper.getInstance().getGlobalConfig();
            if (globalConfig != null && globalConfig.getKfConfig() != null && !TextUtils.isEmpty(globalConfig.getKfConfig().getKfUrl())) {
                if (AppUtils.isWeChatInstalled(getContext())) {
                    WxApiHelper.getInstance(getContext()).openCustomerService(globalConfig.getKfConfig().getKfUrl());
                } else {
                    showToast(getString(R.string.toast_not_check_we_chat_app));
                }
            } else {
                showIconToastWarning("未获取到客服信息，请刷新后重试");
            }
            return;
        }

        if (view.getId() == R.id.iv_member) { //会员老用户课程
            // Uses the old-study URL from the last loaded index; without an index or URL a toast
            // asks the user to refresh.
            if (courseIndex != null && !TextUtils.isEmpty(courseIndex.getOldStudy().getOldStudyUrl())) {
                RouterHelper.getInstance()
                        .navigate("/Common/CommonWeb",
                                "web_url", courseIndex.getOldStudy().getOldStudyUrl());
            } else {
                showToast("未获取到地址，请刷新重试");
            }
            return;
        }



        if (view.getId() == R.id.itv_search) { // 搜索
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "app::course@search");
            // The search icon opens the search page at index 4 with no keyword.
            RouterHelper.getInstance().navigate("/Search/Search", "index", 4);
            return;
        }

        if (view.getId() == R.id.lly_search) { // 搜索
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "app::course@search");

            // The wide search box passes the keyword shown at that moment as the search tag; if
            // the switcher has no current view, it opens the plain search page.
            TextView currentTextView = (TextView) getBinding().tsKeyword.getCurrentView();
            if (null != currentTextView) {
                String queryStr = currentTextView.getText().toString();
                RouterHelper.getInstance().navigate("/Search/Search",
                        "index", 4, "tag", queryStr);
            } else {
                RouterHelper.getInstance().navigate("/Search/Search", "index", 4);
            }
            return;
        }

        if (view.getId() == R.id.tv_group_1) {

            // From the banner or section 0 the list first jumps to the top and then to section 1.
            // Sections 1 and 2 lead to 1, and sections 3 and 4 lead to 3. For example, section -1
            // scrolls to 0 and then selects 1, and section 4 selects 3.
            if (currentSection < 1) {
                getBinding().rcyContent.scrollToPosition(0);
            }
            if (currentSection < 3) {
                selectGroup(1);
            } else {
                selectGroup(3);
            }
            return;
        }

        if (view.getId() == R.id.tv_group_2) {
            // The second title picks the second section of the current pair: sections up to 2 go
            // to 2, and 3 or 4 go to 4.
            if (currentSection < 3) {
                selectGroup(2);
            } else {
                selectGroup(4);
            }
            return;
        }
    }

    /**
     * Reads the item from courseAdapter by position and picks the presenter handler by item type;
     * only types 0 and 4 also pass the item, and any other type does nothing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CourseItem item = courseAdapter.getData().get(position);
        switch (item.getItemType()) {
            case 0:
                getPresenter().handleNoticeClick(view, item);
                break;
            case 1:
                getPresenter().handleSpecialClick(view);
                break;
            case 2:
                getPresenter().handleAlbumClick(view);
                break;
            case 3:
                getPresenter().handleNewspaperClick(view);
                break;
            case 4:
                getPresenter().handleTopClick(view, item);
                break;
        }
    }

    /**
     * Records the height of each child that is on screen, matching child index i - first to
     * position i. With no items both positions are -1, the loop runs once with getChildAt(0)
     * returning null, and nothing is stored.
     */
    private void cacheItemHeights() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getBinding().rcyContent.getLayoutManager();
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                View view = getBinding().rcyContent.getLayoutManager().getChildAt(i - firstVisibleItemPosition);
                if (view != null) {
                    itemHeights.put(i, view.getHeight());
                }
            }
        }
    }

    @Override
    public void showHotKeywords(List<String> newsHotKeywordList) {
        // Appends each search history name that is not already in the list, shuffles the result
        // and binds it to the keyword switcher, which changes every 3000ms. The caller's list is
        // changed in place. An empty list leaves the switcher untouched.
        if (!ListUtils.isEmpty(newsHotKeywordList)) {
            List<SearchHistory> searchHistories = new SearchHistoryDaoUtil(getContext()).queryAllSearchHistory(true);
            if (!ListUtils.isEmpty(searchHistories)) {
                for (SearchHistory history : searchHistories) {
                    if (!newsHotKeywordList.contains(history.getName())) {
                        newsHotKeywordList.add(history.getName());
                    }
                }
            }
            // Shuffling mixes history entries in with the hot keywords instead of leaving them all
            // at the end.
            Collections.shuffle(newsHotKeywordList);

            getBinding().tsKeyword.setInAnimation(R.anim.anim_bottom_in)
                    .setOutAnimation(R.anim.anim_top_out)
                    .setTextColor(R.color.text_medium)
                    .setTextSize(12)
                    .setLines(1)
                    .bindData(newsHotKeywordList)
                    .startSwitch(3000);
        }
    }


}
