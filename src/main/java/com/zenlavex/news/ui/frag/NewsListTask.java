/*
 * Fetches one page of news for MainContentFragment, reading category, lastId and keyword from it
 * when the request is made; a non-empty first page is also stored through NewsDao. On the main
 * thread it closes the loading dialog. For a first page it replaces the list and, if the result is
 * empty, shows an empty view chosen by network state; for a later page it appends items or sets
 * noMoreData. It then hides the progress views and clears the loading flag.
 */
package com.zenlavex.news.ui.frag;

import android.text.TextUtils;
import android.view.View;

import com.zenlavex.news.db.NewsDao;
import com.zenlavex.news.entity.NewsBean;
import com.zenlavex.news.entity.base.ResultListEntity;
import com.zenlavex.news.net.BaseAsyncTask;
import com.zenlavex.news.utils.AppUtil;
import com.zenlavex.news.utils.CollectionUtils;

import java.util.ArrayList;

class NewsListTask extends BaseAsyncTask<Void, Void, ArrayList<NewsBean>> {

    final MainContentFragment fragment;

    NewsListTask(MainContentFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    protected ArrayList<NewsBean> doInBackground(Void... params) {

        // The fragment fields are read once here, so values changed while the request runs do not
        // affect this task.
        ResultListEntity<NewsBean> result = fragment.activity.repository.getNewsList(fragment.activity, fragment.category, fragment.lastId, fragment.keyword);

        ArrayList<NewsBean> news = null;

        if (result != null) {
            news = result.getResult();

            if (!CollectionUtils.isEmpty(news)) {
                if (fragment.isRefresh) {
                    // Only a refresh writes to NewsDao, keyed by category; appended pages are not
                    // stored.
                    NewsDao.updateNews(fragment.activity, fragment.category, news);
                }
            }
        }

        return news;
    }

    @Override
    protected void onPostExecute(ArrayList<NewsBean> result) {
        super.onPostExecute(result);

        fragment.activity.hideLoading();

        fragment.emptyLayout.setVisibility(View.GONE);
        // The click listener is removed on every run and set again below only when there is no
        // network.
        fragment.emptyText.setOnClickListener(null);

        if (fragment.isRefresh) {

            // setNews receives null when the request returned nothing.
            fragment.newsAdapter.setNews(result);

            fragment.refreshLayout.setRefreshing(false);

            fragment.titleView.setText(TextUtils.isEmpty(fragment.title) ? fragment.getString(2131099667) : fragment.title);

            if (CollectionUtils.isEmpty(result)) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);

                // An empty result gets a different picture and text depending on whether a network
                // is available, and only the no-network case makes the text clickable.
                if (AppUtil.isNetworkAvailable(fragment.activity)) {
                    fragment.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 2130903055, 0, 0);
                    fragment.emptyText.setText("没有结果，怪我咯？");
                } else {
                    fragment.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 2130903062, 0, 0);
                    fragment.emptyText.setText("给我找个wifi，快！");
                    fragment.emptyText.setOnClickListener(new WifiSettingsClickListener(this));
                }
            }
        } else {
            if (CollectionUtils.isEmpty(result)) {

                // An empty or null later page marks the end of paging until refreshNews clears it,
                // and the existing list is left as it is.
                fragment.noMoreData = true;

                fragment.activity.showToast("没有更多数据了");
            } else {
                fragment.newsAdapter.addNews(result);
            }
        }

        fragment.progressContainer.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);

        fragment.loading = false;
    }
}
