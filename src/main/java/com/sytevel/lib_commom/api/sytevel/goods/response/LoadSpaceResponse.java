package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * Specification data of a goods item.
 */
public class LoadSpaceResponse {

    public static class GroupNumberBeanX {
    }

    public static class SpecsListBean {
    }
}
