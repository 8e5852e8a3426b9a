/*
 * ARouter injection for UserProfileActivity: casts the target and overwrites its userId with the
 * launch intent's "uid" int extra, keeping the field's current value when that extra is absent.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserProfileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserProfileActivity substitute = (UserProfileActivity)target;
    substitute.userId = substitute.getIntent().getIntExtra("uid", substitute.userId);
  }
}
