/*
 * Holds a list of entries, each a content string with min and max bounds stored as doubles.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class ZezoPriceTempLateResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        /**
         * Nothing here checks that min is at most max.
         */
        private double max;
        private double min;

        public String getContent() {
            return content;
        }

        public double getMax() {
            return max;
        }

        public double getMin() {
            return min;
        }
    }
}
