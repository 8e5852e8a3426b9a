/*
 * Hosts one UserFavoriteTypesFragment in the ll_parent container of the shared add-fragment
 * layout, behind a route marked with the IS_LOGIN extra, and supplies no presenter.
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
import com.zenlavex.user.ui.frag.UserFavoriteTypesFragment;

@Route(path = "/User/UserFavoriteTypes", extras = ARouterExtras.IS_LOGIN)
public class UserFavoriteTypesActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier fragment into ll_parent, and adding again would stack a
        // second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_parent, new UserFavoriteTypesFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied to the base class.
        return null;
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }
}
