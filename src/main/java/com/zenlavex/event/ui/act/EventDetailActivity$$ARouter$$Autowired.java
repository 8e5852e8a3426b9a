/*
 * Copies the "from", "id" and "imgUrl" intent extras into an EventDetailActivity's source,
 * articleId and imageUrl fields, keeping each field's current value when an extra is absent.
 */
package com.zenlavex.event.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventDetailActivity substitute = (EventDetailActivity)target;
    // The string extras are read only when the extras bundle exists, so a launch without extras
    // leaves source and imageUrl as they were, while getIntExtra needs no such check.
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("from", substitute.source);
    substitute.articleId = substitute.getIntent().getIntExtra("id", substitute.articleId);
    substitute.imageUrl = substitute.getIntent().getExtras() == null ? substitute.imageUrl : substitute.getIntent().getExtras().getString("imgUrl", substitute.imageUrl);
  }
}
