/*
 * Copies the quesTopicId string extra from the launching intent into the matching field of
 * ActivityGuestListActivity when the activity is injected.
 */
package com.zenlavex.wen.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityGuestListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityGuestListActivity substitute = (ActivityGuestListActivity)target;
    // If the intent has no extras bundle, or the key is absent, the field keeps whatever value it
    // already held.
    substitute.quesTopicId = substitute.getIntent().getExtras() == null ? substitute.quesTopicId : substitute.getIntent().getExtras().getString("quesTopicId", substitute.quesTopicId);
  }
}
