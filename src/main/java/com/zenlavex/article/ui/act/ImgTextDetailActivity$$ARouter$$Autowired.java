/*
 * Copies the launching intent's int extra "id" into ImgTextDetailActivity.articleId when ARouter
 * calls inject, keeping the field's current value if the extra is absent; the target must be that
 * activity.
 */
package com.zenlavex.article.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImgTextDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImgTextDetailActivity substitute = (ImgTextDetailActivity)target;
    substitute.articleId = substitute.getIntent().getIntExtra("id", substitute.articleId);
  }
}
