/*
 * Shows one kind of user relationship list, chosen by the routed "type" extra. The title is set
 * from that value, and a fragment built with the same value is added into the layout container.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActUserRelationByTypeBinding;
import com.zenlavex.user.ui.frag.UserRelationshipsByTypeFragment;

@Route(path = "/User/UserRelationShipsByType", extras = ARouterExtras.IS_LOGIN)
public class UserRelationShipsByTypeActivity extends BaseBindingUiActivity<BasePresenter, ActUserRelationByTypeBinding> {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ActUserRelationByTypeBinding initViewBinding() {
        return ActUserRelationByTypeBinding.inflate(getLayoutInflater());
    }

    /**
     * Filled from the "type" extra by the generated injector. It can stay null when no value is
     * supplied.
     */
    @Autowired(name = "type")
    String relationType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null becomes an empty string because a switch on a null String throws. An empty or
        // unknown type falls to default and keeps the existing title.
        switch (relationType == null ? "" : relationType) {
            case "follow":
                setTitle("我的关注");
                break;
            case "fans":
                setTitle("我的粉丝");
                break;
            default:
                break;
        }
        // The fragment gets the raw relationType, null included, so it sees the same value that
        // chose the title. commitAllowingStateLoss lets the add go through even after state has
        // been saved, at the cost of it not being kept in that saved state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lly_user_relationship, new UserRelationshipsByTypeFragment(relationType))
                .commitAllowingStateLoss();
    }
}
