/*
 * Serializable holder for a String owner that starts as "PLATFORM" and can be replaced through
 * setOwner.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class LeftCategoryRequest implements Serializable {

    private String owner = "PLATFORM";

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
