/*
 * Sets answerId from the int extra answerId, and from from the string extra from, in
 * AnswerDetailActivity's launching intent.
 */
package com.zenlavex.wen.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnswerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnswerDetailActivity substitute = (AnswerDetailActivity)target;
    // The int is read directly from the intent and keeps its current value when absent. The string
    // also stays as it is when there is no extras bundle.
    substitute.answerId = substitute.getIntent().getIntExtra("answerId", substitute.answerId);
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
  }
}
