/*
 * When ARouter injects the target, copies the "type" string extra from the launching intent into
 * the activity's relationType field, leaving the field as it was when there is nothing to copy.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserRelationShipsByTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserRelationShipsByTypeActivity substitute = (UserRelationShipsByTypeActivity)target;
    // No extras leaves the field unchanged. Extras without a "type" key also leave it unchanged,
    // because the current value is the default passed to getString.
    substitute.relationType = substitute.getIntent().getExtras() == null ? substitute.relationType : substitute.getIntent().getExtras().getString("type", substitute.relationType);
  }
}
