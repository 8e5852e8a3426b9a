/*
 * Collects nickname, English name and email for an overseas registration, and submits them through
 * the presenter's register call when the commit button is pressed. A shared TextWatcher keeps
 * trimmed copies of all three fields, and those copies are what the submit reads. On success,
 * onRegisterSuccess shows a toast and routes to the success page. This page then finishes once a
 * RegisterSuccessEvent or CloseAccountAboutPageEvent reaches it on the event bus.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActOverseaRegisterBinding;
import com.zenlavex.account.ui.contract.OverseaRegisterContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.event.user.RegisterSuccessEvent;

/**
 * 海外手机号注册页面
 */
@Route(path = "/Account/OverseaRegisterAct")
public class OverseasRegisterActivity extends BaseBindingAccountActivity<OverseaRegisterContract.Presenter
        , ActOverseaRegisterBinding> implements OverseaRegisterContract.OverseaRegisterView, TextWatcher {

    /**
     * Trimmed field values, null until the first edit in any field. Each edit refreshes all three,
     * so they reflect every field as of the last change.
     */
    private String nickname, englishName, email;

    private void setupTextWatchers() {
        // One watcher instance serves all three fields.
        getBinding().inputNickName.getEditText().addTextChangedListener(this);
        getBinding().inputEnglishName.getEditText().addTextChangedListener(this);
        getBinding().inputEmail.getEditText().addTextChangedListener(this);
        // Input starts in inputNickName.
        getBinding().inputNickName.requestFocus();
    }

    @Override
    public void onRegisterSuccess() {
        // This page is not finished here; it stays behind the success page until one of the event
        // subscriptions closes it.
        showIconToastOk("操作成功");
        RouterHelper.getInstance().navigate("/Account/OverseaRegisterSuccessAct");
    }

    @Override
    protected OverseaRegisterContract.Presenter createPresenter() {
        return new OverseaRegisterContract.Presenter(this);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().btnCommit.setOnClickListener(this);
        getBinding().tvGoLogin.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTextWatchers();
        // Both subscriptions finish this page, so closing the account flow or completing
        // registration elsewhere also removes it.
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(event -> onCloseAccountEvent(event))
                .isDisposed();
        EventBusHelper.getInstance().toObservable(this, RegisterSuccessEvent.class)
                .subscribe(event -> onRegisterSuccessEvent(event))
                .isDisposed();
    }

    @Override
    public ActOverseaRegisterBinding initViewBinding() {
        return ActOverseaRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void afterTextChanged(Editable s) {
        nickname = getBinding().inputNickName.getEditText().getText().toString()
                .trim();
        englishName = getBinding().inputEnglishName.getEditText().getText().toString()
                .trim();
        email = getBinding().inputEmail.getEditText().getText().toString()
                .trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
        // super.onClick is not called here, so only the three ids below get a response.
        int id = v.getId();
        if (id == R.id.itv_back) {
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (id == R.id.tv_go_login) {
            // Routes to login without finishing, so this page stays in the back stack.
            RouterHelper.getInstance().navigate("/Account/Login");
        } else if (id == R.id.btn_commit) {
            // The argument order is englishName, nickname, email. No local validation runs before the
            // request.
            getPresenter().register(englishName, nickname, email);
        }
    }

    private void onCloseAccountEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }

    private void onRegisterSuccessEvent(RegisterSuccessEvent event) throws Exception {
        finish();
    }
}
