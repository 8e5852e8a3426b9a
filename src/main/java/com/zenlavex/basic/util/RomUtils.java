/*
 * Identifies the vendor ROM from system properties, read by reflection through
 * android.os.SystemProperties, and from Build fields. getName runs its checks in a fixed order and
 * returns the first match, falling back to the manufacturer string. getSystemLanguage formats the
 * default locale.
 */
package com.zenlavex.basic.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 厂商系统（ROM）判断
 */
public class RomUtils {

    public static boolean isMiui() {
        // Either a non-empty property or a matching manufacturer string is enough on its own.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
                || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))
                || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** ROM 名称，未识别时为厂商名 */
    public static String getName() {
        // Order matters: a device that passes more than one check reports the earlier name.
        if (isMiui()) {
            return "MIUI";
        }
        if (isEmui()) {
            return "EMUI";
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            return "ColorOS";
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            return "FuntouchOS";
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme")) {
            return "Flyme";
        }
        return Build.MANUFACTURER;
    }

    /** 系统语言，如 zh-CN */
    public static String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        // A locale without a country gives only the language, for example "zh" instead of "zh-CN".
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // get is static, hence the null receiver. Any reflection failure returns null, which
            // callers treat the same as an empty property.
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
