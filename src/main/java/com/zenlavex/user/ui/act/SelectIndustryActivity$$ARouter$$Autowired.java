/*
 * Copies the "SelectedIndustry" string extra of the launching intent into
 * SelectIndustryActivity.selectedIndustry, keeping the field's current value when the intent has
 * no extras or no such key. The target must be a SelectIndustryActivity, or the cast fails.
 */
package com.zenlavex.user.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectIndustryActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectIndustryActivity substitute = (SelectIndustryActivity) target;
        substitute.selectedIndustry = substitute.getIntent().getExtras() == null ? substitute.selectedIndustry : substitute.getIntent().getExtras().getString("SelectedIndustry", substitute.selectedIndustry);
    }
}
