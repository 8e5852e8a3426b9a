/*
 * Asks the server for a newer app version, offers it to the user, and draws the download-progress
 * notification. The static update calls reuse one lazily created instance. Each call overwrites
 * showDialog and the callback, then starts an UpdateTask unless one is still running. The task
 * shows a loading message when showDialog is set, fetches an UpdateBean off the main thread and
 * passes it to handleResult. handleResult hides the loading, fires the callback and shows a toast
 * or the update dialog. updateNotification reads the progress, notification id and APK path from a
 * Bundle and refreshes one notification.
 */
package com.zenlavex.news.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.sina.weibo.sdk.utils.LogUtil;
import com.zenlavex.basic.util.VersionUtils;
import com.zenlavex.news.AppConfig;
import com.zenlavex.news.ActivityStack;
import com.zenlavex.news.R;
import com.zenlavex.news.entity.UpdateBean;
import com.zenlavex.news.entity.base.ResultObjectEntity;
import com.zenlavex.news.net.ApiClient;
import com.zenlavex.news.net.BaseAsyncTask;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.widget.dialog.alert.AlertDialog2;
import com.zenlavex.news.widget.dialog.alert.AlertDialogBuilder;

import java.io.File;

public final class UpdateHelper {

	final String tag = UpdateHelper.class.getSimpleName();
	
	private static UpdateHelper mInstance;
	
	Context context;
	Handler handler;
	private UpdateTask updateTask;
	
	boolean showDialog;
	private boolean loadingShown;
	private UpdateCallback callback;

	/**
	 * Bundle keys read by updateNotification.
	 */
	private final String progressKey = "progress";
	private final String notifyIdKey = "notify_id";
	private final String apkFileKey = "apk_file";
	private final int defaultNotifyId = 1;
	private final int secondaryNotifyId = 2;
	
	private NotificationManager notificationManager;
	private Notification notification;
	private RemoteViews remoteViews;
	/**
	 * Starts at -1 so that the first progress value, even 0, gets drawn.
	 */
	private int lastProgress = -1;
	/**
	 * Id of the notification currently built; a different id in the Bundle makes
	 * updateNotification build a new one.
	 */
	private int notifyId;
	/**
	 * 检查程序版本
	 * 
	 * @param showDialog
	 *            是否显示对话框
	 */
	public static void update(Context context, boolean showDialog){
		update(context, showDialog, null);
	}
	/**
	 * 检查程序版本
	 * @param context
	 * @param showDialog
	 * @param callback
	 */
	public static void update(Context context, boolean showDialog, UpdateCallback callback){
		if (mInstance == null) {
			mInstance = new UpdateHelper(context);
		}
		// A running task is not restarted, so a call made while a check is in flight only changes
		// the flag and callback that its result will use.
		mInstance.setOptions(showDialog, callback);
		mInstance.startUpdateTask();
	}
	
	private UpdateHelper(Context context) {
		this.handler = new UpdateHandler(this);
		this.context = context.getApplicationContext();
	}
	
	private void setOptions(boolean showDialog, UpdateCallback callback){
		this.showDialog = showDialog;
		this.callback = callback;
	}

	/**
	 * 初始化更新最新版本线程
	 */
	private void startUpdateTask() {
		if (updateTask != null && updateTask.isRunning())
			return;
		updateTask = new UpdateTask();
		updateTask.execute();
	}
	
