/*
 * Copies the five WeChat identity values that the router delivers as intent extras into the
 * matching fields of a WeChatAccountActivity. Each extra is read under its own string key, and a
 * field keeps its current value when the intent has no extras or lacks that key.
 */
package com.zenlavex.account.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WeChatAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeChatAccountActivity substitute = (WeChatAccountActivity)target;
    // Passing the field as the getString default means a missing key leaves the field unchanged,
    // so these keys must match the @Autowired names declared on the activity.
    substitute.openId = substitute.getIntent().getExtras() == null ? substitute.openId : substitute.getIntent().getExtras().getString("openid", substitute.openId);
    substitute.unionId = substitute.getIntent().getExtras() == null ? substitute.unionId : substitute.getIntent().getExtras().getString("unionid", substitute.unionId);
    substitute.accessToken = substitute.getIntent().getExtras() == null ? substitute.accessToken : substitute.getIntent().getExtras().getString("accessToken", substitute.accessToken);
    substitute.iconUrl = substitute.getIntent().getExtras() == null ? substitute.iconUrl : substitute.getIntent().getExtras().getString("iconurl", substitute.iconUrl);
    substitute.wechatName = substitute.getIntent().getExtras() == null ? substitute.wechatName : substitute.getIntent().getExtras().getString("name", substitute.wechatName);
  }
}
