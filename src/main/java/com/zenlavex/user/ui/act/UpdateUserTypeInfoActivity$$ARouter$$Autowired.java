/*
 * Copies the "type" and "name" string extras from the launching intent into
 * UpdateUserTypeInfoActivity's infoType and initialText fields, where its setup code reads them.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateUserTypeInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UpdateUserTypeInfoActivity substitute = (UpdateUserTypeInfoActivity)target;
        // If the intent has no extras bundle, or the key is absent, the field keeps whatever value
        // it already holds.
        substitute.infoType = substitute.getIntent().getExtras() == null ? substitute.infoType : substitute.getIntent().getExtras().getString("type", substitute.infoType);
        substitute.initialText = substitute.getIntent().getExtras() == null ? substitute.initialText : substitute.getIntent().getExtras().getString("name", substitute.initialText);
    }
}