	private void handleResult(UpdateBean data) {
		final BaseActivity bActivity = ActivityStack.getInstance().currentActivity();
		// The loadingShown flag decides, not showDialog, because a later update call may have
		// changed showDialog after the loading was shown.
		if (loadingShown) {
			loadingShown = false;
			bActivity.hideLoading();
		}
		// The callback fires whatever the outcome, before any toast or dialog.
		if (callback != null) {
			callback.onCheckFinished();
		}
		// A null result or an empty download URL counts as a failed check.
		if (data != null && !TextUtils.isEmpty(data.getDownUrl())) {
			// Dots are removed for the log line, e.g. "2.1.0" becomes "210". Parts are compared as numbers.
			String versionName = data.getCurVersion();
			// 在线版本
			versionName = versionName.replace(".", "");
			// 当前版本
			String onlineVersion = AppConfig.ver_name.replace(".", "");
			LogUtil.d(tag, String.format("onlineVersion : %s, localAppVersion : %s", versionName, onlineVersion));
			// Compares the raw version strings, not the stripped ones above; zero or negative
			// means there is no update.
			if (VersionUtils.compareVersion(data.getCurVersion(), AppConfig.ver_name) <= 0) {// 在线版本不高于当前版本，没有更新
				if (showDialog) bActivity.showToast("当前已是最新版本");
			} else {
				if (TextUtils.isEmpty(data.getDownUrl())) {// 下载地址为空
					if (showDialog) bActivity.showToast("下载地址为空，请稍候再试");
				} else {
					AlertDialogBuilder builder = new AlertDialogBuilder(bActivity, "更新提示", "马上更新").setMessage(data.getTips());
					if (!data.isForceUpdate()) {
						builder.setNegativeText("下次再说");
					}
					AlertDialog2 alertDialog = builder.build();
					// The listener is given the bean, which carries the download URL and the force
					// flag.
					alertDialog.setListener(new UpdateDialogListener(this, data));
					alertDialog.show();
				}
			}
		} else {
			if (showDialog) bActivity.showToast("版本检测失败，请稍候再试");
		}
	}
	
	class UpdateTask extends BaseAsyncTask<Void, Void, UpdateBean>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(showDialog){
				loadingShown = true;
				ActivityStack.getInstance().currentActivity().showLoadingMessage("版本检测中，请稍候...", this);
			}
		}
		@Override
		protected UpdateBean doInBackground(Void... args) {
			ResultObjectEntity<UpdateBean> result = ApiClient.getInstance().checkUpdate(context);
			// A null response becomes a null bean, which handleResult reports as a failed check.
			if (result != null) return result.getResult();
			return null;
		}

		@Override
		protected void onPostExecute(UpdateBean result) {
			super.onPostExecute(result);
			handleResult(result);
		}
	}
	
	@SuppressWarnings("deprecation")
	private void updateNotification(Bundle data){
		final int notifyId = data.getInt(notifyIdKey, 0);
		int progress = data.getInt(progressKey, 0);
		// Repeated progress values are dropped, so the notification is redrawn only when the
		// percentage changes.
		if (progress == lastProgress) {
			return;
		}else{
			lastProgress = progress;
		}
		LogUtils.d(tag, "-->　updateNotification（）: " + notifyId + ", " + lastProgress);
		// The manager, the RemoteViews layout and the notification are built on first use and
		// rebuilt when the Bundle carries a different id; otherwise the existing views are updated
		// in place.
		if (notification == null || notifyId != this.notifyId) {// 第一次或者更新了
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			remoteViews = new RemoteViews(context.getPackageName(), 2130968644);
			notification = new NotificationCompat.Builder(context).setFullScreenIntent(null, false).setContent(remoteViews).setDefaults(Notification.DEFAULT_LIGHTS)
					.setSmallIcon(2130903060).build();
			notification.icon = 2130903043;
			// FLAG_NO_CLEAR keeps the notification from being removed when the user clears all
			// notifications.
			notification.flags = Notification.FLAG_NO_CLEAR;
			this.notifyId = notifyId;
		}
		// Below 100 the text shows the percentage, e.g. "Apk下载中45%"; at 100 or above it switches
		// to the install prompt and attaches the install intent.
		if (lastProgress < 100) {
			remoteViews.setTextViewText(R.id.channelContentView, "Apk下载中" + lastProgress + "%");
		} else {
			remoteViews.setTextViewText(R.id.channelContentView, "Apk下载完成，点击安装");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			// Opens the downloaded file with the package-archive MIME type; if the Bundle has no
			// path key, the path is empty.
			intent.setDataAndType(Uri.fromFile(new File(data.getString(apkFileKey, ""))), "application/vnd.android.package-archive");
			// The notification id doubles as the request code, and FLAG_UPDATE_CURRENT replaces
			// the extras of an existing matching PendingIntent.
			notification.contentIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		remoteViews.setTextViewText(R.id.channelTitleView, DateUtils.getDateString("M月dd日 HH:mm"));
		// setProgress is called by name on the remote progress bar, with the same percentage that
		// the text shows.
		remoteViews.setInt(R.id.channelProgressBar, "setProgress", lastProgress);
		// Each change is posted under the stored id, which replaces the earlier notification with
		// that id.
		notificationManager.notify(this.notifyId, notification);
	}
}
