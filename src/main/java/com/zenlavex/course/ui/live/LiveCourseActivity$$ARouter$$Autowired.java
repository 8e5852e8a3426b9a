/*
 * Copies the routing extras onto a LiveCourseActivity when the injector is applied to it: courseId
 * is read as an int and from as a string, and each keeps the field's current value when its extra
 * is absent.
 */
package com.zenlavex.course.ui.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveCourseActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LiveCourseActivity substitute = (LiveCourseActivity)target;
        substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
        // getExtras() is null when the intent carries no extras at all, so from then keeps its
        // existing value instead of dereferencing null.
        substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
    }
}
