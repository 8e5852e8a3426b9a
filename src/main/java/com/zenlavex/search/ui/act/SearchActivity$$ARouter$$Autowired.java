/*
 * Fills a SearchActivity's route fields when inject is called: the "tag" extra becomes searchHint
 * and the "index" extra becomes tabIndex. Each field keeps its current value when its extra is
 * missing, or, for the hint, when there are no extras.
 */
package com.zenlavex.search.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchActivity substitute = (SearchActivity)target;
        substitute.searchHint = substitute.getIntent().getExtras() == null ? substitute.searchHint : substitute.getIntent().getExtras().getString("tag", substitute.searchHint);
        substitute.tabIndex = substitute.getIntent().getIntExtra("index", substitute.tabIndex);
    }
}
