/*
 * Sets up application-wide static access to the Application object, its context and a main-thread
 * Handler, and sets the app language on start.
 */
package com.dalvivio.cocosandroid.util;

import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.util.LanguageManager;

public class ProjectApplication extends Application {

    /**
     * instance stays null until onCreate has finished its other setup, because it is assigned
     * last.
     */
    public static ProjectApplication instance = null;

    public static Context appContext;

    /**
     * Posts to the main looper, and it is volatile so other threads see the value once it is set.
     */
    public static volatile Handler mainHandler;

    /**
     * 上下文对象
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 获取Application的对象
     */
    public static ProjectApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(getMainLooper());
        appContext = this.getApplicationContext();
        LanguageManager.initLanguage(this);
        MultiDex.install(this);

        instance = this;
    }
}
