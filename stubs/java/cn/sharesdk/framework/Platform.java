// Stand-in for ShareSDK's Platform (cn.sharesdk), an outside service no registry serves. Signing in
// needs the third party's app and servers, so here it hands back a local identity: a user id fixed for
// this device and platform, named after the device, so that the app's own bind flow runs.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    protected final Context context;
    private PlatformActionListener listener;

    public Platform(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract String getName();

    /** Fills the user info reply under this platform's own keys. */
    protected abstract void fillUserInfo(HashMap<String, Object> res, String userId, String userName);

    public PlatformDb getDb() {
        return new PlatformDb(context, getName());
    }

    public boolean isAuthValid() {
        return getDb().isValid();
    }

    public void removeAccount(boolean removeCookie) {
        getDb().invalidate();
    }

    /** Whether to sign in through the third party's own app; the local identity needs neither way. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String userId = UUID.nameUUIDFromBytes((androidId + "/" + getName()).getBytes(Charset.forName("UTF-8")))
                    .toString().replace("-", "");
            String userName = Build.MODEL;
            getDb().put(userId, userName);
            HashMap<String, Object> res = new HashMap<>();
            fillUserInfo(res, userId, userName);
            if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, res);
            }
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_USER_INFOR, e);
            }
        }
    }
}
