/*
 * Runs the search screen: a keyword box over a recommendation panel (history tags, hot keywords,
 * hot articles), and a pager of result fragments for tab indices 0 to 5 with a row of sort tabs. A
 * search reads the typed text, or falls back to the hint. It records the keyword in the stored
 * history, hides the keyboard and hands the keyword to the current tab's fragment through
 * dispatchToFragment. tabIndex is the shared state: the top tab listener sets it, and initTab,
 * checkType, refreshResultItem and dispatchToFragment all switch on it. Sort tab labels become
 * numeric sort ids through checkTypeToID and turn back into labels through sortIdToName.
 * Recommendation data loads on the first window focus or after a restore with a saved keyword.
 */
package com.zenlavex.search.ui.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.db.util.SearchHistoryDaoUtil;
import com.zenlavex.common.entity.recommend.ItemHotArticleEntity;
import com.zenlavex.common.event.UiModeChangeEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.HtmlParseUtils;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.widget.MyTabLayoutMediator;
import com.zenlavex.search.R;
import com.zenlavex.search.databinding.ActSearchBinding;
import com.zenlavex.search.ui.adapter.SearchHotArticlesRcyAdapter;
import com.zenlavex.search.ui.adapter.SearchHotKeysRcyAdapter;
import com.zenlavex.search.ui.adapter.SearchResultTabAdapter;
import com.zenlavex.search.ui.contract.SearchContract;
import com.zenlavex.search.ui.frag.SearchResultAllFragment;
import com.zenlavex.search.ui.frag.SearchResultArticlesFragment;
import com.zenlavex.search.ui.frag.SearchResultCourse2Fragment;
import com.zenlavex.search.ui.frag.SearchResultQuesFragment;
import com.zenlavex.search.ui.frag.SearchResultUsersFragment;
import com.zenlavex.search.ui.frag.SearchResultVideosFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppConfig;

/**
 * Description:搜索主页
 */
@Route(path = "/Search/Search")
public class SearchActivity extends BaseBindingActivity<SearchContract.Presenter, ActSearchBinding> implements SearchContract.SearchContractView {
    /**
     * Filled from the "tag" route extra by the generated injector. When it is non-empty, initView
     * sets it as the input hint, and search() then uses that hint as the keyword whenever the box
     * is empty.
     */
    @Autowired(name = "tag")
    String searchHint;
    /**
     * Index of the selected result tab, normally 0 to 5. It starts from the "index" extra, then
     * follows the top tab listener and restored state, and every per-tab switch below reads it.
     */
    @Autowired(name = "index")
    int tabIndex;
    /**
     * Created in initView before anything reads it. Each method that reaches a result fragment
     * asks it by index and checks the fragment's type before casting, so an absent or different
     * fragment is skipped.
     */
    private SearchResultTabAdapter resultTabAdapter;
    /**
     * Hot keywords from the presenter or from the cached JSON; null or empty makes getData ask the
     * presenter again.
     */
    private String[] hotKeys;
    private SearchHistoryDaoUtil searchHistoryDaoUtil;
    /**
     * Names shown as history tags; recordHistory adds new names at the front, and tag clicks index
     * into this list.
     */
    private final List<String> historyList = new ArrayList<>();
    private String keyword = "";
    /**
     * Sort labels of the current tab as built by initTab, so the sort tab at position i stands for
     * ranks.get(i).
     */
    private List<String> ranks;
    /**
     * True while initTab removes and adds sort tabs, so the sort listener does not refresh results
     * for selections made during that rebuild.
     */
    private boolean isShieldTabs = false;
    /**
     * Links the top tabs to the pager; created on the first initTabLayout call, and later calls
     * only repopulate the tabs.
     */
    private MyTabLayoutMediator mAttach;
    /**
     * Time in milliseconds of the last IME search press; presses within 2000 ms of it are dropped.
     */
    private long lastClickSearchTime = 0;
    /**
     * Static, so the value is shared by every instance and outlives this one. It is true after
     * search(String) and false after an icon or IME search.
     */
    public static boolean sHotSearch = false;
    /**
     * Guards the one-time data load and keyboard opening in onWindowFocusChanged; a restore with a
     * keyword clears it so that load is skipped.
     */
    private boolean isFirst = true;

