/*
 * Checks that keywords containing characters a regular expression treats as operators, such as +
 * and ?, are still matched literally and coloured.
 */
package com.zenlavex.basic.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** stringToHighLight colours each keyword where it stands in the text, as plain text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringUtilsTest {

    @Test
    public void keywordWithRegexCharactersIsHighlightedAsWritten() {
        // The character repeated at both ends is not a keyword, so only two spans are expected.
        SpannableStringBuilder text = StringUtils.stringToHighLight("学 C++ 吗? 学", new ArrayList<>(Arrays.asList("C++", "吗?")), Color.RED);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // Spans come back in text order, and each must cover exactly its keyword.
        assertEquals("C++", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("吗?", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
    }
}
