/*
 * Static facade over build properties and DeviceInfoUtils that returns the manufacturer and a
 * display name for it, the resolution, OS version strings and a reflective OS-brand check.
 */
package com.zenlavex.basic.util;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * 设备与系统信息
 */
public class DeviceInfo {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** 厂商中文名：华为、小米、OPPO、vivo，其余为 Build.MANUFACTURER */
    public static String getManufacturerStr() {
        String manufacturer = Build.MANUFACTURER;
        // Two manufacturer values map to the same display name; any unmatched value is returned
        // unchanged, case included.
        if ("huawei".equalsIgnoreCase(manufacturer) || "honor".equalsIgnoreCase(manufacturer)) {
            return "华为";
        } else if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return "小米";
        } else if ("oppo".equalsIgnoreCase(manufacturer)) {
            return "OPPO";
        } else if ("vivo".equalsIgnoreCase(manufacturer)) {
            return "vivo";
        }
        return manufacturer;
    }

    /** 组合设备 ID，同 DeviceInfoUtils.getUniqueID */
    public static String getCombinedID(Context context) {
        return DeviceInfoUtils.getUniqueID(context);
    }

    /** 分辨率 "宽x高" */
    public static String getResolution(Context context) {
        return DeviceInfoUtils.getResolution(context);
    }

    /** Android 版本，如 "13" */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /** 系统版本号（Build.DISPLAY） */
    public static String getSystemVersionName() {
        return Build.DISPLAY;
    }

    public static boolean isHarmonyOS() {
        try {
            // The class exists only on some vendor builds; elsewhere Class.forName throws and the
            // catch reports false. getOsBrand is static, hence invoke(null), and String.valueOf
            // turns a null result into a non-matching string.
            Class<?> clazz = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = clazz.getMethod("getOsBrand");
            return "harmony".equalsIgnoreCase(String.valueOf(getOsBrand.invoke(null)));
        } catch (Exception e) {
            return false;
        }
    }
}
