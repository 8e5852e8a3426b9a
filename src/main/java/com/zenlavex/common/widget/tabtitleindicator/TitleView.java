package com.zenlavex.common.widget.tabtitleindicator;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One tab of TabTitleIndicator: the title TextView at child 0 and the red dot at child 1.
 */
public class TitleView extends FrameLayout {

    public TitleView(Context context) {
        super(context);
    }
}
