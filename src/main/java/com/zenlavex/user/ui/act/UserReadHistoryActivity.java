/*
 * Hosts a tabbed pager whose pages all come from ReadHistoryVpAdapter, with a tab strip bound to
 * it and styled the same as the other user screens. It has no presenter. The route declares no
 * extras, unlike the login-marked routes beside it. The back icon is the only click it handles,
 * and it closes the screen.
 */
package com.zenlavex.user.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActReadHistoryBinding;
import com.zenlavex.user.ui.adapter.ReadHistoryVpAdapter;

/**
 * 用户阅读历史页面
 */
@Route(path = "/User/UserReadHistory")
public class UserReadHistoryActivity extends BaseBindingActivity<BasePresenter, ActReadHistoryBinding> {
    /**
     * No presenter backs this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ActReadHistoryBinding initViewBinding() {
        return ActReadHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    /**
     * Tab look: equal-width tabs, transparent divider and underline, and a 16dp text size
     * converted to pixels.
     */
    private void initIndicator() {
        getBinding().tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        getBinding().tabIndicator.setDividerColor(Color.TRANSPARENT);
        getBinding().tabIndicator.setDividerPadding(10);
        getBinding().tabIndicator.setIndicatorColor(ContextCompat.getColor(this, R.color.text_ultrastrong));
        getBinding().tabIndicator.setTextColorSelected(ContextCompat.getColor(this, R.color.text_ultrastrong));
        getBinding().tabIndicator.setTextColor(ContextCompat.getColor(this, R.color.text_medium));
        getBinding().tabIndicator.setTextSize(DensityUtils.dip2px(this, 16));
        getBinding().tabIndicator.setUnderlineColor(Color.TRANSPARENT);
        getBinding().tabIndicator.setUnderlineHeight(0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter gets only the fragment manager, so it alone decides how many pages there are
        // and what they hold.
        ReadHistoryVpAdapter adapter = new ReadHistoryVpAdapter(getSupportFragmentManager());
        getBinding().lvpContent.setAdapter(adapter);
        // The tabs are attached after the adapter, so their titles come from the pages just set.
        getBinding().tabIndicator.setViewPager(getBinding().lvpContent);
        initIndicator();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Sends back icon taps to onClick below while keeping the base listeners.
        getBinding().itvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on any other view ignore this branch and do nothing here.
        if (v.getId() == R.id.itv_back) {
            finish();
        }
    }
}
