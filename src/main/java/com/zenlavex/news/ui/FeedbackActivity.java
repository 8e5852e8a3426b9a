/*
 * Feedback form with a live character counter capped at maxLength, 256. On each text change,
 * onTextChanged updates the "n/256" counter, turns it red at the cap, and removes one character
 * once the text goes past the cap. submitFeedback is reached from SubmitClickListener. It rejects
 * empty input and input under 10 characters, and sends anything else through FeedbackTask.
 */
package com.zenlavex.news.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavex.news.R;
import com.zenlavex.news.ui.base.BaseTitleBarActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseTitleBarActivity implements TextWatcher {

    private final int maxLength = 256;

    private TextView countView;

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_feedback);
        editText = (EditText) findViewById(R.id.feedback);
        editText.addTextChangedListener(this);
        countView = (TextView) findViewById(R.id.word_count);
        countView.setText(0 + "/" + maxLength);
        findViewById(R.id.feedback_submit).setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() >= maxLength) {
            if (s.length() > maxLength) {
                // A synthetic delete key press removes the character before the cursor. For
                // example, typing the 257th character brings the length back to 256, and the
                // resulting change calls this method again, which shows a red 256/256.
                editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.KEYCODE_DEL, KeyEvent.ACTION_DOWN));
                showToast("写了辣么多，并没什么卵用");
            }
            countView.setTextColor(Color.RED);
        } else {
            countView.setTextColor(getResources().getColor(R.color.white_bg));
        }
        countView.setText(s.length() + "/" + maxLength);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void submitFeedback() {
        String content = editText.getText().toString();
        // Length is counted in chars: 9 characters gets the too-short toast, 10 are submitted.
        if (TextUtils.isEmpty(content)) {
            showToast("空着好意思么．．．");
        } else if (content.length() < 10) {
            showToast("10个字都不给我");
        } else {
            // The whole text is passed as the task's single parameter.
            new FeedbackTask(this).execute(content);
        }
    }
}
