/*
 * One page of collected items: current and total are plain ints stored beside the list and are not
 * computed from it. Each entry carries an id, a productId, a productName, a soldPrice, a status
 * string, a collectCount and productData holding one front string, all read-only.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class GetCollectResponse {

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
        private int collectCount;
        /**
         * id and productId are separate fields, and nothing here makes them equal.
         */
        private int id;
        private int productId;
        /**
         * Null when unset, so reading front needs a check on productData first.
         */
        private ProductDataBean productData;
        private String productName;
        private double soldPrice;
        private String status;

        public int getCollectCount() {
            return collectCount;
        }

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public ProductDataBean getProductData() {
            return productData;
        }

        public String getProductName() {
            return productName;
        }

        public double getSoldPrice() {
            return soldPrice;
        }

        public String getStatus() {
            return status;
        }

        public static class ProductDataBean {
            private String front;

            public String getFront() {
                return front;
            }
        }
    }
}
