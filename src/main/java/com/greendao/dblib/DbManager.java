/*
 * Persists response objects as JSON strings in one private SharedPreferences file and reads them
 * back by key and class through a shared Gson instance. init must run before any save or load,
 * because both use sp, which is null until then. The home-page helpers below and the other cache
 * classes only choose keys and types and delegate to save and load.
 */
package com.greendao.dblib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.lib_commom.api.newApi.response.HomeIconResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;

/**
 * 本地缓存: 每个接口的最后一次回复以 JSON 存在 SharedPreferences 里，没存过时读出 null。
 * init 在 Application.onCreate 里调用
 */
public class DbManager {
    private static final Gson gson = new Gson();
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("db_cache", Context.MODE_PRIVATE);
    }

    public static void save(String key, Object value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after a save already sees the new value.
        sp.edit().putString(key, gson.toJson(value)).apply();
    }

    public static <T> T load(String key, Class<T> type) {
        // The class passed must match what was saved under the key. Gson builds new objects on
        // every call, so each load returns a separate instance.
        return gson.fromJson(sp.getString(key, null), type);
    }

    public static void saveBanner(BannerResponse banner) {
        save("home_banner", banner);
    }

    public static BannerResponse getBanner() {
        return load("home_banner", BannerResponse.class);
    }

    public static void saveHomeIcons(HomeIconResponse icons) {
        save("home_icons", icons);
    }

    public static HomeIconResponse getHomeIcons() {
        return load("home_icons", HomeIconResponse.class);
    }

    public static void saveHomeInfo(HomeInfoResponse homeInfo) {
        save("home_info", homeInfo);
    }

    public static HomeInfoResponse getHomeInfo() {
        return load("home_info", HomeInfoResponse.class);
    }
}
