/*
 * Keeps the application Context in a static field from onCreate onward, so getContext returns null
 * if it is read before onCreate runs.
 */
package com.sytevel.lib_commom;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

public abstract class GNCommonApplication extends MultiDexApplication {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
