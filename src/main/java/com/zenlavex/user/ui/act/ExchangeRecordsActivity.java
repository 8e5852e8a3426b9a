/*
 * Hosts ExchangeRecordsFragment in the shared add-fragment layout for the login-only exchange
 * records route. It has no presenter of its own, and the fragment does the work.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.frag.ExchangeRecordsFragment;

/**
 * 积分兑换记录界面
 */
@Route(path = "/User/ExchangeRecords", extras = ARouterExtras.IS_LOGIN)
public class ExchangeRecordsActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; on recreation the fragment manager
        // restores the one already added, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the transaction go through even if the activity's state
            // is already saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_parent, new ExchangeRecordsFragment())
                    .commitAllowingStateLoss();
        }
    }
}
