/*
 * Fills in the article body and recommendations for NewsDetailActivity off the UI thread, then
 * hides the loading state and renders. The body comes from the local database when a stored copy
 * has content, otherwise from the repository, and a fetched body is written back to the database.
 * Results go straight into the activity's newsBean and recommendList, which renderContent reads
 * only after onPostExecute.
 */
package com.zenlavex.news.ui;

import android.text.TextUtils;

import com.zenlavex.news.db.NewsDao;
import com.zenlavex.news.entity.NewsBean;
import com.zenlavex.news.entity.base.ResultObjectEntity;
import com.zenlavex.news.task.BaseAsyncTask;
import com.zenlavex.news.utils.CollectionUtils;
import com.zenlavex.news.utils.LogUtils;

/**
 * <p/>
 * 新闻详情任务类 获取新闻内容与推荐新闻
 */
class NewsDetailTask extends BaseAsyncTask<Void, Void, Void> {

    final NewsDetailActivity activity;

    NewsDetailTask(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // 业务方法 1 新闻内容
        if (TextUtils.isEmpty(activity.newsBean.getContent())) {
            // A stored record counts only if it has content, and its favourite and praise flags
            // are copied only in that case.
            NewsBean localNews = NewsDao.getNewsByid(activity.activity,
                    activity.newsBean.getId());
            if (localNews != null && !TextUtils.isEmpty(localNews.getContent())) {
                activity.newsBean.setContent(localNews.getContent());
                activity.newsBean.setFavorite(localNews.isFavorite());
                activity.newsBean.setPraise(localNews.isPraise());
            } else {
                ResultObjectEntity<NewsBean> resultObjectEntity = activity.repository
                        .getNewsDetail(activity.activity, activity.newsBean.getId());
                // A null response or result leaves the content empty, which renderContent reports
                // with a failure toast.
                if (resultObjectEntity != null && resultObjectEntity.getResult() != null) {
                    activity.newsBean.setContent(resultObjectEntity.getResult()
                            .getContent());
                    NewsDao.updateNewsContent(activity.activity,
                            activity.newsBean.getId(),
                            activity.newsBean.getContent());
                }
            }
        }
        //业务方法 2 获取推荐新闻
        try {
            // Any exception from the query is swallowed, leaving recommendList as it was.
            activity.recommendList = NewsDao.randomRecommendNews(
                    activity.activity, activity.newsBean.getType(),
                    activity.newsBean.getId());
        } catch (Exception ignore) {}
        LogUtils.d(TAG, "Recommend news is empty : "
                + (CollectionUtils.isEmpty(activity.recommendList) ? true
                : ("false, size is " + activity.recommendList.size())));
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Loading is hidden before rendering, so the page appears as soon as the task ends.
        activity.hideLoading();
        //业务方法3 渲染页面内容
        activity.renderContent();
    }

}
