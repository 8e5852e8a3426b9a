/*
 * Loads favorites from NewsDao on a background thread for FavoriteActivity, showing its loading
 * indicator while this runs. When done, it hides the indicator. It then passes the list to the
 * activity's adapter, or, when CollectionUtils.isEmpty reports the result empty, hides the list
 * and shows the empty view.
 */
package com.zenlavex.news.ui;

import android.view.View;

import com.zenlavex.news.db.NewsDao;
import com.zenlavex.news.entity.NewsBean;
import com.zenlavex.news.net.BaseAsyncTask;
import com.zenlavex.news.utils.CollectionUtils;

import java.util.List;

class FavoriteTask extends BaseAsyncTask<Void, Void, List<NewsBean>> {

    final FavoriteActivity favoriteActivity;

    FavoriteTask(FavoriteActivity favoriteActivity) {
        this.favoriteActivity = favoriteActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        favoriteActivity.showLoadingFor(this);
    }

    @Override
    protected List<NewsBean> doInBackground(Void... params) {
        // Only reads the activity's context field here. All view changes wait for onPostExecute on
        // the UI thread.
        return NewsDao.getLocalFavoritedList(favoriteActivity.activity);
    }

    @Override
    protected void onPostExecute(List<NewsBean> result) {
        super.onPostExecute(result);
        favoriteActivity.hideLoading();
        if (CollectionUtils.isEmpty(result)) {
            favoriteActivity.emptyView.setVisibility(View.VISIBLE);
            favoriteActivity.listView.setVisibility(View.GONE);
        } else {
            favoriteActivity.adapter.setData(result);
        }
    }
}
