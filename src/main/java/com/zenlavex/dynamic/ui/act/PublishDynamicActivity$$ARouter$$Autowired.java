/*
 * Copies launch extras from the activity's Intent into its annotated fields during ARouter
 * injection. Each read passes the field's current value as the default, so a missing key keeps the
 * initial value, for example 2 for dynamicType.
 */
package com.zenlavex.dynamic.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishDynamicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishDynamicActivity substitute = (PublishDynamicActivity)target;
    substitute.dynamicType = substitute.getIntent().getIntExtra("type", substitute.dynamicType);
    substitute.topicId = substitute.getIntent().getIntExtra("TopicId", substitute.topicId);
    substitute.sentenceId = substitute.getIntent().getIntExtra("sentenceId", substitute.sentenceId);
    // The two strings are read from the extras Bundle only when it exists, so an Intent with no
    // extras leaves title and imgUrl unchanged.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.imgUrl = substitute.getIntent().getExtras() == null ? substitute.imgUrl : substitute.getIntent().getExtras().getString("imgUrl", substitute.imgUrl);
    substitute.isRewardQuestion = substitute.getIntent().getBooleanExtra("isRewardQues", substitute.isRewardQuestion);
  }
}
