package com.genialsir.common.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; keeps its context for the helpers that have no other one.
 */
public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
