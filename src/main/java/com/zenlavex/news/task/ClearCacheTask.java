/*
 * Deletes the default cache directory on a background thread. When an activity is given and
 * isShowLoading is true, a loading message appears before the delete and a success toast after it.
 * Passing false clears the cache silently, which is how LoadingActivity calls it on first launch.
 */
package com.zenlavex.news.task;

import com.zenlavex.news.AppConfig;
import com.zenlavex.news.net.BaseAsyncTask;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.utils.FileUtils;

import java.io.File;

public class ClearCacheTask extends BaseAsyncTask<Void, Void, Void> {

    private BaseActivity context;

    private boolean isShowLoading;

    public ClearCacheTask(BaseActivity context, boolean isShowLoading) {
        this.context = context;
        this.isShowLoading = isShowLoading;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (context != null && isShowLoading) {
            context.showLoadingMessage("缓存清理中，请稍候...", this);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The delete's own result is not checked, and the task returns null to onPostExecute
        // whatever happened.
        FileUtils.deleteFileOrDir(new File(AppConfig.PATH_DEFAULT_CACHE));
        return null;
    }

    @Override
    protected void onPostExecute(Void succeed) {
        super.onPostExecute(succeed);
        if (context != null && isShowLoading) {
            context.showToast("缓存清理成功");
        }
    }
}
