/*
 * Injects the quesTopicId int extra from the launching Intent into WenTopicDetailActivity. When
 * the extra is absent, the field's current value is kept as the default.
 */
package com.zenlavex.wen.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WenTopicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WenTopicDetailActivity substitute = (WenTopicDetailActivity) target;
    // The activity must already have its Intent when inject runs, and the key must match the
    // @Autowired name.
    substitute.quesTopicId = substitute.getIntent().getIntExtra("quesTopicId", substitute.quesTopicId);
  }
}
