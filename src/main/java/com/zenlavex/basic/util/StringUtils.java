/*
 * String helpers for an Android app: resource lookups that fall back to empty values, joining,
 * separating and chunking text, case and full-width/half-width conversion, emptiness and equality
 * checks, number-to-text formatting, and builders of Spannable text that indent, recolor or
 * highlight keyword matches. Every method is static and works only on its arguments, with no state
 * kept between calls. Resource and TextView helpers need a live Context or view from the caller,
 * and the highlight methods compile a fresh case-insensitive pattern per keyword and attach one
 * color span per match.
 */
package com.zenlavex.basic.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关工具类
 */
public final class StringUtils {

    /**
     * 获取资源内的指定资源的字符串
     */
    public static String getString(Context context, @StringRes int res) {
        // A missing resource id gives an empty string instead of an exception.
        try {
            return context.getResources().getString(res);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * 获取资源内的指定资源的格式化字符串
     */
    public static String getString(Context context, @StringRes int res, Object... formatArgs) {
        try {
            // Only Resources.NotFoundException is caught; any other exception raised while
            // formatting propagates to the caller.
            return context.getString(res, formatArgs);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }


    /**
     * 获取资源内的指定资源的字符串数组
     */

    public static String[] getStringArray(Context context, @ArrayRes int res) {
        try {
            return context.getResources().getStringArray(res);
        } catch (Resources.NotFoundException e) {
            // An unknown array id yields a zero-length array, so callers can loop over the result
            // without a null check.
            return new String[0];
        }
    }


    /**
     * Joins with ',' and no spaces; a null or empty list gives "", e.g. [a, b, c] gives "a,b,c".
     */
    public static String listToString(List<String> tagname) { // 传入的是name列表
        StringBuilder sb = new StringBuilder();
        if (null != tagname && tagname.size() > 0) {
            for (int i = 0; i < tagname.size(); i++) {
                // The comma is skipped after the last element so no trailing separator appears.
                if (i < tagname.size() - 1) {
                    sb.append(tagname.get(i));
                    sb.append(",");
                } else {
                    sb.append(tagname.get(i));
                }
            }
        }
        return sb.toString();
    }


    /**
     * 改变字符串产生一种首行缩进的效果
     *
     * @param px      离边界的距离  px
     * @param content 需要显示的内容
     */
    public static SpannableString getSpannableString(int px, String content) {

        SpannableString spanString = new SpannableString(content);

        // The first argument indents only the first line of each paragraph; the 0 keeps later
        // lines flush with the edge.
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(px, 0);

        // The span covers the whole text; empty content gives a zero-length span.
        spanString.setSpan(leadingMarginSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanString;

    }


    /**
     * 改变textView部分文字的颜色
     *
     * @param textView
     * @param textColor
     * @param allText
     * @param start
     * @param end
     */
    public static void setTextSpanString(TextView textView, String allText, int start, int end, int textColor) {
        SpannableString spannableString = new SpannableString(allText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
        // end is used as a length: the span runs from start to start + end, e.g. start 2 and end 3
        // color indices 2 to 4.
        spannableString.setSpan(colorSpan, start, end + start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * 在字符串的每个字符之间插入分隔符
     *
     * @param str    需要操作的字符串
     * @param befStr 插入的分隔符
     * @return
     */
    public static String insertStringSeparator(String str, String befStr) {
        String returnStr = str;
        // null, empty and single-character strings are returned unchanged.
        if (!TextUtils.isEmpty(str) && str.length() != 1) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < str.length(); i++) {
                buffer.append(str.charAt(i));
                buffer.append(befStr);
            }
            // Removes the last appended character; with "abc" and "-" the buffer is "a-b-c-" and
            // the result "a-b-c".
            returnStr = buffer.deleteCharAt(buffer.length() - 1).toString();
        }
        return returnStr;
    }

    /**
     * 去除前后指定的字符
     *
     * @param str
     * @param letterList
     * @return
     */
    public static String trimFirstAndLastChar(String str, List<String> letterList) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Whitespace is trimmed first, so a letter is stripped only if it sits at an edge after
        // trimming.
        String returnStr = str.trim();
        if (returnStr.isEmpty()) {
            return returnStr;
        }
        if (null != letterList && letterList.size() > 0) {
            // Letters apply in list order, each removing at most one leading and one trailing
            // match, compared case-insensitively with a single character; e.g. "[abc]" with ["[",
            // "]"] becomes "abc]" and then "abc".
            for (int i = 0; i < letterList.size(); i++) {
                String letter = letterList.get(i);
                if (!TextUtils.isEmpty(letter)) {
                    if (!returnStr.isEmpty() && returnStr.substring(0, 1).equalsIgnoreCase(letter)) {
                        returnStr = returnStr.substring(1);
                    }
                    // A one-character remainder is not stripped from the end, so "aa" with "a"
                    // leaves "a".
                    if (returnStr.length() > 1 && returnStr.substring(returnStr.length() - 1).equalsIgnoreCase(letter)) {
                        returnStr = returnStr.substring(0, returnStr.length() - 1);
                    }
                }
            }
        }
        return returnStr;
    }

    /**
     * 去除字符串前后的空白字符，null返回空字符串
     *
     * @param str
     * @return
     */
    public static String trimFirstAndLastChar(String str) {
        // null and blank input both return ""; any other input comes back trimmed.
        if (null == str) {
            return "";
        }
        String returnStr = str.trim();
        if (returnStr.isEmpty()) {
            return "";
        }
        boolean isTrue= returnStr.matches("^\\n[\\s\\S]+\\n$");
        return  returnStr;
    }

    /**
     * 字符串按照几个位置截取字符串
     *
     * @param inStr      需要截取的字符串
     * @param befStr     插入的分隔符
     * @param intervalNu 字符串的间隔数目
     */
    public static String stringInsertByInterval(String inStr, String befStr, int intervalNu) {
        String returnStr = inStr;
        // Strings no longer than intervalNu are returned as given.
        if (inStr.length() > intervalNu) {
            StringBuffer buffer = new StringBuffer();
            List<String> dataList = new ArrayList<>();
            // Each find takes intervalNu characters or else the rest, and an empty match follows
            // at the end, e.g. "abcdefg" with 3 yields "abc", "def", "g", "".
            Matcher matcher = Pattern.compile("(.{" + intervalNu + "}|.*)").matcher(inStr);
            while (matcher.find()) {
                dataList.add(matcher.group());
            }
            // The last match, the empty one after the remainder, is left out of the join.
            for (int i = 0; i < dataList.size() - 1; i++) {
                buffer.append(dataList.get(i));
                buffer.append(befStr);
            }
            // Removes the last character of the trailing separator, so "abcdefg" with "," and 3
            // gives "abc,def,g".
            returnStr = buffer.deleteCharAt(buffer.length() - 1).toString();
        }
        return returnStr;
    }

    /**
     * 对象判空
     *
     * @param val
     * @return
     */
    public static boolean empty(Object val) {
        // The trimmed toString() is compared with "", the words null and undefined in any case,
        // and a fixed placeholder label, and each of these counts as empty.
        return null == val || "".equals(val.toString().trim())
                || "null".equalsIgnoreCase(val.toString().trim())
                || "undefined".equalsIgnoreCase(val.toString().trim())
                || "请选择...".equals(val.toString().trim());
    }

    /**
     * 字符串转高亮显示
     * <p>
     * splitCharacters是由用户来实现关键词拆分
     */
    public static SpannableStringBuilder stringToHighLight(String inStr, String keywords, int highLightColor) {
        // Delegates with the whole keywords string treated as one pattern.
        return stringToHighLight(inStr, keywords, highLightColor, false);
    }

    /**
     * 字符串转高亮显示
     *
     * @param inStr               目标字段
     * @param keywords            关键词
     * @param highLightColor      高亮颜色
     * @param autoSplitCharacters 是否自动拆分关键词到单个字符
     */
    public static SpannableStringBuilder stringToHighLight(String inStr, String keywords, int highLightColor, boolean autoSplitCharacters) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(inStr);
        List<String> splitCharacters = new ArrayList<>();
        // With splitting on, each character of keywords is highlighted on its own, so "ab" also
        // colors a lone "b".
        if (autoSplitCharacters) {
            for (int i = 0; i < keywords.length(); i++) {
                splitCharacters.add(keywords.substring(i, i + 1));
            }
        } else {
            splitCharacters.add(keywords);
        }
        for (int i = 0; i < splitCharacters.size(); i++) {
            StringBuilder sbRegExp = new StringBuilder();
            // Metacharacters are backslash-escaped so the keyword matches as literal text, e.g.
            // "1.5" becomes 1\.5 and no longer matches "125".
            if (!splitCharacters.get(i).isEmpty()) {
                char[] spChars = splitCharacters.get(i).toCharArray();
                for (char c : spChars) {
                    if ("\\^$.|?*+()[]{}".indexOf(c) >= 0) {
                        sbRegExp.append("\\").append(c);
                    } else {
                        sbRegExp.append(c);
                    }
                }
                splitCharacters.set(i, sbRegExp.toString());
            }

            // (?i) makes matching case-insensitive; an empty keyword leaves only "(?i)", which
            // matches the empty string at each position and adds zero-length spans.
            String patternString = "(?i)" + splitCharacters.get(i);
            Pattern p = Pattern.compile(patternString);
            Matcher m = p.matcher(inStr);
            while (m.find()) {
                // A new span per match is needed because setting the same span object again moves
                // it instead of adding a second one.
                spannableBuilder.setSpan(new ForegroundColorSpan(highLightColor), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableBuilder;
    }


    /*
     * 将字符串的首字母转换为小写
     */
    public static String lowerFirstLetter(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }

        String chart = text.substring(0, 1);
        if (Character.isUpperCase(text.charAt(0))) {
            // Adding 32 maps 'A' to 'Z' onto 'a' to 'z', e.g. 'H' (72) to 'h' (104); a first
            // character that is not upper case returns text untouched.
            chart = String.valueOf((char) (text.charAt(0) + 32));
        } else {
            return text;
        }

        return chart + text.substring(1);
    }

    /*
     * 将字符串的首字母转换为大写
     */
    public static String upperFirstLetter(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }

        String chart = text.substring(0, 1);
        if (Character.isLowerCase(text.charAt(0))) {
            // Subtracting 32 maps 'a' to 'z' onto 'A' to 'Z', e.g. 'q' (113) to 'Q' (81).
            chart = String.valueOf((char) (text.charAt(0) - 32));
        } else {
            return text;
        }
        return chart + text.substring(1);
    }

    /**
     * 全角转DBC----函数语句,半角单双字节转换
     * 1、全角空格为12288，半角空格为32
     * 2、其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
     */
    public static String toDBC(String text) {
        // null and empty input both give "".
        if (text == null || text.length() == 0) {
            return "";
        }
        char[] java = text.toCharArray();
        for (int i = 0; i < java.length; i++) {
            if (java[i] == 12288) {// 全角空格
                java[i] = (char) 32;
            } else if (java[i] >= 65281 && java[i] <= 65374) {// 其他字符
                // E.g. full-width 'Ａ' (65313) minus 65248 is 65, which is 'A'.
                java[i] -= 65248;
            } else {
                java[i] = java[i];
            }
        }
        return new String(java);
    }

    /**
     * DBC转全角----半角单双字节转换，int类型转化为char
     */
    public static String toSBC(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        char[] java = text.toCharArray();
        for (int i = 0; i < java.length; i++) {
            if (java[i] == 32) {// 半角空格
                java[i] = (char) 12288;
            } else if (java[i] >= 33 && java[i] <= 126) {// 其他字符
                // E.g. '!' (33) plus 65248 is 65281, the full-width exclamation mark; characters
                // outside 32 to 126 are left as they are.
                java[i] += 65248;
            } else {
                java[i] = java[i];
            }
        }
        return new String(java);
    }

    /**
     * 字符串反转
     *
     * @param str 要反转的字符串
     * @return 反转后的字符串
     */
    public static String reverse(String str) {
        // null gives "", while strings of length 0 or 1 come back as the same object.
        if (str == null) {
            return "";
        }
        int strLen = str.length();
        if (strLen <= 1) {
            return str;
        }
        // Swaps pairs from both ends up to the middle, so with odd length the center stays, e.g.
        // "abcde" swaps 0 with 4 and 1 with 3.
        int mid = strLen >> 1;
        char[] chars = str.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[strLen - i - 1];
            chars[strLen - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * 将字符串按utf-8进行url编码，保留':'和'/'
     */
    public static String utf8ToGb2312(String str) {
        StringBuilder sb = new StringBuilder();
        try {
            // Characters are encoded one at a time with URLEncoder while ':' and '/' stay literal,
            // e.g. "a b/" gives "a+b/".
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if ("".getBytes().length + c <= 1 || c == ':' || c == '/') {
                    sb.append(c);
                } else {
                    sb.append(URLEncoder.encode("" + c, "utf-8"));
                }
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } finally {
            // The finally block prints whatever was built to standard output, also when encoding
            // fails, and that partial text is then returned.
            System.out.println(sb);
        }
        return sb.toString();
    }


    /**
     * //判断这个字符是否是汉字
     */
    public static boolean isChineseChar(String str) {
        // Every character must fall in the two CJK ranges and at least one is required, so "" and
        // mixed text give false.
        String regEx = "^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 正则判断字符串是否含有中文
     */
    public static boolean isContainChinese(String str) {
        // find() succeeds on the first character in the range anywhere in str.
        String reg = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 判断是否为空白字符
     */
    public static boolean isSpace(String s) {
        // null, "" and whitespace-only strings are all treated as blank, testing each char with
        // Character.isWhitespace.
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否为null或长度为0
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 判断字符串是否为null或全为空格
     */
    public static boolean isTrimEmpty(String s) {
        // trim() drops characters up to U+0020, so strings of only tabs or newlines count as empty
        // too.
        return (s == null || s.trim().length() == 0);
    }

    /**
     * null转为长度为0的字符串
     */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }


    /**
     * 返回字符串长度
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * 0.3225 -> 32%
     */
    public static String getPercentString(float floatNumber) {
        // The cast truncates, so 0.999f gives "99%", not "100%"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d%%", (int) (floatNumber * 100));
    }

    /**
     * 去除字符串中的空格和换行
     */
    public static String getInputStr(String str) {
        // Spaces and newlines are removed everywhere; trim() then strips any other control or
        // blank characters left at the ends, such as carriage returns or tabs.
        return str.replace(" ", "").replace("\n", "").trim();
    }


    /**
     * 字符串中高亮显示关键词
     */
    public static SpannableStringBuilder stringToHighLight(String inStr, List<String> keywords, int highLightColor) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(inStr);
        for (int i = 0; i < keywords.size(); i++) {
            StringBuilder sbRegExp = new StringBuilder();
            // Every regex metacharacter in a keyword is escaped, so the keyword matches as plain
            // text.
            if (keywords.get(i).matches("(?s).*[\\\\\\[\\](){}.*+?^$|].*")) {
                char[] spChars = keywords.get(i).toCharArray();
                for (char c : spChars) {
                    if ("\\[](){}.*+?^$|".indexOf(c) >= 0) {
                        sbRegExp.append("\\").append(c);
                    } else {
                        sbRegExp.append(c);
                    }
                }
                // The escaped form is written back into the caller's list, so the list must
                // support set and holds escaped keywords after the call.
                keywords.set(i, sbRegExp.toString());
            }

            // Keywords without metacharacters are used as they are, prefixed by (?i) for
            // case-insensitive matching.
            String patternString = "(?i)" + keywords.get(i);
            Pattern p = Pattern.compile(patternString);
            Matcher m = p.matcher(inStr);

            while (m.find()) {
                spannableBuilder.setSpan(new ForegroundColorSpan(highLightColor), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableBuilder;
    }

    /**
     * 判断两个字符串是否相等，不区分大小写
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        // Two nulls are equal; a null against a non-null is not.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * 判断两个字符串是否相等
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        // The same reference, both null included, is equal at once.
        if (a == b) {
            return true;
        }
        int length;
        // Lengths must match before any character is compared; non-String sequences are compared
        // char by char, so content rather than type decides.
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Inserts thousands separators into a digit string by reversing it, cutting groups of three
     * and reversing back, e.g. "1234567" becomes "7654321", then "765,432,1", then "1,234,567".
     */
    public static String addComma(String num) {
        String result = "";
        num = new StringBuilder(num).reverse().toString(); //先将字符串颠倒顺序
        if (num.equals("0")) {
            return num;
        }
        for (int i = 0; i < num.length(); i++) {
            // When fewer than three characters remain the rest is appended and the loop ends; for
            // "123456" that rest is empty after "654,321,", whose trailing comma is then dropped.
            if (i * 3 + 3 > num.length()) {
                result += num.substring(i * 3, num.length());
                break;
            }
            result += num.substring(i * 3, i * 3 + 3) + ",";
        }
        //如果最后一位是",",则去掉
        result = result.endsWith(",") ? result.substring(0, result.length() - 1) : result;
        result = new StringBuilder(result).reverse().toString(); //最后再将顺序反转过来
        int lastComma = result.lastIndexOf(",");

        if (lastComma >= 0 && lastComma == result.length() - 1) {
            //去掉最后一个逗号
            result = result.substring(0, lastComma) + result.substring(lastComma + 1, result.length());

        }
        return result;
    }


    //保留小数点两位
    public static double  double2(double lm ) {

        // "#.00" rounds to two places with DecimalFormat's default half-even mode before the text
        // is parsed back, e.g. 3.14159 gives "3.14" and then 3.14.
        DecimalFormat format = new DecimalFormat("#.00");

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        //设置符号
        symbols.setDecimalSeparator('.');
        // The '.' separator keeps the text readable by Double.parseDouble in locales that use a
        // comma.
        format.setDecimalFormatSymbols(symbols);
        return Double.parseDouble(format.format(lm));
    }


    public static String double2String(double source, String pattern) {
        if (source == 0) {
            return "0";
        } else if (source < 1) {
            BigDecimal bigDecimal = BigDecimal.valueOf(source);
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            //设置符号
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            return decimalFormat.format(source);
        }

    }


    //保留小数点两位
    public static String double2String(double lm ) {
        String pattern="#.00";
        if (lm == 0) {
            return "0";
        } else if (lm < 1) {
            BigDecimal bigDecimal = BigDecimal.valueOf(lm);
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            // From 1 upward "#.00" prints exactly two decimals, e.g. 12.3 gives "12.30".
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            //设置符号
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            return decimalFormat.format(lm);
        }

    }
}
