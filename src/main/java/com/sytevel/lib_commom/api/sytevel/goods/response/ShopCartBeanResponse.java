/*
 * Splits cart contents into two lists of ShopCartResponse, enable and disable. Both are null until
 * set, and the disable field is declared after the accessors.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;
import java.util.List;

public class ShopCartBeanResponse implements Serializable {

    private List<ShopCartResponse> enable;

    public List<ShopCartResponse> getEnable() {
        return enable;
    }

    public void setEnable(List<ShopCartResponse> enable) {
        this.enable = enable;
    }

    public List<ShopCartResponse> getDisable() {
        return disable;
    }

    public void setDisable(List<ShopCartResponse> disable) {
        this.disable = disable;
    }

    private List<ShopCartResponse> disable;

}
