/*
 * Decides whether to show an app-update prompt, installs a downloaded update package, and shows
 * download progress as a notification. checkShowUpdateDialog compares the server version with the
 * installed one, then applies the bean's frequency rule against the last prompted version and last
 * show time kept in PmCacheHelper. checkInstall finds the package by a file name built from the
 * download URL, so it only works if the download used the same naming. updateNotification takes
 * progress bundles keyed by the KEY_ constants, throttles them, and keeps one RemoteViews and
 * NotificationHelper per notification id and file. One shared instance holds this state for the
 * process.
 */
package com.zenlavex.common.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.zenlavex.basic.helper.httpfile.HttpFileHelper;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.EncryptUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.VersionUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.other.UpdateBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import java.io.File;

public class UpdateApkHelper {
    private static UpdateApkHelper sUpdateApkHelper;

    /**
     * Lazy singleton with a double null check, locked on NotificationHelper.class; only the
     * context of the first call is used, and later contexts are ignored.
     */
    public static UpdateApkHelper getInstance(Context context) {
        if (sUpdateApkHelper == null) {
            synchronized (NotificationHelper.class) {
                if (sUpdateApkHelper == null) {
                    sUpdateApkHelper = new UpdateApkHelper(context);
                }
            }
        }
        return sUpdateApkHelper;
    }

    private UpdateApkHelper(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // Activity.
        this.mContext = context.getApplicationContext();
    }

    private NotificationHelper mNotificationHelper;
    private Context mContext;
    private RemoteViews mRemoteView;
    private String mApkFile;
    /**
     * Bundle keys read by updateNotification: notification id, progress percent (0 to 100) and the
     * path of the downloaded APK.
     */
    public static String KEY_NOTIFY_ID = "notify_id";
    public static String KEY_PROGRESS = "progress";
    public static String KEY_APK_FILE = "apk_file";
    private int mNotificationId;
    /**
     * Starts at -1 so the first bundle, even one at 0%, is never skipped as a repeat.
     */
    private int progress = -1;
    /**
     * Time of the last bundle that passed the throttle in updateNotification.
     */
    private long preUpdateTime;

