/*
 * Read-only result with deliveryName and deliverySerialNo strings and a data object. That object
 * carries a status string and a list of entries, each with a datetime string and a remark.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class LogisDetailResponse {

    private DataBean data;
    private String deliveryName;
    private String deliverySerialNo;

    public DataBean getData() {
        return data;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliverySerialNo() {
        return deliverySerialNo;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String status;

        public List<ListBean> getList() {
            return list;
        }

        public String getStatus() {
            return status;
        }

        public static class ListBean {
            /**
             * Kept as a raw string; the code neither parses it nor orders the entries by it.
             */
            private String datetime;
            private String remark;

            public String getDatetime() {
                return datetime;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
