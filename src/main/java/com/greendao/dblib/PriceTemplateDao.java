/*
 * Stores and reads back one price template response through DbManager under a single fixed key;
 * reading before any save gives null.
 */
package com.greendao.dblib;

import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;

/**
 * 0元购价格模板的缓存
 */
public class PriceTemplateDao {

    public static void savePriceTemplate(ZezoPriceTempLateResponse response) {
        DbManager.save("price_template", response);
    }

    public static ZezoPriceTempLateResponse getPriceTemplate() {
        return DbManager.load("price_template", ZezoPriceTempLateResponse.class);
    }
}
