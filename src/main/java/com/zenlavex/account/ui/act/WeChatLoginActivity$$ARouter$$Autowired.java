/*
 * Copies the backUrl extra into a WeChatLoginActivity, leaving the field unchanged when the intent
 * has no extras or no such key.
 */
package com.zenlavex.account.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WeChatLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeChatLoginActivity substitute = (WeChatLoginActivity)target;
    // backUrl stays null when the extra is absent, and onUserInfoLoaded then returns no result
    // data.
    substitute.backUrl = substitute.getIntent().getExtras() == null ? substitute.backUrl : substitute.getIntent().getExtras().getString("backUrl", substitute.backUrl);
  }
}
