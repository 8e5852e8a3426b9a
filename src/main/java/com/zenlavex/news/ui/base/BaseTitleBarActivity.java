/*
 * Wraps every subclass content view in a shared title-bar layout. Both setContentView overloads
 * end in the View version, which inflates the container, puts the given view into its content_host
 * frame, wires the back control and keeps the title TextView so that onTitleChanged can copy the
 * activity title into it.
 */
package com.zenlavex.news.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlavex.news.R;

public abstract class BaseTitleBarActivity extends BaseActivity {

    protected TextView titleView;

    @Override
    protected void onCreate(Bundle pBundle) {
        super.onCreate(pBundle);
    }

    @Override
    public void setContentView(int pLayoutId) {
        // The layout is inflated with no parent so that the View overload can place it inside the
        // container.
        setContentView(View.inflate(activity, pLayoutId, null));
    }

    @Override
    public void setContentView(View content) {
        View containerView = View.inflate(activity, 2130968602, null);

        FrameLayout adsParent = (FrameLayout) containerView.findViewById(R.id.content_host);

        adsParent.addView(content);

        titleView = (TextView) containerView.findViewById(R.id.title);

        containerView.findViewById(R.id.back_container).setOnClickListener(new TitleBarClickListener(this));

        super.setContentView(containerView);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        titleView.setText(title);
    }
}
