/*
 * Holds an activity's end string, rule lines, sold count and a list of products. Each product
 * nests a DataBean, a list of price options and a ZeroConcretBean. All fields are read-only, and
 * nested objects and lists are null when unset, so chained getters need a null check at each
 * level.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class ZezoBuyCurrentityResponse {

    /**
     * activeEnd stays an unparsed String, so any code that needs a time must parse it.
     */
    private String activeEnd;
    private List<String> ruleInstructionList;
    private int soldCount;
    private List<ZeroProductListBean> zeroProductList;

    public String getActiveEnd() {
        return activeEnd;
    }

    public List<String> getRuleInstructionList() {
        return ruleInstructionList;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public List<ZeroProductListBean> getZeroProductList() {
        return zeroProductList;
    }

    public static class ZeroProductListBean {
        private String brief;
        private DataBean data;
        private String name;
        private List<PriceListBean> priceList;
        private ZeroConcretBean zeroConcret;
        /**
         * zeroId sits beside zeroConcret.id; nothing in this class ties the two together.
         */
        private int zeroId;

        public String getBrief() {
            return brief;
        }

        public DataBean getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public ZeroConcretBean getZeroConcret() {
            return zeroConcret;
        }

        public int getZeroId() {
            return zeroId;
        }

        public static class DataBean {
            private String front;

            public String getFront() {
                return front;
            }
        }

        /**
         * Each option keeps its own id, num, soldPrice and specification. No order or uniqueness
         * is enforced on the list.
         */
        public static class PriceListBean {
            private int id;
            private int num;
            private double soldPrice;
            private String specification;

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public double getSoldPrice() {
                return soldPrice;
            }

            public String getSpecification() {
                return specification;
            }
        }

        public static class ZeroConcretBean {
            private int id;
            /**
             * raiseCondition is kept as text, not as a number.
             */
            private String raiseCondition;

            public int getId() {
                return id;
            }

            public String getRaiseCondition() {
                return raiseCondition;
            }
        }
    }
}
