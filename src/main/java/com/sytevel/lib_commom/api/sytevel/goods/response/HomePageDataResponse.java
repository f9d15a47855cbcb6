package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * Home page grid data.
 */
public class HomePageDataResponse {

    public static class ItemsBean {
    }
}
