/*
 * Sets CancelAccountWebActivity.addRightMore from the boolean extra "web_isAddRightMore" when
 * inject runs. Without that extra, the field keeps its current value, which the activity declares
 * as true.
 */
package com.zenlavex.account.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelAccountWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelAccountWebActivity substitute = (CancelAccountWebActivity)target;
    substitute.addRightMore = substitute.getIntent().getBooleanExtra("web_isAddRightMore", substitute.addRightMore);
  }
}
