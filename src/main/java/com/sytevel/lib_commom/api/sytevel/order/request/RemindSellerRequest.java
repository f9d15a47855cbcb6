/*
 * Serializable request carrying a single long refund id, which reads 0 until it is set.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;

public class RemindSellerRequest implements Serializable {

    private long refundId;

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }
}
