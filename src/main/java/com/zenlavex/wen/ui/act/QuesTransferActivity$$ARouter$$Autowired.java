/*
 * Copies the messageId string extra from the launching intent into QuesTransferActivity when it is
 * injected.
 */
package com.zenlavex.wen.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuesTransferActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuesTransferActivity substitute = (QuesTransferActivity)target;
    // With no extras bundle or no such key, messageId keeps its existing value.
    substitute.messageId = substitute.getIntent().getExtras() == null ? substitute.messageId : substitute.getIntent().getExtras().getString("messageId", substitute.messageId);
  }
}
