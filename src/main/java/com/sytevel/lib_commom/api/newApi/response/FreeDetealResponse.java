/*
 * Read-only detail of one item: its brief, name, soldPrice, a data object with a front string and
 * a banner list of uri strings, and a zeroConcret object with an active end time, a raise
 * condition and a raiseTotal amount.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class FreeDetealResponse {

    private String brief;
    private DataBean data;
    private String name;
    private double soldPrice;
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
        /**
         * Null when unset; each BannerBean carries just one uri string.
         */
        private List<BannerBean> banner;
        private String front;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getFront() {
            return front;
        }

        public static class BannerBean {
            private String uri;

            public String getUri() {
                return uri;
            }
        }
    }

    public static class ZeroConcretBean {
        private String activeEndTime;
        private String raiseCondition;
        /**
         * Held as a double that reads 0.0 when unset; it sits apart from soldPrice, and nothing
         * here relates the two.
         */
        private double raiseTotal;

        public String getActiveEndTime() {
            return activeEndTime;
        }

        public String getRaiseCondition() {
            return raiseCondition;
        }

        public double getRaiseTotal() {
            return raiseTotal;
        }
    }
}
