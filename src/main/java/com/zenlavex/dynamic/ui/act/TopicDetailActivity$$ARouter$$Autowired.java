/*
 * Copies the "id" int extra of a TopicDetailActivity's launching intent into its topicId field.
 * When the extra is absent, the field keeps its existing value.
 */
package com.zenlavex.dynamic.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TopicDetailActivity; any other object fails this cast.
    TopicDetailActivity substitute = (TopicDetailActivity)target;
    substitute.topicId = substitute.getIntent().getIntExtra("id", substitute.topicId);
  }
}
