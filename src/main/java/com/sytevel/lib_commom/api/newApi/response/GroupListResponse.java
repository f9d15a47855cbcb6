/*
 * Wraps a read-only list of entries. Each has brief, name, status, recommendPrice, a data object
 * holding one front string and a groupProduct with its id, placeOrderItemCount and soldPrice.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class GroupListResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String brief;
        private DataBean data;
        private GroupProductBean groupProduct;
        private String name;
        /**
         * recommendPrice sits on the entry while soldPrice sits on groupProduct, so showing both
         * needs groupProduct to be non-null.
         */
        private double recommendPrice;
        private String status;

        public String getBrief() {
            return brief;
        }

        public DataBean getData() {
            return data;
        }

        public GroupProductBean getGroupProduct() {
            return groupProduct;
        }

        public String getName() {
            return name;
        }

        public double getRecommendPrice() {
            return recommendPrice;
        }

        public String getStatus() {
            return status;
        }

        public static class DataBean {
            private String front;

            public String getFront() {
                return front;
            }
        }

        /**
         * A smaller class than the GroupProductBean in GroupBuyGoodsResponse, with no priceList
         * and no user or view counters; the two are separate types.
         */
        public static class GroupProductBean {
            private int id;
            private int placeOrderItemCount;
            private double soldPrice;

            public int getId() {
                return id;
            }

            public int getPlaceOrderItemCount() {
                return placeOrderItemCount;
            }

            public double getSoldPrice() {
                return soldPrice;
            }
        }
    }
}
