/*
 * Hosts EventListFragment in the ll_parent container of the shared add-fragment layout, with no
 * presenter of its own.
 */
package com.zenlavex.event.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.event.R;
import com.zenlavex.event.ui.frag.EventListFragment;

@Route(path = "/Event/EventList")
public class EventListActivity extends BaseBindingUiActivity<BasePresenter,CommonAddFragmentBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_parent, new EventListFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; all list work is left to the fragment.
        return null;
    }

    @Override
    protected CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }
}
