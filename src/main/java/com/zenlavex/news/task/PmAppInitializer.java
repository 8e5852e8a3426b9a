/*
 * Startup initializer that passes the slower setup to WorkManager. It enqueues InitPreWork and
 * InitSdkWork as two separate one-time requests and returns at once, so neither runs on the
 * startup thread and no order is set between them. Listing AppPreInitializer as a dependency makes
 * androidx.startup run that synchronous setup first.
 */
package com.zenlavex.news.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目初始化组件，使用WorkManager异步执行其他初始化操作
 */
public class PmAppInitializer implements Initializer<String> {
    @NonNull
    @Override
    public String create(@NonNull Context context) {
        //use WorkManger to async Execute init work
        WorkManager.getInstance(context)
                .enqueue(new OneTimeWorkRequest.Builder(InitPreWork.class)
                        .build());
        WorkManager.getInstance(context)
                .enqueue(new OneTimeWorkRequest.Builder(InitSdkWork.class)
                    .build());
        return "AppInit";
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        List<Class<? extends Initializer<?>>> dependList = new ArrayList<>();
        dependList.add(AppPreInitializer.class);
        return dependList;
    }
}
