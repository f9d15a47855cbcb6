/*
 * Holds one item whose five fields are set through setters, with only image readable back through
 * a getter.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * An item of a free-purchase list.
 */
public class FreePurchaseResponse {

    private String type;
    private String name;
    private String image;
    /**
     * price is an int while count is a String, so a numeric count must be turned into text before
     * setCount.
     */
    private int price;
    private String count;

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
