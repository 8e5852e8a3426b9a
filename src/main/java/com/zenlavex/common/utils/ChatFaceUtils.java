/*
 * Turns emoticon codes in chat text into inline images. getFaceSupportText wraps the text in a
 * SpannableString, and dealFaceText scans it with FACE_REGEX. Each match that is a faceMaps key is
 * resolved to a drawable by name through transFaceValue2ResId and covered with an ImageSpan.
 * getFaceList exposes the supported codes.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatFaceUtils {
    /**
     * Colon-wrapped runs of lowercase letters, '!' or '?' match, as do the short map keys ":x",
     * ":o", ":|:" and ";-)".
     */
    private static final String FACE_REGEX = ":[a-z!?]+:|:[xo]|:\\|:|;-\\)";
    /**
     * Values are drawable resource names looked up at run time, so a name with no matching
     * drawable resolves to id 0 and its code stays plain text.
     */
    private static final HashMap<String, String> faceMaps = new HashMap<>();
    
    static {
        faceMaps.put(":arrow:", "icon_arrow");
        faceMaps.put(":grin:", "icon_biggrin");
        faceMaps.put(":???:", "icon_confused");
        faceMaps.put(":cool:", "icon_cool");
        faceMaps.put(":cry:", "icon_cry");
        faceMaps.put(":shock:", "icon_eek");
        faceMaps.put(":evil:", "icon_evil");
        faceMaps.put(":!:", "icon_exclaim");
        faceMaps.put(":idea:", "icon_idea");
        faceMaps.put(":lol:", "icon_lol");
        faceMaps.put(":x", "icon_mad");
        faceMaps.put(":mrgreen:", "icon_mrgreen");
        faceMaps.put(":|:", "icon_neutral");
        faceMaps.put(":?:", "icon_question");
        faceMaps.put(":razz:", "icon_razz");
        faceMaps.put(":oops:", "icon_redface");
        faceMaps.put(":roll:", "icon_rolleyes");
        faceMaps.put(":sad:", "icon_sad");
        faceMaps.put(":smile:", "icon_smile");
        faceMaps.put(":o", "icon_surprised");
        faceMaps.put(":twisted:", "icon_twisted");
        faceMaps.put(";-)", "icon_wink");
    }
    
    private static void dealFaceText(Context context, SpannableString spannableString,
                                     int position) {
        
        Pattern pattern = Pattern.compile(FACE_REGEX);
        int start = position;
        int end;
        
        Matcher matcher = pattern.matcher(spannableString);
        
        // Matches before start are skipped, and unmapped matches such as ":foo:" are passed over.
        // After the first mapped match gets its span, the method recurses from that match's end
        // and then breaks. Each call therefore places at most one span, and the recursion depth
        // grows with the number of emoticons.
        while (matcher.find()) {
            int resId;
            String word = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            resId = transFaceValue2ResId(context, word);
            
            if (resId != 0) {
                ImageSpan imageSpan = new ImageSpan(context, resId);
                int startPosition = matcher.start();
                end = startPosition + word.length();
                //放置的时候需要, imageSpan会替换掉ReplacementSpan对应的位置,所以只需要在对应的文本前一个字节放置,end要对应被替换的结束位置
                spannableString.setSpan(imageSpan, startPosition, end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // No recursion happens when the match ends the string, because nothing is left to
                // scan.
                if (end < spannableString.length()) {
                    dealFaceText(context, spannableString, end);
                }
                break;
            }
        }
    }
    
    public static SpannableString getFaceSupportText(Context context, String text) {
        if (text == null) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(text);
        // Any exception is swallowed, and the string is returned with whatever spans were set
        // before it.
        try {
            dealFaceText(context, spannableString, 0);
        } catch (Exception ignored) {
        }
        return spannableString;
    }
    
    @DrawableRes
    public static int transFaceValue2ResId(Context context, String faceValue) {
        int resource = 0;
        // The whole value must match the pattern and also be a key. For example, ":lol:" passes,
        // while ":lo" and ":foo:" return 0.
        if (!faceValue.matches(FACE_REGEX) || !faceMaps.containsKey(faceValue)) {
            return resource;
        }
        
        String key = faceValue.trim();
        try {
            String sourceId = faceMaps.get(key);
            // getIdentifier looks the name up among this package's drawables and returns 0 if
            // there is none.
            resource = context.getResources().getIdentifier(sourceId, "drawable",
                    context.getPackageName());
        } catch (Exception ignored) {
        }
        return resource;
    }
    
    public static List<String> getFaceList() {
        // Returns a new list each time, in HashMap iteration order rather than the order of the
        // puts above.
        return new ArrayList<String>(faceMaps.keySet());
    }
}
