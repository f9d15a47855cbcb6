/*
 * Holds a replaceable list of coupon entries. Each entry has active start and end strings, a
 * consume rule, a minimum amount limitMin, a value wealth, an owner string and a shop name. Most
 * entry fields are read-only; callers can flip geted, and setList swaps the whole list.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class CouponsResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private AccountCouponBean accountCoupon;
        private String activeEnd;
        private String activeStart;
        private String consumeRuler;
        private String description;
        private boolean geted;
        private int id;
        /**
         * limitMin and wealth are doubles and read 0.0 when unset, the same as an explicit zero.
         */
        private double limitMin;
        private String name;
        private String owner;
        private int resourcesIv;
        private ShopBean shop;
        private double wealth;

        public AccountCouponBean getAccountCoupon() {
            return accountCoupon;
        }

        public String getActiveEnd() {
            return activeEnd;
        }

        public String getActiveStart() {
            return activeStart;
        }

        public String getConsumeRuler() {
            return consumeRuler;
        }

        public String getDescription() {
            return description;
        }

        public boolean isGeted() {
            return geted;
        }

        /**
         * Changes only this in-memory entry; nothing in this class passes the new value on
         * anywhere else.
         */
        public void setGeted(boolean geted) {
            this.geted = geted;
        }

        public int getId() {
            return id;
        }

        public double getLimitMin() {
            return limitMin;
        }

        public String getName() {
            return name;
        }

        public String getOwner() {
            return owner;
        }

        public void setResourcesIv(int resourcesIv) {
            this.resourcesIv = resourcesIv;
        }

        public ShopBean getShop() {
            return shop;
        }

        public double getWealth() {
            return wealth;
        }

        public static class AccountCouponBean {
        }

        public static class ShopBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
