/*
 * Keeps a process-wide map from a key to the requests started under it. When an activity is
 * destroyed, it removes and cancels every request stored under that activity's class name.
 * BaseApi.init registers it with the Application.
 */
package com.sytevel.net.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sytevel.net.request.IAsyncRequestState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按 key(Activity 类名)保存请求，Activity 销毁时取消它的请求
 */
public class BaseActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks
{
    /**
     * Static, so one map serves every instance; both accessors synchronize on the class.
     */
    private static final Map<String, List<IAsyncRequestState>> calls = new HashMap<>();

    public static synchronized void putCall(String key, IAsyncRequestState state)
    {
        // Null keys or states are ignored rather than stored.
        if (key == null || state == null) return;
        List<IAsyncRequestState> list = calls.get(key);
        if (list == null)
        {
            list = new ArrayList<>();
            calls.put(key, list);
        }
        list.add(state);
    }

    private static synchronized List<IAsyncRequestState> removeCalls(String key)
    {
        return calls.remove(key);
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Two live instances of one activity class share a key, so destroying either cancels the
        // other's stored requests too. Removing first means each list is cancelled once, and the
        // cancel calls run outside the lock.
        List<IAsyncRequestState> list = removeCalls(activity.getClass().getName());
        if (list == null) return;
        for (IAsyncRequestState state : list)
        {
            state.cancel();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }
}
