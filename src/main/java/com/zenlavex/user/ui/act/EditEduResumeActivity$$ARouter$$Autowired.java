/*
 * Fills the edit-education screen's userEducationInfo field by casting the serializable
 * "UserEducationInfo" extra of its launching intent, after fetching ARouter's serialization
 * service.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.entity.user.UserEducationInfoEntity;

public class EditEduResumeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditEduResumeActivity substitute = (EditEduResumeActivity)target;
    // A missing extra leaves the field null, which the screen treats as having no existing entry.
    substitute.userEducationInfo = (UserEducationInfoEntity) substitute.getIntent().getSerializableExtra("UserEducationInfo");
  }
}
