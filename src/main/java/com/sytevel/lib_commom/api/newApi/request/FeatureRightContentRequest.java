/*
 * Carries a parent id and a typeData string; both are null until their setters run.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class FeatureRightContentRequest {

    private Integer parentId;
    private String typeData;

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setTypeData(String typeData) {
        this.typeData = typeData;
    }
}
