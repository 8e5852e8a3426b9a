/*
 * Shows the news list. onCreateView builds the RecyclerView and its NewsAdapter, and starts a
 * first load with a spinner when the adapter's a() returns 0. Loads run through NewsListTask,
 * which reads category, keyword and lastId from this fragment and writes its result back into the
 * adapter, the empty view and the flags. Choosing a menu category, returning a search keyword,
 * pulling to refresh or double-tapping the title each lead to a new first page; the category and
 * title paths do it by posting msgRefresh to delayHandler after 350 ms. The fragment passes itself
 * to a.a.a.c_2.getDefault() in both onCreate and onDestroy.
 */
package com.zenlavex.news.ui.frag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ab;
import android.support.v7.widget.co;
import android.support.v7.widget.da;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlavex.news.R;
import com.zenlavex.news.adapter.NewsAdapter;
import com.zenlavex.news.entity.MenuItem;
import com.zenlavex.news.entity.NewsBean;
import com.zenlavex.news.event.RefreshEvent;
import com.zenlavex.news.ui.BrowserActivity;
import com.zenlavex.news.ui.MainActivity;
import com.zenlavex.news.ui.MenuItemListener;
import com.zenlavex.news.ui.NewsDetailActivity;
import com.zenlavex.news.ui.NewsSearchActivity;
import com.zenlavex.news.ui.base.BaseFragment;
import com.zenlavex.news.utils.LogUtils;
import com.zenlavex.news.utils.DensityUtils;
import com.zenlavex.news.widget.drawable.LoadingSpinnerDrawable;
import com.zenlavex.news.widget.recycler.ItemClickListener;
import com.zenlavex.news.widget.recycler.SpacingItemDecoration;
import com.zenlavex.news.widget.pulltorefresh.PullToRefreshView;
import com.zenlavex.news.widget.pulltorefresh.OnRefreshListener;

public class MainContentFragment extends BaseFragment implements View.OnClickListener, MenuItemListener, ItemClickListener, OnRefreshListener {

    /**
     * The what value of the message that onCategoryChanged and the title double tap post to
     * delayHandler.
     */
    private final int msgRefresh = 1;
    private MainActivity mainActivity;

    ProgressBar progressBar;
    View progressContainer;

    private ImageView menuButton;
    TextView titleView;

    TextView emptyText;
    FrameLayout emptyLayout;

    PullToRefreshView refreshLayout;

    private RecyclerView newsList;
    LinearLayoutManager layoutManager;

    private NewsListTask newsTask;

    NewsAdapter newsAdapter;
    /**
     * Paging value passed to getNewsList; refreshNews resets it to 0 so that the next load is a
     * first page.
     */
    long lastId;
    /**
     * Tells NewsListTask whether its result replaces the list and is stored through NewsDao (true)
     * or is appended (false).
     */
    boolean isRefresh = true;
    /**
     * An empty value stands for the home feed, because onCategoryChanged maps the menu name "home"
     * to "". Every path that sets category or keyword clears the other one.
     */
    String category = "";
    String keyword = "";
    String title = "";
    /**
     * Set by NewsListTask when a later page comes back empty; in this code only refreshNews clears
     * it.
     */
    boolean noMoreData = false;
    /**
     * Set when a load starts and cleared at the end of NewsListTask.onPostExecute.
     */
    boolean loading = false;

    private LoadingSpinnerDrawable loadingDrawable;

    /**
     * Time of the last tap on the title that did not count as a double tap.
     */
    private long lastClickTime;

    private co scrollListener = new NewsScrollListener(this);

    @SuppressLint("HandlerLeak")
    private Handler delayHandler = new DelayedMessageHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the c(this) call on the same object in onDestroy.
        a.a.a.c_2.getDefault().a(this);

        title = getString(2131099667);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainActivity = (MainActivity) getActivity();

        View layout = inflater.inflate(2130968614, container, false);

        progressBar = (ProgressBar) layout.findViewById(R.id.pb);
        progressContainer = layout.findViewById(R.id.progress_layout);

        menuButton = (ImageView) layout.findViewById(R.id.menu_button);
        menuButton.setOnClickListener(this);

        layout.findViewById(R.id.search_button).setOnClickListener(this);

        titleView = (TextView) layout.findViewById(R.id.menu_title);
        titleView.setOnClickListener(this);

        emptyText = (TextView) layout.findViewById(R.id.empty_text);
        emptyLayout = (FrameLayout) layout.findViewById(R.id.empty_layout);

        refreshLayout = (PullToRefreshView) layout.findViewById(R.id.refresh_news_layout);

        newsList = (RecyclerView) layout.findViewById(R.id.news_listview);

        // The adapter outlives the view, so when the view is recreated the loaded news is kept and
        // bound to the new RecyclerView.
        if (null == newsAdapter) {

            newsAdapter = new NewsAdapter(activity);
            newsAdapter.setOnItemClickListener(this);
        }

