/*
 * Compares dotted version strings one numeric segment at a time.
 */
package com.zenlavex.basic.util;

/**
 * 版本号比较
 */
public class VersionUtils {

    /**
     * 逐段比较 "5.4.0" 形式的版本号：version1 较新返回 1，较旧返回 -1，相同返回 0。
     * 缺少的段按 0 计，非数字段按 0 计。
     */
    public static int compareVersion(String version1, String version2) {
        // A null version has no segments, so compareVersion(null, "0.0") is 0 and
        // compareVersion(null, "1") is -1.
        String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            // Segments are compared as integers, so "5.10" is newer than "5.9", and "5.4" equals
            // "5.4.0".
            int v1 = i < parts1.length ? toInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? toInt(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // Parts that are not numbers count as 0, such as "beta", the empty part of "5..4", or
            // a value beyond the int range. The trim allows spaces around the dots.
            return 0;
        }
    }
}
