/*
 * Builds and posts system notifications, using the framework Notification.Builder with channels on
 * API 26+ and NotificationCompat below. The constructor registers the fixed channels on API 26+.
 * The chainable setters store options in instance fields, and getNotification and sendNotification
 * read those fields when they build, so set them before building. Because getInstance hands out
 * one shared object, the values stay in place for every later notification. After building, the
 * ints given to setFlags are ORed into the notification's flags, and static helpers check whether
 * posting is allowed or open system settings screens.
 */
package com.zenlavex.common.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.zenlavex.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationHelper extends ContextWrapper {

    /**
     * CHANNEL_ID and CHANNEL_NAME are parallel arrays read by the same index in
     * initNotificationChannel, so they must keep the same length and order; index 0 matches the
     * default value of mChannelId.
     */
    public static final String[] CHANNEL_ID = {"default", "update", "audio"};
    private static final int REQUEST_SETTING_NOTIFICATION = 101;
    /**
     * Holds the instance made on the first getInstance call; the contexts passed on later calls
     * are not used.
     */
    private static NotificationHelper sNotificationHelper;
    private static final String[] CHANNEL_NAME = {"默认", "更新", "音频"};
    private NotificationManager mNotificationManager;
    public String mChannelId = "default";
    private RemoteViews remoteViews;
    private PendingIntent intent;

    private boolean ongoing = true;
    private int priority = 3;
    private boolean onlyAlertOnce = true;
    private int[] flags;
    private Uri mSound;

    private boolean mVibrateEnable;
    private long[] mPattern;

    /**
     * 0 leaves the defaults untouched, -1 silences sound and vibration, and other values are
     * passed on as Notification DEFAULT_* bits.
     */
    private int mDefaults;
    private String ticker = "";
    /**
     * 0 means the builder keeps its own timestamp.
     */
    private long when = 0;

    public NotificationHelper(Context context) {
        super(context);
        // Channels are created here so they exist before any builder refers to mChannelId.
        initNotificationChannel();
    }

    /**
     * 使用单例模式的NotificationHelper
     */
    public static NotificationHelper getInstance(Context context) {
        // The outer check skips locking once the instance is set; the inner check stops two
        // threads that both passed the outer check from each constructing one.
        if (sNotificationHelper == null) {
            synchronized (NotificationHelper.class) {
                if (sNotificationHelper == null) {
                    sNotificationHelper = new NotificationHelper(context);
                }
            }
        }
        return sNotificationHelper;
    }

    /**
     * android 8.0跳转推送设置
     */
    private void checkChannel(String mChannelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Looks up the channel named by the parameter, which shadows the field of the same
            // name.
            NotificationChannel channel = getNotificationManager().getNotificationChannel(mChannelId);
            // IMPORTANCE_NONE means the user has blocked this channel, so the user is sent to that
            // channel's settings page and told to turn it back on.
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                //去用户设置通知界面打开操作
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                startActivity(intent);
                Toast.makeText(this, "请手动将通知打开", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @TargetApi(value = Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName) {
        // Lights, lockscreen visibility and the do-not-disturb bypass are set on the object before
        // it is registered at the end of this method.
        NotificationChannel channel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_DEFAULT);
        // 是否绕过请勿打扰模式
        channel.canBypassDnd();
        // 闪光
        channel.enableLights(true);
        // 锁屏显示通知
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        // 指定闪光是的灯光颜色
        channel.setLightColor(Color.GREEN);
        // 是否允许显示角标
        channel.canShowBadge();
        channel.getAudioAttributes();
        channel.getGroup();
        // 是否允许绕过请勿打扰模式
        channel.setBypassDnd(true);
        // 检测是否支持闪光
        channel.shouldShowLights();
        getNotificationManager().createNotificationChannel(channel);
    }

    @SuppressWarnings("deprecation")
    private NotificationCompat.Builder getNotificationCompat(String title, String text) {
        NotificationCompat.Builder mNotificationCompat;
        // The channel ID given to the compat builder only takes effect on API 26+; below that,
        // priority controls how intrusive the notification is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationCompat = new NotificationCompat.Builder(getApplicationContext(), mChannelId);
        } else {
            mNotificationCompat = new NotificationCompat.Builder(getApplicationContext(), mChannelId);
            mNotificationCompat.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        mNotificationCompat.setContentTitle(title);
        mNotificationCompat.setContentText(text);
        mNotificationCompat.setSmallIcon(R.drawable.ic_launcher);
        mNotificationCompat.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        // Uses the priority field, which replaces the PRIORITY_DEFAULT set just above.
        mNotificationCompat.setPriority(priority);
        mNotificationCompat.setOnlyAlertOnce(onlyAlertOnce);
        mNotificationCompat.setOngoing(ongoing);
        if (remoteViews != null) {
            // The RemoteViews replace the standard title and text layout.
            mNotificationCompat.setContent(remoteViews);
        }
        if (intent != null) {
            mNotificationCompat.setContentIntent(intent);
        }

        if (ticker != null && ticker.length() > 0) {
            mNotificationCompat.setTicker(ticker);
        }

        if (when != 0) {
            mNotificationCompat.setWhen(when);
        }

        // Example: with setDefaults(-1), sound is cleared and vibration is set to {0}, and the two
        // checks below are skipped, so a stored sound or pattern cannot turn them back on. With
        // setDefaults(Notification.DEFAULT_SOUND), that bit is passed through and mSound, if set,
        // then replaces the default sound.
        if (mDefaults == -1) {
            mNotificationCompat.setSound(null);
            mNotificationCompat.setVibrate(new long[]{0});
        } else if (mDefaults != 0) {
            mNotificationCompat.setDefaults(mDefaults);
        }
        if (mDefaults != -1 && mSound != null) {
            mNotificationCompat.setSound(mSound);
        }
        if (mDefaults != -1 && mPattern != null) {
            mNotificationCompat.setVibrate(mPattern);
        }

        // The notification is dismissed when the user taps it.
        mNotificationCompat.setAutoCancel(true);
        return mNotificationCompat;
    }

    /**
     * Fetches the system NotificationManager once and reuses the cached instance after that.
     */
    private NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    /**
     * 跳转到设置页面通知管理 类似于权限管理页面
     *
     * @param activity         当前使用页面所在的activity
     */
    public static void gotoNotificationSetting(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String packageName = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Intent intent = new Intent();

            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
            intent.putExtra("android.provider.extra.CHANNEL_ID", uid);

            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", uid);

            activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
        } catch (Exception e) {
            //异常情况，进入系统设置界面
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), REQUEST_SETTING_NOTIFICATION);
        }

    }

    /**
     * 通知权限是否开启
     *
     * @param context 上下文
     * @return 通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        // 判断8.0通知开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return mNotificationManager.areNotificationsEnabled();
        } else {
            // Below API 26 this checks the hidden AppOps operation through reflection: it reads
            // the static OP_POST_NOTIFICATION constant and calls checkOpNoThrow(op, uid, package).
            // It returns true only for MODE_ALLOWED.
            try {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String packageName = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrow = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotification = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so Field.get ignores its argument.
                int value = (Integer) opPostNotification.get(Integer.class);
                int result = (Integer) checkOpNoThrow.invoke(mAppOps, value, uid, packageName);
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException e) {
                // If any reflection step fails, the exception is logged and the method falls
                // through to return false, so the caller sees notifications as disabled.
                e.printStackTrace();
            }
        }
        return false;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String text) {
        Notification.Builder mNotificationCompat = new Notification.Builder(getApplicationContext(), mChannelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                .setOngoing(ongoing)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setAutoCancel(true);

        if (remoteViews != null) {
            mNotificationCompat.setCustomContentView(remoteViews);
        }
        if (intent != null) {
            mNotificationCompat.setContentIntent(intent);
        }

        if (ticker != null && ticker.length() > 0) {
            mNotificationCompat.setTicker(ticker);
        }

        if (when != 0) {
            mNotificationCompat.setWhen(when);
        }

        // The channel is null if mChannelId was never registered; in that case the sound, light
        // and vibration settings are skipped.
        NotificationChannel channel = getNotificationManager().getNotificationChannel(mChannelId);
        if (channel != null) {
            if (mDefaults == -1) {
                channel.setSound(null, null);
                channel.enableVibration(false);
                channel.enableLights(false);
            } else if (mDefaults > 0) {
                // The switch matches mDefaults exactly, so a combination such as
                // DEFAULT_SOUND|DEFAULT_VIBRATE (1|2 = 3) goes to the default case and only the
                // sound is set.
                switch (mDefaults) {
                    case Notification.DEFAULT_LIGHTS:
                        channel.enableLights(true);
                        break;
                    case Notification.DEFAULT_VIBRATE:
                        channel.enableVibration(true);
                        break;
                    case Notification.DEFAULT_SOUND:
                        channel.setSound(mSound != null ? mSound : Settings.System.DEFAULT_NOTIFICATION_URI,
                                Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        break;
                    default:
                        channel.setSound(mSound != null ? mSound : Settings.System.DEFAULT_NOTIFICATION_URI,
                                Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                // Runs when mDefaults is 0 or a negative value other than -1: lights, vibration
                // and sound are all enabled, using mSound or the system default sound.
                channel.enableVibration(true);
                channel.enableLights(true);
                channel.setSound(mSound != null ? mSound : Settings.System.DEFAULT_NOTIFICATION_URI,
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            if (mPattern != null) {
                channel.setVibrationPattern(mPattern);
            }
        }

        return mNotificationCompat;
    }

    public Notification getNotification(String title, String text) {
        Notification mNotification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotification = getChannelNotification(title, text).build();
        } else {
            mNotification = getNotificationCompat(title, text).build();
        }
        // Example: setFlags(Notification.FLAG_NO_CLEAR) ORs in 0x20, so the notification is not
        // removed by the clear-all action.
        if (flags != null && flags.length > 0) {
            for (int i = 0; i < flags.length; i++) {
                mNotification.flags |= flags[i];
            }
        }
        return mNotification;
    }

    /**
     * android 8.0 初始化通道
     */
    public void initNotificationChannel() {
        //大于8.0才执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (int i = 0; i < CHANNEL_ID.length; i++) {
                createNotificationChannel(CHANNEL_ID[i], CHANNEL_NAME[i]);
            }
        }
    }

    /**
     * 发起通知
     */
    public void notify(int noticeId, Notification mNotification) {
        if (getNotificationManager() != null) {
            getNotificationManager().notify(noticeId, mNotification);
        }
    }

    /**
     * 创建通知
     *
     * @param noticeId 通知id
     * @param text     文本内容
     */
    public void sendNotification(int noticeId, String title, String text) {
        // Builds the notification the same way as getNotification and then posts it; posting again
        // with the same noticeId replaces the notification already shown.
        Notification mNotification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotification = getChannelNotification(title, text).build();
        } else {
            mNotification = getNotificationCompat(title, text).build();
        }
        if (flags != null && flags.length > 0) {
            for (int i = 0; i < flags.length; i++) {
                mNotification.flags |= flags[i];
            }
        }
        //发起通知
        getNotificationManager().notify(noticeId, mNotification);
    }

    /**
     * android 8.0以上通知跳转(channelId传空唤起app通知的设置界面)
     *
     * @param channelId 通道ID或者在app应用界面
     */
    public void startNotificationSetting(String channelId) {
        // A null or empty channelId opens the app's details page through a package: URI; otherwise
        // the settings page for that channel opens, and that action exists only from API 26.
        if (TextUtils.isEmpty(channelId)) {
            //去app应用界面
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } else {
            //去用户设置通知界面打开操作
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            startActivity(intent);
        }
    }

    /**
     * 设置setChannel
     */
    public NotificationHelper setChannel(String channelId) {
        // Applies to notifications built after this call and stays in effect for all later ones.
        mChannelId = channelId;
        return this;
    }

    /**
     * 设置setContent
     */
    public NotificationHelper setContent(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        return this;
    }

    /**
     * 设置setContentIntent
     */
    public NotificationHelper setContentIntent(PendingIntent intent) {
        this.intent = intent;
        return this;
    }

    /**
     * 设置些setDefaults
     */
    public NotificationHelper setDefaults(int defaults) {
        // Pass -1 for a silent notification; 0 keeps the defaults of the builder or channel.
        this.mDefaults = defaults;
        return this;
    }

    /**
     * 设置setFlags
     */
    public NotificationHelper setFlags(int... flags) {
        // Keeps the varargs array and replaces any flags set earlier.
        this.flags = flags;
        return this;
    }

    /**
     * 设置setOngoing
     */
    public NotificationHelper setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    /**
     * 设置setOnlyAlertOnce
     */
    public NotificationHelper setOnlyAlertOnce(boolean once) {
        this.onlyAlertOnce = once;
        return this;
    }

    /**
     * 设置setPriority
     */
    public NotificationHelper setPriority(int priority) {
        // Read only by the pre-API-26 builder.
        this.priority = priority;
        return this;
    }

    /**
     * 设置setSound
     */
    public NotificationHelper setSound(Uri sound) {
        this.mSound = sound;
        return this;
    }

    /**
     * 设置setTicker
     */
    public NotificationHelper setTicker(String ticker) {
        // A null or empty ticker is not applied.
        this.ticker = ticker;
        return this;
    }

    /**
     * 设置setVibrate
     */
    public NotificationHelper setVibrate(long[] pattern) {
        this.mPattern = pattern;
        return this;
    }

    /**
     * 设置setVibrateEnable
     */
    public NotificationHelper setVibrateEnable(boolean vibrate) {
        this.mVibrateEnable = vibrate;
        return this;
    }

    /**
     * 设置setWhen
     */
    public NotificationHelper setWhen(long when) {
        // 0 means the timestamp is not set.
        this.when = when;
        return this;
    }

}
