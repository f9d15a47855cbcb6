// Stand-in for ShareSDK (cn.sharesdk, MobTech), an outside service that no registry serves: holds the
// application context the platforms work with.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }
}
