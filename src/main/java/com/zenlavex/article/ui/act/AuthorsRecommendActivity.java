/*
 * Hosts an AuthorsRecommendFragment in the ll_parent container of the shared add-fragment layout,
 * reached through the "/Article/AuthorsRecommend" route, with no presenter.
 */
package com.zenlavex.article.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.article.R;
import com.zenlavex.article.ui.frag.AuthorsRecommendFragment;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;

@Route(path = "/Article/AuthorsRecommend")
public class AuthorsRecommendActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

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
        // The fragment is added only on a fresh start. After recreation, savedInstanceState is
        // non-null and the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate. commitAllowingStateLoss avoids an exception if state was
        // already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.ll_parent, new AuthorsRecommendFragment())
                    .commitAllowingStateLoss();
        }
    }
}
