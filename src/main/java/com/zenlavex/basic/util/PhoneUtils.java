/*
 * Checks mobile numbers, phone numbers, emails and URLs against fixed regular expressions, and
 * masks or strips text. Each validator goes through matches, which rejects null or empty input and
 * then requires the whole string to match. replaceMatches and delHtmlTag return an empty string
 * for null input, while hideMiddlePhone returns null unchanged.
 */
package com.zenlavex.basic.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号、邮箱、链接等文本校验与处理
 */
public class PhoneUtils {
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more. So 13812348000 matches and
     * 12812348000 does not.
     */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /** 座机（可带区号）或 5~11 位服务号码 */
    private static final String REGEX_PHONE = "^(0\\d{2,3}-?)?\\d{7,8}$|^\\d{5,11}$";
    private static final String REGEX_EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
    /** 带协议的 http(s) 链接 */
    private static final String REGEX_URL = "^(?i)https?://[\\w-]+(\\.[\\w-]+)+(:\\d+)?([/?#]\\S*)?$";
    /** 带或不带协议的网址 */
    private static final String REGEX_URL_LOOSE = "^(?i)((https?|ftp)://)?(www\\.)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?([/?#]\\S*)?$";

    public static boolean isMobileExact(CharSequence input) {
        return matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean checkPhone(String input) {
        return matches(REGEX_PHONE, input);
    }

    public static boolean isEmail(CharSequence input) {
        return matches(REGEX_EMAIL, input);
    }

    public static boolean checkURL(String input) {
        return matches(REGEX_URL, input);
    }

    public static boolean isURL(String input) {
        return matches(REGEX_URL_LOOSE, input);
    }

    /** 隐藏手机号中间四位：138****8000 */
    public static String hideMiddlePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Characters 3 to 6 become stars, and everything from position 7 on is kept. So a
        // 12-character input keeps five characters at the end.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 去掉 HTML 标签，只留文字 */
    public static String delHtmlTag(String html) {
        if (html == null) {
            return "";
        }
        // Removes everything from a < to the next >, so a lone < with no closing > stays in place.
        return html.replaceAll("<[^>]*>", "").trim();
    }

    /** 把 input 中匹配 regex 的部分都换成 replacement（按原样替换） */
    public static String replaceMatches(String regex, String input, String replacement) {
        if (input == null) {
            return "";
        }
        // quoteReplacement stops $ and \ in the replacement from being read as group references.
        return Pattern.compile(regex).matcher(input).replaceAll(Matcher.quoteReplacement(replacement));
    }

    private static boolean matches(String regex, CharSequence input) {
        return !TextUtils.isEmpty(input) && Pattern.matches(regex, input);
    }
}
