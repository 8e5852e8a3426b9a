/*
 * Converts Chinese text to pinyin without tone marks, using the system ICU transliterator. The
 * transliterator is created on first use and kept in a static field. getFirstLetter runs the
 * phrase conversion on the first character to get an index letter.
 */
package com.zenlavex.basic.util;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

/**
 * 汉字转拼音（Android 10 起用系统 ICU；更早的系统不转换，原样返回）
 */
public class PinyinUtils {
    private static Transliterator sTransliterator;

    /** 整个词组的拼音，无空格，如 "石家庄" -> "shijiazhuang"；非汉字原样保留 */
    public static String getPhrasePinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        if (sTransliterator == null) {
            // Han-Latin produces pinyin with accents and Latin-ASCII strips the tone marks; the
            // spaces between syllables are removed on the next line.
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator.transliterate(text).replaceAll("\\s+", "");
    }

    /** 首字的拼音首字母（汉字为小写，字母保持原大小写），不是字母时为 "#" */
    public static String getFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        String pinyin = getPhrasePinyin(text.substring(0, 1));
        char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        // Only ASCII letters count, so digits and punctuation give "#". Before Android 10 a
        // Chinese first character comes back unconverted and also gives "#".
        return first < 128 && Character.isLetter(first) ? String.valueOf(first) : "#";
    }
}
