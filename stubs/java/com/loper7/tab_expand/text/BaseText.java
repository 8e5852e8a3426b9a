// Stand-in for loper7 tab_expand's BaseText (not served by any registry): gives the tabs of a TabLayout
// one text size and weight when selected and another when not, keeping the tab text colours. Each tab
// shows its text in a custom TextView (android.R.id.text1, which TabLayout keeps filled with the
// tab's text), since TabLayout resets the size of its own tab text views when it measures them.
package com.loper7.tab_expand.text;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class BaseText {
    private TabLayout tabLayout;
    private boolean normalTextBold;
    private boolean selectTextBold;
    private float normalTextSize = 14f;
    private float selectTextSize = 14f;

    public void bindTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public BaseText setNormalTextBold(boolean bold) {
        normalTextBold = bold;
        return this;
    }

    public BaseText setSelectTextBold(boolean bold) {
        selectTextBold = bold;
        return this;
    }

    /** Size in sp. */
    public BaseText setNormalTextSize(float size) {
        normalTextSize = size;
        return this;
    }

    /** Size in sp. */
    public BaseText setSelectTextSize(float size) {
        selectTextSize = size;
        return this;
    }

    /** Styles the tabs now and again whenever the selection changes (which also covers tabs added later). */
    public void bind() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTabs();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTabs();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        styleTabs();
    }

    private void styleTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView text = textOf(tab);
            if (text == null) {
                continue;
            }
            boolean selected = tab.isSelected();
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectTextSize : normalTextSize);
            text.setTypeface((selected ? selectTextBold : normalTextBold) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private TextView textOf(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            TextView text = new TextView(tabLayout.getContext());
            text.setId(android.R.id.text1);
            text.setGravity(Gravity.CENTER);
            text.setMaxLines(1);
            ColorStateList colors = tabLayout.getTabTextColors();
            if (colors != null) {
                text.setTextColor(colors);
            }
            tab.setCustomView(text);
        }
        View custom = tab.getCustomView();
        return custom instanceof TextView ? (TextView) custom : custom.findViewById(android.R.id.text1);
    }
}
