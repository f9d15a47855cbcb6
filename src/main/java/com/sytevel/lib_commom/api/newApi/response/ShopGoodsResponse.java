/*
 * Holds one goods item's id, name and brief plus a nested DataBean with a front string, all
 * read-only. data is null when unset, so getData().getFront() needs a null check.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class ShopGoodsResponse {

    private String brief;
    private DataBean data;
    private int id;
    private String name;

    public String getBrief() {
        return brief;
    }

    public DataBean getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class DataBean {
        private String front;

        public String getFront() {
            return front;
        }
    }
}
