/*
 * Fills EditWorkResumeActivity.workInfo from the serializable intent extra "UserWorkInfo" when
 * ARouter injects into the activity.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.entity.user.UserWorkInfoEntity;

public class EditWorkResumeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditWorkResumeActivity substitute = (EditWorkResumeActivity)target;
    // A missing extra leaves workInfo null, which the activity treats as a new entry.
    substitute.workInfo = (UserWorkInfoEntity) substitute.getIntent().getSerializableExtra("UserWorkInfo");
  }
}
