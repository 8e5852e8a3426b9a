package com.zenlavex.basic.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.zenlavex.basic.helper.ActivityStack;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/**
 * 应用信息、安装检测与启动
 */
public class AppUtils {
    private static final String PKG_WECHAT = "com.tencent.mm";
    private static final String PKG_QQ = "com.tencent.mobileqq";
    private static final String PKG_TIM = "com.tencent.tim";
    private static final String PKG_EVERNOTE = "com.evernote";
    private static final String PKG_QQ_DOWNLOADER = "com.tencent.android.qqdownloader";
    private static final String PKG_ALIPAY = "com.eg.android.AlipayGphone";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersionName(Context context) {
        return getAppVersionName(context, context.getPackageName());
    }

    /** 取不到时返回 null */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 当前进程名，取不到时返回 null */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/" + Process.myPid() + "/cmdline")) {
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            while ((b = in.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            return len > 0 ? new String(buffer, 0, len) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, PKG_WECHAT);
    }

    public static boolean isQQInstalled(Context context) {
        return isAppInstalled(context, PKG_QQ);
    }

    public static boolean isTIMInstalled(Context context) {
        return isAppInstalled(context, PKG_TIM);
    }

    public static boolean isQQOrTIMInstalled(Context context) {
        return isQQInstalled(context) || isTIMInstalled(context);
    }

    public static boolean isEverNoteInstalled(Context context) {
        return isAppInstalled(context, PKG_EVERNOTE);
    }

    public static boolean isQQDownloaderInstalled(Context context) {
        return isAppInstalled(context, PKG_QQ_DOWNLOADER);
    }

    public static boolean isAlipayInstalled(Context context) {
        return isAppInstalled(context, PKG_ALIPAY);
    }

    /** 安装 APK 文件（7.0 起经 FileProvider：包名 + ".fileprovider"） */
    public static void installApp(Context context, File apkFile) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile)
                : Uri.fromFile(apkFile);
        installApk(context, uri);
    }

    public static void installApk(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 关闭所有页面退出应用；killProcess 为 true 时再结束进程
     */
    public static void exitApp(Context context, boolean killProcess) {
        ActivityStack.getInstance().finishAll();
        if (killProcess) {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    /** 本应用是否有任务在运行（packageName 为别的应用时看它的进程） */
    public static boolean isRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        if (packageName.equals(context.getPackageName())) {
            return !am.getAppTasks().isEmpty();
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (packageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 把本应用的任务切到前台 */
    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (!tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }

    /** 启动应用，未安装或无启动页时不做任何事 */
    public static void runApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** 打开系统设置里的应用详情页 */
    public static void launchAppDetailsSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 打开邮件应用写信，mailto 形如 "mailto:a@b.com"；没有邮件应用时不做任何事 */
    public static void sendEmail(Context context, String mailto, String subject, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailto));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
