/*
 * Request bean with an int zeroId that defaults to 0 and a boxed Integer userId that stays null
 * until set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ZezoBuyDetealRequest {

    private int zeroId;

    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getZeroId() {
        return zeroId;
    }

    public void setZeroId(int zeroConcretId) {
        this.zeroId = zeroConcretId;
    }
}
