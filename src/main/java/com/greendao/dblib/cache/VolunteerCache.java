/*
 * Caches the volunteer home data and its banner through DbManager under two separate keys, so each
 * is saved and restored on its own. DbManager.init must have run first.
 */
package com.greendao.dblib.cache;

import com.greendao.dblib.DbManager;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerActiveBannerResponse;
import com.sytevel.lib_commom.api.newApi.response.VolunteerHomeDataResponse;

/**
 * 家乡(志愿者)首页的缓存
 */
public class VolunteerCache {

    public static void saveHomeData(VolunteerHomeDataResponse response) {
        DbManager.save("volunteer_home", response);
    }

    public static VolunteerHomeDataResponse getHomeData() {
        return DbManager.load("volunteer_home", VolunteerHomeDataResponse.class);
    }

    /**
     * This is distinct from DbManager.saveBanner: it has its own key and type, so the home banner
     * and this banner never overwrite each other.
     */
    public static void saveBanner(VolunteerActiveBannerResponse response) {
        DbManager.save("volunteer_banner", response);
    }

    public static VolunteerActiveBannerResponse getBanner() {
        return DbManager.load("volunteer_banner", VolunteerActiveBannerResponse.class);
    }
}
