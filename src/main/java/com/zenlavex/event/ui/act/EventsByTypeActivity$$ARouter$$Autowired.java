/*
 * Reads the "type" int extra into EventsByTypeActivity.contentType, leaving the field's current
 * value when the extra is missing.
 */
package com.zenlavex.event.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventsByTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventsByTypeActivity substitute = (EventsByTypeActivity)target;
    // Unlike the string lookups on the extras bundle, getIntExtra needs no null check for missing
    // extras.
    substitute.contentType = substitute.getIntent().getIntExtra("type", substitute.contentType);
  }
}
