/*
 * Copies the launching intent's "id" int extra into the target FlashNewsActivity's flashNewsId,
 * keeping the field's current value when the extra is absent, and fetches SerializationService
 * from ARouter before doing so.
 */
package com.zenlavex.article.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FlashNewsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FlashNewsActivity substitute = (FlashNewsActivity)target;
    substitute.flashNewsId = substitute.getIntent().getIntExtra("id", substitute.flashNewsId);
  }
}
