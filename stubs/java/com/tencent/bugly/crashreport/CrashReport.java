// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport): the served 3.4.4 reports to
// android.bugly.qq.com as soon as it starts, a service that can't be had here. This one keeps the
// crash report on the device: an uncaught exception is logged under the app id, then handed on.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static final String TAG = "CrashReport";
    private static boolean started;

    public static synchronized void initCrashReport(Context context, final String appId, boolean isDebug) {
        if (started) {
            return;
        }
        started = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e(TAG, "crash in " + thread.getName() + " (app " + appId + ")", e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
        Log.d(TAG, "init " + context.getPackageName() + " debug=" + isDebug);
    }
}
