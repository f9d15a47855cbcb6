/*
 * Holds an unpaged list of goods entries shaped like SearchResponse.ListBean. The two are distinct
 * types, so neither can be assigned to the other.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class ShopGoodsListResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String brief;
        private DataBean data;
        private int id;
        private String name;
        private int pvCount;
        private double soldPrice;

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

        public int getPvCount() {
            return pvCount;
        }

        /**
         * pvCount is the only entry field with a setter, so a caller can update the count in place
         * without rebuilding the entry.
         */
        public void setPvCount(int pvCount) {
            this.pvCount = pvCount;
        }

        public double getSoldPrice() {
            return soldPrice;
        }

        public static class DataBean {
            private String front;

            public String getFront() {
                return front;
            }
        }
    }
}
