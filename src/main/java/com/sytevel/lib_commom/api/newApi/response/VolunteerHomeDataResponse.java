/*
 * Holds entries under a field named content rather than list. Each entry carries sale fields, a
 * free-form sellType string and a nested DataBean with one front string.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class VolunteerHomeDataResponse {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String advertisement;
        private DataBean data;
        private int id;
        private String name;
        private int pvCount;
        /**
         * sellType is a plain String with no fixed set of values here, so callers branching on it
         * must match its text exactly.
         */
        private String sellType;
        private double soldPrice;

        public String getAdvertisement() {
            return advertisement;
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

        public String getSellType() {
            return sellType;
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
