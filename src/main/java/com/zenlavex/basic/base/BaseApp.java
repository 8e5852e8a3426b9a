/*
 * Application base that exposes its instance statically and leaves module setup to subclasses.
 */
package com.zenlavex.basic.base;

import android.app.Application;

public abstract class BaseApp extends Application {

    private static BaseApp sInstance;

    @Override
    public void onCreate() {
        // Set before super.onCreate so code run during it already sees the instance.
        sInstance = this;
        super.onCreate();
    }

    public static BaseApp getInstance() {
        return sInstance;
    }


    public abstract void initModuleApp(Application application);

    public abstract void initModuleData(Application application);

    /**
     * 前后台
     */
    public static boolean mIsFront;

}
