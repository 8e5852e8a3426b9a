/*
 * Gathers device facts: build fields, CPU name and maximum frequency from kernel files, screen
 * resolution and density, RAM and data-partition sizes as readable strings, the sensor list, and
 * an MD5-based ID built through EncryptUtils. Reads of /proc and /sys fall back to a build value
 * or a placeholder string when they fail, and both memory figures come from the MemoryInfo filled
 * by getMemoryInfo.
 */
package com.zenlavex.basic.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.zenlavex.basic.base.BaseApp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;
import java.util.Locale;

/**
 * 硬件信息与设备 ID
 */
public class DeviceInfoUtils {

    /**
     * 自定义组合设备 ID：ANDROID_ID 与几项硬件信息拼接后取 MD5，同一设备上不变
     */
    public static String getUniqueID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Concatenation turns a null ANDROID_ID into the text "null" rather than failing, and the
        // hash changes whenever any concatenated part changes.
        String combined = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return EncryptUtils.encryptMD5ToString(combined);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** 用户可改的设备名称，取不到时为型号 */
    public static String getDeviceName() {
        BaseApp app = BaseApp.getInstance();
        // Without the application instance the setting is not read; an empty or missing name falls
        // back to Build.MODEL.
        String name = app == null ? null : Settings.Global.getString(app.getContentResolver(), Settings.Global.DEVICE_NAME);
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }

    /** 处理器名称（/proc/cpuinfo 的 Hardware 项，没有则为 Build.HARDWARE） */
    public static String getCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first line starting with Hardware is used, taking the trimmed text
                // after its first colon; when no such line exists or reading fails, Build.HARDWARE
                // is returned.
                if (line.startsWith("Hardware")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception ignored) {
        }
        return Build.HARDWARE;
    }

    public static String getCpuSupportedABI() {
        return TextUtils.join(",", Build.SUPPORTED_ABIS);
    }

    /** CPU 最大频率，如 "2.84GHz"，读不到时为 "未知" */
    public static String getMaxCpuFreq() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            // The file holds kHz, so 2841600 divided by 1,000,000 shows "2.84GHz"; a missing file
            // or a null first line lands in the catch.
            long khz = Long.parseLong(reader.readLine().trim());
            return String.format(Locale.ROOT, "%.2fGHz", khz / 1000000f);
        } catch (Exception e) {
            return "未知";
        }
    }

    /** 分辨率 "宽x高" */
    public static String getResolution(Context context) {
        // Width and height come from ScreenUtils, joined as, for example, "1080x2400".
        return ScreenUtils.getScreenWidth(context) + "x" + ScreenUtils.getScreenHeight(context);
    }

    public static int getScreenDensityDpi() {
        // Resources.getSystem() needs no Context and reports the system-wide display metrics.
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /** 运行内存总量 */
    public static String getTotalInternalMemorySize(Context context) {
        // Formatter.formatFileSize chooses the unit and formats for the context's locale.
        return Formatter.formatFileSize(context, getMemoryInfo(context).totalMem);
    }

    /** 可用运行内存 */
    public static String getRAMAvailableMemorySize(Context context) {
        return Formatter.formatFileSize(context, getMemoryInfo(context).availMem);
    }

    /** 存储总量 */
    public static String getROMTotalSize(Context context) {
        // Both storage figures describe the partition at Environment.getDataDirectory(), not
        // external storage.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return Formatter.formatFileSize(context, statFs.getTotalBytes());
    }

    /** 可用存储 */
    public static String getROMAvailableSize(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return Formatter.formatFileSize(context, statFs.getAvailableBytes());
    }

    /** 设备支持的传感器，每行一个 */
    public static String showSensorInfo(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        StringBuilder sb = new StringBuilder();
        // A missing sensor service yields an empty string instead of failing.
        if (sm != null) {
            List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
            for (Sensor sensor : sensors) {
                sb.append(sensor.getName()).append("\n");
            }
        }
        return sb.toString();
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If no ActivityManager is returned, the MemoryInfo keeps its default zero values and both
        // memory strings report zero.
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }
}
