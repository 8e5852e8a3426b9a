/*
 * Opens a manufacturer's auto-start management screen by matching Build.MANUFACTURER, ignoring
 * case, against the first column of AUTO_START_PAGES and launching each matching package and
 * activity pair in table order until one starts. When no row matches or every matching launch
 * throws, it falls back to this app's details page in system settings through AppUtils.
 */
package com.zenlavex.basic.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 跳转到各厂商的自启动管理页
 */
public class AutoStartUtils {

    /** 厂商自启动管理页，按顺序尝试 */
    private static final String[][] AUTO_START_PAGES = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"honor", "com.hihonor.systemmanager", "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"},
            {"oppo", "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"vivo", "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
            {"samsung", "com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"},
    };

    /** 打开本机厂商的自启动设置，找不到时打开本应用详情页 */
    public static void startToAutoStartSetting(Context context) {
        String manufacturer = Build.MANUFACTURER;
        // Each row is {manufacturer, package, activity class}; several rows may share a
        // manufacturer and are tried top to bottom.
        for (String[] page : AUTO_START_PAGES) {
            if (!page[0].equalsIgnoreCase(manufacturer)) {
                continue;
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(page[1], page[2]));
            // NEW_TASK lets the launch work from a non-Activity context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // The first launch that doesn't throw ends the method, so the settings fallback is
                // skipped.
                context.startActivity(intent);
                return;
            } catch (Exception ignored) {
                // 该页面不存在或不可启动，试下一个
            }
        }
        AppUtils.launchAppDetailsSettings(context, context.getPackageName());
    }
}