    /**
     * Stores keyword as the newest history entry, with the current time in milliseconds as text.
     * If the query returns twelve or more entries, the last one in that list is deleted first. An
     * empty or null keyword does nothing, and a null helper is replaced by a local one that does
     * not update the field.
     */
    private void insertOrUpdateSearch(SearchHistoryDaoUtil history, String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            if (history == null) {
                history = new SearchHistoryDaoUtil(SearchActivity.this.getContext());
            }
            List<SearchHistory> searchHistories = history.queryAllSearchHistory(true);
            if (searchHistories != null && searchHistories.size() >= 12) {
                SearchHistory searchHistory = searchHistories.get(searchHistories.size() - 1);
                history.deleteSearchHistoryById(searchHistory.getId());
            }
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setName(keyword);
            searchHistory.setTime(String.valueOf(System.currentTimeMillis()));
            history.insertOrUpdateSearch(searchHistory);
        }
    }

    /**
     * Sends one analytics event for tabs 1 to 4; tab 0, tab 5 and any other index send nothing.
     */
    private void tabUmENGStis() {
        switch (tabIndex) {
            case 1:
                UMengHelper.onEvent(getContext(), "search_select_articlesTab");
                break;
            case 2:
                UMengHelper.onEvent(getContext(), "search_select_authorTab");
                break;
            case 3:
                UMengHelper.onEvent(getContext(), "search_select_quesTab");
                break;
            case 4:
                UMengHelper.onEvent(getContext(), "search_select_courseTab");
                break;
            default:
        }
    }

    /**
     * Returns the label of the sort currently set in the current tab's fragment, by reading its
     * sort id and passing it through sortIdToName; tab 1 with type id 2 gives "阅读量". Tab 0 or an
     * index outside 1 to 5 gives "相关度". A missing fragment or one of another type gives "", which
     * initTab then fails to match, so it selects the first sort tab.
     */
    private String checkType() {
        switch (tabIndex) {
            case 1:
                if (resultTabAdapter.getFragment(1) instanceof SearchResultArticlesFragment) {
                    return sortIdToName(((SearchResultArticlesFragment) resultTabAdapter.getFragment(1)).getTypeId());
                }
                break;
            case 2:
                if (resultTabAdapter.getFragment(2) instanceof SearchResultUsersFragment) {
                    return sortIdToName(((SearchResultUsersFragment) resultTabAdapter.getFragment(2)).getSortType());
                }
                break;
            case 3:
                if (resultTabAdapter.getFragment(3) instanceof SearchResultQuesFragment) {
                    return sortIdToName(((SearchResultQuesFragment) resultTabAdapter.getFragment(3)).getSortType());
                }
                break;
            case 4:
                if (resultTabAdapter.getFragment(4) instanceof SearchResultCourse2Fragment) {
                    return sortIdToName(((SearchResultCourse2Fragment) resultTabAdapter.getFragment(4)).getCourseType());
                }
                break;
            case 5:
                if (resultTabAdapter.getFragment(5) instanceof SearchResultVideosFragment) {
                    return sortIdToName(((SearchResultVideosFragment) resultTabAdapter.getFragment(5)).getSortType());
                }
                break;
            default:
                return "相关度";
        }
        return "";
    }

    /**
     * Maps a sort tab label to the sort id the fragments take, and sends an analytics event for
     * most labels. Several labels share an id: "时间", "最新" and "发布时间" give 1, "评分" and "点赞量" give
     * 3, "粉丝量" and "回答量" give 7. "相关度" and any unknown label give 0.
     */
    private int checkTypeToID(String type) {
        int id = 0;
        switch (type) {
            case "阅读量":
                UMengHelper.onEvent(getContext(), "search_click_sortType_readCount");
                id = 2;
                break;
            case "时间":
            case "最新":
            case "发布时间":
                id = 1;
                // The time labels send an event only on tab 1 or tab 3.
                if (1 == tabIndex) {
                    UMengHelper.onEvent(getContext(), "search_click_sortType_articleTime");
                } else if (3 == tabIndex) {
                    UMengHelper.onEvent(getContext(), "search_click_sortType_quesTime");
                }
                break;
            case "评分":
            case "点赞量":
                // "评分" shares id 3 but sends no event.
                if ("点赞量".equals(type)) UMengHelper.onEvent(getContext(), "search_click_sortType_collectionCount");
                id = 3;
                break;
            case "收藏量":
                UMengHelper.onEvent(getContext(), "search_click_sortType_likeCount");
                id = 4;
                break;
            case "粉丝量":
            case "回答量":
                if ("回答量".equals(type)) UMengHelper.onEvent(getContext(), "search_click_sortType_answerCount");
                id = 7;
                break;
            case "文章量":
                UMengHelper.onEvent(getContext(), "search_click_sortType_articleCount");
                id = 5;
                break;
            case "关注量":
                UMengHelper.onEvent(getContext(), "search_click_sortType_subCount");
                id = 6;
                break;
            case "相关度":
                UMengHelper.onEvent(getContext(), "search_click_sortType_relevance");
                break;
            default:
        }
        return id;
    }

    /**
     * Reverses checkTypeToID for the current tab, since one id names different labels on different
     * tabs: id 1 is "发布时间" on tab 1, "时间" on tab 3 and "最新" on tabs 4 and 5. An id the tab does
     * not use gives "", and id 0 or an unknown id gives "相关度".
     */
    private String sortIdToName(int sort) {
        String str = "相关度";
        switch (sort) {
            case 1:
                if (1 == tabIndex) {
                    str = "发布时间";
                } else if (3 == tabIndex) {
                    str = "时间";
                } else if (4 == tabIndex || 5 == tabIndex) {
                    str = "最新";
                } else str = "";
                break;
            case 2:
                str = "阅读量";
                break;
            case 3:
                // Returns early so tab 4 keeps "评分"; the branch below would otherwise set it to
                // "".
                if (4 == tabIndex) {
                    str = "评分";
                    return str;
                }
                if (1 == tabIndex) {
                    str = "点赞量";
                } else str = "";
                break;
            case 4:
                str = "收藏量";
                break;
            case 5:
                str = "文章量";
                break;
            case 6:
                str = "关注量";
                break;
            case 7:
                if (2 == tabIndex) {
                    str = "粉丝量";
                } else if (3 == tabIndex) {
                    str = "回答量";
                } else str = "";
                break;
            default:
        }
        return str;
    }

    /**
     * Runs a search from the input box. The keyword is the processed text, or the hint when the
     * text is empty and the hint is neither empty nor "请输入关键词". With no keyword it shows a toast
     * and focuses the box. When AppConfig.IS_DEV is set, a URL keyword opens a native page
     * instead. Otherwise it updates history, hides the keyboard and passes the keyword to the
     * current tab's fragment.
     */
    private void search() {
        String tab;
        this.keyword = StringUtils.getInputStr(getBinding().inputSearch.getEditText().getText().toString());
        if (TextUtils.isEmpty(this.keyword)) {
            boolean isEmpty = TextUtils.isEmpty(getBinding().inputSearch.getEditText().getHint());
            tab = "请输入关键词";
            if (!isEmpty && !tab.equals(getBinding().inputSearch.getEditText().getHint())) {
                this.keyword = getBinding().inputSearch.getEditText().getHint().toString();
            }
        }
        if (TextUtils.isEmpty(keyword)) {
            showToast(getString(R.string.toast_input_search_keyword));
            getBinding().inputSearch.getEditText().requestFocus();
        } else {
            if (PhoneUtils.isURL(keyword) && AppConfig.IS_DEV) {
                HtmlParseUtils.urlToNativePage(keyword);
            } else {
                // The field helper is created here on first use, so recordHistory below passes a
                // non-null helper to insertOrUpdateSearch.
                if (searchHistoryDaoUtil == null)
                    searchHistoryDaoUtil = new SearchHistoryDaoUtil(this.getContext());
                List<SearchHistory> historyList = searchHistoryDaoUtil.queryAllSearchHistory(false);
                if (historyList != null && historyList.size() >= 12) {
                    SearchHistory searchHistory = historyList.get(historyList.size() - 1);
                    searchHistoryDaoUtil.deleteSearchHistoryById(searchHistory.getId());
                }
                recordHistory(keyword);
                DensityUtils.hideSoftInputMethod(SearchActivity.this, getBinding().inputSearch.getEditText());
                dispatchToFragment();
            }
        }
    }

    /**
     * Shows hot keys at once if they are already loaded. Otherwise it asks the presenter for hot
     * keywords and hot articles, and meanwhile shows the keys cached in PmCacheHelper when that
     * JSON array parses to a non-empty list. showHotKeywords replaces these keys when the
     * presenter calls it.
     */
    private void getData() {
        String[] result;
        if (hotKeys != null && hotKeys.length > 0) {
            showHotKeys();
        } else {
            getPresenter().loadHotKeywords();
            getPresenter().loadHotArticles();
            String string = PmCacheHelper.getInstance().getSearchHotKeys();
            if (!TextUtils.isEmpty(string)) {
                List<String> keys = JsonUtils.parseStringJArray(string);
                if (!ListUtils.isEmpty(keys)) {
                    result = ListUtils.list2Array(keys);
                    hotKeys = result;
                    showHotKeys();
                }
            }
        }
    }

    /**
     * Builds the screen once from onCreate: it sizes the status bar spacer, attaches the result
     * adapter, sets up both tab rows, applies the routed tab, registers listeners and sets the
     * routed hint. The adapter must exist before initTabLayout, because initTab reads fragments
     * from it through checkType.
     */
    private void initView() {
        // A height is applied only when it is positive; otherwise the spacer keeps its layout
        // height.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getBinding().viewStatusBar.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight();
            getBinding().viewStatusBar.setLayoutParams(params);
        }
        resultTabAdapter = new SearchResultTabAdapter(this);
        getBinding().vpSearchResult.setAdapter(resultTabAdapter);
        // Keeps up to five pages on each side of the current one alive, which with pages 0 to 5 is
        // every page.
        getBinding().vpSearchResult.setOffscreenPageLimit(5);
        getBinding().vpSearchResult.setSaveEnabled(true);
        initTabLayout();
        // Only indices 0..5 are applied here. Anything outside that range leaves the pager on
        // page 0.
        if (tabIndex >= 0 && tabIndex <= 5) {
            getBinding().vpSearchResult.setCurrentItem(tabIndex);
            tabUmENGStis();
        }
        // Listeners are added only after the routed tab is applied, so selecting it above does not
        // reach the onTabSelected handlers below.
        getListener();
        if (!TextUtils.isEmpty(searchHint)) getBinding().inputSearch.getEditText().setHint(searchHint);
    }

    /**
     * Fills the recommendation panel from stored history and hotKeys, then shows the panel and
     * makes the pager visible if it was invisible. The clear button deletes all stored history and
     * empties the tags. A hot key click searches that key through search(String) and then passes
     * it to recordHistory.
     */
    private void showHotKeys() {
        // This local helper, not the field, is the one the clear listener below captures.
        SearchHistoryDaoUtil searchHistoryDaoUtil = new SearchHistoryDaoUtil(getContext());
        List<SearchHistory> searchHistories = searchHistoryDaoUtil.queryAllSearchHistory(true);
        if (!ListUtils.isEmpty(searchHistories)) {
            historyList.clear();
            getBinding().clyHistory.setVisibility(View.VISIBLE);
            for (SearchHistory searchHistory : searchHistories) {
                historyList.add(searchHistory.getName());
            }
            refreshHistoryView();
        } else getBinding().scrollSearchRecommend.setVisibility(View.GONE);
        getBinding().itvClearHistory.setOnClickListener(v -> {
            searchHistoryDaoUtil.deleteAll();
            getBinding().clyHistory.setVisibility(View.GONE);
            historyList.clear();
            refreshHistoryView();
        });
        if (!ListUtils.isEmpty(hotKeys)) {
            getBinding().llySearchKey.setVisibility(View.VISIBLE);
            getBinding().rcyHotKeys.setLayoutManager(new GridLayoutManager(getContext(), 2));
            new SearchHotKeysRcyAdapter(getBinding().rcyHotKeys, Arrays.asList(hotKeys)).setOnItemClickListener((adapter, view, position) -> {
                String key = "";
                // An out-of-range position leaves key as "", which search() then replaces with the
                // hint or rejects with a toast.
                if (hotKeys.length > position) key = hotKeys[position];
                search(key);
                recordHistory(key);
            });
        }
        getBinding().scrollSearchRecommend.setVisibility(View.VISIBLE);
        if (getBinding().vpSearchResult.getVisibility() == View.INVISIBLE)
            getBinding().vpSearchResult.setVisibility(View.VISIBLE);
    }

    /**
     * Shows at most the first 10 hot articles; an empty or null list leaves the section unchanged.
     * A click on an item with data records the event location and opens the article detail route
     * with the item's id. Clicks past the list end or on items without data are ignored.
     */
    private void setHotArticles(List<ItemHotArticleEntity> recommendEntities) {
        if (!ListUtils.isEmpty(recommendEntities)) {
            getBinding().llyHotArticles.setVisibility(View.VISIBLE);
            if (recommendEntities.size() > 10)
                recommendEntities = recommendEntities.subList(0, 10);
            getBinding().rcyHotArticles.setLayoutManager(new LinearLayoutManager(getContext()));
            // Copied into a local because recommendEntities is reassigned above, and the lambda
            // needs an effectively final variable.
            List<ItemHotArticleEntity> entities = recommendEntities;
            new SearchHotArticlesRcyAdapter(getBinding().rcyHotArticles, entities).setOnItemClickListener((adapter, view, position) -> {
                if (entities.size() > position && entities.get(position).getData() != null) {
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(SearchActivity.this, "search::search_recommended@articles_items");
                    RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", entities.get(position).getData().getId());
                }
            });
        }
    }

    /**
     * Moves the pager to index and asks it to apply its page transform again.
     */
    private void selectPage(int index) {
        getBinding().vpSearchResult.setCurrentItem(index);
        getBinding().vpSearchResult.requestTransform();
    }

    /**
     * 按排序方式刷新当前结果页
     */
    private void refreshResultItem(int sort) {
        // sort is an id from checkTypeToID, and the current tab's fragment receives it through its
        // own setter. Tab 0 has no sort, and a missing fragment or one of another type is skipped.
        switch (tabIndex) {
            case 1:
                if (resultTabAdapter.getFragment(1) instanceof SearchResultArticlesFragment) {
                    ((SearchResultArticlesFragment) resultTabAdapter.getFragment(1)).setTypeId(sort);
                }
                break;
            case 2:
                if (resultTabAdapter.getFragment(2) instanceof SearchResultUsersFragment) {
                    ((SearchResultUsersFragment) resultTabAdapter.getFragment(2)).setSortType(sort);
                }
                break;
            case 3:
                if (resultTabAdapter.getFragment(3) instanceof SearchResultQuesFragment) {
                    ((SearchResultQuesFragment) resultTabAdapter.getFragment(3)).setSortType(sort);
                }
                break;
            case 4:
                if (resultTabAdapter.getFragment(4) instanceof SearchResultCourse2Fragment) {
                    ((SearchResultCourse2Fragment) resultTabAdapter.getFragment(4)).setCourseType(sort);
                }
                break;
            case 5:
                if (resultTabAdapter.getFragment(5) instanceof SearchResultVideosFragment) {
                    ((SearchResultVideosFragment) resultTabAdapter.getFragment(5)).setSortType(sort);
                }
                break;
            default:
        }
    }

    /**
     * Moves to the tab after type if the adapter has it, otherwise to tab 0. With 6 tabs, 2
     * goes to 3. With 5 tabs, 4 goes to 0. The value 5 or any other value goes to 0.
     */
    public void selectFirstAvailableTab(int type) {
        int targetIndex = 0;

        switch (type) {
            case 0: // 综合
                if (resultTabAdapter.getItemCount() > 1) {
                    targetIndex = 1; // 文章
                }
                break;
            case 1: // 文章
                if (resultTabAdapter.getItemCount() > 2) {
                    targetIndex = 2; // 用户
                }
                break;
            case 2: // 用户
                if (resultTabAdapter.getItemCount() > 3) {
                    targetIndex = 3; // 问答
                }
                break;
            case 3: // 问答
                if (resultTabAdapter.getItemCount() > 4) {
                    targetIndex = 4; // 课程
                }
                break;
            case 4: // 课程
                if (resultTabAdapter.getItemCount() > 5) {
                    targetIndex = 5; // 视频
                }
                break;
        }

        // selectTab runs the top tab listener at once when the tab changes, and that listener sets
        // tabIndex and may run search(). The pager move is posted to the pager's queue, and
        // dispatchToFragment below then uses the updated tabIndex.
        getBinding().tabSearchType.selectTab(getBinding().tabSearchType.getTabAt(targetIndex));
        // Copied for the lambda, which needs an effectively final value.
        int finalTargetIndex = targetIndex;
        getBinding().vpSearchResult.post(() -> selectPage(finalTargetIndex));
        dispatchToFragment();
    }


    /**
     * Binds the tag layout to a new adapter over historyList, so any change to the list shows only
     * after a call here. A tag click searches its name, or "" when the position is past the list
     * end. The tags and their container both hide when the list is empty.
     */
    private void refreshHistoryView() {
        getBinding().flySearchHistory.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String strings) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_search_history_tag, getBinding().flySearchHistory, false);
                textView.setText(strings);
                return textView;
            }
        });
        getBinding().flySearchHistory.setOnTagClickListener((view, position, parent) -> {
            search(historyList.size() > position ? historyList.get(position) : "");
            return true;
        });
        getBinding().flySearchHistory.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        getBinding().clyHistory.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands keyword to the fragment at tabIndex through that fragment's setter, then hides the
     * recommendation panel so the results show. The sort row shows only for tabs above 0. A
     * tabIndex outside 0 to 5, or a fragment of another type, sends the keyword nowhere, but the
     * panel still hides.
     */
    private void dispatchToFragment() {
        getBinding().llyTypeSort.setVisibility(tabIndex > 0 ? View.VISIBLE : View.GONE);
        switch (tabIndex) {
            case 0:
                if (resultTabAdapter.getFragment(0) instanceof SearchResultAllFragment) {
                    ((SearchResultAllFragment) resultTabAdapter.getFragment(0)).setKeyword(keyword);
                }
                break;
            case 1:
                if (resultTabAdapter.getFragment(1) instanceof SearchResultArticlesFragment) {
                    ((SearchResultArticlesFragment) resultTabAdapter.getFragment(1)).setKeyword(keyword);
                }
                break;
            case 2:
                if (resultTabAdapter.getFragment(2) instanceof SearchResultUsersFragment) {
                    ((SearchResultUsersFragment) resultTabAdapter.getFragment(2)).setKeyword(keyword);
                }
                break;
            case 3:
                if (resultTabAdapter.getFragment(3) instanceof SearchResultQuesFragment) {
                    ((SearchResultQuesFragment) resultTabAdapter.getFragment(3)).setKeyword(keyword);
                }
                break;
            case 4:
                if (resultTabAdapter.getFragment(4) instanceof SearchResultCourse2Fragment) {
                    ((SearchResultCourse2Fragment) resultTabAdapter.getFragment(4)).setKeyword(keyword);
                }
                break;
            case 5:
                if (resultTabAdapter.getFragment(5) instanceof SearchResultVideosFragment) {
                    ((SearchResultVideosFragment) resultTabAdapter.getFragment(5)).setKeyword(keyword);
                }
                break;
            default:
        }
        getBinding().scrollSearchRecommend.setVisibility(View.GONE);
        LogUtils.logD("执行关键字搜索，切换到搜索结果页");
    }

    /**
     * Writes keyword to the store, then puts it at the front of historyList only if it is absent,
     * so a repeated keyword keeps its place among the tags.
     */
    private void recordHistory(String keyword) {
        insertOrUpdateSearch(searchHistoryDaoUtil, keyword);
        if (!historyList.contains(keyword)) {
            historyList.add(0, keyword);
            refreshHistoryView();
        }
    }

    /**
     * Rebuilds the sort tabs for tabIndex: "相关度" first, then the tab's own labels, which it also
     * stores in ranks. It then selects the label that matches the fragment's current sort from
     * checkType, or the first tab if none matches. For tab 1 with type id 4, the labels are "相关度",
     * "发布时间", "阅读量", "收藏量", "点赞量", and the tab at position 3 is selected.
     */
    private void initTab() {
        // Set before the tabs are removed and added, so selections caused by the rebuild are
        // ignored by the sort listener; both exits clear it again.
        isShieldTabs = true;
        List<String> data = new ArrayList<>();
        ranks = data;
        data.add("相关度");
        switch (tabIndex) {
            case 1:
                data.add("发布时间");
                data.add("阅读量");
                data.add("收藏量");
                data.add("点赞量");
                break;
            case 2:
                data.add("文章量");
                data.add("粉丝量");
                break;
            case 3:
                data.add("时间");
                data.add("回答量");
                break;
            case 4:
                data.add("评分");
                data.add("最新");
                break;
            case 5:
                data.add("最新");
                break;
            default:
        }

        getBinding().tabTypeSort.removeAllTabs();
        for (int i = 0; i < data.size(); i++) {
            getBinding().tabTypeSort
                    .addTab(getBinding().tabTypeSort
                            .newTab()
                            .setText(data.get(i)));
        }
        String select = checkType();
        if (ranks.contains(select)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).equals(select)) {
                    getBinding().tabTypeSort.selectTab(getBinding().tabTypeSort.getTabAt(i));
                    isShieldTabs = false;
                    return;
                }
            }
        }
        getBinding().tabTypeSort.selectTab(getBinding().tabTypeSort.getTabAt(0));
        isShieldTabs = false;
    }

    /**
     * Builds the sort tabs through initTab, then binds a 1 dp wide linear indicator to that row.
     */
    private void initTabIndicator() {
        initTab();
        com.loper7.tab_expand.indicator.BaseIndicator indicator = new com.loper7.tab_expand.indicator.LinearIndicator();
        indicator.bindTabLayout(getBinding().tabTypeSort);
        indicator.setWidth(DensityUtils.dip2px(getContext(), 1))
                .bind();
    }

    /**
     * Styles the top tabs with a 3 by 14 dp indicator and size 15 text that turns bold when
     * selected. It links the tabs to the pager and labels positions 0 to 5. After the tabs exist
     * it turns off long-press on each one, and also the tooltip on API 26 and up. It ends by
     * building the sort row through initTabIndicator.
     */
    private void initTabLayout() {
        com.loper7.tab_expand.indicator.BaseIndicator indicator = new com.loper7.tab_expand.indicator.LinearIndicator();
        indicator.bindTabLayout(getBinding().tabSearchType);
        indicator.setHeight(DensityUtils.dip2px(getContext(), 3))
                .setWidth(DensityUtils.dip2px(getContext(), 14))
                .bind();
        com.loper7.tab_expand.text.BaseText tabStyle = new com.loper7.tab_expand.text.BaseText();
        tabStyle.bindTabLayout(getBinding().tabSearchType);
        tabStyle.setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(15f)
                .setSelectTextSize(15f)
                .bind();
        if (mAttach == null) {
            mAttach = new MyTabLayoutMediator(getBinding().tabSearchType, getBinding().vpSearchResult, false, false, (tab, position) -> {
                switch (position) {
                    case 0:
                        tab.setText("综合");
                        break;
                    case 1:
                        tab.setText("文章");
                        break;
                    case 2:
                        tab.setText("用户");
                        break;
                    case 3:
                        tab.setText("问答");
                        break;
                    case 4:
                        tab.setText("课程");
                        break;
                    case 5:
                        tab.setText("视频");
                        break;
                    default:
                }
            });
            mAttach.attach();
        } else {
            mAttach.populateTabsFromPagerAdapter();
        }
        for (int i = 0; i < getBinding().tabSearchType.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().tabSearchType.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                    tab.view.setTooltipText(null);
            }
        }
        initTabIndicator();
    }

    /**
     * Puts keyword in the box with the cursor at its end, marks the search as hot and runs
     * search(), keeping the left icon disabled during the call. keyword must be non-null, because
     * its length is read.
     */
    private void search(String keyword) {
        getBinding().inputSearch.getEditText().setText(keyword);
        getBinding().inputSearch.getEditText().setSelection(keyword.length());
        this.keyword = keyword;
        getBinding().inputSearch.getIconLeft().setEnabled(false);
        sHotSearch = true;
        search();
        getBinding().inputSearch.getIconLeft().setEnabled(true);
    }

    private void getListener() {
        // Top tabs: a change of tab sets tabIndex and reruns the search only when the box has
        // text. It then rebuilds the sort tabs and sends the tab event, so the fragment gets the
        // keyword before its sort row is rebuilt.
        getBinding().tabSearchType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                if (!TextUtils.isEmpty(getBinding().inputSearch.getEditText().getText().toString())) {
                    search();
                }
                initTab();
                tabUmENGStis();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Sort tabs: finds the keyword the same way search() does, and with none shows the toast
        // and focuses the box. Otherwise, outside an initTab rebuild and for a position inside
        // ranks, it turns the label into a sort id and refreshes the current fragment. On tab 2,
        // position 2 is "粉丝量", which becomes id 7.
        getBinding().tabTypeSort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                keyword = StringUtils.getInputStr(getBinding().inputSearch.getEditText().getText().toString());
                if (TextUtils.isEmpty(keyword)) {
                    boolean isEmpty = TextUtils.isEmpty(getBinding().inputSearch.getEditText().getHint());
                    String str = "请输入关键词";
                    if (!isEmpty && !str.equals(getBinding().inputSearch.getEditText().getHint())) {
                        keyword = getBinding().inputSearch.getEditText().getHint().toString();
                    }
                }
                if (TextUtils.isEmpty(keyword)) {
                    showToast(getString(R.string.toast_input_search_keyword));
                    getBinding().inputSearch.getEditText().requestFocus();
                } else if (!isShieldTabs && !ListUtils.isEmpty(ranks) && ranks.size() > tab.getPosition()) {
                    refreshResultItem(checkTypeToID(ranks.get(tab.getPosition())));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Touching the recommendation panel hides the keyboard; returning false leaves the touch
        // unconsumed so the panel still scrolls.
        getBinding().scrollSearchRecommend.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                DensityUtils.hideSoftInputMethod(this, v);
            }
            return false;
        });
        // Icon search clears sHotSearch and keeps the icon disabled while search() runs.
        getBinding().inputSearch.getIconLeft().setOnClickListener(v -> {
            getBinding().inputSearch.getIconLeft().setEnabled(false);
            sHotSearch = false;
            search();
            getBinding().inputSearch.getIconLeft().setEnabled(true);
        });
        getBinding().inputSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps keyword in step with the box, and shows the recommendation panel again
                // once the text is empty.
                keyword = StringUtils.getInputStr(getBinding().inputSearch.getEditText().getText().toString());
                if (TextUtils.isEmpty(keyword)) {
                    getBinding().scrollSearchRecommend.setVisibility(View.VISIBLE);
                }
            }
        });
        getBinding().inputSearch.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // A press more than 2000 ms after the previous one searches; a quicker press only
            // refocuses the box but still moves the timestamp. Presses at 10000, 11000, 12500 and
            // 15000 ms search, drop, drop, search. Other IME actions return false and get the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (System.currentTimeMillis() - lastClickSearchTime > 2000) {
                    lastClickSearchTime = System.currentTimeMillis();
                    sHotSearch = false;
                    search();
                } else {
                    lastClickSearchTime = System.currentTimeMillis();
                    getBinding().inputSearch.getEditText().setFocusable(true);
                    getBinding().inputSearch.getEditText().setFocusableInTouchMode(true);
                    getBinding().inputSearch.getEditText().requestFocus();
                    return true;
                }
                return true;
            }
            return false;
        });
        // Giving the box focus shows the recommendation panel again.
        getBinding().inputSearch.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) getBinding().scrollSearchRecommend.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Recreates the activity after a UI mode change the user made, or after a system change while
     * UiModeUtils.getUiMode() returns -1; other system changes are ignored.
     */
    private void subEvent() {
        EventBusHelper
                .getInstance()
                .toObservable(this, UiModeChangeEvent.class)
                .subscribe(uiModeChangeEvent -> {
                    //这里要区分是否是用户主动触发的换肤
                    if (uiModeChangeEvent.isSystemChange() && -1 == UiModeUtils.getUiMode()) {
                        recreate();
                    } else if (!uiModeChangeEvent.isSystemChange()) {
                        recreate();
                    }
                })
                .isDisposed();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    public ActSearchBinding initViewBinding() {
        return ActSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchContract.Presenter createPresenter() {
        return new SearchContract.Presenter(this);
    }
    @Override
    public void showHotArticles(List<ItemHotArticleEntity> recommendEntities, boolean isOver) {
        setHotArticles(recommendEntities);
    }

    /**
     * Presenter callback: replaces hotKeys and redraws the whole recommendation panel, history
     * section included.
     */
    @Override
    public void showHotKeywords(String[] hotKeys) {
        this.hotKeys = hotKeys;
        showHotKeys();
    }

    /**
     * Shows or hides the sort row only when tabIndex equals the given index; calls for any other
     * tab are ignored.
     */
    public void setFilterVisible(int tabIndex, boolean visible) {
        if (this.tabIndex != tabIndex) return;
        getBinding().llyTypeSort.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the keyboard for any click routed here; only the cancel view also sends an event and
     * closes the screen.
     */
    @Override
    public void onClick(View v) {
        KeyboardUtils.hideSoftInput(this);
        if (R.id.tv_cancel == v.getId()) {
            UMengHelper.onEvent(getContext(), "search_click_cancel");
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the views and listeners are set up here; the data load waits for
        // onWindowFocusChanged.
        initView();
        subEvent();
        EventTrackingHelper.newInstance(getApplicationContext()).addEvent(this, "view", "search_recommended", "search::search_recommended");
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The keys exist only if a keyword was saved. Otherwise keyword becomes null and tabIndex
        // keeps the value from the route.
        keyword = savedInstanceState.getString("SearchKey");
        tabIndex = savedInstanceState.getInt("lastCurrentTab", tabIndex);
        LogUtils.logD("onRestoreInstanceState:---mSearchKey>>" + keyword);
        if (!TextUtils.isEmpty(keyword)) {
            isFirst = false;
            // Loads here because isFirst is now false, so onWindowFocusChanged will skip its own
            // load.
            getData();
            // The pager shows the saved tab, and the search waits until the pager has made its
            // pages, so the keyword reaches the fragment on screen.
            String savedKeyword = keyword;
            getBinding().vpSearchResult.setCurrentItem(tabIndex, false);
            getBinding().vpSearchResult.post(() -> search(savedKeyword));
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves only when keyword is non-empty, under the two keys onRestoreInstanceState reads,
        // and only then passes outState to the delegate.
        if (!TextUtils.isEmpty(keyword)) {
            outState.putString("SearchKey", keyword);
            outState.putInt("lastCurrentTab", tabIndex);
            getDelegate().onSaveInstanceState(outState);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 首次获得窗口焦点时加载推荐数据并弹出软键盘
        if (isFirst && hasFocus) {
            getData();
            // Cleared so that later focus gains do not load again or reopen the keyboard.
            isFirst = false;
            KeyboardUtils.showSoftInput(this, getBinding().inputSearch.getEditText());
        }
    }


    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Sends cancel clicks to onClick, on top of the base class's own click wiring.
        getBinding().tvCancel.setOnClickListener(this);
    }
}
