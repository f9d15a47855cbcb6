/*
 * Serializable shop record filled from JSON text by fromJson.
 */
package com.qiyukf.unicorn.model;

import com.qiyukf.nimlib.util.JsonHelper;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 机器人菜单所属的店铺
 */
public class ShopInfo implements Serializable {

    private String id;

    private String name;

    private String logo;

    public void fromJson(String json) {
        // Malformed or null text gives a null object, and every field then becomes null rather
        // than throwing, replacing any earlier values.
        JSONObject object = JsonHelper.parse(json);
        id = JsonHelper.getString(object, "id");
        name = JsonHelper.getString(object, "name");
        logo = JsonHelper.getString(object, "logo");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
