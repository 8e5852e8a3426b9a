/*
 * Builds a crash report block of device and app details. It reads the app's version name and code
 * from the package manager, then picks a hardware and ABI line. It appends time, manufacturer,
 * model, OS release, SDK level, build display, network type and version fields between start and
 * end marker lines. The version values live in static fields, so they carry over between calls.
 */
package com.zenlavex.common.helper.crashlog.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.zenlavex.common.helper.crashlog.utils.HttpConnectionUtil;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceCollectInfo implements ICollector {

    /**
     * Static, so a value read on one call stays in place when a later call has no context or the
     * package lookup fails; it is null until the first lookup succeeds.
     */
    private static String versionName;
    /**
     * Same as versionName but 0 until a lookup succeeds; on API 28+ it holds the full long code,
     * which includes the major part.
     */
    private static long versionCode;

    @SuppressLint("SimpleDateFormat")
    private static final Format FORMAT = new SimpleDateFormat("yy-MM-dd HH:mm:ss");

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String collectInfo(Context context) {
        // Empties the map shared by every collector before each collection; this method adds
        // nothing to it.
        if (CRASH_INFO_MAP.size() > 0) CRASH_INFO_MAP.clear();
        String strNum;
        String strNumAbi;

        if (context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (packInfo != null) {
                    versionName = packInfo.versionName;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        versionCode = packInfo.getLongVersionCode();
                    else
                        versionCode = packInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Hardware name plus the primary ABI, falling back to CPU_ABI when it is empty
        strNumAbi = Build.SUPPORTED_ABIS[0];
        if (strNumAbi.length() > 0)
            strNum = Build.HARDWARE + "\t" + strNumAbi;
        else
            strNum = Build.HARDWARE + "\t" + Build.CPU_ABI;

        StringBuilder mDeviceCollect = new StringBuilder();
        mDeviceCollect.append("************* 异常设备信息start：CrashLog Device ****************\n");
        mDeviceCollect.append("Time Of Crash      : " + FORMAT.format((new Date(System.currentTimeMillis()))) + "\n");
        mDeviceCollect.append("Device Manufacturer: " + Build.MANUFACTURER + "\n");
        // Brand and model are joined with no space between them.
        mDeviceCollect.append("Device Model       : " + Build.BRAND + Build.MODEL + "\n");
        mDeviceCollect.append("Android Version    : " + Build.VERSION.RELEASE + "\n");
        mDeviceCollect.append("Android SDK        : " + Build.VERSION.SDK_INT + "\n");
        mDeviceCollect.append("Android SysVersion : " + Build.DISPLAY + "\n");
        mDeviceCollect.append("Android CPU        : " + strNum + "\n");
        mDeviceCollect.append("Android NetType    : " + HttpConnectionUtil.strNetworkType(context) + "\n");
        mDeviceCollect.append("App VersionName    : " + versionName + "\n");
        mDeviceCollect.append("App VersionCode    : " + versionCode + "\n");
        mDeviceCollect.append("************* 异常设备信息 end：CrashLog Device ****************\n");
        return mDeviceCollect.toString();
    }
}
