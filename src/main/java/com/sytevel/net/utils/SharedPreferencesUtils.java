/*
 * Wraps one app-private preferences file. Each getInstance call makes a new wrapper over the same
 * file, the private put and get handle the string entries, and three typed entries use their own
 * defaults. Writes go through apply, so a later read sees the value at once while the disk write
 * finishes in the background.
 */
package com.sytevel.net.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 保存登录用户信息和配置；登录状态由保存的用户 id 和 token 得出(退出登录时两者都存 "")
 */
public class SharedPreferencesUtils
{
    private static final String NAME = "sytevel_user";
    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context)
    {
        // Taking the application context lets any context be passed, including a short-lived
        // activity.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context)
    {
        return new SharedPreferencesUtils(context);
    }

    private void put(String key, String value)
    {
        // A null value removes the key, so the matching getter then returns the empty string.
        sp.edit().putString(key, value).apply();
    }

    private String get(String key)
    {
        // Missing string entries read as the empty string, never null.
        return sp.getString(key, "");
    }

    public boolean getLoginStatus()
    {
        // Both must be non-empty; saving an empty id or token is enough to read as logged out.
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getToken());
    }

    public void saveUserId(String userId)
    {
        // The key strings are what is stored on disk; renaming one loses the values saved under
        // the old name.
        put("userId", userId);
    }

    public String getUserId()
    {
        return get("userId");
    }

    public int getUserIdInt()
    {
        try
        {
            // An empty or non-numeric id gives 0, since parseInt throws NumberFormatException for
            // both.
            return Integer.parseInt(getUserId());
        } catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public void saveToken(String token)
    {
        put("token", token);
    }

    public String getToken()
    {
        return get("token");
    }

    public void saveRefreshToken(String refreshToken)
    {
        put("refreshToken", refreshToken);
    }

    public String getRefreshToken()
    {
        return get("refreshToken");
    }

    public void saveUserChatToken(String chatToken)
    {
        put("chatToken", chatToken);
    }

    public String getUserChatToken()
    {
        return get("chatToken");
    }

    public void saveUserName(String userName)
    {
        put("userName", userName);
    }

    public String getUserName()
    {
        return get("userName");
    }

    public void saveUserPic(String userPic)
    {
        put("userPic", userPic);
    }

    public String getUserPic()
    {
        return get("userPic");
    }

    public void saveUserPhone(String phone)
    {
        put("userPhone", phone);
    }

    public String getUserPhone()
    {
        return get("userPhone");
    }

    public void saveLoginType(String loginType)
    {
        put("loginType", loginType);
    }

    public void saveAppId(String appId)
    {
        put("appId", appId);
    }

    public String getAppId()
    {
        return get("appId");
    }

    public void saveGendre(String gendre)
    {
        put("gendre", gendre);
    }

    public String getGendre()
    {
        return get("gendre");
    }

    //图片/视频地址前缀
    public void savePicConfig(String picConfig)
    {
        put("picConfig", picConfig);
    }

    public String getPicConfig()
    {
        return get("picConfig");
    }

    public void saveShopCarNumber(int number)
    {
        sp.edit().putInt("shopCarNumber", number).apply();
    }

    public int getShopCarNumber()
    {
        return sp.getInt("shopCarNumber", 0);
    }

    public void saveFirstEnter(boolean firstEnter)
    {
        sp.edit().putBoolean("firstEnter", firstEnter).apply();
    }

    public boolean getFirstEnter()
    {
        // Defaults to true, so a fresh install reads as a first entry until false is saved.
        return sp.getBoolean("firstEnter", true);
    }

    public void saveOrderid(String orderid)
    {
        put("orderid", orderid);
    }

    public String getOrderid()
    {
        return get("orderid");
    }
}