        {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.d(true);

            newsList.setHasFixedSize(true);
            newsList.setLayoutManager(layoutManager);

            newsList.setItemAnimator(new ab());

            newsList.a(new SpacingItemDecoration(0, DensityUtils.dip2px(activity, 8.0F)));

            newsList.setAdapter(newsAdapter);
            newsList.a(scrollListener);

            refreshLayout.setOnRefreshListener(this);

            // Called for its side effect: the first call creates the spinner drawable and puts it
            // on menuButton, which has already been found above.
            getLoadingDrawable();
        }

        // A 0 from a() starts the first load with the progress bar shown; otherwise the kept data
        // is shown without reloading.
        if (newsAdapter.a() == 0) {
            progressBar.setVisibility(View.VISIBLE);

            loadNews(true);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        return layout;
    }

    private void loadNews(boolean showProgress) {
        // Only one NewsListTask runs at a time. A load requested while one is running is dropped,
        // not queued. refreshNews cancels the running one first, so a refresh is never dropped.
        if (null == newsTask || !newsTask.isRunning()) {
            newsTask = new NewsListTask(this);
            newsTask.execute();

            // loading stays true until NewsListTask.onPostExecute resets it.
            loading = true;

            if (showProgress) {
                // The task is handed to the activity's loading dialog map, so destroying the
                // activity cancels it.
                activity.showLoadingFor(newsTask);
            }
        }
    }

    final void refreshNews(boolean forceRefresh) {
        // The result then replaces the adapter content, and noMoreData from an earlier empty page
        // is cleared. A running load was started for the previous query or page, so it is
        // cancelled and its result is not shown under the new state.
        if (null != newsTask) {
            newsTask.cancel(true);
            newsTask = null;
        }
        // lastId 0 together with isRefresh true makes the next task fetch a first page that
        // replaces the list.
        lastId = 0l;
        isRefresh = true;
        noMoreData = false;

        loadNews(forceRefresh);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh has its own indicator, which NewsListTask turns off, so no loading
        // dialog is requested.
        refreshNews(false);
    }

    @Override
    public void onItemClick(da holder, int position) {
        // position indexes the adapter directly, and getItem's result is cast to NewsBean.
        NewsDetailActivity.showPage(activity, (NewsBean) newsAdapter.getItem(position));
    }

    @Override
    public boolean onItemLongClick(da holder, int position) {

        // Returning true consumes the long press without doing anything.
        return true;
    }

    @Override
    public void onCategoryChanged(MenuItem menuItem) {

        if (null == menuItem) {
            return;
        }

        // Menu items that are not news categories open their bUrl in BrowserActivity instead.
        if (menuItem.isNewCategory()) {

            mainActivity.closeMenu();

            String cname = menuItem.geteName();

            if ("home".equals(cname)) {
                cname = "";
            }

            // Reloads only when the category changes or a search is active. Example: with category
            // "" and keyword "x", picking home again clears the keyword and reloads; picking the
            // current category with no keyword only closes the menu.
            if (!cname.equals(category) || !TextUtils.isEmpty(keyword)) {
                keyword = "";

                title = menuItem.getcName();

                category = cname;

                newsList.b(0);
                delayHandler.sendEmptyMessageDelayed(msgRefresh, 350L);
            }

        } else {
            BrowserActivity.showPage(activity, menuItem.getcName(), menuItem.getbUrl());
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.menu_title:
                // a second tap within 500 ms scrolls the list back to the top
                if (System.currentTimeMillis() - lastClickTime < 500L) {
                    newsList.b(0);
                    delayHandler.sendEmptyMessageDelayed(msgRefresh, 350L);
                } else {
                    // Taps at 0, 200 and 400 ms are all measured from the first tap, because a
                    // matching tap does not update lastClickTime, so the second and third taps
                    // each trigger the scroll and the delayed reload.
                    lastClickTime = System.currentTimeMillis();
                }
                break;

            case R.id.menu_button:
                mainActivity.openMenu();
                break;

            case R.id.search_button:
                Intent intent = new Intent(activity, NewsSearchActivity.class);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result that carries data is handled; cancelling the search leaves the current
        // list unchanged.
        if (null != data && 100 == requestCode && resultCode == Activity.RESULT_OK) {

            String sKeyword = data.getStringExtra("data");

            LogUtils.d(tag, "Search keyword : " + sKeyword);

            keyword = sKeyword;

            // Clearing category makes the search run with an empty category in getNewsList, and
            // the keyword becomes the title shown after loading.
            category = "";

            title = keyword;

            // true shows the loading dialog, unlike pull to refresh.
            refreshNews(true);
        }
    }

    public LoadingSpinnerDrawable getLoadingDrawable() {

        // Created only once; it needs menuButton to be set, so the first call has to come after
        // onCreateView has found it.
        if (null == loadingDrawable) {
            loadingDrawable = new LoadingSpinnerDrawable(getResources());
            loadingDrawable.setColor(getResources().getColor(2131427412));

            menuButton.setImageDrawable(loadingDrawable);
        }
        return loadingDrawable;
    }

    public void onEvent(RefreshEvent event) {
        // The adapter is null if no view has been created yet.
        if (null != newsAdapter) {
            newsAdapter.d();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        a.a.a.c_2.getDefault().c(this);
    }
}