    /**
     * 判断是否需要弹出更新提示框 返回true 及弹出
     */
    public boolean checkShowUpdateDialog(UpdateBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getCurVersion())) {
            return false;
        }
        String appVersionName = AppUtils.getAppVersionName(mContext, mContext.getPackageName());
        // Only a result of 1, read as "server version is newer", goes on to the frequency rule;
        // any other result returns false.
        int i = VersionUtils.compareVersion(bean.getCurVersion(), appVersionName);
        if (i == 1) {
            LogUtils.logD("checkAppVersionUpdate：---------检测到新版本>>" + bean.getCurVersion());
            String frequency = bean.getFrequency();
            // Frequency has the form "x:y": "0:0" prompts every time, "0:1" prompts once per new
            // version, and anything else treats the part after the colon as minutes.
            switch (frequency) {
                case "0:0": //不限制间隔频率
                    return true;
                case "0:1":
                    // The version is stored before returning, so a later call with the same
                    // version reaches the break and returns false.
                    if (!PmCacheHelper.getInstance().getUpdateDialogLastVersion().equals(bean.getCurVersion())) {
                        PmCacheHelper.getInstance().updateUpdateDialogLastVersion(bean.getCurVersion());
                        //新版本 建议提示一次
                        return true;
                    }
                    break;
                // Example "1:30": the text after ":" is "30", so 30 * 60 * 1000 = 1,800,000 ms
                // must pass since the last show time. A tail that is not a number makes parseInt
                // throw.
                default:
                    // 否则 xx 分钟内 不在重复提示
                    if ((System.currentTimeMillis() - PmCacheHelper.getInstance().getUpdateDialogLastShowTime()) > (Integer.parseInt(bean.getFrequency().substring(bean.getFrequency().indexOf(":") + 1)) * 60L * 1000L)) {
                        // 需要提示
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * 安装已下载的更新包
     */
    public void checkInstall(UpdateBean bean) {
        // The same download URL always gives the same "ZenlaVex_<md5>.apk" name in the download
        // directory.
        String md5url = EncryptUtils.encryptMD5ToString(bean.getDownUrl());
        String fileName = "ZenlaVex_" + md5url + ".apk";
        LogUtils.logD("checkAppVersionUpdate：---------安装更新>>" + fileName);
        // 获取安装文件
        File apkFile = new File(HttpFileHelper.getInstance().getDownloadDir(mContext), fileName);
        if (apkFile.exists()) {
            AppUtils.installApp(mContext, apkFile);
        } else {
            ToastUtils.showShort("获取文件失败，请稍后 手动检查更新 或 前往应用市场升级到最新版本");
        }
    }

    public void updateNotification(Bundle resultData) {
        // A missing key reads as 0 for both the id and the progress.
        int notificationId = resultData.getInt(KEY_NOTIFY_ID, 0);
        int progress = resultData.getInt(KEY_PROGRESS, 0);
        // Non-final updates that arrive within 150 ms of the last accepted one are dropped. For
        // example, updates at 0, 100 and 200 ms keep 0 and 200. A 100% update always passes, so
        // completion is never lost.
        if (progress != 100) {
            if ((System.currentTimeMillis() - preUpdateTime) < 150) {
                return;
            }
        }
        // The timestamp is set before the repeat check, so a repeated progress value still
        // restarts the 150 ms window.
        preUpdateTime = System.currentTimeMillis();
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        LogUtils.logD("-->　updateNotification（）: " + notificationId + ", " + this.progress);
        // A new id gets fresh RemoteViews, and clearing the helper forces the content intent below
        // to be rebuilt for that id.
        if (notificationId != mNotificationId) {//不是同一个通知 不能复用RemoteViews
            mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.layout_notification_download_apk_state);
            mNotificationId = notificationId;
            mNotificationHelper = null;
        }
        if (this.progress < 100) {
            mRemoteView.setTextViewText(R.id.remote_dl_title_tv, "下载中" + this.progress + "%");
        } else {
            mRemoteView.setTextViewText(R.id.remote_dl_title_tv, "下载完成，点击安装");
        }
        mRemoteView.setTextViewText(R.id.remote_dl_date_tv, DateUtils2.getDateToString(System.currentTimeMillis(), "M月dd日 HH:mm"));
        // Calls setProgress on the layout's progress bar through RemoteViews.
        mRemoteView.setInt(R.id.remote_dl_progress, "setProgress", this.progress);
        // The content intent is built on the first call and again when the notification id or
        // KEY_APK_FILE changes. Other calls reuse it.
        if (!resultData.getString(KEY_APK_FILE, "").equals(mApkFile)) {
            // A new file path also clears the helper, so the install intent points at the new
            // file.
            mApkFile = resultData.getString(KEY_APK_FILE, "");
            mNotificationHelper = null;
        }
        if (mNotificationHelper == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri data;
            // android 7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
                data = FileProvider.getUriForFile(mContext, "com.zenlavex.news" + ".fileprovider", new File(resultData.getString(KEY_APK_FILE, "")));
            } else {
                data = Uri.fromFile(new File(resultData.getString(KEY_APK_FILE, "")));
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive"); // 打开APK文件
            int pendingIntentFlag;
            // From Android 12, a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE
            // is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE;
            } else {
                pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // The notification id is used as the request code, so each notification gets its own
            // PendingIntent.
            PendingIntent contentIntent = PendingIntent.getActivity(mContext, notificationId, intent, pendingIntentFlag);

            // The notification is posted on the second channel with the default sound. It is not
            // ongoing, so the user can dismiss it.
            mNotificationHelper = new NotificationHelper(mContext);
            mNotificationHelper
                    .setChannel(NotificationHelper.CHANNEL_ID[1])
                    .setContentIntent(contentIntent)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setOngoing(false)
                    .setContent(mRemoteView)
                    .sendNotification(notificationId, mContext.getPackageName(), "");
        } else {
            // With the same id and file, the notification is only sent again; the content intent
            // is not rebuilt.
            mNotificationHelper.sendNotification(notificationId, mContext.getPackageName(), "");
        }
    }

}
