/*
 * Reads the boolean extra "web_isAddRightMore" from the launching intent into
 * ThinkTankWebActivity.addRightMore through inject. When the extra is missing, the field keeps its
 * initial value of true.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThinkTankWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThinkTankWebActivity substitute = (ThinkTankWebActivity)target;
    substitute.addRightMore = substitute.getIntent().getBooleanExtra("web_isAddRightMore", substitute.addRightMore);
  }
}
