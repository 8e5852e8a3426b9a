/*
 * Copies the "phone" extra from the launching intent's extras into BindPhoneChangeActivity.phone
 * when inject runs. If the intent has no extras bundle, or the bundle lacks that key, the field
 * keeps whatever value it already held.
 */
package com.zenlavex.account.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneChangeActivity substitute = (BindPhoneChangeActivity)target;
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
  }
}
