/*
 * Injects the three String extras this screen reads from its launch Intent into
 * QuestionTaggingActivity; the router calls inject with the activity as target, and the router's
 * SerializationService is looked up on each call.
 */
package com.zenlavex.wen.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionTaggingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionTaggingActivity substitute = (QuestionTaggingActivity)target;
    // Each field keeps its current value when the Intent has no extras bundle or no entry under
    // the key; source is read from the key "from".
    substitute.questionId = substitute.getIntent().getExtras() == null ? substitute.questionId : substitute.getIntent().getExtras().getString("questionId", substitute.questionId);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("from", substitute.source);
  }
}
