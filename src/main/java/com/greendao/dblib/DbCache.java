/*
 * Caches the discovery lists through DbManager under three fixed keys, one per list kind. Each
 * save replaces the previous JSON under its key, and each getter returns null until its save has
 * run once.
 */
package com.greendao.dblib;

import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListStartResponse;

/**
 * 发现页第一页的缓存: 动态、视频、明星各存一份
 */
public class DbCache {

    public static void saveDynamicFoundList(FoundListResponse response) {
        DbManager.save("found_dynamic", response);
    }

    public static FoundListResponse getDynamicFoundList() {
        return DbManager.load("found_dynamic", FoundListResponse.class);
    }

    /**
     * Uses the same response type as the dynamic list but a separate key, so the two lists never
     * overwrite each other.
     */
    public static void saveVideoFoundList(FoundListResponse response) {
        DbManager.save("found_video", response);
    }

    public static FoundListResponse getVideoFoundList() {
        return DbManager.load("found_video", FoundListResponse.class);
    }

    public static void saveFoundStartList(FoundListStartResponse response) {
        DbManager.save("found_start", response);
    }

    public static FoundListStartResponse getFoundListStart() {
        return DbManager.load("found_start", FoundListStartResponse.class);
    }
}
