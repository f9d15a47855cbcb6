/*
 * Holds a list of coupon entries, each with amounts, rule text, a shop, account timing and a
 * select flag. ListBean also acts as a Comparator over its own type, so a list is ordered by
 * passing any ListBean instance to a sort. id, limitMin, select and wealth have setters, so
 * entries can be adjusted after loading.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.Comparator;
import java.util.List;

public class UserCouponsResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * compare never reads this, so the instance chosen as comparator does not change the order.
     */
    public static class ListBean implements Comparator<ListBean> {
        private AccountCouponBean accountCoupon;
        private String consumeRuler;
        private String description;
        private int id;
        private double limitMin;
        private String name;
        private String owner;
        private boolean select;
        private ShopBean shop;
        private double wealth;

        public AccountCouponBean getAccountCoupon() {
            return accountCoupon;
        }

        public String getConsumeRuler() {
            return consumeRuler;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getLimitMin() {
            return limitMin;
        }

        public void setLimitMin(double limitMin) {
            this.limitMin = limitMin;
        }

        public String getName() {
            return name;
        }

        public String getOwner() {
            return owner;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public ShopBean getShop() {
            return shop;
        }

        public double getWealth() {
            return wealth;
        }

        public void setWealth(double wealth) {
            this.wealth = wealth;
        }

        /**
         * 优惠金额大的排在前面
         */
        @Override
        public int compare(ListBean o1, ListBean o2) {
            // The arguments are swapped to give a descending order. For wealth 5.0 and 10.0,
            // Double.compare(10.0, 5.0) returns 1, so the 5.0 coupon sorts after the 10.0 one.
            // Equal wealth returns 0, and a stable sort such as List.sort keeps those entries in
            // input order. NaN counts as greatest, so it sorts first.
            return Double.compare(o2.getWealth(), o1.getWealth());
        }

        public static class AccountCouponBean {
            private String createTime;
            private String enableEndTime;

            public String getCreateTime() {
                return createTime;
            }

            public String getEnableEndTime() {
                return enableEndTime;
            }
        }

        public static class ShopBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
