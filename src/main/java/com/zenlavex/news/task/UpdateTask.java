/*
 * Asks the server whether a newer app version exists, then either shows an update dialog or
 * reports that the app is current. doInBackground fetches the update info through the activity's
 * repository. onPostExecute hides the loading message and compares the online version with
 * AppConfig.ver_name through VersionUtils.compareVersion, opening the dialog only when the online
 * version is greater. Toasts appear only when isShowLoading is true, so a silent check shows
 * nothing unless an update exists. The callback fires through updateBack except when the dialog
 * opens, and in that case the dialog's confirm listener is given this task.
 */
package com.zenlavex.news.task;

import com.sina.weibo.sdk.utils.LogUtil;
import com.zenlavex.basic.util.VersionUtils;
import com.zenlavex.news.ActivityStack;
import com.zenlavex.news.AppConfig;
import com.zenlavex.news.entity.UpdateBean;
import com.zenlavex.news.entity.base.ResultObjectEntity;
import com.zenlavex.news.net.BaseAsyncTask;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.utils.LogUtils;
import com.zenlavex.news.widget.view.dialog.AlertDialog2;
import com.zenlavex.news.widget.view.dialog.AlertDialogBuilder;

public class UpdateTask extends BaseAsyncTask<Void, Void, UpdateBean> {

    private BaseActivity context;

    private boolean isShowLoading;

    private UpdateCallback callback;

    public UpdateTask(BaseActivity context, boolean isShowLoading) {
        this(context, isShowLoading, null);
    }

    public UpdateTask(BaseActivity context, boolean isShowLoading, UpdateCallback callback) {
        this.context = context;
        this.isShowLoading = isShowLoading;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (isShowLoading) {
            context.showLoadingMessage("版本检测中，请稍候...", this);
        }
    }

    @Override
    protected UpdateBean doInBackground(Void... params) {
        long start = System.currentTimeMillis();
        // Elapsed time is only logged. A null response and a response with a null result both
        // reach the failure branch in onPostExecute.
        ResultObjectEntity<UpdateBean> data = context.repository.checkUpdate(this.context);
        LogUtils.d(TAG, "Cost : " + (System.currentTimeMillis() - start));
        return data != null ? data.getResult() : null;
    }

    @Override
    protected void onPostExecute(UpdateBean data) {
        super.onPostExecute(data);
        if (isShowLoading) {
            context.hideLoading();
        }
        if (data != null) {
            try {
                // Dots are stripped for the log line; the parts are compared as numbers.
                String onlineVersion = data.getCurVersion().replace(".", "");
                String localVersion = AppConfig.ver_name.replace(".", "");
                LogUtil.d(TAG, String.format("onlineVersion : %s, localAppVersion : %s", onlineVersion, localVersion));
                if (VersionUtils.compareVersion(data.getCurVersion(), AppConfig.ver_name) > 0) {
                    showUpdateDialog(data);
                    // Returning here skips updateBack, so the callback is not notified when the
                    // dialog opens.
                    return;
                }
            } catch (Exception e) {
                // 版本号解析失败时按已是最新版本处理
            }
            if (isShowLoading) {
                context.showToast("当前已是最新版本");
            }
        } else if (isShowLoading) {
            context.showToast("版本检测失败，请稍候再试");
        }
        updateBack();
    }

    private void showUpdateDialog(final UpdateBean data) {
        // The dialog is built on the top activity from ActivityStack rather than on the task's
        // context, so it appears on whichever screen is in front when the check finishes.
        BaseActivity activity = ActivityStack.getInstance().getTopActivity();
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity,
                "更新提示", "马上更新").setMessage(data.getTips());
        // A forced update gets no negative button, which leaves only the confirm action.
        if (!data.isForceUpdate()) {
            builder.setNegativeButton("下次再说");
        }
        AlertDialog2 dialog = builder.create();
        dialog.setConfirmListener(new UpdateConfirmListener(this, data, activity));
        dialog.show();
    }

    /**
     * Package-private, and does nothing when the task was built without a callback.
     */
    final void updateBack() {
        if (callback != null) {
            callback.onFinished();
        }
    }
}
