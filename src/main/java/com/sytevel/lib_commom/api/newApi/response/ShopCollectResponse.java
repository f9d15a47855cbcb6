/*
 * Holds a paged list of entries with current and total values. Each entry has its own id plus a
 * shop id, name and avatar.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class ShopCollectResponse {

    private int current;
    private List<ListBean> list;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        /**
         * This is a separate value from shopId; nothing here links the two.
         */
        private int id;
        private String shopAvatar;
        private int shopId;
        private String shopName;

        public int getId() {
            return id;
        }

        public String getShopAvatar() {
            return shopAvatar;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
