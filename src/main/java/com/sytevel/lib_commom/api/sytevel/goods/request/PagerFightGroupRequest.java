/*
 * Serializable holder for four int values: activityId, groupNumber, lastRowNumber and productId,
 * each 0 until its setter runs. The class does no checking, so negative or zero values pass
 * through as given.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class PagerFightGroupRequest implements Serializable {

    private int activityId;
    private int groupNumber;
    private int lastRowNumber;
    private int productId;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getLastRowNumber() {
        return lastRowNumber;
    }

    public void setLastRowNumber(int lastRowNumber) {
        this.lastRowNumber = lastRowNumber;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
