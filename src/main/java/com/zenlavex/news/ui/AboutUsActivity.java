/*
 * Shows the about page from its layout. A long-click listener, TitleLongClickListener, is attached
 * to the title view and given this activity.
 */
package com.zenlavex.news.ui;

import android.os.Bundle;

import com.zenlavex.news.R;
import com.zenlavex.news.ui.base.BaseTitleBarActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_about_us);
        titleView.setOnLongClickListener(new TitleLongClickListener(AboutUsActivity.this));
    }
}
