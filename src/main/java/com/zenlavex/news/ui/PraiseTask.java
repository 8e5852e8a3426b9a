/*
 * Sends a praise for the current news item through the activity's repository off the UI thread.
 * When the response reports success, it also marks the item praised in the local database. The
 * Boolean result is that same success flag.
 */
package com.zenlavex.news.ui;

import com.zenlavex.news.db.NewsDao;
import com.zenlavex.news.entity.base.ResultStatuEntity;
import com.zenlavex.news.task.BaseAsyncTask;

/**
 * <p/>
 * 点赞的任务
 */
class PraiseTask extends BaseAsyncTask<Void, Void, Boolean> {
    final NewsDetailActivity activity;

    PraiseTask(NewsDetailActivity activty) {
        this.activity = activty;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        //提交点赞
        ResultStatuEntity entity = activity.repository.praiseNews(activity.activity,
                activity.newsBean.getId());
        //本地标记为已点赞
        if (entity.isResultOk()) {
            NewsDao.markNewsPraised(activity.activity, activity.newsBean.getId());
        }
        return entity.isResultOk();
    }
}
