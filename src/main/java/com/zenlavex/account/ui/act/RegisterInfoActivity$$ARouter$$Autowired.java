/*
 * Copies the "code" and "phone" string extras from the intent of the target RegisterInfoActivity
 * into its verificationCode and phone fields.
 */
package com.zenlavex.account.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a RegisterInfoActivity, or the cast throws ClassCastException.
        RegisterInfoActivity substitute = (RegisterInfoActivity) target;
        // getString is given the current field as its default, so a missing key keeps the old
        // value. A null extras bundle skips the lookup, so the field is also left as is.
        substitute.verificationCode = substitute.getIntent().getExtras() == null
                ? substitute.verificationCode
                : substitute.getIntent().getExtras().getString("code", substitute.verificationCode);
        substitute.phone = substitute.getIntent().getExtras() == null
                ? substitute.phone
                : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    }
}
