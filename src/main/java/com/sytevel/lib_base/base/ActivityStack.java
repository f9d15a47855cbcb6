/*
 * Keeps a static stack of activities shared by the whole process. push adds one; finishActivity
 * removes the given activity from the stack and finishes it unless it is already finishing.
 */
package com.sytevel.lib_base.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> activityStack = new Stack<>();

    public static void push(Activity activity) {
        activityStack.push(activity);
    }

    public static void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
