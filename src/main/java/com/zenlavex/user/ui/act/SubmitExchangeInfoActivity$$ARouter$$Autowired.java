/*
 * Copies the "goodsId" int extra from the launching intent into SubmitExchangeInfoActivity.goodsId
 * through inject. When the intent has no such extra, the field keeps its current value.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubmitExchangeInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubmitExchangeInfoActivity substitute = (SubmitExchangeInfoActivity)target;
    substitute.goodsId = substitute.getIntent().getIntExtra("goodsId", substitute.goodsId);
  }
}
