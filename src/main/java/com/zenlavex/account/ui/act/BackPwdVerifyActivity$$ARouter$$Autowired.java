/*
 * Copies four intent extras into BackPwdVerifyActivity's fields: type, account, uid and
 * fromChangePwd. Each read passes the field's current value as the default, so a missing extra
 * leaves the field as it was.
 */
package com.zenlavex.account.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BackPwdVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BackPwdVerifyActivity substitute = (BackPwdVerifyActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // The two string reads go through getExtras(), so each first checks that bundle for null and
    // keeps the field unchanged when there is none. The int and boolean reads use getIntExtra and
    // getBooleanExtra, which fall back to the default by themselves.
    substitute.account = null == substitute.getIntent().getExtras() ? substitute.account : substitute.getIntent().getExtras().getString("account", substitute.account);
    substitute.uid = null == substitute.getIntent().getExtras() ? substitute.uid : substitute.getIntent().getExtras().getString("uid", substitute.uid);
    substitute.fromChangePwd = substitute.getIntent().getBooleanExtra("fromChangePwd", substitute.fromChangePwd);
  }
}
