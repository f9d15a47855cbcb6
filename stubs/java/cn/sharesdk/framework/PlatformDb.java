// Stand-in for ShareSDK's PlatformDb (cn.sharesdk), an outside service no registry serves: the signed-in
// identity of one platform, kept in the app's preferences.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformDb {

    private final SharedPreferences prefs;

    PlatformDb(Context context, String platformName) {
        prefs = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    public String getUserId() {
        return prefs.getString("userId", null);
    }

    public String getUserName() {
        return prefs.getString("userName", null);
    }

    boolean isValid() {
        return prefs.getBoolean("valid", false);
    }

    void put(String userId, String userName) {
        prefs.edit().putString("userId", userId).putString("userName", userName).putBoolean("valid", true).apply();
    }

    void invalidate() {
        prefs.edit().putBoolean("valid", false).apply();
    }
}
