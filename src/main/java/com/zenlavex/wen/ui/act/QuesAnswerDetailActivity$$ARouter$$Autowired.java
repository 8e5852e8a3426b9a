/*
 * Loads five launch values into QuesAnswerDetailActivity, each keyed by its own field name:
 * questionId and from as strings, isUserQues and isRewardQues as booleans, and sort as an int.
 */
package com.zenlavex.wen.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuesAnswerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuesAnswerDetailActivity substitute = (QuesAnswerDetailActivity)target;
    // String fields keep their current value when the extras bundle or the key is missing.
    substitute.questionId = substitute.getIntent().getExtras() == null ? substitute.questionId : substitute.getIntent().getExtras().getString("questionId", substitute.questionId);
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
    // Boolean and int extras are read directly from the intent, with the field's current value as
    // the default.
    substitute.isUserQues = substitute.getIntent().getBooleanExtra("isUserQues", substitute.isUserQues);
    substitute.isRewardQues = substitute.getIntent().getBooleanExtra("isRewardQues", substitute.isRewardQues);
    substitute.sort = substitute.getIntent().getIntExtra("sort", substitute.sort);
  }
}
