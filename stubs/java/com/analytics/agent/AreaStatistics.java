// Stand-in for the analytics agent (UMeng-style statistics SDK, which no registry serves and whose
// server is outside): logs the events and page visits it is given.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class AreaStatistics {

    private static final String TAG = "AreaStatistics";
    private static String appKey;

    public static synchronized void init(Context context, int deviceType, String pushSecret) {
        appKey = context.getPackageName() + "/" + deviceType;
        Log.d(TAG, "init " + appKey);
    }

    public static synchronized void onEvent(Context context, String eventId) {
        keep("event " + eventId);
    }

    public static synchronized void onPageStart(String page) {
        keep("pageStart " + page);
    }

    public static synchronized void onPageEnd(String page) {
        keep("pageEnd " + page);
    }

    public static synchronized void onResume(Context context) {
        keep("resume " + context.getClass().getSimpleName());
    }

    public static synchronized void onPause(Context context) {
        keep("pause " + context.getClass().getSimpleName());
    }

    private static void keep(String entry) {
        Log.d(TAG, entry);
    }
}
