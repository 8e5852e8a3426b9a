/*
 * When ARouter injects the activity, copies the "quesTopicId" and "from" intent extras into
 * topicId and source; if the intent has no extras or a key is missing, the field keeps its current
 * value.
 */
package com.zenlavex.wen.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WenActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every injection, though only string extras are
    // read below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WenActivityDetailActivity substitute = (WenActivityDetailActivity)target;
    substitute.topicId = substitute.getIntent().getExtras() == null ? substitute.topicId : substitute.getIntent().getExtras().getString("quesTopicId", substitute.topicId);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("from", substitute.source);
  }
}
