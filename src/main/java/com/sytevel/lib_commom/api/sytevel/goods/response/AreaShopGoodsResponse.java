/*
 * Holds a list of goods entries with the same fields as AreaShopDetailResponse.ProductListBean.
 * These are separate, non-Serializable types, so the two cannot be mixed or serialized the same
 * way.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * Goods list (guess-you-like). Prices are in cents.
 */
public class AreaShopGoodsResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private String brief;
        /**
         * The price is in cents, so 250.0 is shown as 2.50.
         */
        private double soldPrice;
        private int pvCount;
        private DataBean data;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBrief() {
            return brief;
        }

        public double getSoldPrice() {
            return soldPrice;
        }

        public int getPvCount() {
            return pvCount;
        }

        /**
         * pvCount alone can be changed after loading; every other field is read-only.
         */
        public void setPvCount(int pvCount) {
            this.pvCount = pvCount;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String front;

            public String getFront() {
                return front;
            }
        }
    }
}
