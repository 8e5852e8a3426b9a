/*
 * Hosts the activity guest list. The screen inflates the shared add-fragment layout and places a
 * QaActivityGuestListFragment into its ll_parent container, making no requests of its own.
 */
package com.zenlavex.wen.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.frag.QaActivityGuestListFragment;

/**
 * 活动嘉宾列表页面
 */
@Route(path = "/Wen/ActivityGuestList")
public class ActivityGuestListActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

    /**
     * 话题的id
     */
    @Autowired(name = "quesTopicId")
    String quesTopicId;

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because this activity issues no requests itself.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_parent, new QaActivityGuestListFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }
}
