/*
 * Sets ArticleTopicDetailActivity.topicId from the int intent extra "TopicId". When the extra is
 * missing the field keeps its current value, which for a never-assigned int field is 0.
 */
package com.zenlavex.article.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleTopicDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is any other type.
        ArticleTopicDetailActivity substitute = (ArticleTopicDetailActivity)target;
        substitute.topicId = substitute.getIntent().getIntExtra("TopicId", substitute.topicId);
    }
}
