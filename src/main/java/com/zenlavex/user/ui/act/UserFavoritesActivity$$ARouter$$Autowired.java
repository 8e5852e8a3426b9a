/*
 * Sets UserFavoritesActivity.favoriteType from the int extra "type"; without it the field keeps
 * its current value, 0 for a new instance, which matches none of the activity's cases.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserFavoritesActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserFavoritesActivity substitute = (UserFavoritesActivity)target;
        substitute.favoriteType = substitute.getIntent().getIntExtra("type", substitute.favoriteType);
    }
}
