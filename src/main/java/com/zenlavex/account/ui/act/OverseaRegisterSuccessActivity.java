/*
 * Shows the result page after an overseas registration, with a back icon and a close button. Back
 * posts CloseAccountAboutPageEvent and finishes. Close routes to the login page without finishing,
 * and the page then closes when a CloseAccountAboutPageEvent or RegisterSuccessEvent arrives on
 * the event bus.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActOverseaRegisterSuccessBinding;
import com.zenlavex.account.ui.contract.BaseAccountContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.event.user.RegisterSuccessEvent;

/**
 * 注册成功页面
 */
@Route(path = "/Account/OverseaRegisterSuccessAct")
public class OverseaRegisterSuccessActivity extends BaseBindingAccountActivity<BaseAccountContract.Presenter
        , ActOverseaRegisterSuccessBinding> {

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.itv_back) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (id == R.id.btn_close) {
            // Leaves this page in the back stack; it only closes through the event subscriptions
            // set up in onCreate.
            RouterHelper.getInstance().navigate("/Account/Login");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both subscriptions call finish, so this page closes together with the other account
        // pages listening to the same events.
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(event -> onCloseAccountEvent(event))
                .isDisposed();
        EventBusHelper.getInstance().toObservable(this, RegisterSuccessEvent.class)
                .subscribe(event -> onRegisterSuccessEvent(event))
                .isDisposed();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().btnClose.setOnClickListener(this);
    }

    @Override
    protected BaseAccountContract.Presenter createPresenter() {
        // No presenter is created, since this page makes no requests and getPresenter is never
        // called here.
        return null;
    }

    @Override
    public ActOverseaRegisterSuccessBinding initViewBinding() {
        return ActOverseaRegisterSuccessBinding.inflate(getLayoutInflater());
    }

    private void onCloseAccountEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }

    private void onRegisterSuccessEvent(RegisterSuccessEvent event) throws Exception {
        finish();
    }
}
