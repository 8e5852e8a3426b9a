/*
 * Copies the values passed in the launching intent into the fields of a RewardAuthorActivity,
 * using the extra keys "authorId", "id", "title", "name" and "avatarUrl". Each field falls back to
 * the value it already holds when its extra is absent, so callers may omit any of them.
 */
package com.zenlavex.article.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RewardAuthorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RewardAuthorActivity substitute = (RewardAuthorActivity)target;
    // getIntExtra takes the field's own value as the default, so a missing extra leaves the field
    // as it was, which is 0 on a fresh activity.
    substitute.authorId = substitute.getIntent().getIntExtra("authorId", substitute.authorId);
    substitute.articleId = substitute.getIntent().getIntExtra("id", substitute.articleId);
    // getExtras() may return null when no extras were put, so each string field is guarded before
    // Bundle.getString, which also falls back to the current value for a missing key.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.authorName = substitute.getIntent().getExtras() == null ? substitute.authorName : substitute.getIntent().getExtras().getString("name", substitute.authorName);
    substitute.avatarUrl = substitute.getIntent().getExtras() == null ? substitute.avatarUrl : substitute.getIntent().getExtras().getString("avatarUrl", substitute.avatarUrl);
  }
}
