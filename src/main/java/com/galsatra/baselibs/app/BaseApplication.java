/*
 * Stores the application context in a static field when the app starts, so code without a Context
 * can reach it. This only works when this class or a subclass is the app's Application.
 */
package com.galsatra.baselibs.app;

import android.app.Application;
import android.content.Context;

/**
 * description: Application基类，保存全局Context
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * null until the Application's onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
