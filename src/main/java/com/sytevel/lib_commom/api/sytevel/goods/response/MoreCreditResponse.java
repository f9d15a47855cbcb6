/*
 * Holds one credit amount and whether it is chosen; both can be set, choose starts false, and no
 * rule links separate entries.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * A phone credit amount to choose.
 */
public class MoreCreditResponse {

    private double price;
    private boolean choose;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
