/*
 * Copies intent extras into the activity's fields when the routing library injects it. The two
 * strings are read from the extras bundle and the three boolean flags straight from the intent,
 * and each one falls back to the field's current value when its key is absent.
 */
package com.zenlavex.common.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebViewActivity substitute = (CommonWebViewActivity)target;
    // When the intent has no extras bundle, both string fields keep their previous values, so
    // mShowUrl stays null unless a caller supplied web_url.
    substitute.mShowUrl = substitute.getIntent().getExtras() == null ? substitute.mShowUrl : substitute.getIntent().getExtras().getString("web_url", substitute.mShowUrl);
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("web_title", substitute.mTitle);
    substitute.mIsAddToken = substitute.getIntent().getBooleanExtra("web_isAddToken", substitute.mIsAddToken);
    substitute.mIsAddRightMore = substitute.getIntent().getBooleanExtra("web_isAddRightMore", substitute.mIsAddRightMore);
    substitute.mCanCache = substitute.getIntent().getBooleanExtra("web_canCache", substitute.mCanCache);
  }
}
