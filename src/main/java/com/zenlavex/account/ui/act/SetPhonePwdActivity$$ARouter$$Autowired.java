/*
 * Copies the "unionid" string extra from the intent of the target SetPhonePwdActivity into its
 * unionId field. The field is left unchanged when there are no extras or no such key.
 */
package com.zenlavex.account.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPhonePwdActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SetPhonePwdActivity substitute = (SetPhonePwdActivity) target;
        // A null extras bundle skips getString. Otherwise the current unionId serves as the
        // default for a missing key.
        substitute.unionId = substitute.getIntent().getExtras() == null
                ? substitute.unionId
                : substitute.getIntent().getExtras().getString("unionid", substitute.unionId);
    }
}
