/*
 * Common base for the app's activities. On creation each one records its simple class name, takes
 * the shared ApiClient from the application and adds itself to ActivityStack, and onDestroy
 * removes it again. onResume and onPause pass the activity to AnalyticsUtils. A single
 * LoadingDialog is created on the first loading request and reused after that. Tasks shown through
 * it are kept in runningTasks by their tag, and onDestroy cancels every one still held and closes
 * the dialog. Further helpers show toasts, open activities or URLs, set up the title bar and run
 * work on a shared thread pool.
 */
package com.zenlavex.news.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlavex.news.PmApplication;
import com.zenlavex.news.ActivityStack;
import com.zenlavex.news.R;
import com.zenlavex.news.net.ApiClient;
import com.zenlavex.news.net.BaseAsyncTask;
import com.zenlavex.news.net.task.ThreadPoolHolder;
import com.zenlavex.news.utils.AppUtil;
import com.zenlavex.news.utils.AnalyticsUtils;
import com.zenlavex.news.widget.LoadingDialog;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Self-reference set in onCreate so subclasses, fragments and tasks can reach this activity as
     * a BaseActivity; it is null until onCreate runs.
     */
    public BaseActivity activity;

    public String className;

    public ApiClient repository;

    LoadingDialog loadingDialog;
    /**
     * Tasks keyed by their tag. The map is created together with loadingDialog, so it stays null
     * until a loading message is first shown, and onDestroy sets it back to null after cancelling
     * its tasks.
     */
    HashMap<String, BaseAsyncTask<?, ?, ?>> runningTasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        className = getClass().getSimpleName();
        repository = PmApplication.getInstance().getApiClient();

        activity = this;

        // Added here and removed in onDestroy, so the stack holds this activity only between those
        // two calls.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.onResume(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPause(activity);
    }

    /**
     * 显示一个Toast后马上结束
     *
     * @param msgStr 提示消息
     */
    public void showToastAndFinish(String msgStr) {
        showToast(msgStr);
        finish();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);

        // Only a dialog that is showing is cancelled; cancel() on an Android Dialog also dismisses
        // it, so the LoadingDismissListener set in showLoadingMessage runs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        if (null != runningTasks && !runningTasks.isEmpty()) {

            BaseAsyncTask<?, ?, ?> task;

            for (String key : runningTasks.keySet()) {

                task = runningTasks.get(key);

                if (null != task) {
                    // Passing true lets a task that is still in doInBackground be interrupted; the
                    // map is then emptied and dropped so the activity no longer holds the tasks.
                    task.cancel(true);
                }
            }

            runningTasks.clear();
            runningTasks = null;
        }

        // super runs last, after the activity's own dialog and tasks have been dealt with.
        super.onDestroy();
    }

    /**
     * 显示等待提示信息
     *
     * @param task 使用AsyncTask的异步任务
     */
    public void showLoadingFor(BaseAsyncTask<?, ?, ?> task) {
        showLoadingMessage(getString(2131099673), task);
    }

    /**
     * 显示等待提示信息
     */
    public void showLoading() {
        showLoadingMessage(getString(2131099673), null);
    }

    /**
     * 显示提示信息
     */
    public void showMessageDialog(String msgStr) {
        showLoadingMessage(msgStr, null);
    }

    /**
     * 显示自定义提示信息
     *
     * @param msgStr 消息
     * @param task   当前进行的异步任务
     */
    public void showLoadingMessage(String msgStr, BaseAsyncTask<?, ?, ?> task) {

        // The first call builds the dialog and the task map together and later calls reuse both,
        // so before onDestroy runsningTasks is non-null whenever loadingDialog is.
        if (null == loadingDialog) {
            runningTasks = new HashMap<>();

            loadingDialog = new LoadingDialog(this);
            // Back can cancel the dialog, but a tap outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);

            loadingDialog.setOnDismissListener(new LoadingDismissListener(this));
        }

        if (null != task) {
            // A task with the same tag as an earlier one replaces it in the map, and the dialog
            // keeps only the latest tag.
            loadingDialog.setTaskTag(task.getTag());
            runningTasks.put(task.getTag(), task);
        }

        loadingDialog.setMessage(msgStr);

        // A call made while the dialog is already showing only updates the message, so repeated
        // calls share the one dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing if no loading dialog was ever created.
        if (null != this.loadingDialog) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * 显示一个Toast提示消息
     *
     * @param msg 提示消息
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean isFinishing() {
        // Where AppUtil.hasJellyBean4_2 holds, an activity that is already destroyed also counts
        // as finishing; otherwise only the framework flag is used.
        return AppUtil.hasJellyBean4_2() ? super.isFinishing() || isDestroyed() : super.isFinishing();
    }

    /**
     * 打开一个Activity
     *
     * @param pClass 目标Activity
     */
    public void openActivity(Class<? extends BaseActivity> pClass) {
        startActivity(new Intent(this, pClass));
    }

    /**
     * 设置标题
     *
     * @param titleStr Activity标题
     */
    protected void initTitleBar(String titleStr) {
        TextView title = (TextView) findViewById(R.id.title);

        title.setText(titleStr);

        findViewById(R.id.back_container).setOnClickListener(new BackClickListener(this));
    }

    /**
     * 在后台线程中执行的任务
     *
     * @param pRunnable 要执行的Runnable任务
     */
    public void executeInBackground(Runnable pRunnable) {
        // A null runnable is ignored and never reaches the executor.
        if (null != pRunnable) {
            ThreadPoolHolder.THREAD_POOL_EXECUTOR.execute(pRunnable);
        }
    }

    /**
     * 用浏览器打开当前链接
     *
     * @param pLinkStr 链接地址
     */
    public void openUrl(String pLinkStr) {
        Intent b_intent = new Intent(Intent.ACTION_VIEW);

        // The string is parsed as given, and the intent names no target, so the system picks an
        // app that handles ACTION_VIEW for that URI.
        b_intent.setData(Uri.parse(pLinkStr));

        startActivity(b_intent);
    }
}
