/*
 * An EditText whose content is read out as one plain string for submission, with a missing
 * Editable giving an empty string instead of null.
 */
package com.zenlavex.richtext.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 动态发布输入框
 */
public class RichEditText extends AppCompatEditText {

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 提交给接口的正文
     */
    public String getRealText() {
        return getText() == null ? "" : getText().toString();
    }
}
