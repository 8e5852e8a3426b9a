/*
 * The first step of password recovery. The next button trims the typed phone or email, rejects
 * empty input, asks the presenter whether the account exists and logs an analytics event.
 * onUserExistChecked then either shows a not-found error or routes to the send-code screen with
 * the account's phone, email, id and the fromChangePwd flag. All three recovery screens shown
 * subscribe to CloseAccountAboutPageEvent and finish on it. Posting that event therefore closes
 * every open one, which the go-login link does before opening the login screen.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActBackPwdAccountBinding;
import com.zenlavex.account.ui.contract.BaseAccountContract;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.entity.user.UserRegisterInfoEntity;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.share.UMengHelper;

/**
 * 找回密码第一步：输入手机号或邮箱，账号存在时进入 /Account/backPwdSendCode 选择验证方式
 */
@Route(path = "/Account/BackPwdAccount")
public class BackPwdAccountActivity extends BaseBindingAccountActivity<BaseAccountContract.Presenter<BaseAccountContract.AccountView>, ActBackPwdAccountBinding> {

    /** 从修改密码进入时为 true，一路传到重置密码页 */
    private boolean fromChangePwd;

    @Override
    protected BaseAccountContract.Presenter<BaseAccountContract.AccountView> createPresenter() {
        return new BaseAccountContract.Presenter<>(this);
    }

    @Override
    public ActBackPwdAccountBinding initViewBinding() {
        return ActBackPwdAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is false when the extra is absent. It is only read here and forwarded unchanged in
        // onUserExistChecked.
        fromChangePwd = getIntent().getBooleanExtra("fromChangePwd", false);
        // Ties the close event to this activity, so a later screen posting it finishes this one
        // too.
        EventBusHelper.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(this::onCloseEvent)
                .isDisposed();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().btnBackPwdNext.setOnClickListener(this);
        getBinding().tvGoLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            finish();
        } else if (id == R.id.btn_back_pwd_next) {
            // Because of trim(), input made only of spaces counts as empty and is rejected below.
            String account = getBinding().inputBackAccount.getEditText().getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                showIconToastWarning("请输入手机号或邮箱");
                return;
            }
            // onUserExistChecked below is the view callback that reacts to an existence result.
            getPresenter().checkUserExists(account);
            UMengHelper.onEvent(getContext(), "backPwdAccount_nextStep");
        } else if (id == R.id.tv_go_login) {
            // Posting the close event makes this screen and any other subscribed recovery screen
            // finish, and the login route is then opened.
            EventBusHelper.getInstance().post(new CloseAccountAboutPageEvent());
            RouterHelper.getInstance().navigate("/Account/Login");
        }
    }

    @Override
    public void onUserExistChecked(boolean exist, @Nullable UserRegisterInfoEntity entity) {
        // An account passes only if it exists and has a phone or an email. For example, exist=true
        // with both empty still shows the not-found error, because the next screen needs somewhere
        // to send a code.
        if (!exist || entity == null
                || (TextUtils.isEmpty(entity.getUserPhone()) && TextUtils.isEmpty(entity.getUserEmail()))) {
            showIconToastError("该账号不存在，请检查后重试");
            return;
        }
        // uid goes as a String because the next screen reads it with getStringExtra. A null or
        // empty phone or email makes that screen offer only the other method.
        RouterHelper.getInstance().navigate("/Account/backPwdSendCode",
                "phone", entity.getUserPhone(),
                "email", entity.getUserEmail(),
                "uid", String.valueOf(entity.getId()),
                "fromChangePwd", fromChangePwd);
    }

    /**
     * The target of the close-event subscription. The event's content is ignored.
     */
    private void onCloseEvent(CloseAccountAboutPageEvent event) throws Exception {
        finish();
    }
}
