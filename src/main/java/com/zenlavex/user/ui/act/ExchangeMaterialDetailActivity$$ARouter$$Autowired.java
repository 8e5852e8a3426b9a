/*
 * Fills the goodsId field of ExchangeMaterialDetailActivity from the int extra "goodsId" of its
 * launching intent. inject casts its argument, so it must get that activity, and a missing extra
 * leaves the field's current value.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeMaterialDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeMaterialDetailActivity substitute = (ExchangeMaterialDetailActivity)target;
    substitute.goodsId = substitute.getIntent().getIntExtra("goodsId", substitute.goodsId);
  }
}
