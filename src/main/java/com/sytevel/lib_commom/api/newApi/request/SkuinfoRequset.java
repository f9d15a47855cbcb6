/*
 * Carries an id and a productType string; both stay null until set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class SkuinfoRequset {

    private Integer id;
    private String productType;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
