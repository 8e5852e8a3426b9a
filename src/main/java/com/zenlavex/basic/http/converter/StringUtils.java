/*
 * Width-aware truncation and line splitting for display text, plus lenient string-to-number
 * conversions that return a fallback instead of throwing. The three-argument subString calls the
 * two-argument one repeatedly, consuming the input one line at a time.
 */
package com.zenlavex.basic.http.converter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    /**
     * Treats null, text that is blank after removing spaces, and any number below 1E-5 as empty.
     * So " 0 " and "-3" give true, while "abc" gives false because parsing fails.
     */
    public static boolean isEmpty(String str) {
        double v = 0;
        if (str != null) {
            str = str.replaceAll(" ", "");
        } else {
            str = "";
        }
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        try {
            v = Double.valueOf(str);
        } catch (Exception e) {
            return false;
        }
        return v < 1E-5;
    }

    /**
     * 截取字符串
     *
     * @param str      输入字符串
     * @param maxWidth 最大字符数,-1表示无穷大
     */
    public static String subString(String str, int maxWidth) {
        // -1 means no limit; zero or any other negative width yields an empty string.
        if (maxWidth == -1) {
            maxWidth = Integer.MAX_VALUE;
        }
        int n;
        if (str != null && maxWidth > 0) {
            float num = 0f;
            // unicode字符集
            int codePointNum = str.codePointCount(0, str.length());
            n = 0;
            for (int i = 0; i < codePointNum; i++) {
                int c = str.codePointAt(n);
                // Printable ASCII above space costs half a unit and every other code point one
                // unit; the code point that would pass maxWidth is left out. Example: "ab中c" with
                // maxWidth 2 counts a=0.5, b=1, 中=2, then c would reach 2.5, so "ab中" is returned.
                // A \r or \n stops the scan and is not included.
                if (num + (c > 32 && c <= 127 ? 0.5f : 1f) > maxWidth) {
                    break;
                }
                if (c > 32 && c <= 127) {
                    num += 0.5;
                } else if (c == '\r' || c == '\n') {
                    // 换行符返回
                    break;
                } else {
                    num++;
                }
                // n advances in UTF-16 units, so the final substring never splits a surrogate
                // pair.
                n += Character.charCount(c);
            }
        } else {
            n = 0;
        }
        if (str != null) {
            return str.substring(0, n > str.length() ? str.length() : n);
        }

        return "";
    }

    /**
     * Splits str into at most lineNum pieces of up to maxWidth each; str must be non-null. Each
     * piece is cut from the front, one leading \r\n, \r or \n is dropped, and the loop stops early
     * once nothing remains.
     */
    public static String[] subString(String str, int lineNum, int maxWidth) {
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < lineNum; i++) {
            String value = subString(str, maxWidth);
            // When more than one line is requested, the last line gets a trailing period even if
            // no text follows it.
            if (i == lineNum - 1 && i > 0) {
                value += ".";
            }
            lines.add(value);
            str = str.substring(Math.min(str.length(), value.length()),
                    str.length());
            if (str.startsWith("\r\n")) {
                str = str.substring(2, str.length());
            } else if (str.startsWith("\r")) {
                str = str.substring(1, str.length());
            } else if (str.startsWith("\n")) {
                str = str.substring(1, str.length());
            }

            if (str.length() == 0) {
                break;
            }
        }
        String[] arr = new String[lines.size()];
        for (int i = 0, len = lines.size(); i < len; i++) {
            arr[i] = lines.get(i);
        }
        return arr;
    }

    /**
     * Returns -1 on unparseable input, so a literal "-1" cannot be told apart from a failure.
     */
    public static int String2Int(String str) {
        int value = -1;
        try {
            value = Integer.valueOf(str);
        } catch (Exception e) {

        }
        return value;
    }

    public static Integer toInt(String str) {
        Integer value = 0;
        try {
            value = Integer.valueOf(str);
        } catch (Exception e) {

        }
        return value;
    }

    public static Long toLong(String str) {
        Long value = 0L;
        try {
            value = Long.valueOf(str);
        } catch (Exception e) {

        }
        return value;
    }


    public static Float toFloat(String str) {
        Float value = 0.0f;
        if (str != null && str.length() > 0) {
            try {
                value = Float.valueOf(str);
            } catch (Exception e) {
            }
        }
        return value;
    }

    public static Double toDouble(String str) {
        Double value = 0.0d;
        try {
            value = Double.valueOf(str);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Maps null and "" to "" so callers never receive null.
     */
    public static String getString(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

}
