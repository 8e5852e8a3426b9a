/*
 * Hosts a WenActivityListFragment inside the shared CommonAddFragmentBinding layout and is
 * reachable through the /Wen/WenActivityList route. The activity has no presenter and leaves all
 * list behavior to the fragment.
 */
package com.zenlavex.wen.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.frag.WenActivityListFragment;

/**
 * 活动
 */
@Route(path = "/Wen/WenActivityList")
public class WenActivityListActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {
    /**
     * The first onCreate adds a WenActivityListFragment into R.id.ll_parent; a re-creation keeps the
     * restored one.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the add go through even if the state has already been
            // saved, at the cost of possibly losing this transaction on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.ll_parent, new WenActivityListFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because this screen delegates all work to its fragment.
        return null;
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }
}
