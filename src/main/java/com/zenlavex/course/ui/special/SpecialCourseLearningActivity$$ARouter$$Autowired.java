/*
 * Fills the two route-injected fields of the learning activity from its launching Intent. courseId
 * comes from the int extra "courseId" and sourceFrom from the string extra "from"; each keeps its
 * current value when the extra is absent.
 */
package com.zenlavex.course.ui.special;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialCourseLearningActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialCourseLearningActivity substitute = (SpecialCourseLearningActivity)target;
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
    // getExtras returns null when the Intent carries no extras, so sourceFrom then keeps its
    // default.
    substitute.sourceFrom = substitute.getIntent().getExtras() == null ? substitute.sourceFrom : substitute.getIntent().getExtras().getString("from", substitute.sourceFrom);
  }
}
