/*
 * Registered as the global ARouter degrade service, it redirects any navigation whose target route
 * cannot be found to the /APP/Main route, and init does no setup.
 */
package com.zenlavex.common.listener;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.zenlavex.basic.helper.RouterHelper;

/**
 * @Description：全局降级策略
 */
@Route(path = "/xx/xx")
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        RouterHelper.getInstance().navigate("/APP/Main");
    }

    @Override
    public void init(Context context) {

    }
}
