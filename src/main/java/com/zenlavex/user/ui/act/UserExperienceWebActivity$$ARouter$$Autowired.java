/*
 * Fills UserExperienceWebActivity's webUrl, webTitle and addToken from its launching intent under
 * the keys web_url, web_title and web_isAddToken.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserExperienceWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserExperienceWebActivity substitute = (UserExperienceWebActivity)target;
        // The strings are read only when an extras bundle exists, and a missing key leaves the
        // field unchanged.
        substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("web_url", substitute.webUrl);
        substitute.webTitle = substitute.getIntent().getExtras() == null ? substitute.webTitle : substitute.getIntent().getExtras().getString("web_title", substitute.webTitle);
        // The boolean is read straight from the intent, so without that extra addToken keeps its
        // initial value of true.
        substitute.addToken = substitute.getIntent().getBooleanExtra("web_isAddToken", substitute.addToken);
    }
}
