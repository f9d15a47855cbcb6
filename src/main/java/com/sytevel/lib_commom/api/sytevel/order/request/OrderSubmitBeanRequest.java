/*
 * Serializable wrapper whose result field holds an OrderSubmitEntity with a list of order ids and
 * a realTotalIsZero string.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;
import java.util.List;

public class OrderSubmitBeanRequest implements Serializable {


    private OrderSubmitEntity result;

    public OrderSubmitEntity getResult() {
        return result;
    }

    public void setResult(OrderSubmitEntity result) {
        this.result = result;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing OrderSubmitBeanRequest
     * before it can be created.
     */
    public class OrderSubmitEntity implements Serializable{

        private List<String> orderIds;
        /**
         * Kept as a String, not a boolean, so callers compare its text.
         */
        private String realTotalIsZero;

        public List<String> getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(List<String> orderIds) {
            this.orderIds = orderIds;
        }

        public String getRealTotalIsZero() {
            return realTotalIsZero;
        }

        public void setRealTotalIsZero(String realTotalIsZero) {
            this.realTotalIsZero = realTotalIsZero;
        }

    }

}
