/*
 * Lets the user type a keyword or pick a saved one, then hands it back to the caller as the result
 * extra "data" with RESULT_OK and finishes. Saved keywords come from preferences and are shown in
 * a list; when any exist, the clear-history label is appended as the last row. Each search moves
 * its keyword to the front of the history and strips the label before saving. Tapping the last row
 * empties the history and saves it.
 */
package com.zenlavex.news.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavex.news.R;
import com.zenlavex.news.adapter.BaseListAdapter;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.utils.CollectionUtils;
import com.zenlavex.news.utils.DensityUtils;
import com.zenlavex.news.utils.PreferenceUtils;
import com.zenlavex.news.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    private EditText searchInput;
    private IconTextView clearButton;
    private TextView searchButton;
    private ListView historyList;
    private BaseListAdapter<String> historyAdapter;

    private List<String> historyKeywords;

    /**
     * Shown as the last history row and matched by value, both to colour that row red and to
     * remove it before saving.
     */
    private final String clearHistoryLabel = "清除历史";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search);

        initViews();
    }

    private void initViews() {
        findViewById(R.id.search_back_button).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.addTextChangedListener(this);
        searchInput.setOnEditorActionListener(this);

        clearButton = (IconTextView) findViewById(R.id.clear_button);
        clearButton.setOnClickListener(this);
        clearButton.setVisibility(View.INVISIBLE);
        searchButton = (TextView) findViewById(R.id.search_button);
        searchButton.setOnClickListener(this);

        historyList = (ListView) findViewById(R.id.history_list);
        historyKeywords = PreferenceUtils.getKeywordHistory(activity);

        // The label row is only added when there is history, so an empty list shows no rows at
        // all.
        if (!CollectionUtils.isEmpty(historyKeywords)) {
            historyKeywords.add(clearHistoryLabel);
        } else {
            historyKeywords = new ArrayList<String>();
        }
        historyAdapter = new BaseListAdapter<String>(activity) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = inflater.inflate(
                            R.layout.list_item_keyword_history, parent, false);
                }

                TextView titleText = (TextView) convertView
                        .findViewById(R.id.title_text);
                // Starts as the normal text colour and turns red for the label row. The same
                // colour later tints the icon, so icon and text match.
                int textColor = getResources().getColor(R.color.text_soft);
                String title = getItem(position);

                if (clearHistoryLabel.equals(title)) {
                    titleText.setTextColor(Color.RED);
                    textColor = Color.RED;
                } else {
                    titleText.setTextColor(getResources().getColor(
                            R.color.text_soft));
                }
                Drawable drawable = getResources().getDrawable(
                        R.drawable.ic_history);
                // setCompoundDrawables draws using the drawable's own bounds, so a 13dp square is
                // set first.
                drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, 13),
                        DensityUtils.dip2px(mContext, 13));
                Drawable.Callback cb = drawable.getCallback();
                drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
                drawable.setCallback(cb);

                titleText.setCompoundDrawables(drawable, null, null, null);
                titleText.setText(title);
                return convertView;
            }
        };
        historyList.setFooterDividersEnabled(false);
        historyAdapter.setItems(historyKeywords);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the field has text.
        if (TextUtils.isEmpty(s)) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search action is handled. An empty field shows a toast, and the action is still
        // reported as handled.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String keywords = searchInput.getText().toString();
                if (TextUtils.isEmpty(keywords)) {
                    showToast("关键字不能为空");
                } else {
                    performSearch(keywords);
                }
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back_button:
                finish();
                break;
            case R.id.clear_button:
                // Sends a single delete key press to the input.
                searchInput.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
            case R.id.search_button:
                // Reuses the keyboard search path; onEditorAction reads only the action id, not
                // the key event.
                onEditorAction(searchInput, EditorInfo.IME_ACTION_SEARCH,
                        new KeyEvent(EditorInfo.IME_ACTION_SEARCH,
                                KeyEvent.ACTION_DOWN));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // With history present the last row is the clear label: ["a", "b", label] has count 3, and
        // position 2 clears. Clearing saves the empty list and leaves the list with no rows.
        if (position == historyAdapter.getCount() - 1) {
            historyKeywords.clear();
            PreferenceUtils.updateKeywordHistory(activity, historyKeywords);
            historyAdapter.setItems(historyKeywords);
        } else {
            performSearch(historyAdapter.getItem(position));
        }
    }

    /**
     * Removing first keeps keywords unique and moves a repeated one to the front. With ["a", "b",
     * label], searching "b" saves ["b", "a"]. The label is removed so it is not saved as a
     * keyword.
     */
    private void performSearch(String keywords) {
        historyKeywords.remove(keywords);
        historyKeywords.remove(clearHistoryLabel);
        historyKeywords.add(0, keywords);
        PreferenceUtils.updateKeywordHistory(activity, historyKeywords);

        Intent intent = new Intent();
        intent.putExtra("data", keywords);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

}
