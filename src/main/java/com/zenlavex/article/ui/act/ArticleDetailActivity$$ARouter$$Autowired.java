/*
 * Copies intent extras into the fields of the ArticleDetailActivity passed to inject. It sets the
 * "from" string, the "id" and "sentenceId" ints, and a serializable ArticleDetailEntity. The
 * string and both ints keep their current values when their extras are absent.
 */
package com.zenlavex.article.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.entity.article.ArticleDetailEntity;

public class ArticleDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ArticleDetailActivity substitute = (ArticleDetailActivity)target;
        // The null check on getExtras guards the getString call. getIntExtra needs no such guard
        // because it returns the supplied default when the extra is missing.
        substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
        substitute.articleId = substitute.getIntent().getIntExtra("id", substitute.articleId);
        substitute.sentenceId = substitute.getIntent().getIntExtra("sentenceId", substitute.sentenceId);
        // Unlike the other fields, articleDetail has no fallback: a missing extra sets it to null.
        substitute.articleDetail = (ArticleDetailEntity) substitute.getIntent().getSerializableExtra("ArticleDetailEntity");
    }
}
