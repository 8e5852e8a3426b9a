/*
 * Lists locally saved favorite news in a swipeable list and opens the detail page when an item is
 * tapped. onCreate configures the SwipeListView, then starts FavoriteTask. That task loads the
 * list off the UI thread and either fills the adapter or shows the empty view, using the
 * package-private adapter, emptyView and listView fields.
 */
package com.zenlavex.news.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenlavex.news.R;
import com.zenlavex.news.adapter.FavoriteAdapter;
import com.zenlavex.news.ui.base.BaseTitleBarActivity;
import com.zenlavex.news.utils.DensityUtils;
import com.zenlavex.news.widget.swipelist.SwipeListView;

/**
 * 收藏列表
 */
public class FavoriteActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {
    
    FavoriteAdapter adapter;
    
    View emptyView;
    
    SwipeListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_favorite);
        emptyView = findViewById(R.id.empty);
        listView = (SwipeListView) findViewById(R.id.favorite_list);
        adapter = new FavoriteAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setSwipeMode(3);
        listView.setSwipeActionLeft(0);
        // The left offset is the window width minus 100dp. For example, a 1080px window at density
        // 3 gives 1080 - 300 = 780px.
        listView.setOffsetLeft(DensityUtils.getWindowWidth(activity) - DensityUtils.dip2px(activity, 100f));
        listView.setSwipeOpenOnLongPress(true);
        listView.setSwipeCloseAllItemsWhenMoveList(true);
        listView.setSwipeListViewListener(new FavoriteSwipeListener(FavoriteActivity.this));
        // Started last, after the adapter is attached, because the task hands its result to this
        // adapter.
        new FavoriteTask(this).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter directly, since no header views are added to this list.
        NewsDetailActivity.showPage(activity, adapter.getItem(position));
    }
}
