/*
 * Background WorkManager job enqueued by PmAppInitializer. In dev builds with isOpenDoraemonKit
 * set, it installs DoraemonKit and sends DoraemonKit's web-door URLs to the common web page. It
 * returns success in either case.
 */
package com.zenlavex.news.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.didichuxing.doraemonkit.DoraemonKit;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.RouterHelper;

import app.config.AppConfig;

public class InitPreWork extends Worker {
    public InitPreWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (AppConfig.IS_DEV & AppConfig.isOpenDoraemonKit){
            //doraemonKit
            DoraemonKit.install(BaseApp.getInstance());
            // The URL is passed to the /Common/CommonWeb route as the web_url extra.
            DoraemonKit.setWebDoorCallback((context, url) -> RouterHelper.getInstance().navigate("/Common/CommonWeb","web_url",url));
        }
        return Result.success();
    }
}
