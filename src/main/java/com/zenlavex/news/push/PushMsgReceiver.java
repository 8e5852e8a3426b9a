/*
 * Turns JPush custom messages into tappable system notifications. onReceive reads the title, text
 * and JSON extras from the broadcast and builds a MessageBean from the extras. It then passes the
 * bean to showNotification, which picks the screen to open from the message type and from whether
 * the app is already running. Other broadcast actions are only logged.
 */
package com.zenlavex.news.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.zenlavex.news.R;
import com.zenlavex.news.entity.NewsBean;
import com.zenlavex.news.ui.LoadingActivity;
import com.zenlavex.news.ui.NewsDetailActivity;
import com.zenlavex.news.utils.AppUtil;
import com.zenlavex.news.utils.JsonUtil;
import com.zenlavex.news.utils.LogUtils;

public class PushMsgReceiver extends BroadcastReceiver {
	private final String TAG = PushMsgReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LogUtils.d(TAG, action);
		// Only custom messages are handled; every other action stops after the log line above.
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
			Bundle data = intent.getExtras();
			if (data != null) {
				String title = data.getString(JPushInterface.EXTRA_TITLE);
				String msg = data.getString(JPushInterface.EXTRA_MESSAGE);
				String extraJson = data.getString(JPushInterface.EXTRA_EXTRA);
				// extraJson可以自己定义属性
				LogUtils.d(TAG, "Message title : " + title);
				LogUtils.d(TAG, "Message content : " + msg);
				LogUtils.d(TAG, "Message extraJson : " + extraJson);
				// The extras JSON supplies the message type and news fields. The title and content
				// are then set from the standard message fields, overwriting whatever the JSON
				// held.
				MessageBean bean = JsonUtil.parseObject(extraJson, MessageBean.class);
				bean.setTitle(title);
				bean.setContent(msg);
				LogUtils.d(TAG, JsonUtil.toJSONString(bean));
				
				showNotification(context, bean);
			}
		}
	}

	private void showNotification(Context context, MessageBean bean) {
		if (context != null && bean != null) {
			// Decides whether a news push can open the detail screen directly or must go through
			// the loading screen first.
			boolean isRunning = AppUtil.isRunning(context, context.getPackageName());
			LogUtils.d(TAG, "Is in running task : " + isRunning);
			
			Intent it = new Intent();
			// Type 1 opens a news item and type 2 just opens the loading screen. Any other type
			// returns before a notification is built, so nothing is shown.
			switch (bean.getMtype()) {
			case 1:
				it.setClass(context, isRunning ? NewsDetailActivity.class : LoadingActivity.class);
				// Only the id, type and title are filled in; the target activity receives this
				// partial NewsBean under the extra key data.
				NewsBean nb = new NewsBean();
				nb.setId(bean.getNid());
				nb.setType(bean.getNtype());
				nb.setTitle(bean.getTitle());
				it.putExtra("data", nb);
				break;
			case 2:
				it.setClass(context, LoadingActivity.class);
				break;
			default:
				LogUtils.d(TAG, "Unsupport message type : " + bean.getMtype());
				return;
			}
			
			// The title's hash is both the request code and the notification id. A push with the
			// same title replaces the earlier notification and its intent (FLAG_UPDATE_CURRENT);
			// different titles stack. A missing title uses 0.
			PendingIntent pIntent = PendingIntent.getActivity(context,
					bean.getTitle() == null ? 0 : bean.getTitle().hashCode(), it,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// A null full-screen intent is set, and sound is the only default requested, so no
			// vibration or default lights come from the defaults.
			Notification nf = new NotificationCompat.Builder(context).setFullScreenIntent(null, false)
					.setContentTitle(bean.getTitle())
					.setContentText(bean.getContent())
					.setContentIntent(pIntent).setTicker(bean.getTitle())
					.setSmallIcon(R.drawable.ic_launcher).setDefaults(
							Notification.DEFAULT_SOUND).build();
			// Assigning flags replaces any flags the builder set. FLAG_AUTO_CANCEL removes the
			// notification once it is tapped.
			nf.flags = Notification.FLAG_SHOW_LIGHTS
					| Notification.FLAG_AUTO_CANCEL;
			nf.icon = R.drawable.ic_launcher;
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(bean.getTitle() == null ? 0 : bean.getTitle().hashCode(), nf);
		}
	}
}
