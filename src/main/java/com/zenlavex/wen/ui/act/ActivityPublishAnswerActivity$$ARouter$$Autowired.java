/*
 * Fills four fields of ActivityPublishAnswerActivity from the launching intent: questionId,
 * authorName from the extra keyed name, htmlContent from the extra keyed title, and hasImages from
 * isExistImg.
 */
package com.zenlavex.wen.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityPublishAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityPublishAnswerActivity substitute = (ActivityPublishAnswerActivity)target;
    // Each string field is left unchanged when there is no extras bundle or the key is missing.
    substitute.questionId = substitute.getIntent().getExtras() == null ? substitute.questionId : substitute.getIntent().getExtras().getString("questionId", substitute.questionId);
    substitute.authorName = substitute.getIntent().getExtras() == null ? substitute.authorName : substitute.getIntent().getExtras().getString("name", substitute.authorName);
    substitute.htmlContent = substitute.getIntent().getExtras() == null ? substitute.htmlContent : substitute.getIntent().getExtras().getString("title", substitute.htmlContent);
    // The boolean is read directly from the intent, with the field's current value (false unless
    // set earlier) as the default.
    substitute.hasImages = substitute.getIntent().getBooleanExtra("isExistImg", substitute.hasImages);
  }
}
