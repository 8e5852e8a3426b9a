/*
 * Shows the bound phone number with its middle masked and offers a toolbar action that opens the
 * change-phone screen for a result. The current number is sent as the "phone" extra. When that
 * screen returns RESULT_OK with a non-empty "phone" extra, both the stored number and the label
 * are replaced, so a later change starts from the new number.
 */
package com.zenlavex.account.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.account.R;
import com.zenlavex.account.databinding.ActBindPhoneStatusBinding;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;

/**
 * 绑定手机状态页
 *
 */
@Route(path = "/Account/BindPhoneStatus")
public class BindPhoneStatusActivity extends BaseBindingUiActivity<BasePresenter, ActBindPhoneStatusBinding> {

    // 手机号
    @Autowired(name = "phone")
    String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBinding().tvBindPhone.setText(String.format("你的手机号：%s", PhoneUtils.hideMiddlePhone(phone)));

        addToolbarRightMenuWithTextView("更换 ", ContextCompat.getColor(this, R.color.skyblue_strong), view -> {
            // Passing the current number lets the change screen reject an unchanged number and
            // show the masked original.
            RouterHelper.getInstance().navigateForResult("/Account/BindPhoneChange", this, 100, "phone", phone);

            UMengHelper.onEvent(getContext(),"bindPhoneStatus_cllick_change");
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code is accepted. Only resultCode RESULT_OK together with a non-empty phone
        // extra leads to an update.
        if (resultCode == RESULT_OK) {
            String phone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)){
                // Updating the field keeps the next change request in step with the number shown
                // on screen.
                this.phone = phone;
                getBinding().tvBindPhone.setText(String.format("你的手机号：%s", PhoneUtils.hideMiddlePhone(phone)));
            }
        }
    }

    @Override
    public ActBindPhoneStatusBinding initViewBinding() {
        return ActBindPhoneStatusBinding.inflate(getLayoutInflater());
    }
}
