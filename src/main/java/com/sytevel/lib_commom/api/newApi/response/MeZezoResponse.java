/*
 * One page of entries, with current and total stored beside the list. Each entry has brief, name,
 * soldPrice, a data object holding one front string and a zeroConcret object with an id, a
 * raiseCondition and a raiseTotal.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class MeZezoResponse {

    private int current;
    private List<ListBean> list;
    /**
     * Stored as given and not computed from the list, so it can differ from the list's size.
     */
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
        private String brief;
        private DataBean data;
        private String name;
        private double soldPrice;
        /**
         * Null when unset, so raiseTotal and raiseCondition need a null check on zeroConcret
         * first.
         */
        private ZeroConcretBean zeroConcret;

        public String getBrief() {
            return brief;
        }

        public DataBean getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public double getSoldPrice() {
            return soldPrice;
        }

        public ZeroConcretBean getZeroConcret() {
            return zeroConcret;
        }

        public static class DataBean {
            private String front;

            public String getFront() {
                return front;
            }
        }

        /**
         * Unlike FreeDetealResponse.ZeroConcretBean, it has an id but no activeEndTime; the two
         * are separate types.
         */
        public static class ZeroConcretBean {
            private int id;
            private String raiseCondition;
            private double raiseTotal;

            public int getId() {
                return id;
            }

            public String getRaiseCondition() {
                return raiseCondition;
            }

            public double getRaiseTotal() {
                return raiseTotal;
            }
        }
    }
}
