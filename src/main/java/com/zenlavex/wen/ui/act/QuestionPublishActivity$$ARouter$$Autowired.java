/*
 * Copies routed launch values from the Intent into a QuestionPublishActivity's fields when inject
 * is called with that activity. The three strings come from the extras Bundle under questionId,
 * title and desc. The two booleans come from isExistImg and isRefresh. Each field keeps its
 * current value when its key is absent, and for the strings also when the whole Bundle is missing.
 */
package com.zenlavex.wen.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionPublishActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is any other type.
        QuestionPublishActivity substitute = (QuestionPublishActivity) target;
        substitute.questionId = substitute.getIntent().getExtras() == null ? substitute.questionId : substitute.getIntent().getExtras().getString("questionId", substitute.questionId);
        substitute.questionTitle = substitute.getIntent().getExtras() == null ? substitute.questionTitle : substitute.getIntent().getExtras().getString("title", substitute.questionTitle);
        substitute.questionDesc = substitute.getIntent().getExtras() == null ? substitute.questionDesc :  substitute.getIntent().getExtras().getString("desc", substitute.questionDesc);
        substitute.isExistImg = substitute.getIntent().getBooleanExtra("isExistImg", substitute.isExistImg);
        substitute.isRefresh = substitute.getIntent().getBooleanExtra("isRefresh", substitute.isRefresh);
    }
}
