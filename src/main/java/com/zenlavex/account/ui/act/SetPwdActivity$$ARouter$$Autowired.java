/*
 * Copies the "account" string extra from the intent of the target SetPwdActivity into its account
 * field, keeping the current value when there are no extras or no such key.
 */
package com.zenlavex.account.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPwdActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SetPwdActivity substitute = (SetPwdActivity) target;
        // A null bundle skips getString, and a missing key falls back to the current account.
        substitute.account = substitute.getIntent().getExtras() == null
                ? substitute.account
                : substitute.getIntent().getExtras().getString("account", substitute.account);
    }
}
