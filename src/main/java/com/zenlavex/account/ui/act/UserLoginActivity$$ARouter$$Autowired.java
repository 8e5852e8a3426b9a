/*
 * Fills a UserLoginActivity's routed fields from its launch intent on inject: the "backUrl" string
 * and the "PwdLogin" boolean, each keeping its current value when the extra is missing.
 */
package com.zenlavex.account.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserLoginActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserLoginActivity substitute = (UserLoginActivity) target;
        // getExtras returns null when the intent carries no extras, hence the guard before reading
        // the string.
        substitute.backUrl = substitute.getIntent().getExtras() == null ? substitute.backUrl : substitute.getIntent().getExtras().getString("backUrl", substitute.backUrl);
        substitute.pwdLogin = substitute.getIntent().getBooleanExtra("PwdLogin", substitute.pwdLogin);
    }
}
