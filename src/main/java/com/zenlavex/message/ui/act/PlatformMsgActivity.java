/*
 * Hosts the notification tabs in a ViewPager linked to a tab strip, with no presenter, and opens
 * the tab chosen by the "index" extra.
 */
package com.zenlavex.message.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.message.databinding.ActPlatformMsgBinding;
import com.zenlavex.message.ui.adapter.UserInformsFragAdapter;

/**
 * 通知：互动消息 / 邀请我的 / 关注相关，extra "index" 选中对应标签
 */
@Route(path = "/Message/PlatformMsg", extras = ARouterExtras.IS_LOGIN)
public class PlatformMsgActivity extends BaseBindingActivity<BasePresenter, ActPlatformMsgBinding> {

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, because this screen only hosts the tab fragments.
        return null;
    }

    @Override
    protected ActPlatformMsgBinding initViewBinding() {
        return ActPlatformMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInformsFragAdapter adapter = new UserInformsFragAdapter(getSupportFragmentManager());
        getBinding().msgPager.setAdapter(adapter);
        getBinding().msgTabStrip.setViewPager(getBinding().msgPager);
        // A non-numeric "index" (ScenesJumpHelper passes it through as a String) opens the first tab.
        int index = getIntent().getIntExtra("index", 0);
        // The int form of the extra is read first, and a string under the same key replaces it
        // when present, so " 1 " is trimmed and parsed to 1.
        String indexText = getIntent().getStringExtra("index");
        if (indexText != null) {
            try {
                index = Integer.parseInt(indexText.trim());
            } catch (NumberFormatException e) {
                index = 0;
            }
        }
        // An index outside the adapter's page count, such as a negative one, leaves the pager on
        // its initial page.
        if (index >= 0 && index < adapter.getCount()) {
            getBinding().msgPager.setCurrentItem(index);
        }
    }

    @Override
    public void setOnClickListener() {
        // super is not called, so the back icon is the only view given this listener.
        getBinding().backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().backIcon) {
            finish();
        }
    }
}
