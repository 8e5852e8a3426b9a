/*
 * Shows event lists by category in a ViewPager filled by EventsByTypeAdapter, with a
 * TabPageIndicator bound to that pager. onCreate pads the title bar for the status bar, attaches
 * the adapter and the indicator, styles the indicator, and opens the second page when the "type"
 * extra is 2. The back icon finishes the activity.
 */
package com.zenlavex.event.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.event.R;
import com.zenlavex.event.databinding.ActActivesByTypeBinding;
import com.zenlavex.event.ui.adapter.EventsByTypeAdapter;

/**
 * 活动分类列表页面
 */
@Route(path = "/Event/EventsByType")
public class EventsByTypeActivity extends BaseBindingActivity<BasePresenter, ActActivesByTypeBinding> {

    /**
     * Only the value 2 changes behaviour, choosing the second page at start.
     */
    @Autowired(name = "type")
    int contentType;


    /**
     * 配置Category标题栏
     */
    private void setupIndicator() {
        //设置指示器均匀分布
        getBinding().tabActiveType.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        //设置Tab间的分隔线不可见
        getBinding().tabActiveType.setDividerColor(Color.TRANSPARENT);
        //设置分隔线的上下间距
        getBinding().tabActiveType.setDividerPadding(10);
        //设置指示器的颜色
        getBinding().tabActiveType.setIndicatorColor(ContextCompat.getColor(this, R.color.text_ultrastrong));
        //指示器的宽度单位是dp，需要换算成以像素为单位
        getBinding().tabActiveType.setIndicatorWidth(DensityUtils.dip2px(this, 16));

        //设置选中的标题字体颜色
        getBinding().tabActiveType.setTextColorSelected(ContextCompat.getColor(this, R.color.text_ultrastrong));
        //设置未选中的标题字体颜色
        getBinding().tabActiveType.setTextColor(ContextCompat.getColor(this, R.color.text_strong));
        //设置标题字体大小
        getBinding().tabActiveType.setTextSize(DensityUtils.dip2px(this, 16));

        //设置标题底部的分割线颜色
        getBinding().tabActiveType.setUnderlineColor(Color.TRANSPARENT);
        //设置底部的分割线高度
        getBinding().tabActiveType.setUnderlineHeight(0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a known status bar height, the title bar gets that much top padding and grows by
        // it, e.g. 72 px plus 48 dp (144 px at density 3) gives 216 px.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().rlyTitle.setPadding(0, statusBarHeight, 0, 0);
            getBinding().rlyTitle.getLayoutParams().height = statusBarHeight + DensityUtils.dip2px(getContext(), 48);
        }
        getBinding().lvpActiveType.setAdapter(new EventsByTypeAdapter(getSupportFragmentManager()));
        getBinding().tabActiveType.setViewPager(getBinding().lvpActiveType);
        setupIndicator();
        // Any other value, including the default 0 when the extra is absent, keeps the first page.
        if (2 == contentType) {
            getBinding().lvpActiveType.setCurrentItem(1);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the pager's fragments carry the content.
        return null;
    }

    @Override
    public ActActivesByTypeBinding initViewBinding() {
        return ActActivesByTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.itv_back) {
            finish();
        }
    }

    @Override
    public void setOnClickListener() {
        // super runs first so the base listeners still register; this adds the back icon, which
        // onClick handles.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        //状态栏沉浸适配
        ImmersionBarUtil.statusBarTransparent(this);
    }
}
