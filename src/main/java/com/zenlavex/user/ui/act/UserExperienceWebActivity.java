/*
 * Reuses the common web view screen for the experience-points page. It replaces the title bar's
 * right slot with a 规则 (rules) label, and tapping that label opens the rules page through the
 * /Common/CommonWeb route.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.user.R;

/**
 *  我的经验值
 */
@Route(path = "/User/UserExperienceWeb", extras = ARouterExtras.IS_LOGIN)
public class UserExperienceWebActivity extends CommonWebViewActivity {

    @Autowired(name = "web_url")
    String webUrl;
    @Autowired(name = "web_title")
    String webTitle;
    /**
     * Defaults to true, and the injector keeps this value when the intent omits web_isAddToken.
     */
    @Autowired(name = "web_isAddToken")
    boolean addToken = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the slot first leaves the new text view as its only child, so no earlier
        // title-bar item remains beside it.
        getBinding().llyTitleRight.removeAllViews();
        TextView textView = new TextView(this);
        textView.setText("规则");
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_ultrastrong));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        getBinding().llyTitleRight.addView(textView);

        // The listener sits on the container rather than the text view, so a tap anywhere in the
        // slot navigates, passing the title and the XP_RULES link as key/value pairs.
        getBinding().llyTitleRight.setOnClickListener(v -> {
            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_title", "经验值规则", "web_url", Configs.LINK.XP_RULES);
        });
    }
}
